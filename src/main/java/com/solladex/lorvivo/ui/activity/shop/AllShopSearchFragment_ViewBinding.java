/*
 * Connects each view field of AllShopSearchFragment to the view with the matching id under the
 * given root. Utils.findRequiredViewAsType requires each view to be present and of the expected
 * type. unbind sets all those fields back to null, so the fragment's network callbacks test for
 * null before touching views. unbind also drops the target, and a second call throws
 * IllegalStateException.
 */
package com.solladex.lorvivo.ui.activity.shop;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.taltevan.widget.CustomLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllShopSearchFragment_ViewBinding implements Unbinder {
  private AllShopSearchFragment target;

  /**
   * Every listed id must exist under source with the given type; the string passed with it names
   * the field in the error raised when it does not.
   */
  public AllShopSearchFragment_ViewBinding(AllShopSearchFragment target, View source) {
    this.target = target;

    target.mFilterLayout = Utils.findRequiredViewAsType(source, R.id.shop_filter_layout, "field 'mFilterLayout'", RelativeLayout.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.shop_filter_scroll, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.channel_content = Utils.findRequiredViewAsType(source, R.id.shop_filter_content, "field 'channel_content'", LinearLayout.class);
    target.mFilterBtn = Utils.findRequiredViewAsType(source, R.id.shop_filter_button, "field 'mFilterBtn'", TextView.class);
    target.mFilterViewPager = Utils.findRequiredViewAsType(source, R.id.shop_filter_viewpager, "field 'mFilterViewPager'", ViewPager.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.shop_smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.shop_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.shop_loading_view, "field 'loadingView'", CustomLoadingView.class);
    target.mSearchResultRv = Utils.findRequiredViewAsType(source, R.id.shop_result_rv, "field 'mSearchResultRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllShopSearchFragment target = this.target;
    // Clearing target first means a second unbind call fails with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilterLayout = null;
    target.horizontalScrollView = null;
    target.channel_content = null;
    target.mFilterBtn = null;
    target.mFilterViewPager = null;
    target.smartRefresh = null;
    target.nestedScrollView = null;
    target.loadingView = null;
    target.mSearchResultRv = null;
  }
}
