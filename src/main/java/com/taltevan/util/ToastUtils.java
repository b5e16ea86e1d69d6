/*
 * Shows toasts through the application context and keeps one static Toast, so each new message
 * cancels the previous one instead of queuing behind it.
 */
package com.taltevan.util;

import android.widget.Toast;

import com.taltevan.common.BaseApplication;

/**
 * Toast 工具类，使用 Application 的 Context
 */
public class ToastUtils {

    private static Toast sToast;

    public static void showShort(CharSequence msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showShort(int resId) {
        // The resource id is resolved against the application context, so no activity is needed.
        show(BaseApplication.getInstance().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    /**
     * 新的提示替换还在显示的上一条
     */
    private static void show(CharSequence msg, int duration) {
        if (sToast != null) {
            sToast.cancel();
        }
        // The new toast is stored in sToast so the next call can cancel it.
        sToast = Toast.makeText(BaseApplication.getInstance(), msg, duration);
        sToast.show();
    }
}
