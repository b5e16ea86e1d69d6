/*
 * Renders a view that is not on screen into a bitmap. layoutView measures it at a fixed width, and
 * loadBitmapFromView then draws it onto a white ARGB_8888 bitmap of its size. For a detached view,
 * layoutView must run first, since the view otherwise has no size.
 */
package com.solladex.lorvivo.util.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

/**
 * 把（未显示的）分享布局测量、布局后画成图片
 */
public class ShareImageUtils {

    /**
     * 按给定宽高测量并布局 view（宽度精确，高度最多为 height）
     */
    public static void layoutView(View view, int width, int height) {
        // This first layout gives the view bounds before measuring; the final layout below
        // replaces them with the measured size.
        view.layout(0, 0, width, height);
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        view.measure(measuredWidth, measuredHeight);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    public static Bitmap loadBitmapFromView(View view) {
        // Falls back to the measured size when the view has not been laid out.
        int w = view.getWidth() > 0 ? view.getWidth() : view.getMeasuredWidth();
        int h = view.getHeight() > 0 ? view.getHeight() : view.getMeasuredHeight();
        // Raising each side to at least 1 keeps createBitmap from throwing on a zero-sized view.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill shows through any transparent areas of the view.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
