/*
 * Converts dp to pixels, rounding to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5, which
 * truncates to 5.
 */
package com.solladex.lorvivo.util.otherutil;

import android.content.Context;

/**
 * 尺寸换算
 */
public class NetUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
