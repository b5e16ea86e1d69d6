/*
 * Binds the fragment's view fields by id and routes share-button clicks to its Clicked method
 * through a debouncing listener. unbind clears those fields and the listener again.
 */
package com.solladex.lorvivo.ui.activity.course.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.github.barteksc.pdfviewer.PDFView;

public class MyCourseFilesFgmt_ViewBinding implements Unbinder {
  private MyCourseFilesFgmt target;

  private View courseSharePptView;

  public MyCourseFilesFgmt_ViewBinding(final MyCourseFilesFgmt target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that message.
    target.mSuperFileViewLay = Utils.findRequiredViewAsType(source, R.id.mSuperFileViewLay, "field 'mSuperFileViewLay'", FrameLayout.class);
    target.load_view_all = Utils.findRequiredViewAsType(source, R.id.load_view_all, "field 'load_view_all'", LinearLayout.class);
    target.main_top = Utils.findRequiredViewAsType(source, R.id.main_top, "field 'main_top'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.course_share_ppt, "field 'course_share_ppt' and method 'Clicked'");
    target.course_share_ppt = Utils.castView(view, R.id.course_share_ppt, "field 'course_share_ppt'", ImageView.class);
    // The button is kept so unbind can remove its listener after the fragment's fields are
    // cleared.
    courseSharePptView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a double tap
    // shares only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
  }

  @Override
  public void unbind() {
    MyCourseFilesFgmt target = this.target;
    // target is cleared below, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSuperFileViewLay = null;
    target.load_view_all = null;
    target.main_top = null;
    target.course_share_ppt = null;
    target.pdfView = null;

    courseSharePptView.setOnClickListener(null);
    courseSharePptView = null;
  }
}
