/*
 * Binds the fragment's view fields by id from the inflated layout and routes the post button's
 * clicks to Clicked. unbind clears those fields and the click listener.
 */
package com.solladex.lorvivo.ui.activity.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

public class HomeCoursecommentsFgmt_ViewBinding implements Unbinder {
  private HomeCoursecommentsFgmt target;

  private View postButtonView;

  /**
   * Each lookup throws if its id is missing from source; the string names the field in that error
   * message.
   */
  public HomeCoursecommentsFgmt_ViewBinding(final HomeCoursecommentsFgmt target, View source) {
    this.target = target;

    target.srlCourseComment = Utils.findRequiredViewAsType(source, R.id.srl_course_comment, "field 'srlCourseComment'", SwipeRefreshLayout.class);
    target.rvCourseComment = Utils.findRequiredViewAsType(source, R.id.rv_course_comment, "field 'rvCourseComment'", RecyclerView.class);
    target.edu_ccmt_postview = Utils.findRequiredView(source, R.id.edu_ccmt_postview, "field 'edu_ccmt_postview'");
    target.edu_ccmt_txt = Utils.findRequiredViewAsType(source, R.id.edu_ccmt_txt, "field 'edu_ccmt_txt'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.edu_ccmt_post, "field 'edu_ccmt_post' and method 'Clicked'");
    target.edu_ccmt_post = Utils.castView(view, R.id.edu_ccmt_post, "field 'edu_ccmt_post'", TextView.class);
    postButtonView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // posts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    target.load_view = Utils.findRequiredView(source, R.id.load_view, "field 'load_view'");
  }

  @Override
  public void unbind() {
    HomeCoursecommentsFgmt target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlCourseComment = null;
    target.rvCourseComment = null;
    target.edu_ccmt_postview = null;
    target.edu_ccmt_txt = null;
    target.edu_ccmt_post = null;
    target.load_view = null;

    // Removing the listener drops the view's reference to the fragment.
    postButtonView.setOnClickListener(null);
    postButtonView = null;
  }
}
