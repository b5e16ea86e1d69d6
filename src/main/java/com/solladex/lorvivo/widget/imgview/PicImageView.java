/*
 * An ImageView that scales its image to fit inside the view, centered and keeping its aspect
 * ratio, and lets the view bounds adjust to the image's proportions.
 */
package com.solladex.lorvivo.widget.imgview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 图片预览：按比例完整显示在控件中间
 */
public class PicImageView extends AppCompatImageView {

    public PicImageView(Context context) {
        this(context, null);
    }

    public PicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        setAdjustViewBounds(true);
    }
}
