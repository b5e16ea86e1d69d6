/*
 * Wraps a click listener so that a click arriving under 800 ms after the last accepted one is
 * dropped, and only accepted clicks reach onSafeClick.
 */
package com.solladex.lorvivo.util;

import android.view.View;

/**
 * 防止快速重复点击：两次点击间隔小于 MIN_CLICK_DELAY_TIME 时忽略后一次
 */
public abstract class OnSafeClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_DELAY_TIME = 800;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            // Only accepted clicks move the timer, so clicks at t, t+500 and t+900 ms fire at t
            // and t+900; the first click always passes because the start value is 0.
            lastClickTime = now;
            onSafeClick(v);
        }
    }

    public abstract void onSafeClick(View v);
}
