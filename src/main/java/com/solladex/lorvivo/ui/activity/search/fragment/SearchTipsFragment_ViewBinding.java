/*
 * Binds SearchTipsFragment's loading view and list to their layout views by id, and nulls both
 * fields on unbind. A second unbind throws IllegalStateException, because the target reference is
 * cleared on the first call.
 */
package com.solladex.lorvivo.ui.activity.search.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.taltevan.widget.CustomLoadingView;

public class SearchTipsFragment_ViewBinding implements Unbinder {
  private SearchTipsFragment target;

  public SearchTipsFragment_ViewBinding(SearchTipsFragment target, View source) {
    this.target = target;

    target.loadingView = Utils.findRequiredViewAsType(source, R.id.pager_search_tips_loading, "field 'loadingView'", CustomLoadingView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.pager_search_tips_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchTipsFragment target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.recyclerView = null;
  }
}
