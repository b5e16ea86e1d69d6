package com.solladex.lorvivo.ui.activity.video.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.widget.group.NoScrollViewPager;

/**
 * Finds the fragment's nine views in the inflated layout and stores them in its fields, and unbind
 * clears them again.
 */
public class CourseAndLiveFragment_ViewBinding implements Unbinder {
    private CourseAndLiveFragment target;

    /**
     * findRequiredViewAsType throws if an id is missing or its view has the wrong type, and the
     * quoted name appears in that error.
     */
    public CourseAndLiveFragment_ViewBinding(CourseAndLiveFragment target, View source) {
        this.target = target;

        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", NoScrollViewPager.class);
        target.tv_course_live = Utils.findRequiredViewAsType(source, R.id.tv_course_live, "field 'tv_course_live'", TextView.class);
        target.tv_course_mine = Utils.findRequiredViewAsType(source, R.id.tv_course_mine, "field 'tv_course_mine'", TextView.class);
        target.iv_live = Utils.findRequiredViewAsType(source, R.id.iv_live, "field 'iv_live'", ImageView.class);
        target.iv_img1 = Utils.findRequiredViewAsType(source, R.id.iv_img1, "field 'iv_img1'", ImageView.class);
        target.iv_img2 = Utils.findRequiredViewAsType(source, R.id.iv_img2, "field 'iv_img2'", ImageView.class);
        target.iv_img3 = Utils.findRequiredViewAsType(source, R.id.iv_img3, "field 'iv_img3'", ImageView.class);
        target.iv_wx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'iv_wx'", ImageView.class);
        target.iv_service = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'iv_service'", ImageView.class);
    }

    @Override
    public void unbind() {
        CourseAndLiveFragment target = this.target;
        // A second unbind throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding the destroyed views.
        target.view_pager = null;
        target.tv_course_live = null;
        target.tv_course_mine = null;
        target.iv_live = null;
        target.iv_img1 = null;
        target.iv_img2 = null;
        target.iv_img3 = null;
        target.iv_wx = null;
        target.iv_service = null;
    }
}
