/*
 * Throttles clicks across the whole app with one shared timestamp.
 */
package com.taltevan.util;

/**
 * 防止重复点击
 */
public class ClickUtil {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * 距上次点击超过1秒时返回true（可以响应），否则返回false
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        // The timestamp is updated on every call, rejected ones included. Taps at 0, 600 and 1200
        // ms therefore return true, false and false, and the timestamp is shared by every caller.
        lastClickTime = curClickTime;
        return flag;
    }
}
