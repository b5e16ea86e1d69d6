/*
 * Wires the VipExplanationActivity layout into that activity: 21 view fields are assigned, and 17
 * views get a debounced listener that forwards each tap to the single clicked(View) method.
 * clicked() must therefore tell the views apart by id. Some views are both fields and click
 * targets (payment buttons, tabs, type rows), and some are only fields (user header, list,
 * checkboxes, scroll and app-bar containers). Others are only click targets: iv_black, rtv_apply,
 * ll_vip_service, the six ll_vip_item rows and iv_buy_now. Each click target is also kept in a
 * binding field so unbind() can detach its listener after the activity's fields are nulled.
 */
package com.solladex.lorvivo.ui.activity.question;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.google.android.material.appbar.AppBarLayout;
import com.taltevan.widget.CircleImageView;

public class VipExplanationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); a null here makes a second unbind() throw.
   */
  private VipExplanationActivity target;

  /**
   * One field per click target, in the order the constructor binds them. unbind() reads only these
   * fields to remove listeners, never the activity's.
   */
  private View view7f090646;

  private View view7f090647;

  private View view7f090b7d;

  private View view7f090b7e;

  private View view7f090549;

  private View view7f09054a;

  private View view7f09054b;

  private View view7f09043c;

  private View view7f09087c;

  private View view7f090556;

  private View view7f090550;

  private View view7f090551;

  private View view7f090552;

  private View view7f090553;

  private View view7f090554;

  private View view7f090555;

  private View view7f090440;

  /**
   * The decor view contains the layout only after the content view is set, so this constructor
   * must run after that, or the first required lookup fails.
   */
  public VipExplanationActivity_ViewBinding(VipExplanationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order and stop at the first failure. A missing id or a wrong type
   * throws IllegalStateException naming the field, leaving earlier fields set and later ones null.
   */
  public VipExplanationActivity_ViewBinding(final VipExplanationActivity target, View source) {
    this.target = target;

    View view;
    // castView accepts only a CircleImageView, or a subclass, for iv_user_pic.
    target.iv_user_pic = Utils.findRequiredViewAsType(source, R.id.iv_user_pic, "field 'iv_user_pic'", CircleImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.iv_isvip_crown = Utils.findRequiredViewAsType(source, R.id.iv_isvip_crown, "field 'iv_isvip_crown'", ImageView.class);
    // The payment buttons are both fields and click targets. Their field names (apyAli, wechat)
    // differ from their ids, and lookup errors quote the field names.
    view = Utils.findRequiredView(source, R.id.pay_confirm_pay_ali, "field 'apyAli' and method 'clicked'");
    target.apyAli = Utils.castView(view, R.id.pay_confirm_pay_ali, "field 'apyAli'", TextView.class);
    view7f090646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_confirm_pay_wechat, "field 'wechat' and method 'clicked'");
    target.wechat = Utils.castView(view, R.id.pay_confirm_pay_wechat, "field 'wechat'", TextView.class);
    view7f090647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    // Containers and display views: they have no listener, so unbind() only nulls them.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.ns_scroll_vip, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_scroll_view, "field 'mRelativeLayout'", RelativeLayout.class);
    target.rv_vip_list = Utils.findRequiredViewAsType(source, R.id.rv_vip_list, "field 'rv_vip_list'", RecyclerView.class);
    target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
    // Both tabs are readable as fields and clickable. Their taps arrive in the same clicked(),
    // where the id separates tv_tab1 from tv_tab2.
    view = Utils.findRequiredView(source, R.id.tv_tab1, "field 'tv_tab1' and method 'clicked'");
    target.tv_tab1 = Utils.castView(view, R.id.tv_tab1, "field 'tv_tab1'", TextView.class);
    view7f090b7d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab2, "field 'tv_tab2' and method 'clicked'");
    target.tv_tab2 = Utils.castView(view, R.id.tv_tab2, "field 'tv_tab2'", TextView.class);
    view7f090b7e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.abl, "field 'mAppBarLayout'", AppBarLayout.class);
    // These two are fetched without a cast, so they arrive as plain View: no type check happens,
    // and the activity fields hold them as View.
    target.ll_bottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.content_fragment = Utils.findRequiredView(source, R.id.content_fragment, "field 'content_fragment'");
    // Each type row is a click target, while the checkboxes cb_select_type1 to cb_select_type3
    // bound below get no listener here.
    view = Utils.findRequiredView(source, R.id.ll_type1, "field 'llType1' and method 'clicked'");
    target.llType1 = Utils.castView(view, R.id.ll_type1, "field 'llType1'", LinearLayout.class);
    view7f090549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type2, "field 'llType2' and method 'clicked'");
    target.llType2 = Utils.castView(view, R.id.ll_type2, "field 'llType2'", LinearLayout.class);
    view7f09054a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type3, "field 'llType3' and method 'clicked'");
    target.llType3 = Utils.castView(view, R.id.ll_type3, "field 'llType3'", LinearLayout.class);
    view7f09054b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    // Bound as fields only, for the activity to read or set their state.
    target.cbSelctType1 = Utils.findRequiredViewAsType(source, R.id.cb_select_type1, "field 'cbSelctType1'", CheckBox.class);
    target.cbSelctType2 = Utils.findRequiredViewAsType(source, R.id.cb_select_type2, "field 'cbSelctType2'", CheckBox.class);
    target.cbSelctType3 = Utils.findRequiredViewAsType(source, R.id.cb_select_type3, "field 'cbSelctType3'", CheckBox.class);
    // From here on, views are click targets only, with no activity field, so the binding field is
    // the only reference kept to each.
    view = Utils.findRequiredView(source, R.id.iv_black, "method 'clicked'");
    view7f09043c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_apply, "method 'clicked'");
    view7f09087c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip_service, "method 'clicked'");
    view7f090556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    // Six item rows, each bound separately but all forwarded to clicked(); their ids, ll_vip_item1
    // to ll_vip_item6, are what clicked() can branch on.
    view = Utils.findRequiredView(source, R.id.ll_vip_item1, "method 'clicked'");
    view7f090550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip_item2, "method 'clicked'");
    view7f090551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip_item3, "method 'clicked'");
    view7f090552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip_item4, "method 'clicked'");
    view7f090553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip_item5, "method 'clicked'");
    view7f090554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip_item6, "method 'clicked'");
    view7f090555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    // Like rtv_apply, iv_buy_now has no field; its listener is its only link to the activity.
    view = Utils.findRequiredView(source, R.id.iv_buy_now, "method 'clicked'");
    view7f090440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
  }

  /**
   * Assumes the constructor finished, since each stored view is dereferenced without a null check.
   */
  @Override
  public void unbind() {
    VipExplanationActivity target = this.target;
    // After the first call target is null, so a repeat call throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 21 activity fields the constructor set. Activity code that touches them afterwards
    // sees null, so unbinding belongs where the views are no longer used.
    target.iv_user_pic = null;
    target.tv_user_name = null;
    target.iv_isvip_crown = null;
    target.apyAli = null;
    target.wechat = null;
    target.mNestedScrollView = null;
    target.mRelativeLayout = null;
    target.rv_vip_list = null;
    target.tvVipTime = null;
    target.ll_tab = null;
    target.tv_tab1 = null;
    target.tv_tab2 = null;
    target.mAppBarLayout = null;
    target.ll_bottom = null;
    target.content_fragment = null;
    target.llType1 = null;
    target.llType2 = null;
    target.llType3 = null;
    target.cbSelctType1 = null;
    target.cbSelctType2 = null;
    target.cbSelctType3 = null;

    // Each listener is an anonymous class capturing target. Clearing all 17 stops the views from
    // keeping the activity reachable, and the binding fields are nulled after each clear.
    view7f090646.setOnClickListener(null);
    view7f090646 = null;
    view7f090647.setOnClickListener(null);
    view7f090647 = null;
    view7f090b7d.setOnClickListener(null);
    view7f090b7d = null;
    view7f090b7e.setOnClickListener(null);
    view7f090b7e = null;
    view7f090549.setOnClickListener(null);
    view7f090549 = null;
    view7f09054a.setOnClickListener(null);
    view7f09054a = null;
    view7f09054b.setOnClickListener(null);
    view7f09054b = null;
    view7f09043c.setOnClickListener(null);
    view7f09043c = null;
    view7f09087c.setOnClickListener(null);
    view7f09087c = null;
    view7f090556.setOnClickListener(null);
    view7f090556 = null;
    view7f090550.setOnClickListener(null);
    view7f090550 = null;
    view7f090551.setOnClickListener(null);
    view7f090551 = null;
    view7f090552.setOnClickListener(null);
    view7f090552 = null;
    view7f090553.setOnClickListener(null);
    view7f090553 = null;
    view7f090554.setOnClickListener(null);
    view7f090554 = null;
    view7f090555.setOnClickListener(null);
    view7f090555 = null;
    view7f090440.setOnClickListener(null);
    view7f090440 = null;
  }
}
