/*
 * A ViewPager that does not intercept a touch move that is more vertical than horizontal, leaving
 * it to child views, and otherwise defers to ViewPager.
 */
package com.solladex.lorvivo.widget.group;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 首页频道 ViewPager：横向滑动明显大于纵向时才拦截，避免与页面中的列表、横向滚动控件抢手势
 */
public class IndexViewPager extends ViewPager {
    private float downX;
    private float downY;

    public IndexViewPager(Context context) {
        super(context);
    }

    public IndexViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down position is kept so that each move can be compared with where the
                // gesture started.
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move of 5 px across and 20 px down is left to the children.
                if (Math.abs(ev.getY() - downY) > Math.abs(ev.getX() - downX)) {
                    return false;
                }
                break;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
