/*
 * Binds views from a RecruitFragment layout into the fragment's fields and sends clicks on eight
 * views to the fragment's single Clicked(View) handler; unbind later undoes both. The constructor
 * finds each view in the source view by ID, casts it to the field's declared type and stores it on
 * the target. The eight clickable views are also kept in this object's own fields so unbind can
 * detach their listeners. The constructor runs once, then unbind may run at most once, because a
 * second unbind throws IllegalStateException.
 */
package com.solladex.lorvivo.ui.activity.work.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecruitFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null and treats null as the sign that the bindings are
   * already cleared.
   */
  private RecruitFragment target;

  /**
   * Clickable view kept only so unbind can remove its listener; the next seven fields do the same
   * for the other clickable views.
   */
  private View view7f0c00fa;

  private View view7f0c0102;

  private View view7f0c0100;

  private View view7f0c00fb;

  private View view7f0c00ff;

  private View view7f0c00fd;

  private View view7f0c00f6;

  private View view7f0c00cb;

  /**
   * findRequiredView throws if an ID is not found under source, and the description string names
   * the field or method in the message, so every listed ID must exist in the layout or binding
   * fails at once. castView likewise fails when the found view is not of the requested class.
   */
  @UiThread
  public RecruitFragment_ViewBinding(final RecruitFragment target, View source) {
    this.target = target;

    View view;
    // The first four views are both stored in a fragment field and wired to Clicked; the local
    // variable view is reused for each lookup.
    view = Utils.findRequiredView(source, R.id.layout_interpolate, "field 'layout_interpolate' and method 'Clicked'");
    target.layout_interpolate = Utils.castView(view, R.id.layout_interpolate, "field 'layout_interpolate'", LinearLayout.class);
    view7f0c00fa = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick. Every
    // listener passes the clicked view itself on, so Clicked must tell the eight sources apart by
    // their IDs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_send_record, "field 'layout_send_record' and method 'Clicked'");
    target.layout_send_record = Utils.castView(view, R.id.layout_send_record, "field 'layout_send_record'", LinearLayout.class);
    view7f0c0102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_resume, "field 'layout_resume' and method 'Clicked'");
    target.layout_resume = Utils.castView(view, R.id.layout_resume, "field 'layout_resume'", LinearLayout.class);
    view7f0c0100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_interview, "field 'layout_interview' and method 'Clicked'");
    target.layout_interview = Utils.castView(view, R.id.layout_interview, "field 'layout_interview'", LinearLayout.class);
    view7f0c00fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    // These views get no listener, so they have no held field here, and unbind only nulls them on
    // the fragment.
    target.layout_gather = Utils.findRequiredViewAsType(source, R.id.layout_gather, "field 'layout_gather'", LinearLayout.class);
    target.layout_screen = Utils.findRequiredViewAsType(source, R.id.layout_screen, "field 'layout_screen'", LinearLayout.class);
    target.rv_profession = Utils.findRequiredViewAsType(source, R.id.rv_profession, "field 'rv_profession'", RecyclerView.class);
    target.tv_region = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tv_region'", TextView.class);
    target.img_region = Utils.findRequiredViewAsType(source, R.id.img_region, "field 'img_region'", ImageView.class);
    target.tv_compensation = Utils.findRequiredViewAsType(source, R.id.tv_compensation, "field 'tv_compensation'", TextView.class);
    target.img_compensation = Utils.findRequiredViewAsType(source, R.id.img_compensation, "field 'img_compensation'", ImageView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.img_position = Utils.findRequiredViewAsType(source, R.id.img_position, "field 'img_position'", ImageView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.view_no_data_layout = Utils.findRequiredViewAsType(source, R.id.view_no_data_layout, "field 'view_no_data_layout'", LinearLayout.class);
    target.tv_my_bottom_line = Utils.findRequiredViewAsType(source, R.id.tv_my_bottom_line, "field 'tv_my_bottom_line'", TextView.class);
    // From here on the views get a click listener but no fragment field, since the description
    // names only the method; the held field is the only reference unbind has to them.
    view = Utils.findRequiredView(source, R.id.layout_region, "method 'Clicked'");
    view7f0c00ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_position_select, "method 'Clicked'");
    view7f0c00fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_compensation, "method 'Clicked'");
    view7f0c00f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_goto_apply, "method 'Clicked'");
    view7f0c00cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_interpolate = null;
    target.layout_send_record = null;
    target.layout_resume = null;
    target.layout_interview = null;
    target.layout_gather = null;
    target.layout_screen = null;
    target.rv_profession = null;
    target.tv_region = null;
    target.img_region = null;
    target.tv_compensation = null;
    target.img_compensation = null;
    target.tv_position = null;
    target.img_position = null;
    target.smartRefresh = null;
    target.view_no_data_layout = null;
    target.tv_my_bottom_line = null;

    // Each listener is removed before its held reference is nulled, because afterwards the view
    // could no longer be reached.
    view7f0c00fa.setOnClickListener(null);
    view7f0c00fa = null;
    view7f0c0102.setOnClickListener(null);
    view7f0c0102 = null;
    view7f0c0100.setOnClickListener(null);
    view7f0c0100 = null;
    view7f0c00fb.setOnClickListener(null);
    view7f0c00fb = null;
    view7f0c00ff.setOnClickListener(null);
    view7f0c00ff = null;
    view7f0c00fd.setOnClickListener(null);
    view7f0c00fd = null;
    view7f0c00f6.setOnClickListener(null);
    view7f0c00f6 = null;
    view7f0c00cb.setOnClickListener(null);
    view7f0c00cb = null;
  }
}
