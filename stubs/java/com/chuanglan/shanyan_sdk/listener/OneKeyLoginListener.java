// Stand-in for OneKeyLoginListener of ShanYan one-key login (com.chuanglan.shanyan_sdk, not served by Maven
// Central): the sign-in result; 1000 is success, with {"token": ...} as result.
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
