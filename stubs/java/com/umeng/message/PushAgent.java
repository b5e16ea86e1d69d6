// Stand-in for PushAgent of the Umeng push SDK 6.4 (com.umeng.message, only 6.0.1 is served): no
// push service is reachable from this host, so registration and aliases answer failure on the
// main thread. It keeps the app's message and click handlers, which deliver messages handed to
// them.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;

public class PushAgent {

    private static final String NOT_REACHABLE = "The push service is not reachable";

    private static volatile PushAgent instance;

    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private PushAgent() {
    }

    public static PushAgent getInstance(Context context) {
        if (instance == null) {
            synchronized (PushAgent.class) {
                if (instance == null) {
                    instance = new PushAgent();
                }
            }
        }
        return instance;
    }

    public void setPackageListenerEnable(boolean enable) {
    }

    public void setSmartEnable(boolean enable) {
    }

    /**
     * The number is ignored, so nothing limits the notifications shown, while Umeng's agent keeps
     * at most this many of its notifications on display.
     */
    public void setDisplayNotificationNumber(int number) {
    }

    public void register(final UPushRegisterCallback callback) {
        mainHandler.post(() -> callback.onFailure("-1", NOT_REACHABLE));
    }

    public void setAlias(String alias, String type, final UPushAliasCallback callback) {
        mainHandler.post(() -> callback.onMessage(false, NOT_REACHABLE));
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }
}
