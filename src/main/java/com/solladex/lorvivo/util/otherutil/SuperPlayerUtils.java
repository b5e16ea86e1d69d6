/*
 * Returns the display width in pixels, as the Context's resources report it.
 */
package com.solladex.lorvivo.util.otherutil;

import android.content.Context;

/**
 * 播放器布局用到的屏幕尺寸
 */
public class SuperPlayerUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
