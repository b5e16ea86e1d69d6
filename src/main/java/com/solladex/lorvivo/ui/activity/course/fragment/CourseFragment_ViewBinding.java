/*
 * Binds CourseFragment's fields to views in the inflated layout and routes clicks on the service
 * and share icons to onViewClicked. Clicks go through DebouncingOnClickListener, which drops rapid
 * repeat clicks. Required lookups throw if an id is absent or has the wrong view type. unbind
 * clears the fragment's fields and the two listeners.
 */
package com.solladex.lorvivo.ui.activity.course.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.widget.tablelayout.TabLayout;

public class CourseFragment_ViewBinding implements Unbinder {
  private CourseFragment target;

  /**
   * Kept so unbind can detach the click listener; the share view is held the same way.
   */
  private View serviceView;

  private View shareView;

  public CourseFragment_ViewBinding(final CourseFragment target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_fg_service, "field 'ivFgService' and method 'onViewClicked'");
    target.ivFgService = Utils.castView(view, R.id.iv_fg_service, "field 'ivFgService'", ImageView.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fg_share, "field 'ivFgShare' and method 'onViewClicked'");
    target.ivFgShare = Utils.castView(view, R.id.iv_fg_share, "field 'ivFgShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tlFgCourse = Utils.findRequiredViewAsType(source, R.id.tl_fg_course, "field 'tlFgCourse'", TabLayout.class);
    target.vpFgCourse = Utils.findRequiredViewAsType(source, R.id.vp_fg_course, "field 'vpFgCourse'", ViewPager.class);
    target.index_course_pop = Utils.findRequiredViewAsType(source, R.id.index_course_pop, "field 'index_course_pop'", ImageView.class);
  }

  @Override
  public void unbind() {
    CourseFragment target = this.target;
    // A null target marks the bindings as cleared, so a second unbind fails instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFgService = null;
    target.ivFgShare = null;
    target.tlFgCourse = null;
    target.vpFgCourse = null;
    target.index_course_pop = null;

    serviceView.setOnClickListener(null);
    serviceView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
