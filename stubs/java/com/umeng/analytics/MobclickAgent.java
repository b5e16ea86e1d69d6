// Stand-in for Umeng's analytics SDK (see com.umeng.commonsdk.UMConfigure): events are written to the log only.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {

    public static void onEventObject(Context context, String eventId, Map<String, Object> properties) {
        Log.i("MobclickAgent", eventId + " " + properties);
    }
}
