// Stand-in for UPushRegisterCallback of the Umeng push SDK 6.4 (com.umeng.message, only 6.0.1 is
// served): the outcome of a push registration.
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
