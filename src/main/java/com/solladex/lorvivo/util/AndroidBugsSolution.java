/*
 * Works around resize not happening in full-screen pages. A global layout listener on the first
 * child of the content view compares the visible frame bottom with the root height, and shrinks
 * the child to the visible height while the keyboard covers over a quarter of it. assistActivity
 * must run after the content view is set; the observer keeps the instance alive.
 */
package com.solladex.lorvivo.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 全屏/沉浸式页面中软键盘弹出时 adjustResize 不生效：按可见区域调整内容高度，使输入框不被遮挡
 */
public class AndroidBugsSolution {

    public interface OnKeyboardListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }

    private final View mChildOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    private final OnKeyboardListener listener;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity, OnKeyboardListener listener) {
        new AndroidBugsSolution(activity, listener);
    }

    private AndroidBugsSolution(Activity activity, OnKeyboardListener listener) {
        this.listener = listener;
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom;
        // Runs only when the visible bottom changed, so repeated layouts with the keyboard
        // unchanged do nothing; the first pass always runs because the previous value starts at 0.
        if (usableHeightNow != usableHeightPrevious && usableHeightNow > 0) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // Example: a root of 2000 px and a visible bottom of 1200 leave 800, above 500, so the
            // child becomes 1200 high and the listener gets (true, 800). A bottom of 1950 leaves
            // 50, which restores MATCH_PARENT and reports (false, 0).
            boolean keyboardShown = heightDifference > usableHeightSansKeyboard / 4;
            frameLayoutParams.height = keyboardShown ? usableHeightNow : ViewGroup.LayoutParams.MATCH_PARENT;
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
            if (listener != null) {
                listener.onKeyboardChange(keyboardShown, keyboardShown ? heightDifference : 0);
            }
        }
    }
}
