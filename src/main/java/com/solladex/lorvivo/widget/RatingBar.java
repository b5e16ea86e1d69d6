/*
 * Draws a row of star bitmaps configured by layout attributes and fills them according to a
 * possibly fractional rating. The constructor loads the required normal and selected images and an
 * optional half image. It scales all three to one square size and decides once, from the initial
 * rating, whether the last partly filled star is whole or half. onMeasure sizes the view to fit
 * every star plus spacing and padding, and onDraw places stars left to right with the same widths.
 */
package com.solladex.lorvivo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.solladex.lorvivo.R;

/**
 * 带评分的控件
 */
public class RatingBar extends View {
    private Bitmap mStarNormal;//没有选中的Bitmap
    private Bitmap mStarSelected;//选中的Bitmap
    private Bitmap mStarHalf;//半星
    private float mSelectedNumber;
    private int mStartTotalNumber = 5;
    private int mStartDistance;//星星间的距离
    /**
     * Picks the bitmap for the last filled star; only the constructor sets HALF, so the setters
     * leave it as it is.
     */
    private Status mStatus = Status.FULL;
    private Paint mPaint = new Paint();
    private float mStarWidth;
    private float mStarHeight;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
        int starNormalId = typedArray.getResourceId(R.styleable.RatingBar_starNormal, 0);
        if (starNormalId == 0) {
            throw new IllegalArgumentException("请设置属性 starNormal");
        }
        mStarNormal = BitmapFactory.decodeResource(getResources(), starNormalId);

        int starHalfId = typedArray.getResourceId(R.styleable.RatingBar_starHalf, 0);
        if (starHalfId != 0) {
            mStarHalf = BitmapFactory.decodeResource(getResources(), starHalfId);
        }

        int starSelectedId = typedArray.getResourceId(R.styleable.RatingBar_starSelected, 0);
        if (starSelectedId == 0) {
            throw new IllegalArgumentException("请设置属性 starSelected");
        }
        mStarSelected = BitmapFactory.decodeResource(getResources(), starSelectedId);
        // Without a half image the selected image stands in, so a half rating then shows a full
        // star.
        if (starHalfId == 0) {
            mStarHalf = mStarSelected;
        }

        mStartTotalNumber = typedArray.getInt(R.styleable.RatingBar_startTotalNumber, mStartTotalNumber);
        mSelectedNumber = typedArray.getFloat(R.styleable.RatingBar_selectedNumber, mSelectedNumber);
        mStartDistance = (int) typedArray.getDimension(R.styleable.RatingBar_starDistance, 0);
        mStarWidth = typedArray.getDimension(R.styleable.RatingBar_starWidth, 0);
        mStarHeight = typedArray.getDimension(R.styleable.RatingBar_starHeight, 0);

        isFull = typedArray.getBoolean(R.styleable.RatingBar_isFull, true);
        typedArray.recycle();

        // The larger dimension becomes both sides, e.g. width 20px and height 16px give 20×20
        // squares; with neither set the decoded sizes are kept.
        int starWidth = (int) Math.max(mStarWidth, mStarHeight);

        if (starWidth > 0) {
            mStarNormal = resetBitmap(mStarNormal, starWidth);
            mStarSelected = resetBitmap(mStarSelected, starWidth);
            mStarHalf = resetBitmap(mStarHalf, starWidth);
        }
        if (!isFull) {
            // HALF only when isFull is false and the fraction is above 0 and at most .5: 3.4 gives
            // HALF, while 3.6 or 3.0 stay FULL.
            if (mSelectedNumber > (int) mSelectedNumber && mSelectedNumber <= (int) mSelectedNumber + 0.5f) {//.5舍入
                mStatus = Status.HALF;
            }
        }
    }

    public Bitmap resetBitmap(Bitmap bitMap, int starWidth) {
        Bitmap bm = Bitmap.createScaledBitmap(bitMap, starWidth, starWidth, true);
        return bm;
    }

    /**
     * Values outside 0 to the total are ignored without a redraw.
     */
    public void setSelectedNumber(int selectedNumber) {
        if (selectedNumber >= 0 && selectedNumber <= mStartTotalNumber) {
            this.mSelectedNumber = selectedNumber;
            invalidate();
        }
    }

    public void setStartTotalNumber(int startTotalNumber) {
        if (startTotalNumber > 0) {
            this.mStartTotalNumber = startTotalNumber;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Every star is taken to be as large as the normal bitmap; e.g. 5 stars of 20px with 4px
        // spacing need 5×20 + 4×4 = 116px plus horizontal padding, whatever the parent's specs
        // ask.
        int height = getPaddingTop() + getPaddingBottom() + mStarNormal.getHeight();

        int width = getPaddingLeft() + getPaddingRight()
                + mStarNormal.getWidth() * mStartTotalNumber
                + mStartDistance * (mStartTotalNumber - 1);
        setMeasuredDimension(width, height);

    }

    @Override
    protected void onDraw(Canvas canvas) {

        for (int i = 0; i < mStartTotalNumber; i++) {
            float left = getPaddingLeft();
            if (i > 0) {
                left = getPaddingLeft() +
                        (mStarNormal.getWidth() + mStartDistance) * i;
            }
            float top = getPaddingTop();
            // With rating 3.4, stars 0–2 satisfy i < 2.4 and are selected, star 3 is the last
            // filled one and follows mStatus, and star 4 is normal.
            if (i < mSelectedNumber) {
                if (i < mSelectedNumber - 1) {
                    canvas.drawBitmap(mStarSelected, left, top, mPaint);
                } else {
                    if (mStatus == Status.FULL) {
                        canvas.drawBitmap(mStarSelected, left, top, mPaint);
                    } else {
                        canvas.drawBitmap(mStarHalf, left, top, mPaint);
                    }
                }
            } else {
                canvas.drawBitmap(mStarNormal, left, top, mPaint);
            }
        }
    }

    /**
     * Read from the isFull attribute, default true; when true a fractional rating never switches
     * to the half image.
     */
    private boolean isFull;

    public interface OnStarChangeListener {
        void OnStarChanged(float mark, int clickCount);
    }

    private enum Status {
        FULL, HALF
    }
}
