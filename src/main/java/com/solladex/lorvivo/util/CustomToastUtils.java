/*
 * Shows toasts built from custom layouts, one placed near the bottom and one centered. Each call
 * posts its work to the main looper so it can be made from any thread. Before showing the new
 * toast it cancels the previous one held in sToast, so only the latest stays on screen.
 */
package com.solladex.lorvivo.util;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.solladex.lorvivo.R;
import com.taltevan.common.BaseApplication;

public class CustomToastUtils {

    /**
     * The last toast shown; both show methods replace it and cancel clears it.
     */
    private static Toast sToast;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());


    /**
     * 显示在界面底部的吐司
     *
     * @param toastStr
     */
    public static void showToast(String toastStr) {
        HANDLER.post(() -> {
            View toastView = LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.center_toast_view, null);
            TextView textView = toastView.findViewById(R.id.tv_toast);
            textView.setText(toastStr);
            cancel();
            sToast = new Toast(BaseApplication.getInstance());
            // Bottom gravity with a y offset of 400 pixels lifts the toast above the screen's
            // bottom edge.
            sToast.setGravity(Gravity.BOTTOM, 0, 400);
            sToast.setView(toastView);
            sToast.setDuration(Toast.LENGTH_SHORT);
            sToast.show();
        });

    }

    public static void showCircleToast(String toastStr) {
        HANDLER.post(() -> {
            View toastView = LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.center_circle_toast_view, null);
            TextView textView = toastView.findViewById(R.id.tv_toast);
            textView.setText(toastStr);
            cancel();
            sToast = new Toast(BaseApplication.getInstance());
            // The circle style sits in the exact center, with no offset.
            sToast.setGravity(Gravity.CENTER, 0, 0);
            sToast.setView(toastView);
            sToast.setDuration(Toast.LENGTH_SHORT);
            sToast.show();
        });
    }

    /**
     * 取消吐司显示并销毁
     */
    public static void cancel() {
        // The null check makes repeated calls harmless, and clearing sToast drops the reference to
        // the cancelled toast.
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }


}
