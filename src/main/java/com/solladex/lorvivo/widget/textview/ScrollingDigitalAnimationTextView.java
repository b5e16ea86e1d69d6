/*
 * Counts up from zero to a decimal number over 1.5 seconds with deceleration. The string is parsed
 * as a BigDecimal, so its decimal places fix the precision of every frame. A null value or a
 * string that does not parse is shown as is, without animation.
 */
package com.solladex.lorvivo.widget.textview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;

/**
 * 数字滚动：setNumberString 从 0 滚动到给定数字（保留原来的小数位数）；不是数字时直接显示
 */
public class ScrollingDigitalAnimationTextView extends AppCompatTextView {

    public ScrollingDigitalAnimationTextView(Context context) {
        super(context);
    }

    public ScrollingDigitalAnimationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumberString(final String number) {
        final BigDecimal target;
        try {
            target = new BigDecimal(number.trim());
        } catch (NumberFormatException | NullPointerException e) {
            setText(number);
            return;
        }
        // A negative scale (as in "1E+3") is treated as 0, so the intermediate values are whole
        // numbers.
        final int scale = Math.max(target.scale(), 0);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            float fraction = (float) a.getAnimatedValue();
            // Each frame scales the target by the animated fraction and truncates to the original
            // decimal places: for "12.50" at fraction 0.5 this gives 6.2500, shown as 6.25.
            BigDecimal value = target.multiply(BigDecimal.valueOf(fraction)).setScale(scale, BigDecimal.ROUND_DOWN);
            // The last frame shows the trimmed input itself, so the final text matches it exactly,
            // including trailing zeros or exponent form.
            setText(fraction >= 1f ? number.trim() : value.toPlainString());
        });
        animator.start();
    }
}
