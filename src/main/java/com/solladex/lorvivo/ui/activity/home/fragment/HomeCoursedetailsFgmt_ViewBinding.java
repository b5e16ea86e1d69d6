/*
 * Connects each view field of HomeCoursedetailsFgmt to its view in the fragment's inflated layout,
 * looking each one up by resource id. unbind later nulls all of them, and it may run only once per
 * binding.
 */
package com.solladex.lorvivo.ui.activity.home.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.widget.countdown.CountdownView;

public class HomeCoursedetailsFgmt_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. Null means the bindings have already been cleared.
   */
  private HomeCoursedetailsFgmt target;

  /**
   * Every lookup is required: a missing id or a view of another type fails with a message naming
   * the field, so the layout and these ids must stay in step.
   */
  public HomeCoursedetailsFgmt_ViewBinding(HomeCoursedetailsFgmt target, View source) {
    this.target = target;

    target.cdailt_img = Utils.findRequiredViewAsType(source, R.id.cdailt_img, "field 'cdailt_img'", ImageView.class);
    target.cdailt_cname = Utils.findRequiredViewAsType(source, R.id.cdailt_cname, "field 'cdailt_cname'", TextView.class);
    target.cdailt_cks = Utils.findRequiredViewAsType(source, R.id.cdailt_cks, "field 'cdailt_cks'", TextView.class);
    target.cdailt_ctname = Utils.findRequiredViewAsType(source, R.id.cdailt_ctname, "field 'cdailt_ctname'", TextView.class);
    // The field name differs from its id. cdailt_price is bound to tv_course_details_price.
    target.cdailt_price = Utils.findRequiredViewAsType(source, R.id.tv_course_details_price, "field 'cdailt_price'", TextView.class);
    target.cdailt_cyh = Utils.findRequiredViewAsType(source, R.id.cdailt_cyh, "field 'cdailt_cyh'", TextView.class);
    target.cdailt_xknum = Utils.findRequiredViewAsType(source, R.id.cdailt_xknum, "field 'cdailt_xknum'", TextView.class);
    target.cdailt_wv = Utils.findRequiredViewAsType(source, R.id.cdailt_wv, "field 'cdailt_wv'", WebView.class);
    target.course_dailt_content = Utils.findRequiredViewAsType(source, R.id.course_dailt_content, "field 'course_dailt_content'", TextView.class);
    target.tvFgCourseDetailsLive = Utils.findRequiredViewAsType(source, R.id.tv_fg_course_details_live, "field 'tvFgCourseDetailsLive'", TextView.class);
    target.course_dailt_bargain_ll = Utils.findRequiredViewAsType(source, R.id.course_dailt_bargain_ll, "field 'course_dailt_bargain_ll'", LinearLayout.class);
    target.bargain_cdailt_yprice = Utils.findRequiredViewAsType(source, R.id.bargain_cdailt_yprice, "field 'bargain_cdailt_yprice'", TextView.class);
    target.bargain_cdailt_num = Utils.findRequiredViewAsType(source, R.id.bargain_cdailt_num, "field 'bargain_cdailt_num'", TextView.class);
    target.course_active_item_cdv = Utils.findRequiredViewAsType(source, R.id.course_active_item_cdv, "field 'course_active_item_cdv'", CountdownView.class);
    target.rv_shop_product = Utils.findRequiredViewAsType(source, R.id.rv_shop_product, "field 'rv_shop_product'", RecyclerView.class);
    target.view_product_layout = Utils.findRequiredViewAsType(source, R.id.view_product_layout, "field 'view_product_layout'", LinearLayout.class);
    target.tv_course_more = Utils.findRequiredViewAsType(source, R.id.tv_course_more, "field 'tv_course_more'", TextView.class);
    target.tv_xkb_lable = Utils.findRequiredViewAsType(source, R.id.tv_xkb_lable, "field 'tv_xkb_lable'", TextView.class);
    target.img_vip_service = Utils.findRequiredViewAsType(source, R.id.img_vip_service, "field 'img_vip_service'", ImageView.class);
    target.ll_normol_service = Utils.findRequiredViewAsType(source, R.id.ll_normol_service, "field 'll_normol_service'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeCoursedetailsFgmt target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the destroyed view tree. The
    // fragment's null checks on cdailt_wv and view_product_layout rely on this for callbacks that
    // arrive after unbind.
    target.cdailt_img = null;
    target.cdailt_cname = null;
    target.cdailt_cks = null;
    target.cdailt_ctname = null;
    target.cdailt_price = null;
    target.cdailt_cyh = null;
    target.cdailt_xknum = null;
    target.cdailt_wv = null;
    target.course_dailt_content = null;
    target.tvFgCourseDetailsLive = null;
    target.course_dailt_bargain_ll = null;
    target.bargain_cdailt_yprice = null;
    target.bargain_cdailt_num = null;
    target.course_active_item_cdv = null;
    target.rv_shop_product = null;
    target.view_product_layout = null;
    target.tv_course_more = null;
    target.tv_xkb_lable = null;
    target.img_vip_service = null;
    target.ll_normol_service = null;
  }
}
