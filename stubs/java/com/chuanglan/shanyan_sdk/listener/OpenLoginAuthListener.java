// Stand-in for OpenLoginAuthListener of ShanYan one-key login (com.chuanglan.shanyan_sdk, not served by Maven
// Central): whether the sign-in page opened; 1000 is success.
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
