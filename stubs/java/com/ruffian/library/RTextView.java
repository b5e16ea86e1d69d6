// Stand-in for RWidgetHelper's RTextView (com.ruffian.library, not served): only the members
// this app calls. A TextView whose background is a rounded shape built from the colours, border
// and corner radii set in code, with its own colours when disabled.
package com.ruffian.library;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RTextView extends AppCompatTextView {
    private Integer backgroundColorNormal;
    private Integer backgroundColorUnable;
    private Integer textColorNormal;
    private Integer textColorUnable;
    private int borderWidthNormal;
    private int borderColorNormal = Color.TRANSPARENT;
    private float cornerRadius;
    private float cornerRadiusTopLeft;
    private float cornerRadiusTopRight;

    public RTextView(Context context) {
        super(context);
    }

    /**
     * Only the plain TextView attributes are read from XML. The shape and colour attributes that
     * RWidgetHelper takes from layout files are ignored, so the background comes only from the
     * setters.
     */
    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RTextView setBackgroundColorNormal(int color) {
        backgroundColorNormal = color;
        updateBackground();
        return this;
    }

    public RTextView setBackgroundColorUnable(int color) {
        backgroundColorUnable = color;
        updateBackground();
        return this;
    }

    public RTextView setBorderWidthNormal(int width) {
        borderWidthNormal = width;
        updateBackground();
        return this;
    }

    public RTextView setBorderColorNormal(int color) {
        borderColorNormal = color;
        updateBackground();
        return this;
    }

    public RTextView setCornerRadius(float radius) {
        cornerRadius = radius;
        cornerRadiusTopLeft = 0;
        cornerRadiusTopRight = 0;
        updateBackground();
        return this;
    }

    public RTextView setCornerRadiusTopLeft(float radius) {
        cornerRadiusTopLeft = radius;
        updateBackground();
        return this;
    }

    public RTextView setCornerRadiusTopRight(float radius) {
        cornerRadiusTopRight = radius;
        updateBackground();
        return this;
    }

    public RTextView setTextColorNormal(int color) {
        textColorNormal = color;
        updateTextColor();
        return this;
    }

    public RTextView setTextColorUnable(int color) {
        textColorUnable = color;
        updateTextColor();
        return this;
    }

    private GradientDrawable shape(Integer fill) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fill == null ? Color.TRANSPARENT : fill);
        if (borderWidthNormal > 0) {
            drawable.setStroke(borderWidthNormal, borderColorNormal);
        }
        if (cornerRadiusTopLeft > 0 || cornerRadiusTopRight > 0) {
            float tl = cornerRadiusTopLeft > 0 ? cornerRadiusTopLeft : cornerRadius;
            float tr = cornerRadiusTopRight > 0 ? cornerRadiusTopRight : cornerRadius;
            drawable.setCornerRadii(new float[]{tl, tl, tr, tr, cornerRadius, cornerRadius, cornerRadius, cornerRadius});
        } else {
            drawable.setCornerRadius(cornerRadius);
        }
        return drawable;
    }

    private void updateBackground() {
        GradientDrawable normal = shape(backgroundColorNormal);
        if (backgroundColorUnable == null) {
            setBackground(normal);
            return;
        }
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{-android.R.attr.state_enabled}, shape(backgroundColorUnable));
        states.addState(new int[]{}, normal);
        setBackground(states);
    }

    private void updateTextColor() {
        int normal = textColorNormal != null ? textColorNormal : getCurrentTextColor();
        if (textColorUnable == null) {
            setTextColor(normal);
            return;
        }
        setTextColor(new ColorStateList(
                new int[][]{{-android.R.attr.state_enabled}, {}},
                new int[]{textColorUnable, normal}));
    }
}
