/*
 * Reads the navigation bar height from the platform's dimension resource.
 */
package com.solladex.lorvivo.ui.activity.home.city;

import android.content.Context;
import android.content.res.Resources;

public class ScreenUtil {

    /**
     * Height of the system navigation bar in pixels, 0 when the system defines none.
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, so the result is 0 rather than an
        // exception.
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
