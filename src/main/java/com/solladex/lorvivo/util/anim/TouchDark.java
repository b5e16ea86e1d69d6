/*
 * Touch listener that gives press feedback and raises the click itself. A press darkens the view,
 * and moving out of or back into its bounds toggles the pressed look. Lifting inside restores the
 * view and calls performClick. Because onTouch always returns true, the view's own touch handling
 * never runs, so clicks come only from here.
 */
package com.solladex.lorvivo.util.anim;

import android.content.res.ColorStateList;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 按下变暗：文字控件按下时文字换成给定颜色，其它控件按下时半透明；松开恢复并触发点击
 */
public class TouchDark implements View.OnTouchListener {
    private final int pressedColorRes;
    /**
     * Text colors captured on the first darkening and cleared on restore, so the next press
     * captures whatever colors the view has then.
     */
    private ColorStateList normalColors;

    public TouchDark(int pressedColorRes) {
        this.pressedColorRes = pressedColorRes;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setPressed(true);
                setDark(v, true);
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                // Edges count as outside, because x must lie strictly between 0 and the width, and
                // y likewise.
                boolean isInside = x > 0 && x < v.getWidth() && y > 0 && y < v.getHeight();
                // Acts only when the finger crosses the border, so repeated moves on the same side
                // change nothing.
                if (v.isPressed() != isInside) {
                    v.setPressed(isInside);
                    setDark(v, isInside);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Restoring comes first, so the view looks normal whether or not the finger lifted
                // inside.
                setDark(v, false);
                if (v.isPressed()) {
                    v.setPressed(false);
                    v.performClick();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                v.setPressed(false);
                setDark(v, false);
                break;
        }
        return true;
    }

    private void setDark(View v, boolean dark) {
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            if (dark) {
                if (normalColors == null) {
                    normalColors = tv.getTextColors();
                }
                tv.setTextColor(ContextCompat.getColor(v.getContext(), pressedColorRes));
            } else if (normalColors != null) {
                tv.setTextColor(normalColors);
                normalColors = null;
            }
        } else {
            // Views that are not text drop to 60% opacity while pressed and return to full opacity
            // afterwards.
            v.setAlpha(dark ? 0.6f : 1f);
        }
    }
}
