/*
 * Extends the material TabLayout with per-state text sizes. Sizes are kept in sp and converted to
 * pixels when applied. Sizes are applied at three points: to each tab as it is added, to all tabs
 * when a size setter runs, and on selection changes through a listener registered in the
 * constructor. Only selection changes can animate, and only while needSwitchAnimation is set.
 */
package com.solladex.lorvivo.widget.tablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * material TabLayout，加上：选中/未选中标签的字号（sp）、切换时字号渐变动画、指示器宽度随文字
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {
    /**
     * Zero means no size set: applySize then returns early and the tab keeps its default text
     * size.
     */
    private int selectedSize = 0;
    private int unSelectedSize = 0;
    private boolean needSwitchAnimation = false;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registered once here; it reads needSwitchAnimation at each event, so toggling the flag
        // takes effect on the next switch.
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                applySize(tab, true, needSwitchAnimation);
            }

            @Override
            public void onTabUnselected(Tab tab) {
                applySize(tab, false, needSwitchAnimation);
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
    }

    public void setonTabSelectedSize(int sizeSp) {
        selectedSize = sizeSp;
        // Re-applies both sizes to every existing tab at once, without animation.
        applyAll();
    }

    public void setonTabUnSelectedSize(int sizeSp) {
        unSelectedSize = sizeSp;
        applyAll();
    }

    public void setNeedSwitchAnimation(boolean needSwitchAnimation) {
        this.needSwitchAnimation = needSwitchAnimation;
    }

    /**
     * true：指示器与文字等宽；false：与标签等宽
     */
    public void setIndicatorWidthWrapContent(boolean wrapContent) {
        setTabIndicatorFullWidth(!wrapContent);
    }

    @Override
    public void addTab(@NonNull Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        // New tabs get their size immediately, without animation.
        applySize(tab, setSelected, false);
    }

    private void applyAll() {
        for (int i = 0; i < getTabCount(); i++) {
            Tab tab = getTabAt(i);
            if (tab != null) {
                applySize(tab, tab.isSelected(), false);
            }
        }
    }

    private void applySize(Tab tab, boolean selected, boolean animate) {
        int size = selected ? selectedSize : unSelectedSize;
        // The first TextView found depth-first in the tab's view; tabs without one are skipped.
        final TextView textView = findTextView(tab.view);
        if (size <= 0 || textView == null) {
            return;
        }
        // Converts sp using the display's text scaling, for example 16sp becomes 48px when that
        // scale is 3.
        float targetPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        if (!animate) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, targetPx);
            return;
        }
        // Animates from the current pixel size to the target over 200ms, setting the pixel size on
        // every frame.
        ValueAnimator animator = ValueAnimator.ofFloat(textView.getTextSize(), targetPx);
        animator.setDuration(200);
        animator.addUpdateListener(a -> textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) a.getAnimatedValue()));
        animator.start();
    }

    private static TextView findTextView(View view) {
        // Depth-first search: returns the view itself if it is a TextView, otherwise the first
        // match among its children in order, or null.
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView tv = findTextView(group.getChildAt(i));
                if (tv != null) {
                    return tv;
                }
            }
        }
        return null;
    }
}
