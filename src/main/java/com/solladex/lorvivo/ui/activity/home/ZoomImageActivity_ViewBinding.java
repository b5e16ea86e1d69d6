/*
 * Binds ZoomImageActivity's pager and page indicator into its fields by id, and unbind nulls both
 * fields once.
 */
package com.solladex.lorvivo.ui.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.widget.indicator.CirclePageIndicator;
import com.solladex.lorvivo.widget.viewpage.FixedViewPager;

public class ZoomImageActivity_ViewBinding implements Unbinder {
    private ZoomImageActivity target;

    public ZoomImageActivity_ViewBinding(ZoomImageActivity target) {
        // Looks up views under the window's decor view, so any id in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public ZoomImageActivity_ViewBinding(ZoomImageActivity target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.zoom_image_viewpager, "field 'mViewPager'", FixedViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.zoom_image_indicator, "field 'indicator'", CirclePageIndicator.class);
    }

    @Override
    public void unbind() {
        ZoomImageActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.indicator = null;
    }
}
