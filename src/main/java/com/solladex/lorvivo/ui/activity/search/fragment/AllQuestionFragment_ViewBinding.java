/*
 * Binds the views of AllQuestionFragment to its fields, attaches the click handler for the apply
 * button, and clears all of them again in unbind. The constructor fills the fields from the
 * inflated source view, failing if a required view is missing or has the wrong type, and unbind
 * resets each field to null and removes the click listener.
 */
package com.solladex.lorvivo.ui.activity.search.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.taltevan.widget.CustomLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllQuestionFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null so a second unbind fails.
   */
  private AllQuestionFragment target;

  private View rlApplyZxView;

  /**
   * Each listed id must exist in source with the given type; Utils reports the field description
   * in its error when one does not.
   */
  public AllQuestionFragment_ViewBinding(final AllQuestionFragment target, View source) {
    this.target = target;

    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.exam_channel_loading, "field 'loadingView'", CustomLoadingView.class);
    View view;
    // One lookup serves both the field and the click handler, and the view is kept so unbind can
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.rl_apply_zx, "field 'rl_apply_zx' and method 'onViewClicked'");
    target.rl_apply_zx = Utils.castView(view, R.id.rl_apply_zx, "field 'rl_apply_zx'", RelativeLayout.class);
    rlApplyZxView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after another, then forwards
    // the accepted click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZxView = Utils.findRequiredViewAsType(source, R.id.tv_zx_view, "field 'tvZxView'", TextView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
    target.mFilterLayout = Utils.findRequiredViewAsType(source, R.id.exam_filter_layout, "field 'mFilterLayout'", RelativeLayout.class);
    target.examFilterBtn = Utils.findRequiredViewAsType(source, R.id.exam_filter_button, "field 'examFilterBtn'", TextView.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.exam_filter_scroll, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.channel_content = Utils.findRequiredViewAsType(source, R.id.shop_filter_content, "field 'channel_content'", LinearLayout.class);
    target.mFilterViewPager = Utils.findRequiredViewAsType(source, R.id.exam_filter_viewpager, "field 'mFilterViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AllQuestionFragment target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fields are cleared on the fragment after unbinding, so its asynchronous callbacks see
    // null views and return early.
    this.target = null;

    target.rvSearchResult = null;
    target.smartRefresh = null;
    target.loadingView = null;
    target.rl_apply_zx = null;
    target.tvZxView = null;
    target.scroll_view = null;
    target.mFilterLayout = null;
    target.examFilterBtn = null;
    target.horizontalScrollView = null;
    target.channel_content = null;
    target.mFilterViewPager = null;

    // Removing the listener stops later clicks from reaching the fragment through this view.
    rlApplyZxView.setOnClickListener(null);
    rlApplyZxView = null;
  }
}
