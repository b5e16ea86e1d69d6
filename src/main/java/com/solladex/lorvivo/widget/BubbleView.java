/*
 * Draws a rounded speech-bubble background with a small triangular pointer and one line of
 * centered text. init reads the text, color and isTop from the circleView attributes and measures
 * the text once; onMeasure sizes the view from that width and fixed dimensions; onDraw traces the
 * outline path and draws the text. The pointer sits below the bubble in the middle by default, or
 * on the top edge near the right when isTop is set.
 */
package com.solladex.lorvivo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.solladex.lorvivo.R;

public class BubbleView extends View {
    private int rectHeight = 80;
    private int circleR = rectHeight / 2;
    private int fontSize = 30;
    private int padding = 10;
    private int bottomLine = 26;
    /**
     * Fixed height: 80 for the bubble, 10 padding, 13 for half the pointer and 10 more, giving
     * 113.
     */
    private int height = rectHeight + padding + bottomLine / 2 + padding;
    /**
     * Set in onMeasure and read by drawRect, so drawing relies on measure having run first.
     */
    private int width;
    Paint paint;
    private String textContext;
    private int textColor, textContextWidth;
    private Path path;
    private boolean isTop = false;

    public BubbleView(Context context) {
        this(context, null);
    }

    public BubbleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawRect(canvas);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Ignores the parent's measure spec; e.g. 100 px of text gives 10 + 40 + 100 + 40 + 10 =
        // 200.
        width = padding + circleR + textContextWidth + circleR + padding;
        setMeasuredDimension(width, height);
    }

    public void init(Context context, AttributeSet attrs) {
        resetPaint();
        // Shadow layers on non-text drawing need a software layer when hardware acceleration is on
        // older platforms.
        setLayerType(LAYER_TYPE_SOFTWARE, paint);
        paint.setShadowLayer(10, 1, 1, Color.GRAY);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.circleView);
        if (ta != null) {
            textContext = ta.getString(R.styleable.circleView_text);
            // With no textColor attribute the color is 0, which is fully transparent.
            textColor = ta.getColor(R.styleable.circleView_textColor, 0);
            isTop = ta.getBoolean(R.styleable.circleView_isTop, false);
            ta.recycle();
        }

        if (textContext == null) {
            textContext = "";
        }
        // Measured once here at font size 30; the view's width follows only this initial text.
        textContextWidth = (int) (paint.measureText(textContext));
        path = new Path();
    }

    public void resetPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setDither(true);
        paint.setTextSize(fontSize);
    }

    private void drawRect(Canvas canvas) {
        paint.setColor(Color.parseColor("#8c000000"));
        path.reset();
        // Corners use a square of side circleR/2 (20), e.g. (10,10)-(30,30), so the rounding is
        // much smaller than circleR.
        RectF left_up = new RectF(padding, padding, padding + circleR / 2, padding + circleR / 2);

        if (isTop) {
            // Each arcTo joins to the previous end with a straight line, so the four corner arcs
            // together produce the left, bottom and right edges.
            path.arcTo(left_up, 270, -90, false);

            RectF left_down = new RectF(padding, padding + rectHeight - circleR / 2, padding + circleR / 2, padding + rectHeight);
            path.arcTo(left_down, 180, -90, false);

            RectF right_down = new RectF(padding + textContextWidth + circleR * 2 - circleR / 2, padding + rectHeight - circleR / 2, padding + textContextWidth + circleR * 2, padding + rectHeight);
            path.arcTo(right_down, 90, -90, false);

            RectF right_up = new RectF(padding + textContextWidth + circleR * 2 - circleR / 2, padding, padding + textContextWidth + circleR * 2, padding + circleR / 2);
            path.arcTo(right_up, 0, -90, false);


            // Top pointer: its base runs from width-50 to width-76 on the top edge and its tip is
            // at width-63, y 0, rising into the top padding.
            path.lineTo(width-50, padding);
            path.lineTo(width-50-bottomLine/2,0);
            path.lineTo(width-bottomLine-50, padding);
            path.lineTo(padding + circleR, padding);
        } else {
            path.arcTo(left_up, 270, -90, false);

            RectF left_down = new RectF(padding, padding + rectHeight - circleR / 2, padding + circleR / 2, padding + rectHeight);
            path.arcTo(left_down, 180, -90, false);

            // Bottom pointer centered at width/2: base at y 90 from width/2-13 to width/2+13, tip
            // at y 103.
            path.lineTo(width / 2 - bottomLine / 2, padding + circleR * 2);
            path.lineTo(width / 2, padding + circleR * 2 + bottomLine / 2);
            path.lineTo(width / 2 + bottomLine / 2, padding + circleR * 2);
            path.lineTo(padding + circleR + textContextWidth, padding + circleR * 2);

            RectF right_down = new RectF(padding + textContextWidth + circleR * 2 - circleR / 2, padding + rectHeight - circleR / 2, padding + textContextWidth + circleR * 2, padding + rectHeight);
            path.arcTo(right_down, 90, -90, false);

            RectF right_up = new RectF(padding + textContextWidth + circleR * 2 - circleR / 2, padding, padding + textContextWidth + circleR * 2, padding + circleR / 2);
            path.arcTo(right_up, 0, -90, false);
            path.lineTo(padding + circleR, padding);
        }
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#ffffff"));
        Rect textRect = new Rect();
        paint.getTextBounds(textContext, 0, textContext.length(), textRect);
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // Centers the text in the height minus half the pointer; e.g. ascent -28 and descent 8
        // give (100 - 8 - 28) / 2 + 28 = 60.
        int baseLine = (height - bottomLine / 2 - fontMetrics.descent + fontMetrics.ascent) / 2
                - fontMetrics.ascent;
        paint.setColor(textColor);
        // Horizontally centered using the width measured in init.
        canvas.drawText(textContext, width / 2 - textContextWidth / 2, baseLine, paint);
    }

}
