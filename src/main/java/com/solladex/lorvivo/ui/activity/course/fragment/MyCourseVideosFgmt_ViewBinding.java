/*
 * Binds a MyCourseVideosFgmt to its inflated layout. The constructor looks up the expandable list,
 * the loading view and the image view, stores them in the fragment's fields, and routes debounced
 * image clicks to Clicked. unbind reverses this exactly once: it clears the fields and the click
 * listener.
 */
package com.solladex.lorvivo.ui.activity.course.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.widget.listview.PinnedHeaderExpandableListView;

public class MyCourseVideosFgmt_ViewBinding implements Unbinder {
  private MyCourseVideosFgmt target;

  private View mycourseNowWxView;

  public MyCourseVideosFgmt_ViewBinding(final MyCourseVideosFgmt target, View source) {
    this.target = target;

    target.mycourse_explist = Utils.findRequiredViewAsType(source, R.id.mycourse_explist, "field 'mycourse_explist'", PinnedHeaderExpandableListView.class);
    target.load_view = Utils.findRequiredView(source, R.id.load_view, "field 'load_view'");
    View view;
    // The image is looked up once as a plain View and kept in mycourseNowWxView so unbind can
    // detach its listener later. It is cast to ImageView only for the fragment's field.
    view = Utils.findRequiredView(source, R.id.mycourse_now_wx, "field 'mycourse_now_wx' and method 'Clicked'");
    target.mycourse_now_wx = Utils.castView(view, R.id.mycourse_now_wx, "field 'mycourse_now_wx'", ImageView.class);
    mycourseNowWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCourseVideosFgmt target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mycourse_explist = null;
    target.load_view = null;
    target.mycourse_now_wx = null;

    mycourseNowWxView.setOnClickListener(null);
    mycourseNowWxView = null;
  }
}
