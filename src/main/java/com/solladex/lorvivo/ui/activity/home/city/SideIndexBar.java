/*
 * Draws the letters A to Z in equal slots down the view and turns touches into letter choices. A
 * touch or drag maps its y position to a slot. Only a change of slot updates the overlay text,
 * calls the listener with the letter and its position, and redraws with that letter highlighted;
 * lifting or cancelling clears the choice and hides the overlay. The slots leave out a bottom
 * strip as tall as the navigation bar height the owner sets.
 */
package com.solladex.lorvivo.ui.activity.home.city;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical letter index beside the province list. Touching or dragging over a letter reports it
 * to the listener and shows it in the overlay text view until the finger lifts.
 */
public class SideIndexBar extends View {

    private static final String[] INDEX_ITEMS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no letter is touched, so nothing is highlighted.
     */
    private int mCurrentIndex = -1;
    private int mNavigationBarHeight;
    private TextView mOverlayTextView;
    private OnIndexTouchedChangedListener mOnIndexChangedListener;

    public interface OnIndexTouchedChangedListener {
        void onIndexChanged(String index, int position);
    }

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12sp is converted to pixels for this display, so the letters scale with the user's font
        // setting.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setNavigationBarHeight(int height) {
        mNavigationBarHeight = height;
        // The bar height changes the slot height, so the letters are redrawn.
        invalidate();
    }

    public void setOverlayTextView(TextView overlay) {
        mOverlayTextView = overlay;
    }

    public void setOnIndexChangedListener(OnIndexTouchedChangedListener listener) {
        mOnIndexChangedListener = listener;
    }

    private float itemHeight() {
        // The height minus the bar is split into 26 slots: 1300 px with a 0 bar gives 50 px per
        // letter. max(1, ...) keeps the slot height above zero even when the bar is as tall as the
        // view, so touch positions are always divided by a positive number.
        return (float) Math.max(1, getHeight() - mNavigationBarHeight) / INDEX_ITEMS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        for (int i = 0; i < INDEX_ITEMS.length; i++) {
            mPaint.setColor(i == mCurrentIndex ? Color.parseColor("#2AC6A0") : Color.parseColor("#666666"));
            // Centers each letter in its slot: ascent is negative, so subtracting half of descent
            // plus ascent moves the baseline down to the slot's middle.
            float y = itemHeight * i + itemHeight / 2 - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(INDEX_ITEMS[i], getWidth() / 2f, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // With 50 px slots, y 175 gives slot 3, which is D. A y of -10 clamps to A and
                // 1400 clamps to Z, so a drag past either end keeps the first or last letter.
                int index = Math.max(0, Math.min(INDEX_ITEMS.length - 1, (int) (event.getY() / itemHeight())));
                // Dragging within one slot repeats nothing, so the listener hears each letter once
                // per entry into its slot.
                if (index != mCurrentIndex) {
                    mCurrentIndex = index;
                    if (mOverlayTextView != null) {
                        mOverlayTextView.setVisibility(VISIBLE);
                        mOverlayTextView.setText(INDEX_ITEMS[index]);
                    }
                    if (mOnIndexChangedListener != null) {
                        mOnIndexChangedListener.onIndexChanged(INDEX_ITEMS[index], index);
                    }
                    invalidate();
                }
                // Returning true on DOWN is what lets the view receive the MOVE and UP events that
                // follow.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reset so that touching the same letter next time counts as a change and is
                // reported again.
                mCurrentIndex = -1;
                if (mOverlayTextView != null) {
                    mOverlayTextView.setVisibility(GONE);
                }
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
