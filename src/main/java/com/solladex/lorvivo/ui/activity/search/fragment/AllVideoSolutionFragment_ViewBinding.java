/*
 * Connects AllVideoSolutionFragment's five view fields to their layout views and clears them
 * again. The constructor looks up each required view by id in the given root view and casts it to
 * the field's type. unbind sets every field back to null and can run only once: a second call
 * throws IllegalStateException.
 */
package com.solladex.lorvivo.ui.activity.search.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllVideoSolutionFragment_ViewBinding implements Unbinder {
  private AllVideoSolutionFragment target;

  public AllVideoSolutionFragment_ViewBinding(AllVideoSolutionFragment target, View source) {
    this.target = target;

    target.loadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'loadView'", LinearLayout.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.mFilterScrollView = Utils.findRequiredViewAsType(source, R.id.video_filter_scrollView, "field 'mFilterScrollView'", HorizontalScrollView.class);
    target.mFilterLayout = Utils.findRequiredViewAsType(source, R.id.video_filter_layout, "field 'mFilterLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AllVideoSolutionFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadView = null;
    target.rvSearchResult = null;
    target.smartRefresh = null;
    target.mFilterScrollView = null;
    target.mFilterLayout = null;
  }
}
