/*
 * Spins a view endlessly about its Y axis, one full turn per cycle of the given duration.
 */
package com.solladex.lorvivo.util.anim;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

/**
 * 动画工具
 */
public class AnimUtil {
    public static void flipAnimatorY(final View oldView, final long time) {
        ObjectAnimator flipAnimator = null;
        flipAnimator = ObjectAnimator.ofFloat(oldView, "rotationY", new float[]{0.0F, 360.0F});
        flipAnimator.setInterpolator(new OvershootInterpolator(2.0F));
        // A count of -1 is ValueAnimator.INFINITE; with RESTART each cycle jumps back to 0 degrees
        // and the overshoot of tension 2 plays again.
        flipAnimator.setRepeatCount(-1);
        flipAnimator.setRepeatMode(ValueAnimator.RESTART);

        flipAnimator.setDuration(time).start();

    }
}
