/*
 * Centres the left compound drawable and the text together as one block. It forces start gravity
 * and then shifts the canvas right by half the unused width before the normal drawing runs. Views
 * without a left drawable draw unchanged.
 */
package com.solladex.lorvivo.widget.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 左侧图标和文字一起水平居中显示的 TextView
 */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            float textWidth = getPaint().measureText(getText().toString());
            // The block's width is the text width, plus the icon width, plus the gap between them.
            float bodyWidth = textWidth + left.getIntrinsicWidth() + getCompoundDrawablePadding();
            // Start gravity puts the block at the left of the content area, so a single
            // translation can centre it.
            setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            canvas.save();
            // Shifts by half the free width, never negatively: with width 300, padding 10+10 and a
            // block of 132, the shift is (280 - 132)/2 = 74px.
            canvas.translate(Math.max(0, (getWidth() - getPaddingLeft() - getPaddingRight() - bodyWidth) / 2), 0);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
