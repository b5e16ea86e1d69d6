/*
 * Requests two runtime permissions in one go. When both are already held, the success callback
 * runs at once and no tip is shown. Otherwise an optional tip is toasted, and the utilcode
 * PermissionUtils asks the system, mapping its granted and denied results onto
 * OnPermissionCallBack. goAppSetting opens this app's system details page so the user can turn
 * permissions on by hand, for instance after a denial.
 */
package com.solladex.lorvivo.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 运行时权限：已授予时直接回调成功，否则先提示用途再向系统申请
 */
public class PermissionUtils {

    public interface OnPermissionCallBack {
        void onRequestSucc();

        void onRequestFail();
    }

    public static void requestPermission(Activity activity, String permission1, String permission2, String tip,
                                         final OnPermissionCallBack callBack) {
        // Both must already be granted to skip the request; if only one is held, both are still
        // handed to the system request.
        if (isGranted(activity, permission1) && isGranted(activity, permission2)) {
            callBack.onRequestSucc();
            return;
        }
        // A null or empty tip shows nothing and the request goes ahead silently.
        if (!TextUtils.isEmpty(tip)) {
            ToastUtils.showLong(tip);
        }
        com.blankj.utilcode.util.PermissionUtils.permission(permission1, permission2)
                .callback(new com.blankj.utilcode.util.PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        callBack.onRequestSucc();
                    }

                    @Override
                    public void onDenied() {
                        callBack.onRequestFail();
                    }
                })
                .request();
    }

    private static boolean isGranted(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 打开本应用的系统设置页，让用户手动开启权限
     */
    public static void goAppSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI points the details screen at this app rather than a generic list.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
