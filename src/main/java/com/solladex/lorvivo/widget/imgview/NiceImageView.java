/*
 * A RoundImageView whose corner radius is changed to 4 dp after the superclass sets its 6 dp
 * default.
 */
package com.solladex.lorvivo.widget.imgview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 商品、课程封面：圆角 4dp 的图片
 */
public class NiceImageView extends RoundImageView {

    public NiceImageView(Context context) {
        this(context, null);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 4 * getResources().getDisplayMetrics().density;
    }
}
