/*
 * Holds the settings of a chart's entry animation in a chainable builder: each setter returns
 * this. The class starts no animation itself, and the duration is fixed at 1000 ms with no setter.
 */
package com.solladex.lorvivo.widget.chart.animation;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;

/**
 * 图表出现的动画：点从底部升到各自位置，透明度从 fromAlpha 到不透明，结束后执行 endAction
 */
public class Animation {
    private long duration = 1000;
    private TimeInterpolator interpolator = new DecelerateInterpolator();
    /**
     * 255 is fully opaque, so by default nothing fades in; fromAlpha(0) makes the chart fade in
     * from invisible.
     */
    private int startAlpha = 255;
    private Runnable endAction;

    public Animation setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    /**
     * @param alpha 开始时的透明度 0-255
     */
    public Animation fromAlpha(int alpha) {
        this.startAlpha = alpha;
        return this;
    }

    public Animation withEndAction(Runnable endAction) {
        this.endAction = endAction;
        return this;
    }

    public long getDuration() {
        return duration;
    }

    public TimeInterpolator getInterpolator() {
        return interpolator;
    }

    public int getStartAlpha() {
        return startAlpha;
    }

    public Runnable getEndAction() {
        return endAction;
    }
}
