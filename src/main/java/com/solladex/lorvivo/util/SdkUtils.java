/*
 * Starts PushHelper with the application instance and reads a channel string from the app's
 * manifest meta-data. The channel falls back to a fixed default.
 */
package com.solladex.lorvivo.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.umhelper.PushHelper;

/**
 * 三方 sdk 的初始化：用户同意隐私政策之后才调用
 */
public class SdkUtils {

    private static final String DEFAULT_CHANNEL = "Umeng";

    /**
     * 友盟统计与推送
     */
    public static void initSdk() {
        PushHelper.init(BaseApplication.getInstance());
    }

    /**
     * 渠道名：manifest 中 meta-data "UMENG_CHANNEL" 的值，未配置时为 "Umeng"
     */
    public static String getUmengChannel() {
        try {
            BaseApplication app = BaseApplication.getInstance();
            // GET_META_DATA is required; without it the returned ApplicationInfo carries no
            // metaData bundle.
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            String channel = info.metaData == null ? null : info.metaData.getString("UMENG_CHANNEL");
            // Both a missing bundle and a missing or empty value end in the default.
            return TextUtils.isEmpty(channel) ? DEFAULT_CHANNEL : channel;
        } catch (Exception e) {
            return DEFAULT_CHANNEL;
        }
    }
}
