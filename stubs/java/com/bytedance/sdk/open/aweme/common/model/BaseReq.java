// Stand-in for BaseReq of the Douyin open SDK (com.bytedance.sdk.open, not served by Maven
// Central): a request, with the app activity that receives its answer; it travels in an Intent's
// extras.
package com.bytedance.sdk.open.aweme.common.model;

import android.os.Bundle;

public abstract class BaseReq {

    public static final String KEY_TYPE = "_douyin_type";
    private static final String KEY_CALLER_LOCAL_ENTRY = "_douyin_caller_local_entry";

    public String callerLocalEntry;

    public abstract int getType();

    public String getCallerLocalEntry() {
        return callerLocalEntry;
    }

    public void toBundle(Bundle bundle) {
        bundle.putInt(KEY_TYPE, getType());
        bundle.putString(KEY_CALLER_LOCAL_ENTRY, callerLocalEntry);
    }

    public void fromBundle(Bundle bundle) {
        callerLocalEntry = bundle.getString(KEY_CALLER_LOCAL_ENTRY);
    }
}
