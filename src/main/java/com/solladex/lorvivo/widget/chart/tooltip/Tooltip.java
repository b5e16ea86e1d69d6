/*
 * A RelativeLayout that inflates a given layout and shows a formatted value plus a unit in one of
 * its TextViews. Callers set the size, margins, vertical alignment and animators first. prepare
 * then places the box relative to a point's Rect by setting its layout params and text.
 * animateEnter runs the enter animator if one was set.
 */
package com.solladex.lorvivo.widget.chart.tooltip;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * 图表上某个点的数值提示：布局 layoutId 中 id 为 valueId 的 TextView 显示 "数值+单位"
 */
public class Tooltip extends RelativeLayout {

    public enum Alignment {
        BOTTOM_TOP, TOP_BOTTOM, CENTER
    }

    /**
     * May be null if valueId is not in the inflated layout; prepare then skips setting the text.
     */
    private final TextView valueView;
    private Alignment verticalAlignment = Alignment.CENTER;
    private int width;
    private int height;
    private int marginLeft, marginTop, marginRight, marginBottom;
    private ObjectAnimator enterAnimator;
    private ObjectAnimator exitAnimator;
    private String unit = "";
    /**
     * Prints at most one decimal and drops a trailing zero, so 12.0 shows as 12 and 3.46 as 3.5.
     */
    private final DecimalFormat format = new DecimalFormat("#.#");

    public Tooltip(Context context, int layoutId, int valueId) {
        super(context);
        LayoutInflater.from(context).inflate(layoutId, this, true);
        valueView = findViewById(valueId);
    }

    public void setVerticalAlignment(Alignment alignment) {
        verticalAlignment = alignment;
    }

    public void setDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setMargins(int left, int top, int right, int bottom) {
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
    }

    /**
     * The animator targets this view and is kept so that animateEnter can start it later.
     */
    public ObjectAnimator setEnterAnimation(PropertyValuesHolder... values) {
        enterAnimator = ObjectAnimator.ofPropertyValuesHolder(this, values);
        return enterAnimator;
    }

    public ObjectAnimator setExitAnimation(PropertyValuesHolder... values) {
        exitAnimator = ObjectAnimator.ofPropertyValuesHolder(this, values);
        return exitAnimator;
    }

    public void setUnit(String unit) {
        this.unit = unit == null ? "" : unit;
    }

    /**
     * 按点的区域摆放提示框（BOTTOM_TOP：提示框底边对着点的上沿），并显示数值
     */
    public void prepare(Rect area, float value) {
        int w = width > 0 ? width : LayoutParams.WRAP_CONTENT;
        int h = height > 0 ? height : LayoutParams.WRAP_CONTENT;
        LayoutParams lp = new LayoutParams(w, h);
        // Without a fixed size, the area's own size is used for centering. Example: area left 100
        // and right 124 (centerX 112), width 60 and no margins give a leftMargin of 82.
        int boxWidth = width > 0 ? width : area.width();
        int boxHeight = height > 0 ? height : area.height();
        lp.leftMargin = area.centerX() - boxWidth / 2 + marginLeft - marginRight;
        switch (verticalAlignment) {
            case BOTTOM_TOP:
                // With area.top 200 and a box height of 40, the box top is at 160, so its bottom
                // edge meets the area's top; marginBottom raises it further.
                lp.topMargin = area.top - boxHeight - marginBottom + marginTop;
                break;
            case TOP_BOTTOM:
                lp.topMargin = area.bottom + marginTop - marginBottom;
                break;
            default:
                lp.topMargin = area.centerY() - boxHeight / 2 + marginTop - marginBottom;
                break;
        }
        setLayoutParams(lp);
        if (valueView != null) {
            valueView.setText(format.format(value) + unit);
        }
    }

    public void animateEnter() {
        if (enterAnimator != null) {
            enterAnimator.start();
        }
    }
}
