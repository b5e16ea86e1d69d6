// Stand-in for UPushAliasCallback of the Umeng push SDK 6.4 (com.umeng.message, only 6.0.1 is
// served): the outcome of setting an alias.
package com.umeng.message.api;

public interface UPushAliasCallback {
    void onMessage(boolean success, String message);
}
