/*
 * Static helpers for view sizes, click throttling, installed apps and login state. A user counts
 * as logged in when ACacheUtil holds both an account and a default course. getUserId builds on
 * that check, and the Context overload of isLogin also starts a login flow when the check fails.
 * dip2px converts dp to rounded pixels and feeds the tag margins. isFastClick keeps a single
 * timestamp that all callers share.
 */
package com.solladex.lorvivo.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.solladex.lorvivo.ui.activity.personal.login.LoginAct;
import com.solladex.lorvivo.util.common.ShanYanLoginUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;

import java.util.ArrayList;
import java.util.List;

public class CommonUtils {

    /**
     * 设置标签外边距
     *
     * @param context
     * @return
     */
    public static ViewGroup.LayoutParams getTagViewMarginLayoutParams(Context context) {
        // The left margin is 0, and the top, right and bottom margins are 5dp each, converted with
        // dip2px.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, // LEFT
                dip2px(context, 5f),
                dip2px(context, 5f),
                dip2px(context, 5f)); // bottom
        return layoutParams;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 5dp at density 2.75 gives
        // 13.75 + 0.5 = 14.25, which becomes 14px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 防止快速点击
     *
     * @return
     */
    private static long lastClickTime;

    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        // A call within 500 ms of the last accepted click returns true and leaves the timestamp
        // unchanged, so the window is measured from the last accepted click; the very first call
        // is accepted because lastClickTime starts at 0.
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 检查是否安装某个软件
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        //从pinfo中将包名字逐一取出，压入pName list中
        if (packageInfos != null) {
            // Copies every installed package name into a list and then checks membership; a null
            // list from the package manager gives false.
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }

    /**
     * 获取用户ID
     *
     * @return
     */
    public static int getUserId() {
        // Returns 0 when isLogin is false, so 0 stands for no user.
        if (!isLogin()) {
            return 0;
        } else
            return ACacheUtil.getInstance().getAccount().getId();
    }

    /**
     * 判断是否登录
     *
     * @return
     */
    public static boolean isLogin() {
        // An account and a default course must both be cached; an account on its own does not
        // count as logged in.
        return ACacheUtil.getInstance().getAccount() != null
                && ACacheUtil.getInstance().getDeftCourse() != null;
    }

    /**
     * 判断是否需要登录
     *
     * @return
     */
    public static boolean isLogin(final Context context) {
        if (ACacheUtil.getInstance().getAccount() != null
                && ACacheUtil.getInstance().getDeftCourse() != null) {
            return true;
        } else {
            // The context must be an Activity because it is cast for the login flow; the method
            // returns false at once, and the outcome arrives later in the callback.
            ShanYanLoginUtil.getInstance().shanYanLogin((Activity) context, new ShanYanLoginUtil.ShanYanCallBack() {
                @Override
                public void callback(boolean isSuccess, String phoneNum) {
                    // A success that comes with a phone number logs in or registers with that
                    // number; any other result opens LoginAct with request code 10 for the
                    // caller's onActivityResult.
                    if (isSuccess && !TextUtils.isEmpty(phoneNum)) {
                        ShanYanLoginUtil.getInstance().loginAndRegisterWithPhonenum((Activity) context, phoneNum);
                    } else {
                        ((Activity) context).startActivityForResult(new Intent(context, LoginAct.class), 10);
                    }
                }
            });
            return false;
        }
    }
}
