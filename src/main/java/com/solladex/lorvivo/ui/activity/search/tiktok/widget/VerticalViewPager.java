/*
 * Turns horizontal ViewPager paging into vertical paging. The page transformer and swapXY must
 * change together: pages move vertically only because the pager believes a vertical drag is a
 * horizontal one.
 */
package com.solladex.lorvivo.ui.activity.search.tiktok.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that pages up and down: each page is moved from the horizontal place the pager
 * gives it to the vertical one, and touches are handed to the pager with x and y swapped.
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(@NonNull Context context) {
        this(context, null);
    }

    public VerticalViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                // Cancel the horizontal offset, then shift by the same number of page heights.
                page.setTranslationX(page.getWidth() * -position);
                // For example, at position 1 the pager places the page one width to the right;
                // -width pulls it back and +height puts it just below the current page.
                page.setTranslationY(page.getHeight() * position);
            }
        });
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Before layout the size is 0, so the event passes unchanged instead of being divided by
        // zero.
        if (width > 0 && height > 0) {
            // The point is scaled as well as swapped, so dragging the full height counts as the
            // full width. For example, on 1080x1920, y=960 becomes x=540 and x=540 becomes y=960.
            float newX = ev.getY() / height * width;
            float newY = ev.getX() / width * height;
            ev.setLocation(newX, newY);
        }
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // A second swap restores the original point, because the scaled swap is its own inverse.
        swapXY(ev); // gives the children the event as it was
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
