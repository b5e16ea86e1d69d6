/*
 * Touch listener that shrinks a view to 70% while pressed and restores it on release or cancel,
 * tracking the pressed state itself and firing the click only when the finger lifts inside the
 * view.
 */
package com.solladex.lorvivo.util.anim;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

public class TouchAmin implements View.OnTouchListener {
    Interpolator interpolator = new AccelerateDecelerateInterpolator();

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Duration 0 makes the shrink happen at once instead of animating.
                v.animate().scaleX(0.70f).scaleY(0.70f).setDuration(0).setInterpolator(interpolator);
                v.setPressed(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                v.setPressed(false);
                v.animate().scaleX(1.0f).scaleY(1.0f).setInterpolator(interpolator);
                break;
            case MotionEvent.ACTION_UP:
                v.animate().scaleX(1.0f).scaleY(1.0f).setInterpolator(interpolator);
                // ACTION_MOVE clears pressed when the finger leaves the bounds, so dragging out
                // and lifting restores the scale without a click.
                if (v.isPressed()) {
                    v.performClick();
                    v.setPressed(false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                boolean isInside = (x > 0) && (x < v.getWidth()) && (y > 0) && (y < v.getHeight());
                if (v.isPressed() != isInside) {
                    v.setPressed(isInside);
                }
                break;
            default:
                break;
        }
        // Returning true consumes every event, so this listener keeps receiving the rest of the
        // gesture.
        return true;
    }
}
