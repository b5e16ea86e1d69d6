/*
 * Provides two checks: whether a push tag or alias is allowed, and whether the device has a
 * connected active network.
 */
package com.solladex.lorvivo.push;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.regex.Pattern;

/**
 * 极光推送设置 tag、alias 时用到的校验
 */
public class ExampleUtil {
    private static final Pattern TAG_ALIAS = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");

    /**
     * tag、alias 只能是汉字、字母、数字、_!@#$&*+=.|
     */
    public static boolean isValidTagAndAlias(String s) {
        // null and the empty string both fail, because the pattern needs at least one character. A
        // space or hyphen anywhere also fails, so "a-b" is rejected while "a_b" passes.
        return s != null && TAG_ALIAS.matcher(s).matches();
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network this is null, which counts as not connected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
