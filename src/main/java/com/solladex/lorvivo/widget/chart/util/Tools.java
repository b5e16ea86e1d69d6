/*
 * Converts dp to pixels with the system display density, e.g. 12 dp at density 2 is 24 px.
 */
package com.solladex.lorvivo.widget.chart.util;

import android.content.res.Resources;

/**
 * 图表尺寸换算
 */
public class Tools {

    public static float fromDpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
