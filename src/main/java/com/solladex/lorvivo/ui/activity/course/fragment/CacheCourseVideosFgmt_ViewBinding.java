/*
 * Binds the list and loading views of a CacheCourseVideosFgmt from a source view and routes clicks
 * on mycourse_now_wx to target.Clicked. The clicked view is kept in a field so unbind() can remove
 * its listener along with clearing the target's view fields.
 */
package com.solladex.lorvivo.ui.activity.course.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.widget.listview.PinnedHeaderExpandableListView;

public class CacheCourseVideosFgmt_ViewBinding implements Unbinder {
  private CacheCourseVideosFgmt target;

  private View mycourseNowWx;

  public CacheCourseVideosFgmt_ViewBinding(final CacheCourseVideosFgmt target, View source) {
    this.target = target;

    View view;
    target.mycourse_explist = Utils.findRequiredViewAsType(source, R.id.mycourse_explist, "field 'mycourse_explist'", PinnedHeaderExpandableListView.class);
    target.load_view = Utils.findRequiredView(source, R.id.load_view, "field 'load_view'");
    view = Utils.findRequiredView(source, R.id.mycourse_now_wx, "method 'Clicked'");
    mycourseNowWx = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CacheCourseVideosFgmt target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mycourse_explist = null;
    target.load_view = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    mycourseNowWx.setOnClickListener(null);
    mycourseNowWx = null;
  }
}
