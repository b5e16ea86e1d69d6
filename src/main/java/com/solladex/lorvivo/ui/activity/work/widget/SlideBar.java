/*
 * Draws the labels in equal rows, turns a touch's y position into a row, highlights that row and
 * tells one listener. touchIndex links touch handling to drawing and is -1 while nothing is
 * pressed.
 */
package com.solladex.lorvivo.ui.activity.work.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 城市列表右侧的字母索引条：自上而下是“热”（热门城市）和 A–Z。手指按下或滑过某个字母时回调
 * (字母, true)，抬起时回调最后一个字母和 false
 */
public class SlideBar extends View {

    private static final String[] LETTERS = {"热", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchLetterListener onTouchLetterListener;
    private int touchIndex = -1;

    public SlideBar(Context context) {
        this(context, null);
    }

    public SlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchLetterListener(OnTouchLetterListener onTouchLetterListener) {
        this.onTouchLetterListener = onTouchLetterListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        int letterHeight = (int) Math.ceil(fm.descent - fm.ascent);
        int desiredWidth = (int) Math.ceil(paint.measureText("热")) * 2 + getPaddingLeft() + getPaddingRight();
        int desiredHeight = letterHeight * LETTERS.length + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float letterHeight = getLetterHeight();
        Paint.FontMetrics fm = paint.getFontMetrics();
        float x = getWidth() / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == touchIndex ? Color.parseColor("#31C8A8") : Color.parseColor("#666666"));
            // ascent is negative, so (letterHeight - descent - ascent) / 2 puts the glyph's middle
            // at the row's middle. With a 40px row, ascent -28 and descent 8, the baseline sits
            // 30px into the row and the text spans 2px to 38px.
            float baseline = getPaddingTop() + letterHeight * i + (letterHeight - fm.descent - fm.ascent) / 2;
            canvas.drawText(LETTERS[i], x, baseline, paint);
        }
    }

    private float getLetterHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Rows are equal slices of the real height: with no padding and a height of 540 each row
        // is 20px, so y 65 gives row 3, "C".
        int index = (int) ((event.getY() - getPaddingTop()) / getLetterHeight());
        // Clamping maps a finger dragged above or below the bar to the first or last label instead
        // of indexing outside LETTERS.
        index = Math.max(0, Math.min(index, LETTERS.length - 1));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Firing only when the row changes keeps the listener from being called for every
                // move event inside the same row.
                if (index != touchIndex) {
                    touchIndex = index;
                    if (onTouchLetterListener != null) {
                        onTouchLetterListener.onTouchLetter(LETTERS[index], true);
                    }
                    invalidate();
                }
                // Returning true for ACTION_DOWN is what makes the view receive the later MOVE and
                // UP events.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The release reports the last highlighted label with false, and the reset to -1
                // then clears the highlight on the next draw; a release while touchIndex is -1
                // reports nothing.
                if (touchIndex != -1 && onTouchLetterListener != null) {
                    onTouchLetterListener.onTouchLetter(LETTERS[touchIndex], false);
                }
                touchIndex = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnTouchLetterListener {
        void onTouchLetter(String letter, boolean isTouching);
    }
}
