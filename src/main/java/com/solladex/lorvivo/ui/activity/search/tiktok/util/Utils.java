/*
 * Removes a view from its parent; a null view, or a view whose parent is not a ViewGroup, is left
 * as it is.
 */
package com.solladex.lorvivo.ui.activity.search.tiktok.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class Utils {

    /**
     * Takes the view out of its parent, if it has one, so it can be added elsewhere.
     */
    public static void removeViewFormParent(View v) {
        if (v == null) return;
        ViewParent parent = v.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(v);
        }
    }
}
