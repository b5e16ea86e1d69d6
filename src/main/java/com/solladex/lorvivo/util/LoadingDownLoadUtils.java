/*
 * Keeps at most one loading dialog, attached to the current activity, in a static field.
 * showLoading dismisses any earlier dialog before showing a new one, and hideLoading clears the
 * field.
 */
package com.solladex.lorvivo.util;

import android.app.Activity;

import com.solladex.lorvivo.ui.dialog.SpotsDialog;
import com.taltevan.util.AppManager;

/**
 * 在当前页面上显示/隐藏一个加载对话框
 */
public class LoadingDownLoadUtils {

    private static SpotsDialog dialog;

    public static void showLoading() {
        Activity activity = AppManager.getAppManager().currentActivity();
        // With no usable activity this returns before hiding, so a dialog already shown stays up.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        hideLoading();
        dialog = new SpotsDialog(activity, "加载中···");
        dialog.show();
    }

    public static void hideLoading() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
