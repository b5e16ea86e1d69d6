/*
 * Binds CurriculumMaterialActivity's annotated view fields to views found under a source view and
 * sends six clickable views to its single onViewClicked method. The one-argument constructor uses
 * the window's decor view as that source. Each click goes through a DebouncingOnClickListener.
 * unbind clears every field and listener exactly once; calling it again throws.
 */
package com.solladex.lorvivo.ui.activity.course.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.github.barteksc.pdfviewer.PDFView;

public class CurriculumMaterialActivity_ViewBinding implements Unbinder {
  private CurriculumMaterialActivity target;

  /**
   * These view fields keep each clickable view so that unbind can remove its listener.
   */
  private View view7f09043b;

  private View view7f09043a;

  private View view7f09019d;

  private View view7f09051a;

  private View view7f09052c;

  private View view7f09055a;

  public CurriculumMaterialActivity_ViewBinding(CurriculumMaterialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CurriculumMaterialActivity_ViewBinding(final CurriculumMaterialActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view or one of another type fails here; the quoted text names the field in that
    // error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", RelativeLayout.class);
    // iv_bg is both a field and a click target, so it is looked up once, cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_bg, "field 'ivBg' and method 'onViewClicked'");
    target.ivBg = Utils.castView(view, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    view7f09043b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMaterialPrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvMaterialPrice'", TextView.class);
    target.tvXbPrice = Utils.findRequiredViewAsType(source, R.id.tv_xb_price, "field 'tvXbPrice'", TextView.class);
    target.llBuyDetailBottom = Utils.findRequiredViewAsType(source, R.id.ll_buy_detail_bottom, "field 'llBuyDetailBottom'", LinearLayout.class);
    target.materialPDFView = Utils.findRequiredViewAsType(source, R.id.pdfview, "field 'materialPDFView'", PDFView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09043a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coursedails_weixin, "method 'onViewClicked'");
    view7f09019d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_course_details_free_collection, "method 'onViewClicked'");
    view7f09051a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money_buy, "method 'onViewClicked'");
    view7f09052c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xb_buy, "method 'onViewClicked'");
    view7f09055a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CurriculumMaterialActivity target = this.target;
    // target is cleared before anything else, which makes a second unbind call fail fast instead
    // of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ll_view = null;
    target.ivBg = null;
    target.tvMaterialPrice = null;
    target.tvXbPrice = null;
    target.llBuyDetailBottom = null;
    target.materialPDFView = null;

    // Removing each listener drops the anonymous listener's reference to the activity held by the
    // view.
    view7f09043b.setOnClickListener(null);
    view7f09043b = null;
    view7f09043a.setOnClickListener(null);
    view7f09043a = null;
    view7f09019d.setOnClickListener(null);
    view7f09019d = null;
    view7f09051a.setOnClickListener(null);
    view7f09051a = null;
    view7f09052c.setOnClickListener(null);
    view7f09052c = null;
    view7f09055a.setOnClickListener(null);
    view7f09055a = null;
  }
}
