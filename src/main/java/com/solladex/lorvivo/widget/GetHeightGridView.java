/*
 * Measures the grid with an AT_MOST height of Integer.MAX_VALUE >> 2, so it takes the full height
 * of all its rows instead of scrolling. The shift keeps the size within the 30 bits that a
 * MeasureSpec leaves beside its two mode bits.
 */
package com.solladex.lorvivo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 嵌套在滚动布局中时显示全部行的 GridView
 */
public class GetHeightGridView extends GridView {

    public GetHeightGridView(Context context) {
        super(context);
    }

    public GetHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GetHeightGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
