/*
 * Builds a horizontal, centred row of equal dots whose number is fixed when it is built, then
 * restyles them as the banner pages. The Builder gathers the context, count, start position, both
 * drawables and the unselected alpha. builder() hands it to the private constructor, which adds
 * one ImageView per dot and selects the start position at once. Later calls to changeIndicator
 * restyle every dot in place, so the count never changes after construction.
 */
package com.solladex.lorvivo.ui.activity.home.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Row of dots under a banner: the dot of the current page shows the selected drawable, the others
 * the normal drawable at the normal alpha. Built with {@link Builder}.
 */
public class IndicatorView extends LinearLayout {

    private final Drawable mSelectDrawable;
    private final Drawable mNormalDrawable;
    private final float mNormalAlpha;
    private final int mCount;

    private IndicatorView(Builder builder) {
        super(builder.context);
        mSelectDrawable = builder.selectDrawable;
        mNormalDrawable = builder.normalDrawable;
        mNormalAlpha = builder.normalAlpha;
        mCount = builder.count;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Dots are 6dp squares with 3dp margins on each side, so neighbours sit 6dp apart; on a 3x
        // density screen, size is 18 px.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        for (int i = 0; i < mCount; i++) {
            ImageView dot = new ImageView(builder.context);
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            addView(dot, params);
        }
        changeIndicator(builder.selectPosition);
    }

    /**
     * Marks the dot of position; positions past the last dot wrap round.
     */
    public void changeIndicator(int position) {
        // A count of 0, the Builder default, adds no dots, and this return also keeps the modulo
        // below from dividing by zero.
        if (mCount <= 0) {
            return;
        }
        // Floor modulo keeps negative positions in range too: with 3 dots, position 4 gives 1 and
        // position -1 gives ((-1 % 3) + 3) % 3 = 2.
        int selected = ((position % mCount) + mCount) % mCount;
        for (int i = 0; i < mCount; i++) {
            ImageView dot = (ImageView) getChildAt(i);
            dot.setImageDrawable(i == selected ? mSelectDrawable : mNormalDrawable);
            dot.setAlpha(i == selected ? 1.0f : mNormalAlpha);
        }
    }

    public static class Builder {
        private Context context;
        private int count;
        private int selectPosition;
        private Drawable selectDrawable;
        private Drawable normalDrawable;
        /**
         * Defaults to fully opaque, so without setNormalAlpha only the drawable tells the selected
         * and normal dots apart.
         */
        private float normalAlpha = 1.0f;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setIndicatorCount(int count) {
            this.count = count;
            return this;
        }

        public Builder setSelectPosition(int selectPosition) {
            this.selectPosition = selectPosition;
            return this;
        }

        public Builder setSelectColor(Drawable selectDrawable) {
            this.selectDrawable = selectDrawable;
            return this;
        }

        public Builder setNormalColor(Drawable normalDrawable) {
            this.normalDrawable = normalDrawable;
            return this;
        }

        public Builder setNormalAlpha(float normalAlpha) {
            this.normalAlpha = normalAlpha;
            return this;
        }

        /**
         * Needs setContext first, since the constructor hands the context to the view and to every
         * dot.
         */
        public IndicatorView builder() {
            return new IndicatorView(this);
        }
    }
}
