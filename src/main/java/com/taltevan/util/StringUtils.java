/*
 * Static helpers for null-safe emptiness checks, regex checks of phone, email and digit strings,
 * date formatting, screen width and a question-number span.
 */
package com.taltevan.util;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * 字符串相关的判断与格式化
 */
public class StringUtils {

    /**
     * Exactly eleven digits with a leading 1; spaces, dashes and country prefixes fail.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    /**
     * The local part allows word characters, dots, plus and hyphen; the domain needs at least one
     * dot, so a host with no dot fails.
     */
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern NUMBER = Pattern.compile("^\\d+$");

    public static boolean isEmpty(CharSequence str) {
        return TextUtils.isEmpty(str);
    }

    public static boolean isListEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isMobile(String str) {
        // Null or empty input returns false before the matcher runs.
        return !isEmpty(str) && MOBILE.matcher(str).matches();
    }

    public static boolean isEmail(String str) {
        return !isEmpty(str) && EMAIL.matcher(str).matches();
    }

    /**
     * 是否为纯数字
     */
    public static boolean isNumberStr(String str) {
        return !isEmpty(str) && NUMBER.matcher(str).matches();
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentTime() {
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // threads; it uses the default locale and time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * 秒级时间戳按 pattern 格式化，不是数字时原样返回
     */
    public static String dateToStampStr(String stamp, String pattern) {
        try {
            // stamp must not be null, since trim() runs before parsing. The value is in seconds,
            // so 1 becomes 1000 ms after the epoch. An invalid pattern throws
            // IllegalArgumentException, which is not caught here.
            long seconds = Long.parseLong(stamp.trim());
            return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
        } catch (NumberFormatException e) {
            return stamp;
        }
    }

    public static int getWindowsWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Reads the default display's current width in pixels, which changes when the screen
        // rotates.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * 题号 "3/10"：当前题号放大显示
     */
    public static SpannableString setTextSpan(String num) {
        SpannableString span = new SpannableString(num);
        int index = num.indexOf("/");
        // For "3/10" the index is 1, so only "3" is enlarged 1.4 times. With no slash, or a slash
        // at position 0, the text is returned with no styling.
        if (index > 0) {
            span.setSpan(new RelativeSizeSpan(1.4f), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
