/*
 * Fills AllExamInformationFragment's view fields from the inflated view and wires rl_apply_zx to
 * the fragment's no-argument onViewClicked; unbind reverses both. The required lookups throw with
 * the quoted name when an id is absent or has the wrong type.
 */
package com.solladex.lorvivo.ui.activity.search.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the fragment's views and the click handler of rl_apply_zx.
 */
public class AllExamInformationFragment_ViewBinding implements Unbinder {
  private AllExamInformationFragment target;

  private View rlApplyZxView;

  public AllExamInformationFragment_ViewBinding(final AllExamInformationFragment target, View source) {
    this.target = target;

    target.loadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'loadView'", LinearLayout.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvZxView = Utils.findRequiredViewAsType(source, R.id.tv_zx_view, "field 'tvZxView'", TextView.class);
    View view;
    // Found once as a plain View because it serves both a field and a click method; castView then
    // checks its type for the field.
    view = Utils.findRequiredView(source, R.id.rl_apply_zx, "field 'rlApplyZx' and method 'onViewClicked'");
    target.rlApplyZx = Utils.castView(view, R.id.rl_apply_zx, "field 'rlApplyZx'", RelativeLayout.class);
    // The View is kept so unbind can remove the listener even after the fragment's field has been
    // nulled.
    rlApplyZxView = view;
    // Debounced: taps after the first are ignored until the main thread handles its next message.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    AllExamInformationFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadView = null;
    target.rvSearchResult = null;
    target.smartRefresh = null;
    target.tvZxView = null;
    target.rlApplyZx = null;
    target.scrollView = null;

    rlApplyZxView.setOnClickListener(null);
    rlApplyZxView = null;
  }
}
