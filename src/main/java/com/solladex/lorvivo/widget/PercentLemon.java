/*
 * Draws a background circle and a progress arc that grows clockwise from the top, with the rounded
 * percent and a unit drawn in the center. animatToPercent drives percent through a ValueAnimator
 * whose updates redraw the view.
 */
package com.solladex.lorvivo.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * 圆环进度：animatToPercent 从 0 动画到给定百分比，圆心显示 "数值+单位"
 */
public class PercentLemon extends View {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Current value from 0 to 100 shown by the arc; only the animator sets it.
     */
    private float percent;
    private String unit = "";

    public PercentLemon(Context context) {
        this(context, null);
    }

    public PercentLemon(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(8 * density);
        bgPaint.setColor(0xFFE8F8F5);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(8 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(0xFF00C6A7);
        textPaint.setColor(0xFF333333);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(22 * density);
    }

    public void animatToPercent(int target, String unit) {
        this.unit = unit == null ? "" : unit;
        // The target is clamped to 0–100, so 150 animates to 100 and -5 to 0. Every call starts
        // the animation again from 0.
        ValueAnimator animator = ValueAnimator.ofFloat(0, Math.max(0, Math.min(target, 100)));
        animator.setDuration(1000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            percent = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = arcPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // The oval is the largest centred square, inset by half the stroke so the ring stays
        // inside the view: in a 300x200 px view with a 16 px stroke, it spans 58–242 horizontally
        // and 8–192 vertically.
        float left = (getWidth() - size) / 2f + stroke / 2;
        float top = (getHeight() - size) / 2f + stroke / 2;
        oval.set(left, top, left + size - stroke, top + size - stroke);
        canvas.drawArc(oval, 0, 360, false, bgPaint);
        // The sweep is 360 * percent / 100, so 25 percent draws a quarter circle starting at -90
        // degrees, the top.
        canvas.drawArc(oval, -90, 360 * percent / 100f, false, arcPaint);
        // Shifting the baseline by half of ascent plus descent centres the text vertically on the
        // middle of the view.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(Math.round(percent) + unit, getWidth() / 2f, baseline, textPaint);
    }
}
