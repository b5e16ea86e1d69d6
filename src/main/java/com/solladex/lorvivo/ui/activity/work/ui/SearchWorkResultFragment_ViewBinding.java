/*
 * Butter Knife binding for SearchWorkResultFragment. The constructor fills the fragment's
 * recyclerView and smartRefresh fields from the inflated view, and unbind sets both back to null.
 */
package com.solladex.lorvivo.ui.activity.work.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solladex.lorvivo.R;

/**
 * Looks up the fragment's result list and its refresh layout by resource id.
 */
public class SearchWorkResultFragment_ViewBinding implements Unbinder {
  private SearchWorkResultFragment target;

  @UiThread
  public SearchWorkResultFragment_ViewBinding(SearchWorkResultFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type; the quoted field
    // name goes into that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchWorkResultFragment target = this.target;
    // Works once per binding: target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefresh = null;
  }
}
