/*
 * Keeps at most one loading dialog per Context in a weak-keyed map. showLoadingDialog creates the
 * dialog on first use and reuses it after that. dismissLoadingDialog removes the entry, so the
 * next show builds a new dialog.
 */
package com.solladex.lorvivo.util.otherutil;

import android.app.Activity;
import android.content.Context;

import com.solladex.lorvivo.ui.dialog.SpotsDialog;

import java.util.WeakHashMap;

/**
 * 每个页面一个加载对话框
 */
public class DialogUtil {

    private static final WeakHashMap<Context, SpotsDialog> DIALOGS = new WeakHashMap<>();

    public static void showLoadingDialog(Context context) {
        // A finishing Activity gets no dialog, since its window is going away.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        SpotsDialog dialog = DIALOGS.get(context);
        if (dialog == null) {
            dialog = new SpotsDialog(context, "加载中···");
            DIALOGS.put(context, dialog);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void dismissLoadingDialog(Context context) {
        // The dialog is removed rather than read, so a later show starts fresh; dismissing a
        // Context that has no dialog does nothing.
        SpotsDialog dialog = DIALOGS.remove(context);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
