/*
 * A circular ImageView that animates a new image in from defoutWidth pixels to the right, going
 * from 30% scale and fully transparent to its place at full size over 600 ms.
 */
package com.solladex.lorvivo.widget.imgview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 头像飞入：startImageFly 把新头像从右侧 defoutWidth 处缩小、透明地飞到原位
 */
public class FlyImageView extends CircleBarImageView {
    private int defoutWidth;

    public FlyImageView(Context context) {
        this(context, null);
    }

    public FlyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDefoutWidth(int defoutWidth) {
        this.defoutWidth = defoutWidth;
    }

    public void startImageFly(int imageRes) {
        setImageResource(imageRes);
        // Cancels a running fly-in so the old animation does not overwrite the new starting
        // values.
        animate().cancel();
        setTranslationX(defoutWidth);
        setAlpha(0f);
        setScaleX(0.3f);
        setScaleY(0.3f);
        animate().translationX(0).alpha(1f).scaleX(1f).scaleY(1f).setDuration(600).start();
    }
}
