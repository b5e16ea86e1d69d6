/*
 * Binds HomeCourseauditionFgmt's layout views onto its fields with ButterKnife. Clicks on the
 * switch label and on the bubble both go to Clicked, which tells them apart by view ID. unbind
 * nulls the fields and detaches both listeners, and a second call throws.
 */
package com.solladex.lorvivo.ui.activity.home.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.widget.BubbleView;

public class HomeCourseauditionFgmt_ViewBinding implements Unbinder {
  private HomeCourseauditionFgmt target;

  private View fgmtCourseQhView;

  private View courseVideoBubbleView;

  /**
   * Every lookup here is required, so a layout missing any of these six IDs throws during binding.
   */
  public HomeCourseauditionFgmt_ViewBinding(final HomeCourseauditionFgmt target, View source) {
    this.target = target;

    View view;
    target.fgmt_coursename = Utils.findRequiredViewAsType(source, R.id.fgmt_coursename, "field 'fgmt_coursename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fgmt_course_qh, "field 'fgmt_course_qh' and method 'Clicked'");
    target.fgmt_course_qh = Utils.castView(view, R.id.fgmt_course_qh, "field 'fgmt_course_qh'", TextView.class);
    // The view is also kept in this field so unbind can still remove its listener after the
    // fragment's field is nulled.
    fgmtCourseQhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    target.fgmt_course_group = Utils.findRequiredViewAsType(source, R.id.fgmt_course_group, "field 'fgmt_course_group'", ExpandableListView.class);
    // load_view and kc_fgmt_id need no cast, so they are bound as plain View.
    target.load_view = Utils.findRequiredView(source, R.id.load_view, "field 'load_view'");
    target.kc_fgmt_id = Utils.findRequiredView(source, R.id.kc_fgmt_id, "field 'kc_fgmt_id'");
    view = Utils.findRequiredView(source, R.id.course_video_bubble, "field 'course_video_bubble' and method 'Clicked'");
    target.course_video_bubble = Utils.castView(view, R.id.course_video_bubble, "field 'course_video_bubble'", BubbleView.class);
    courseVideoBubbleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeCourseauditionFgmt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at once.
    this.target = null;

    target.fgmt_coursename = null;
    target.fgmt_course_qh = null;
    target.fgmt_course_group = null;
    target.load_view = null;
    target.kc_fgmt_id = null;
    target.course_video_bubble = null;

    // Removing the listeners drops their captured references to the fragment.
    fgmtCourseQhView.setOnClickListener(null);
    fgmtCourseQhView = null;
    courseVideoBubbleView.setOnClickListener(null);
    courseVideoBubbleView = null;
  }
}
