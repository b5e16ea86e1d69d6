/*
 * Butter Knife view binding for SearchFilterActivity. It assigns the activity's view fields from
 * the layout by resource id in the constructor and clears them in unbind. Each lookup throws if
 * its id is missing or the view has the wrong type.
 */
package com.solladex.lorvivo.ui.activity.work.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.widget.GetHeightListView;
import com.ruffian.library.RTextView;

public class SearchFilterActivity_ViewBinding implements Unbinder {
  private SearchFilterActivity target;

  @UiThread
  public SearchFilterActivity_ViewBinding(SearchFilterActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchFilterActivity_ViewBinding(SearchFilterActivity target, View source) {
    this.target = target;

    target.mBackTv = Utils.findRequiredViewAsType(source, R.id.search_filter_back, "field 'mBackTv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.search_filter_title, "field 'mTitleTv'", TextView.class);
    target.mFilterListView = Utils.findRequiredViewAsType(source, R.id.search_filter_list, "field 'mFilterListView'", GetHeightListView.class);
    target.mSaveTv = Utils.findRequiredViewAsType(source, R.id.search_filter_save, "field 'mSaveTv'", RTextView.class);
    target.mRlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mRlLoading'", RelativeLayout.class);
    // The RecyclerView found here is the one the activity gives its layout manager and
    // SearchFilterRVAdapter in initData.
    target.search_filter_recyclerview = Utils.findRequiredViewAsType(source, R.id.search_filter_recyclerview, "field 'search_filter_recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFilterActivity target = this.target;
    // A second unbind throws, because the first one sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackTv = null;
    target.mTitleTv = null;
    target.mFilterListView = null;
    target.mSaveTv = null;
    target.mRlLoading = null;
    target.search_filter_recyclerview = null;
  }
}
