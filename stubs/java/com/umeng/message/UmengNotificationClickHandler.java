// Stand-in for UmengNotificationClickHandler of the Umeng push SDK 6.4 (com.umeng.message, only
// 6.0.1 is served): handles a tap on a push notification by the message's "after_open" action.
package com.umeng.message;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    /** Delivers one tapped notification: "go_activity", "go_custom", else the app is opened. */
    public void handleMessage(Context context, UMessage msg) {
        dismissNotification(context, msg);
        // A "go_activity" tap opens nothing here and "go_url" only launches the app, while Umeng's
        // handler opens the activity or URL the message names.
        if ("go_activity".equals(msg.after_open)) {
            openActivity(context, msg);
        } else if ("go_custom".equals(msg.after_open)) {
            dealWithCustomAction(context, msg);
        } else {
            launchApp(context, msg);
        }
    }

    public void launchApp(Context context, UMessage msg) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** The notification cancels itself when tapped, so nothing is left to dismiss. */
    public void dismissNotification(Context context, UMessage msg) {
    }

    public void openActivity(Context context, UMessage msg) {
    }

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
