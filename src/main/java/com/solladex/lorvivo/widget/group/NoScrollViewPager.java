/*
 * A ViewPager that ignores all touches, so pages change only through setCurrentItem, and the
 * one-argument setCurrentItem always switches without a smooth scroll.
 */
package com.solladex.lorvivo.widget.group;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不能手指左右滑动的 ViewPager，只能通过 setCurrentItem 切换，切换时没有滑动动画
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Not consuming the event leaves it to the parent.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
