/*
 * Wires VideoLiveCurriculumFgmt's five view fields from its inflated layout and sends taps on
 * load_view to the fragment's Clicked method. Each id is looked up as required, so a missing or
 * wrongly typed view fails at bind time. unbind nulls the fields, removes the click listener, and
 * throws if called twice.
 */
package com.solladex.lorvivo.ui.activity.video.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.github.barteksc.pdfviewer.PDFView;

public class VideoLiveCurriculumFgmt_ViewBinding implements Unbinder {
  private VideoLiveCurriculumFgmt target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on, after the
   * target's field has been cleared.
   */
  private View loadView;

  @UiThread
  public VideoLiveCurriculumFgmt_ViewBinding(final VideoLiveCurriculumFgmt target, View source) {
    this.target = target;

    target.mSuperFileViewLay = Utils.findRequiredViewAsType(source, R.id.mSuperFileViewLay, "field 'mSuperFileViewLay'", ViewGroup.class);
    View view = Utils.findRequiredView(source, R.id.load_view, "field 'load_view' and method 'Clicked'");
    target.load_view = Utils.castView(view, R.id.load_view, "field 'load_view'", LinearLayout.class);
    loadView = view;
    // The debouncing listener holds back rapid repeat clicks before forwarding a tap to Clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    target.main_top = Utils.findRequiredViewAsType(source, R.id.main_top, "field 'main_top'", LinearLayout.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottomView, "field 'bottomView'", TextView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoLiveCurriculumFgmt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSuperFileViewLay = null;
    target.load_view = null;
    target.main_top = null;
    target.bottomView = null;
    target.pdfView = null;

    loadView.setOnClickListener(null);
    loadView = null;
  }
}
