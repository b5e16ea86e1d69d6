// Stand-in for GetPhoneInfoListener of ShanYan one-key login (com.chuanglan.shanyan_sdk, not served by Maven
// Central): the answer of the number pre-fetch; 1022 is success.
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
