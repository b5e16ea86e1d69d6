// Stand-in for XPopup (com.lxj.xpopup, not served): only the members this app calls.
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {
    private XPopupUtils() {
    }

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
