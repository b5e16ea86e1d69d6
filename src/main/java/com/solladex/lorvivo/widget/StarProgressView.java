/*
 * Draws a horizontal bar whose darker part shows commentNumber as a share of commentCount across
 * the view's width. setNumberAndCount stores both values and schedules a redraw, and onDraw paints
 * the full light track first and then the filled part over it.
 */
package com.solladex.lorvivo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.util.common.MyUtils;

import java.text.DecimalFormat;

public class StarProgressView extends View {

    private int commentNumber = 0;
    private int commentCount = 10;
    private Paint mPaint = new Paint();
    private int height = 50;
    private Rect mBound = new Rect();

    public StarProgressView(Context context) {
        this(context, null);
    }

    public StarProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Height is fixed at 8dp and serves both as the measured height and to place the line near
        // the vertical middle.
        this.height = MyUtils.dp2px(getContext(), 8);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(widthMeasureSpec, height);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setColor(getResources().getColor(R.color.light_gray));
        mPaint.setStrokeWidth(10);
        canvas.drawLine(0, height / 2 + 2, getWidth(), height / 2 + 2, mPaint);
        mPaint.setColor(getResources().getColor(R.color.course_light_gray));
        mPaint.setStrokeWidth(10);
        int wide = 0;
        try {
            // Rounds the share to whole pixels, e.g. 3 of 10 on a 300px view gives 90; a zero
            // count makes the value non-finite, its text fails to parse, and wide stays 0 so only
            // the track shows.
            wide = Integer.parseInt(new DecimalFormat("0").format(commentNumber * 1.0 / commentCount * getWidth()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        canvas.drawLine(0, height / 2 + 2, wide, height / 2 + 2, mPaint);
    }

    public void setNumberAndCount(int commentNumber, int commentCount) {
        this.commentCount = commentCount;
        this.commentNumber = commentNumber;
        postInvalidate();
    }

}
