/*
 * A vertical LinearLayout whose first two children can be resized by dragging their shared edge.
 * onInterceptTouchEvent starts a drag when a down lands within 24 dp of the second child's top.
 * onTouchEvent then changes the first child's height by each move's delta, clamped so that both
 * parts keep at least 60 dp.
 */
package com.solladex.lorvivo.widget.group;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 材料题上下分栏：上面是材料，下面是题目；按住两栏交界处上下拖动可调整材料区的高度
 */
public class SlidingDrawerLayout extends LinearLayout {
    private final int touchSlop;
    private final int minHeight;
    private boolean dragging;
    private float lastY;

    public SlidingDrawerLayout(Context context) {
        this(context, null);
    }

    public SlidingDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        touchSlop = (int) (24 * density);
        minHeight = (int) (60 * density);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Two children are needed because the boundary is the second child's top.
        if (getChildCount() < 2) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            int boundary = getChildAt(1).getTop();
            dragging = Math.abs(ev.getY() - boundary) < touchSlop;
            lastY = ev.getY();
        }
        // Once dragging is set on down, later events in the gesture are intercepted and go to
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                View top = getChildAt(0);
                // The height follows the finger: 300 px plus a 25 px move gives 325, which is then
                // clamped between 60 dp and the layout height minus 60 dp.
                int height = (int) (top.getHeight() + ev.getY() - lastY);
                height = Math.max(minHeight, Math.min(height, getHeight() - minHeight));
                ViewGroup.LayoutParams lp = top.getLayoutParams();
                lp.height = height;
                // The weight is cleared so that weighted distribution does not override the fixed
                // height.
                if (lp instanceof LayoutParams) {
                    ((LayoutParams) lp).weight = 0;
                }
                top.setLayoutParams(lp);
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return true;
    }
}
