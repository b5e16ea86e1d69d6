/*
 * Binds RevokeRefundActivity's layout views into the activity's fields and routes clicks on five
 * views to the activity's one onViewClicked handler. The constructor looks up each id under a
 * source view and casts it to the field's type. For each clickable view it keeps the view in a
 * private field so that unbind can later detach the listener. unbind nulls the activity's view
 * fields, removes the listeners and clears target, so each binding can be released only once.
 */
package com.solladex.lorvivo.ui.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.widget.group.ShadowLayout;
import com.solladex.lorvivo.widget.imgview.NiceImageView;
import com.ruffian.library.RTextView;

/**
 * ---------------Java Class documentation-------------------
 * Description 退款页面（撤销退款）的ViewBinding类
 * ---------------Java Class documentation-------------------
 */
public class RevokeRefundActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, and that null is how a second unbind call is
     * detected.
     */
    private RevokeRefundActivity target;

    /**
     * Views that were given click listeners, kept so unbind can reach each one even when the
     * activity has no field for it, as with the toolbar back button.
     */
    private View viewCancelApplication;
    private View viewApplyRefund;
    private View viewModifyRefund;
    private View viewCopyRefundNum;
    private View viewToolBarBack;

    public RevokeRefundActivity_ViewBinding(RevokeRefundActivity target) {
        // Binding against the window's decor view lets every lookup search the activity's whole
        // view hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public RevokeRefundActivity_ViewBinding(final RevokeRefundActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another class makes findRequiredViewAsType throw at bind time
        // with an error built from the description string, so the fields are never left null after
        // a successful bind.
        target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
        // Only the plain View type is needed here, so no cast is applied.
        target.vRedLine = Utils.findRequiredView(source, R.id.v_red_line, "field 'vRedLine'");
        target.rlRefundProgress = Utils.findRequiredViewAsType(source, R.id.rl_refund_progress, "field 'rlRefundProgress'", RelativeLayout.class);
        target.slRefundInfo = Utils.findRequiredViewAsType(source, R.id.sl_refund_info, "field 'slRefundInfo'", ShadowLayout.class);
        target.slRefundTip = Utils.findRequiredViewAsType(source, R.id.sl_refund_tip, "field 'slRefundTip'", ShadowLayout.class);
        target.tvRefundInfo = Utils.findRequiredViewAsType(source, R.id.tv_refund_info, "field 'tvRefundInfo'", TextView.class);
        target.imgOrderCourse = Utils.findRequiredViewAsType(source, R.id.img_order_course, "field 'imgOrderCourse'", NiceImageView.class);
        target.imgOrderCommodity = Utils.findRequiredViewAsType(source, R.id.img_order_commodity, "field 'imgOrderCommodity'", NiceImageView.class);
        target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
        target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
        target.llRefundShopInfo = Utils.findRequiredViewAsType(source, R.id.ll_refund_shop_info, "field 'llRefundShopInfo'", LinearLayout.class);
        target.slRefundShopBook = Utils.findRequiredViewAsType(source, R.id.sl_refund_shop_book, "field 'slRefundShopBook'", ShadowLayout.class);
        // Find and cast are separate steps because this one view is both stored in a field and
        // given a listener; the description names both uses so a lookup failure reports them.
        view = Utils.findRequiredView(source, R.id.rtv_cancel_application, "field 'rtvCancelApplication' and method 'onViewClicked'");
        target.rtvCancelApplication = Utils.castView(view, R.id.rtv_cancel_application, "field 'rtvCancelApplication'", RTextView.class);
        viewCancelApplication = view;
        // ButterKnife's debouncing listener filters rapid repeated clicks, then passes the clicked
        // view on so the activity can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_apply_refund, "field 'rtvApplyRefund' and method 'onViewClicked'");
        target.rtvApplyRefund = Utils.castView(view, R.id.rtv_apply_refund, "field 'rtvApplyRefund'", RTextView.class);
        viewApplyRefund = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_modify_refund, "field 'rtvModifyRefund' and method 'onViewClicked'");
        target.rtvModifyRefund = Utils.castView(view, R.id.rtv_modify_refund, "field 'rtvModifyRefund'", RTextView.class);
        viewModifyRefund = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRefundQuestion = Utils.findRequiredViewAsType(source, R.id.tv_refund_question, "field 'tvRefundQuestion'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvRefundApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_apply_time, "field 'tvRefundApplyTime'", TextView.class);
        target.tvRefundNmb = Utils.findRequiredViewAsType(source, R.id.tv_refund_nmb, "field 'tvRefundNmb'", TextView.class);
        target.tvRefundProgress = Utils.findRequiredViewAsType(source, R.id.tv_refund_progress, "field 'tvRefundProgress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_copy_refund_num, "field 'llCopyRefundNumb' and method 'onViewClicked'");
        target.llCopyRefundNumb = Utils.castView(view, R.id.ll_copy_refund_num, "field 'llCopyRefundNumb'", LinearLayout.class);
        viewCopyRefundNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlRefundView = Utils.findRequiredViewAsType(source, R.id.rl_refund_view, "field 'rlRefundView'", RelativeLayout.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.tvRefundAgain = Utils.findRequiredViewAsType(source, R.id.tv_refund_again, "field 'tvRefundAgain'", TextView.class);
        // No activity field is bound to the back button, so viewToolBarBack holds the only
        // reference unbind has for removing its listener.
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
        RevokeRefundActivity target = this.target;
        // A second unbind, or one after target was cleared, fails here instead of nulling fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks this binding as released before any fields are touched.
        this.target = null;

        // Nulling every bound field drops the activity's references to the old layout; any later
        // use of these fields in the activity gets a NullPointerException.
        target.tvRefundTime = null;
        target.vRedLine = null;
        target.rlRefundProgress = null;
        target.slRefundInfo = null;
        target.slRefundTip = null;
        target.tvRefundInfo = null;
        target.imgOrderCourse = null;
        target.imgOrderCommodity = null;
        target.tvOrderTitle = null;
        target.tvOrderAmount = null;
        target.llRefundShopInfo = null;
        target.slRefundShopBook = null;
        target.rtvCancelApplication = null;
        target.rtvApplyRefund = null;
        target.rtvModifyRefund = null;
        target.tvRefundQuestion = null;
        target.tvMoney = null;
        target.tvRefundApplyTime = null;
        target.tvRefundNmb = null;
        target.tvRefundProgress = null;
        target.llCopyRefundNumb = null;
        target.rlRefundView = null;
        target.tvTips = null;
        target.tvRefundAgain = null;

        // Each listener is an anonymous class that captures target, so removing it stops the views
        // from keeping the activity reachable.
        viewCancelApplication.setOnClickListener(null);
        viewCancelApplication = null;
        viewApplyRefund.setOnClickListener(null);
        viewApplyRefund = null;
        viewModifyRefund.setOnClickListener(null);
        viewModifyRefund = null;
        viewCopyRefundNum.setOnClickListener(null);
        viewCopyRefundNum = null;
        viewToolBarBack.setOnClickListener(null);
        viewToolBarBack = null;
    }
}
