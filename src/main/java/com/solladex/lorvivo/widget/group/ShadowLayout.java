/*
 * A FrameLayout that paints a white rounded rectangle with a soft shadow behind its children, and
 * pads them so the shadow has room.
 */
package com.solladex.lorvivo.widget.group;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 带圆角白底和四周浅阴影的卡片容器
 */
public class ShadowLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float radius;
    private final float shadow;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 8 * density;
        shadow = 4 * density;
        int pad = (int) shadow;
        // Adds the shadow width to every side of the existing padding so that children stay inside
        // the white card.
        setPadding(getPaddingLeft() + pad, getPaddingTop() + pad, getPaddingRight() + pad, getPaddingBottom() + pad);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(shadow, 0, density, 0x22000000);
        // Shadow layers on shapes need software rendering on older hardware-accelerated Android
        // versions, so the view uses a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, paint);
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The card is inset by the shadow size so the blur fits inside the view bounds; it is
        // drawn before super so that children appear on top.
        rect.set(shadow, shadow, getWidth() - shadow, getHeight() - shadow);
        canvas.drawRoundRect(rect, radius, radius, paint);
        super.onDraw(canvas);
    }
}
