/*
 * Connects ShopIndexFragment's annotated view fields to views found in a source view, and later
 * disconnects them. The constructor looks up each id and casts the view to the field's type.
 * unbind then releases the target and nulls all twelve fields, so the fragment no longer holds
 * those views.
 */
package com.solladex.lorvivo.ui.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.widget.viewpage.BannerViewPager;
import com.taltevan.widget.CustomLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopIndexFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. Null afterwards marks the bindings as cleared.
   */
  private ShopIndexFragment target;

  public ShopIndexFragment_ViewBinding(ShopIndexFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails instead of returning null when an id is absent or the view has
    // the wrong type. The quoted field name goes into that failure message.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.shop_smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.shop_scroll_view, "field 'scroll_view'", NestedScrollView.class);
    target.mVipPosterImg = Utils.findRequiredViewAsType(source, R.id.shop_vip_poster, "field 'mVipPosterImg'", ImageView.class);
    target.mShopBanner = Utils.findRequiredViewAsType(source, R.id.shop_banner, "field 'mShopBanner'", BannerViewPager.class);
    target.mFirstButton = Utils.findRequiredViewAsType(source, R.id.shop_buttons_first, "field 'mFirstButton'", TextView.class);
    target.mSecondButton = Utils.findRequiredViewAsType(source, R.id.shop_buttons_second, "field 'mSecondButton'", TextView.class);
    target.mThirdButton = Utils.findRequiredViewAsType(source, R.id.shop_buttons_third, "field 'mThirdButton'", TextView.class);
    target.mFourthButton = Utils.findRequiredViewAsType(source, R.id.shop_buttons_fourth, "field 'mFourthButton'", TextView.class);
    target.mFifthButton = Utils.findRequiredViewAsType(source, R.id.shop_buttons_fifth, "field 'mFifthButton'", TextView.class);
    target.mCheckMoreTv = Utils.findRequiredViewAsType(source, R.id.shop_channel_more, "field 'mCheckMoreTv'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.shop_channel_loading, "field 'loadingView'", CustomLoadingView.class);
    target.mShopRecycleView = Utils.findRequiredViewAsType(source, R.id.shop_result_rv, "field 'mShopRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopIndexFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    // Once these are null, the fragment's callbacks that test smartRefresh or mVipPosterImg for
    // null skip their UI updates.
    target.smartRefresh = null;
    target.scroll_view = null;
    target.mVipPosterImg = null;
    target.mShopBanner = null;
    target.mFirstButton = null;
    target.mSecondButton = null;
    target.mThirdButton = null;
    target.mFourthButton = null;
    target.mFifthButton = null;
    target.mCheckMoreTv = null;
    target.loadingView = null;
    target.mShopRecycleView = null;
  }
}
