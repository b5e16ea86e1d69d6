/*
 * Binds the seven views of HomeMainFragment's layout to its fields by id and clears them again on
 * unbind, following ButterKnife's Unbinder contract.
 */
package com.solladex.lorvivo.ui.activity.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.widget.group.IndexViewPager;
import com.solladex.lorvivo.widget.textview.DrawableCenterTextView;

public class HomeMainFragment_ViewBinding implements Unbinder {
  private HomeMainFragment target;

  /**
   * findRequiredViewAsType throws if an id is missing from source or its view has a different
   * type, so a layout without one of these ids fails here.
   */
  public HomeMainFragment_ViewBinding(HomeMainFragment target, View source) {
    this.target = target;

    target.channelClumnLayout = Utils.findRequiredViewAsType(source, R.id.home_channel_column, "field 'channelClumnLayout'", RelativeLayout.class);
    target.channel_tabs = Utils.findRequiredViewAsType(source, R.id.home_channel_tablayout, "field 'channel_tabs'", XTabLayout.class);
    target.channel_edit = Utils.findRequiredViewAsType(source, R.id.home_channel_edit, "field 'channel_edit'", ImageView.class);
    target.normalSearchLayout = Utils.findRequiredViewAsType(source, R.id.home_search_layout, "field 'normalSearchLayout'", RelativeLayout.class);
    target.normalSearchHint = Utils.findRequiredViewAsType(source, R.id.home_channel_normal_hint, "field 'normalSearchHint'", TextView.class);
    target.searchFilterTv = Utils.findRequiredViewAsType(source, R.id.home_channel_filter, "field 'searchFilterTv'", DrawableCenterTextView.class);
    target.channel_viewpager = Utils.findRequiredViewAsType(source, R.id.home_channel_viewpager, "field 'channel_viewpager'", IndexViewPager.class);
  }

  @Override
  public void unbind() {
    HomeMainFragment target = this.target;
    // Because target is set to null on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the layout's views.
    target.channelClumnLayout = null;
    target.channel_tabs = null;
    target.channel_edit = null;
    target.normalSearchLayout = null;
    target.normalSearchHint = null;
    target.searchFilterTv = null;
    target.channel_viewpager = null;
  }
}
