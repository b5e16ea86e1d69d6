/*
 * A HorizontalScrollView that toggles two shade ImageViews to show which directions still have
 * content. setParam stores the content view, the shades and a fallback width. updateShade then
 * runs once after layout through post, and again on every scroll change.
 */
package com.solladex.lorvivo.widget.group;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 横向滚动的栏目条：内容超出屏幕时，左右两端的阴影提示还能向哪边滚动
 */
public class HZHorizontalScrollView extends HorizontalScrollView {
    private View content;
    private ImageView leftShade;
    private ImageView rightShade;
    private int screenWidth;

    public HZHorizontalScrollView(Context context) {
        super(context);
    }

    public HZHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param content    栏目容器
     * @param leftShade  左侧阴影
     * @param rightShade 右侧阴影
     * @param leftView   左侧附加控件（可为 null）
     * @param rightView  右侧附加控件（可为 null）
     */
    public void setParam(Activity activity, int screenWidth, LinearLayout content, ImageView leftShade,
                         ImageView rightShade, View leftView, View rightView) {
        this.screenWidth = screenWidth;
        this.content = content;
        this.leftShade = leftShade;
        this.rightShade = rightShade;
        // Posted so that the content has been laid out and has a real width when it is first
        // checked.
        post(this::updateShade);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateShade();
    }

    private void updateShade() {
        // Does nothing until setParam has supplied the views.
        if (content == null || leftShade == null || rightShade == null) {
            return;
        }
        // Before this view is measured its width is 0, so the supplied screen width is used
        // instead.
        int width = getWidth() > 0 ? getWidth() : screenWidth;
        if (content.getWidth() <= width) {
            leftShade.setVisibility(GONE);
            rightShade.setVisibility(GONE);
            return;
        }
        int x = getScrollX();
        leftShade.setVisibility(x > 0 ? VISIBLE : GONE);
        // The right shade shows while the visible window ends before the content does: scroll 100,
        // width 360 and content 600 give 460 < 600, so it is visible.
        rightShade.setVisibility(x + width < content.getWidth() ? VISIBLE : GONE);
    }
}
