/*
 * Reads the screen size from the Context's display metrics and converts pixels to dp.
 */
package com.solladex.lorvivo.util.ui;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与 px、dp 换算
 */
public class AbScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度；isDp 为 true 时以 dp 为单位
     */
    public static int getScreenHeight(Context context, boolean isDp) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return isDp ? px2dp(context, dm.heightPixels) : dm.heightPixels;
    }

    public static int px2dp(Context context, float px) {
        // Adds 0.5 before truncating, which rounds to the nearest dp: 1920 px at density 3 gives
        // 640 dp.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
