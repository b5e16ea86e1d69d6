/*
 * Binds the views of the shop book detail screen to fields of its activity, looking each one up by
 * resource id under a root view and storing it as its expected type. One constructor uses the
 * activity's window decor view as that root and passes it to the other, which does every lookup in
 * one pass. The unbind method is the counterpart: it may run once, and it clears every field the
 * constructor filled, so both lists must be kept in step when a view is added or removed.
 */
package com.solladex.lorvivo.ui.activity.shop;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.widget.StarProgressView;
import com.solladex.lorvivo.widget.indicator.CirclePageIndicator;
import com.solladex.lorvivo.widget.tablelayout.TabLayout;
import com.taltevan.widget.CustomLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements Butter Knife's Unbinder, so the owner can keep this object and release the views
 * through it later.
 */
public class ShopBooksDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it stays set until unbind nulls it, and that null is
   * what unbind checks to detect a second call.
   */
  private ShopBooksDetailActivity target;

  /**
   * Form for activities: the lookups search the whole window, so the activity's layout must
   * already be set before this runs, or the required lookups fail.
   */
  public ShopBooksDetailActivity_ViewBinding(ShopBooksDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills each field from source in order; the first id that is not found, or that is found with a
   * view of another class, stops construction with an exception whose message carries the quoted
   * field description.
   */
  public ShopBooksDetailActivity_ViewBinding(ShopBooksDetailActivity target, View source) {
    this.target = target;

    // The back control is an ImageView even though its field name ends in Tv, so the class
    // argument must match the layout's element type, not the field name.
    target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.shop_detail_back, "field 'mTopBackTv'", ImageView.class);
    target.mTopTitleTv = Utils.findRequiredViewAsType(source, R.id.shop_detail_title, "field 'mTopTitleTv'", TextView.class);
    target.mTopShareTv = Utils.findRequiredViewAsType(source, R.id.shop_detail_share, "field 'mTopShareTv'", TextView.class);
    target.mTabsLayout = Utils.findRequiredViewAsType(source, R.id.shop_detail_tabs, "field 'mTabsLayout'", TabLayout.class);
    target.mTabsPager = Utils.findRequiredViewAsType(source, R.id.shop_detail_tabs_pager, "field 'mTabsPager'", ViewPager.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.shop_detail_scroll, "field 'nestedScrollView'", NestedScrollView.class);
    target.recommendLayout = Utils.findRequiredViewAsType(source, R.id.shop_detail_recommend_layout, "field 'recommendLayout'", LinearLayout.class);
    target.imagePager = Utils.findRequiredViewAsType(source, R.id.shop_detail_image_pager, "field 'imagePager'", ViewPager.class);
    target.imageIndicator = Utils.findRequiredViewAsType(source, R.id.shop_detail_image_indicator, "field 'imageIndicator'", CirclePageIndicator.class);
    target.mRecommendPriceTv = Utils.findRequiredViewAsType(source, R.id.shop_detail_price, "field 'mRecommendPriceTv'", TextView.class);
    target.mRecommendTipsTv = Utils.findRequiredViewAsType(source, R.id.shop_detail_tips, "field 'mRecommendTipsTv'", TextView.class);
    target.mRecommendCountTv = Utils.findRequiredViewAsType(source, R.id.shop_detail_count, "field 'mRecommendCountTv'", TextView.class);
    target.mRecommendNameTv = Utils.findRequiredViewAsType(source, R.id.shop_detail_name, "field 'mRecommendNameTv'", TextView.class);
    target.mRecommendHintTv = Utils.findRequiredViewAsType(source, R.id.shop_detail_hint, "field 'mRecommendHintTv'", TextView.class);
    target.mFlagFirstTv = Utils.findRequiredViewAsType(source, R.id.shop_detail_flag_first, "field 'mFlagFirstTv'", TextView.class);
    target.mFlagSecondTv = Utils.findRequiredViewAsType(source, R.id.shop_detail_flag_second, "field 'mFlagSecondTv'", TextView.class);
    target.mRecommendListLayout = Utils.findRequiredViewAsType(source, R.id.shop_detail_recommend_list, "field 'mRecommendListLayout'", LinearLayout.class);
    target.mRecommendRv = Utils.findRequiredViewAsType(source, R.id.shop_detail_recommend_rv, "field 'mRecommendRv'", RecyclerView.class);
    target.mRecommendMoreTv = Utils.findRequiredViewAsType(source, R.id.shop_detail_recommend_more, "field 'mRecommendMoreTv'", TextView.class);
    target.mTipsLayout = Utils.findRequiredViewAsType(source, R.id.shop_detail_tips_layout, "field 'mTipsLayout'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.shop_detail_tips_web, "field 'webView'", WebView.class);
    target.mCommentContentSize = Utils.findRequiredViewAsType(source, R.id.shop_detail_comment_size, "field 'mCommentContentSize'", TextView.class);
    target.mCommentTopCount = Utils.findRequiredViewAsType(source, R.id.shop_comment_count, "field 'mCommentTopCount'", TextView.class);
    target.mCommentTopScore = Utils.findRequiredViewAsType(source, R.id.shop_comment_score, "field 'mCommentTopScore'", TextView.class);
    target.mCommentSpA = Utils.findRequiredViewAsType(source, R.id.shop_comment_spv_a, "field 'mCommentSpA'", StarProgressView.class);
    target.mCommentSpB = Utils.findRequiredViewAsType(source, R.id.shop_comment_spv_b, "field 'mCommentSpB'", StarProgressView.class);
    target.mCommentSpC = Utils.findRequiredViewAsType(source, R.id.shop_comment_spv_c, "field 'mCommentSpC'", StarProgressView.class);
    target.mCommentSpD = Utils.findRequiredViewAsType(source, R.id.shop_comment_spv_d, "field 'mCommentSpD'", StarProgressView.class);
    target.mCommentSpE = Utils.findRequiredViewAsType(source, R.id.shop_comment_spv_e, "field 'mCommentSpE'", StarProgressView.class);
    // These two fields use a third-party refresh layout and a custom loading widget, so the layout
    // must declare views of those classes under these ids for the cast to pass.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.shop_comment_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.shop_comment_loading, "field 'loadingView'", CustomLoadingView.class);
    target.mCommentLayout = Utils.findRequiredViewAsType(source, R.id.shop_detail_comment_layout, "field 'mCommentLayout'", LinearLayout.class);
    target.mCommentRv = Utils.findRequiredViewAsType(source, R.id.shop_comment_list_rv, "field 'mCommentRv'", RecyclerView.class);
    target.mButtomServiceTv = Utils.findRequiredViewAsType(source, R.id.shop_detail_service, "field 'mButtomServiceTv'", TextView.class);
    target.mBottomBuyTv = Utils.findRequiredViewAsType(source, R.id.shop_detail_buy, "field 'mBottomBuyTv'", TextView.class);
    target.mBottomVipTv = Utils.findRequiredViewAsType(source, R.id.shop_detail_vip, "field 'mBottomVipTv'", TextView.class);
  }

  /**
   * Releases the view references held by the activity; it may run only once per binding.
   */
  @Override
  public void unbind() {
    ShopBooksDetailActivity target = this.target;
    // After a first call target is already null, so any repeated call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding drops its own reference to the activity at once.
    this.target = null;

    // Every field set in the constructor is nulled here in the same order; after this, activity
    // code that reads these fields gets null, so it must not use them once unbind has run.
    target.mTopBackTv = null;
    target.mTopTitleTv = null;
    target.mTopShareTv = null;
    target.mTabsLayout = null;
    target.mTabsPager = null;
    target.nestedScrollView = null;
    target.recommendLayout = null;
    target.imagePager = null;
    target.imageIndicator = null;
    target.mRecommendPriceTv = null;
    target.mRecommendTipsTv = null;
    target.mRecommendCountTv = null;
    target.mRecommendNameTv = null;
    target.mRecommendHintTv = null;
    target.mFlagFirstTv = null;
    target.mFlagSecondTv = null;
    target.mRecommendListLayout = null;
    target.mRecommendRv = null;
    target.mRecommendMoreTv = null;
    target.mTipsLayout = null;
    target.webView = null;
    target.mCommentContentSize = null;
    target.mCommentTopCount = null;
    target.mCommentTopScore = null;
    target.mCommentSpA = null;
    target.mCommentSpB = null;
    target.mCommentSpC = null;
    target.mCommentSpD = null;
    target.mCommentSpE = null;
    target.refreshLayout = null;
    target.loadingView = null;
    target.mCommentLayout = null;
    target.mCommentRv = null;
    target.mButtomServiceTv = null;
    target.mBottomBuyTv = null;
    target.mBottomVipTv = null;
  }
}
