/*
 * Positions the view horizontally at a fraction of its parent's width: setXFactor(0.5f) in a 400
 * px parent sets x to 200, and with no parent x becomes 0.
 */
package com.solladex.lorvivo.widget;

import android.content.Context;
import android.view.View;

/**
 * 加载对话框中的一个跳动圆点：xFactor 在 0 到 1 之间时从左向右移过父控件（ObjectAnimator 按名字调用 setXFactor）
 */
public class AnimatedView extends View {

    public AnimatedView(Context context) {
        super(context);
    }

    public void setXFactor(float xFactor) {
        View parent = (View) getParent();
        setX(parent == null ? 0 : parent.getWidth() * xFactor);
    }
}
