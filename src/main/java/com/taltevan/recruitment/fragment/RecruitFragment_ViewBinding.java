/*
 * Attaches a RecruitFragment's view fields to views found under a source root, and sends clicks on
 * nine of those views to the fragment's single Clicked method. The constructor looks up each
 * required view by id. Where the fragment has a typed field, it casts the view into that field.
 * Where the view takes a click, it keeps the view in a private field of its own so unbind can
 * later detach the listener. Construction happens once and unbind undoes it once. The target
 * reference is the shared state that marks whether bindings are still live.
 */
package com.taltevan.recruitment.fragment;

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

import com.taltevan.recruitment.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecruitFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value means the bindings were already
   * released, and unbind checks for that.
   */
  private RecruitFragment target;

  /**
   * This and the eight fields below keep the clickable views only so that unbind can remove their
   * listeners. Views that have no listener are not kept here.
   */
  private View view2131165303;

  private View view2131165332;

  private View view2131165310;

  private View view2131165217;

  private View view2131165297;

  private View view2131165295;

  private View view2131165298;

  private View view2131165293;

  private View view2131165226;

  /**
   * Each required lookup fails with an error that quotes the description string if the id is
   * absent from source, so a layout change that drops an id breaks binding at once rather than
   * leaving a null field.
   */
  @UiThread
  public RecruitFragment_ViewBinding(final RecruitFragment target, View source) {
    this.target = target;

    View view;
    // The view serves both as a field and as a click host, so it is looked up once and then cast,
    // instead of being searched for twice.
    view = Utils.findRequiredView(source, R.id.layout_interpolate, "field 'layout_interpolate' and method 'Clicked'");
    target.layout_interpolate = Utils.castView(view, R.id.layout_interpolate, "field 'layout_interpolate'", LinearLayout.class);
    view2131165303 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before doClick runs, so a double
    // tap does not reach Clicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same Clicked method, so the fragment must
        // branch on v's id to tell the nine views apart.
        target.Clicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_send_record, "field 'layout_send_record' and method 'Clicked'");
    target.layout_send_record = Utils.castView(view, R.id.layout_send_record, "field 'layout_send_record'", LinearLayout.class);
    view2131165332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Clicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_resume, "field 'layout_resume' and method 'Clicked'");
    target.layout_resume = Utils.castView(view, R.id.layout_resume, "field 'layout_resume'", LinearLayout.class);
    view2131165310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Clicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_interview, "field 'layout_interview' and method 'Clicked'");
    target.layout_interview = Utils.castView(view, R.id.layout_interview, "field 'layout_interview'", LinearLayout.class);
    view2131165217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Clicked(v);
      }
    });
    // These two layouts are fields only and get no listener, so no view is stored for them.
    target.layout_gather = Utils.findRequiredViewAsType(source, R.id.layout_gather, "field 'layout_gather'", LinearLayout.class);
    target.layout_screen = Utils.findRequiredViewAsType(source, R.id.layout_screen, "field 'layout_screen'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_region, "field 'layout_region' and method 'Clicked'");
    target.layout_region = Utils.castView(view, R.id.layout_region, "field 'layout_region'", LinearLayout.class);
    view2131165297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Clicked(v);
      }
    });
    // These views are only read or updated by the fragment; none of them receives a click handler
    // here.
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
    // The next four views get a click handler but no fragment field, which is why the description
    // names only the method.
    view = Utils.findRequiredView(source, R.id.layout_condition_screen, "method 'Clicked'");
    view2131165295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Clicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_position_select, "method 'Clicked'");
    view2131165298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Clicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_compensation, "method 'Clicked'");
    view2131165293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Clicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_goto_apply, "method 'Clicked'");
    view2131165226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Clicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fragment fields are released, so any later call sees the
    // cleared state.
    this.target = null;

    // Nulling the fragment's view fields keeps it from holding views after its layout is gone.
    target.layout_interpolate = null;
    target.layout_send_record = null;
    target.layout_resume = null;
    target.layout_interview = null;
    target.layout_gather = null;
    target.layout_screen = null;
    target.layout_region = null;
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

    // Each anonymous listener captures the fragment, so removing it stops these views from keeping
    // the fragment reachable. The stored field is then nulled as well.
    view2131165303.setOnClickListener(null);
    view2131165303 = null;
    view2131165332.setOnClickListener(null);
    view2131165332 = null;
    view2131165310.setOnClickListener(null);
    view2131165310 = null;
    view2131165217.setOnClickListener(null);
    view2131165217 = null;
    view2131165297.setOnClickListener(null);
    view2131165297 = null;
    view2131165295.setOnClickListener(null);
    view2131165295 = null;
    view2131165298.setOnClickListener(null);
    view2131165298 = null;
    view2131165293.setOnClickListener(null);
    view2131165293 = null;
    view2131165226.setOnClickListener(null);
    view2131165226 = null;
  }
}
