/*
 * Binds ShopBooksForwardingDetailActivity's layout views into its fields and sends clicks on five
 * views to its onViewClicked method. The constructor looks up each id under a source view and
 * casts it to the field's type. It keeps every clickable view in a private field, including the
 * three that have no activity field, so unbind can remove their listeners. unbind nulls the
 * fields, detaches the listeners and clears target, which makes a second call throw.
 */
package com.solladex.lorvivo.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.widget.group.ShadowLayout;
import com.solladex.lorvivo.widget.imgview.NiceImageView;

public class ShopBooksForwardingDetailActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity; null after unbind, and that null is what the double-unbind check tests.
     */
    private ShopBooksForwardingDetailActivity target;

    /**
     * Views with listeners, kept so unbind can detach them; seller message, apply refund and
     * toolbar back exist only here.
     */
    private View viewAddressDetail;
    private View viewBookStore;
    private View viewSellerMsg;
    private View viewApplyRefund;
    private View viewToolBarBack;

    public ShopBooksForwardingDetailActivity_ViewBinding(ShopBooksForwardingDetailActivity target) {
        // Using the decor view lets lookups cover the activity's full view hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public ShopBooksForwardingDetailActivity_ViewBinding(final ShopBooksForwardingDetailActivity target, View source) {
        this.target = target;

        View view;
        // If the id is absent or the view is of another class, the call throws at bind time with a
        // message built from the description string.
        target.ivAddressLocation = Utils.findRequiredViewAsType(source, R.id.iv_address_location, "field 'ivAddressLocation'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        // Found once and then cast, because the same view is both stored in rlAddressDetail and
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.rl_address_detail, "field 'rlAddressDetail' and method 'onViewClicked'");
        target.rlAddressDetail = Utils.castView(view, R.id.rl_address_detail, "field 'rlAddressDetail'", RelativeLayout.class);
        viewAddressDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.slAddress = Utils.findRequiredViewAsType(source, R.id.sl_address, "field 'slAddress'", ShadowLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_book_store, "field 'tvBookStore' and method 'onViewClicked'");
        target.tvBookStore = Utils.castView(view, R.id.tv_book_store, "field 'tvBookStore'", TextView.class);
        viewBookStore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The divider is bound as a plain View, so no cast is needed.
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.payConfirmDetailIcon = Utils.findRequiredViewAsType(source, R.id.pay_confirm_detail_icon, "field 'payConfirmDetailIcon'", NiceImageView.class);
        target.payConfirmDetailTitle = Utils.findRequiredViewAsType(source, R.id.pay_confirm_detail_title, "field 'payConfirmDetailTitle'", TextView.class);
        target.payConfirmDetailHint = Utils.findRequiredViewAsType(source, R.id.pay_confirm_detail_hint, "field 'payConfirmDetailHint'", TextView.class);
        target.payConfirmDetailPrice = Utils.findRequiredViewAsType(source, R.id.pay_confirm_detail_price, "field 'payConfirmDetailPrice'", TextView.class);
        target.payConfirmDetailLayout = Utils.findRequiredViewAsType(source, R.id.pay_confirm_detail_layout, "field 'payConfirmDetailLayout'", RelativeLayout.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", TextView.class);
        target.tvOrderPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'tvOrderPayTime'", TextView.class);
        target.tvDelivered = Utils.findRequiredViewAsType(source, R.id.tv_delivered, "field 'tvDelivered'", TextView.class);
        // No activity field is bound for this view, yet the layout must still contain the id or
        // binding fails, because the lookup is required.
        view = Utils.findRequiredView(source, R.id.rl_seller_msg, "method 'onViewClicked'");
        viewSellerMsg = view;
        // The debouncing listener filters rapid repeated clicks and then passes the view on, so
        // onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_apply_refund, "method 'onViewClicked'");
        viewApplyRefund = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Like the seller and refund views, the back button is reachable only through this
        // binding's field.
        view = Utils.findRequiredView(source, R.id.iv_custom_tool_bar_back, "method 'onViewClicked'");
        viewToolBarBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShopBooksForwardingDetailActivity target = this.target;
        // Guards against releasing the same binding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the old layout be collected; the activity must not use
        // these fields after unbind.
        target.ivAddressLocation = null;
        target.mTvName = null;
        target.mTvPhone = null;
        target.mTvAddress = null;
        target.rlAddressDetail = null;
        target.slAddress = null;
        target.tvBookStore = null;
        target.vLine = null;
        target.payConfirmDetailIcon = null;
        target.payConfirmDetailTitle = null;
        target.payConfirmDetailHint = null;
        target.payConfirmDetailPrice = null;
        target.payConfirmDetailLayout = null;
        target.tvOrderNumber = null;
        target.tvOrderCreateTime = null;
        target.tvOrderPayTime = null;
        target.tvDelivered = null;

        // The anonymous listeners capture target, so each is removed before the view reference is
        // dropped.
        viewAddressDetail.setOnClickListener(null);
        viewAddressDetail = null;
        viewBookStore.setOnClickListener(null);
        viewBookStore = null;
        viewSellerMsg.setOnClickListener(null);
        viewSellerMsg = null;
        viewApplyRefund.setOnClickListener(null);
        viewApplyRefund = null;
        viewToolBarBack.setOnClickListener(null);
        viewToolBarBack = null;
    }
}
