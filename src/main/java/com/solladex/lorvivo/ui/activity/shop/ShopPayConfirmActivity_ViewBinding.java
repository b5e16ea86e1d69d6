/*
 * Binds each view field of ShopPayConfirmActivity to the view with the matching id and clears
 * those fields again on unbind. The constructors look up every view as required and cast it to the
 * field's type. unbind releases the activity and nulls every field, and a second call throws.
 */
package com.solladex.lorvivo.ui.activity.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.widget.imgview.NiceImageView;

public class ShopPayConfirmActivity_ViewBinding implements Unbinder {
  private ShopPayConfirmActivity target;

  /**
   * The decor view is used as the lookup root, so the whole window is searched.
   */
  public ShopPayConfirmActivity_ViewBinding(ShopPayConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType fails with an error naming the field if the id is missing or the view
   * has the wrong type. A layout change that drops an id therefore fails at bind time.
   */
  public ShopPayConfirmActivity_ViewBinding(ShopPayConfirmActivity target, View source) {
    this.target = target;

    target.mBackImage = Utils.findRequiredViewAsType(source, R.id.pay_confirm_back, "field 'mBackImage'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.pay_confirm_title, "field 'mTitleTv'", TextView.class);
    target.mDetailIcon = Utils.findRequiredViewAsType(source, R.id.pay_confirm_detail_icon, "field 'mDetailIcon'", NiceImageView.class);
    target.mDetailTitle = Utils.findRequiredViewAsType(source, R.id.pay_confirm_detail_title, "field 'mDetailTitle'", TextView.class);
    target.mDetailHint = Utils.findRequiredViewAsType(source, R.id.pay_confirm_detail_hint, "field 'mDetailHint'", TextView.class);
    target.mDetailPrice = Utils.findRequiredViewAsType(source, R.id.pay_confirm_detail_price, "field 'mDetailPrice'", TextView.class);
    target.mDetailRebatePrice = Utils.findRequiredViewAsType(source, R.id.pay_confirm_rebate_count, "field 'mDetailRebatePrice'", TextView.class);
    target.mWechatPayTv = Utils.findRequiredViewAsType(source, R.id.pay_confirm_pay_wechat, "field 'mWechatPayTv'", TextView.class);
    target.mAliPayTv = Utils.findRequiredViewAsType(source, R.id.pay_confirm_pay_ali, "field 'mAliPayTv'", TextView.class);
    target.mLastPriceTv = Utils.findRequiredViewAsType(source, R.id.pay_confirm_last_price, "field 'mLastPriceTv'", TextView.class);
    target.mLastPayingTv = Utils.findRequiredViewAsType(source, R.id.pay_confirm_paying, "field 'mLastPayingTv'", TextView.class);
    target.et_consignee = Utils.findRequiredViewAsType(source, R.id.et_consignee, "field 'et_consignee'", EditText.class);
    target.et_contact_information = Utils.findRequiredViewAsType(source, R.id.et_contact_information, "field 'et_contact_information'", EditText.class);
    target.et_shipping_address = Utils.findRequiredViewAsType(source, R.id.et_shipping_address, "field 'et_shipping_address'", EditText.class);
  }

  @Override
  public void unbind() {
    ShopPayConfirmActivity target = this.target;
    // The target doubles as a bound flag, which makes unbind a one-shot call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    // Nulling each field drops the activity's references to its views once binding ends.
    target.mBackImage = null;
    target.mTitleTv = null;
    target.mDetailIcon = null;
    target.mDetailTitle = null;
    target.mDetailHint = null;
    target.mDetailPrice = null;
    target.mDetailRebatePrice = null;
    target.mWechatPayTv = null;
    target.mAliPayTv = null;
    target.mLastPriceTv = null;
    target.mLastPayingTv = null;
    target.et_consignee = null;
    target.et_contact_information = null;
    target.et_shipping_address = null;
  }
}
