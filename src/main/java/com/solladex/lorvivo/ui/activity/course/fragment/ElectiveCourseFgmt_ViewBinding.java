/*
 * Wires the course fragment to its layout in the ButterKnife binding style. The constructor looks
 * up the tab layout and the pager, stores them in the fragment's fields, and attaches debounced
 * listeners that route three views to Clicked. It keeps those three views so that unbind can
 * detach their listeners. Unbind clears everything once, and a second call throws.
 */
package com.solladex.lorvivo.ui.activity.course.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.widget.tablelayout.TabLayout;

public class ElectiveCourseFgmt_ViewBinding implements Unbinder {
  private ElectiveCourseFgmt target;

  /**
   * Held only so unbind can remove the listener and drop the reference.
   */
  private View courseListZxView;

  private View questionZxView;

  private View appletsImageView;

  public ElectiveCourseFgmt_ViewBinding(final ElectiveCourseFgmt target, View source) {
    this.target = target;

    // A required lookup fails with an exception if the id is missing from the layout or has the
    // wrong type, and the quoted text names the field in that message.
    target.course_list_tablayout = Utils.findRequiredViewAsType(source, R.id.course_list_tablayout, "field 'course_list_tablayout'", TabLayout.class);
    target.course_list_viewPager = Utils.findRequiredViewAsType(source, R.id.course_list_viewPager, "field 'course_list_viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.course_list_zx, "method 'Clicked'");
    courseListZxView = view;
    // A debouncing listener ignores a click that follows another too closely, so a double tap
    // calls Clicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_zx, "method 'Clicked'");
    questionZxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.applets_image, "method 'Clicked'");
    appletsImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ElectiveCourseFgmt target = this.target;
    // A null target means unbind already ran, so a repeat call fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before its fields, marking the binding as spent.
    this.target = null;

    target.course_list_tablayout = null;
    target.course_list_viewPager = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    courseListZxView.setOnClickListener(null);
    courseListZxView = null;
    questionZxView.setOnClickListener(null);
    questionZxView = null;
    appletsImageView.setOnClickListener(null);
    appletsImageView = null;
  }
}
