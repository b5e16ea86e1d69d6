/*
 * Plays a fixed set of animators together in a loop. Each run builds a fresh AnimatorSet that
 * reports its end back to this listener, which starts the next run. This repeats until stop is
 * called.
 */
package com.solladex.lorvivo.util.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

/**
 * 循环播放一组同时开始的动画（加载对话框的跳动圆点）
 */
public class AnimatorPlayer extends AnimatorListenerAdapter {
    private boolean interrupted = false;
    private final Animator[] animators;

    public AnimatorPlayer(Animator[] animators) {
        this.animators = animators;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!interrupted) {
            animate();
        }
    }

    public void play() {
        // Clearing the flag lets play restart a loop that stop ended earlier.
        interrupted = false;
        animate();
    }

    public void stop() {
        // Only ends the loop after the current run finishes; the set already running is not
        // cancelled.
        interrupted = true;
    }

    private void animate() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.addListener(this);
        set.start();
    }
}
