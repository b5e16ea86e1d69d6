/*
 * Detects the soft keyboard showing and hiding from changes in the window's visible height,
 * checked by a global layout listener on the decor view. The first layout sets the baseline
 * height. Later changes of more than 200 px are reported and become the new baseline.
 */
package com.solladex.lorvivo.util.otherutil;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * 软键盘显示、隐藏的监听（根据窗口可见区域高度变化判断）
 */
public class SoftKeyBoardUtils {

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private int rootViewVisibleHeight;

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // The instance is kept alive only by the layout listener it registers, so nothing needs to
        // hold a reference to it.
        new SoftKeyBoardUtils(activity, listener);
    }

    private SoftKeyBoardUtils(Activity activity, final OnSoftKeyBoardChangeListener listener) {
        final View rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            if (rootViewVisibleHeight == visibleHeight) {
                return;
            }
            // A positive diff means the visible area shrank: going from 1800 to 1000 gives 800,
            // reported as show, and the reverse reports hide with 800. Smaller changes leave the
            // baseline unchanged.
            int diff = rootViewVisibleHeight - visibleHeight;
            if (diff > 200) {
                listener.keyBoardShow(diff);
                rootViewVisibleHeight = visibleHeight;
            } else if (-diff > 200) {
                listener.keyBoardHide(-diff);
                rootViewVisibleHeight = visibleHeight;
            }
        });
    }
}
