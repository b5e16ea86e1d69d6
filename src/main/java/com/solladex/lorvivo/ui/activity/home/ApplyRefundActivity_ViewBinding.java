package com.solladex.lorvivo.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.widget.group.ShadowLayout;
import com.solladex.lorvivo.widget.imgview.NiceImageView;
import com.ruffian.library.RTextView;

/**
 * Binds ApplyRefundActivity's views and click handlers by resource id. Layout ids, field names and
 * declared types must match the activity, and unbind() undoes every assignment made here.
 */
public class ApplyRefundActivity_ViewBinding implements Unbinder {
    private ApplyRefundActivity target;

    /**
     * These views carry click listeners. They are kept so unbind() can detach the listeners,
     * including the toolbar back button, which has no field on the target.
     */
    private View rlResonView;
    private View rtvPostRefundView;
    private View ivCustomToolBarBackView;

    /**
     * Uses the window decor view as the lookup root, so the activity's content view must already
     * be set when this runs.
     */
    public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ApplyRefundActivity_ViewBinding(final ApplyRefundActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type. The
        // quoted description names the field in that error.
        target.tvApplyRefund = Utils.findRequiredViewAsType(source, R.id.tv_apply_refund, "field 'tvApplyRefund'", TextView.class);
        target.vRefundLine = Utils.findRequiredView(source, R.id.v_refund_line, "field 'vRefundLine'");
        target.payConfirmDetailIcon = Utils.findRequiredViewAsType(source, R.id.pay_confirm_detail_icon, "field 'payConfirmDetailIcon'", NiceImageView.class);
        target.payConfirmDetailTitle = Utils.findRequiredViewAsType(source, R.id.pay_confirm_detail_title, "field 'payConfirmDetailTitle'", TextView.class);
        target.payConfirmDetailHint = Utils.findRequiredViewAsType(source, R.id.pay_confirm_detail_hint, "field 'payConfirmDetailHint'", TextView.class);
        target.payConfirmDetailPrice = Utils.findRequiredViewAsType(source, R.id.pay_confirm_detail_price, "field 'payConfirmDetailPrice'", TextView.class);
        target.payConfirmDetailLayout = Utils.findRequiredViewAsType(source, R.id.pay_confirm_detail_layout, "field 'payConfirmDetailLayout'", RelativeLayout.class);
        target.slRefundBook = Utils.findRequiredViewAsType(source, R.id.sl_refund_book, "field 'slRefundBook'", ShadowLayout.class);
        target.tvRefundInfo = Utils.findRequiredViewAsType(source, R.id.tv_refund_info, "field 'tvRefundInfo'", TextView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        View view;
        // One lookup serves both the field and the listener, so the description names both uses.
        view = Utils.findRequiredView(source, R.id.rl_reson, "field 'rlReson' and method 'onViewClicked'");
        target.rlReson = Utils.castView(view, R.id.rl_reson, "field 'rlReson'", RelativeLayout.class);
        rlResonView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap will not open the
        // reason picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvReasonMoney = Utils.findRequiredViewAsType(source, R.id.tv_reason_money, "field 'tvReasonMoney'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.slRefundInfo = Utils.findRequiredViewAsType(source, R.id.sl_refund_info, "field 'slRefundInfo'", ShadowLayout.class);
        target.tvAddInfo = Utils.findRequiredViewAsType(source, R.id.tv_add_info, "field 'tvAddInfo'", TextView.class);
        target.etInstruction = Utils.findRequiredViewAsType(source, R.id.et_instruction, "field 'etInstruction'", EditText.class);
        target.slAddRefund = Utils.findRequiredViewAsType(source, R.id.sl_add_refund, "field 'slAddRefund'", ShadowLayout.class);
        View view1;
        view1 = Utils.findRequiredView(source, R.id.rtv_post_refund, "field 'rtvPostRefund' and method 'onViewClicked'");
        target.rtvPostRefund = Utils.castView(view1, R.id.rtv_post_refund, "field 'rtvPostRefund'", RTextView.class);
        rtvPostRefundView = view1;
        // Debounced so that a double tap on the submit button calls onViewClicked once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMoneyTip = Utils.findRequiredViewAsType(source, R.id.tv_money_tip, "field 'tvMoneyTip'", TextView.class);
        target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
        target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
        target.tvRefundQuestion = Utils.findRequiredViewAsType(source, R.id.tv_refund_question, "field 'tvRefundQuestion'", TextView.class);
        View view2;
        // Only a click is bound here, with no field on the target. onViewClicked must recognise
        // this id.
        view2 = Utils.findRequiredView(source, R.id.iv_custom_tool_bar_back, "method 'onViewClicked'");
        ivCustomToolBarBackView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ApplyRefundActivity target = this.target;
        // A second unbind() throws instead of passing silently. The target is cleared first so
        // this binding cannot be reused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvApplyRefund = null;
        target.vRefundLine = null;
        target.payConfirmDetailIcon = null;
        target.payConfirmDetailTitle = null;
        target.payConfirmDetailHint = null;
        target.payConfirmDetailPrice = null;
        target.payConfirmDetailLayout = null;
        target.slRefundBook = null;
        target.tvRefundInfo = null;
        target.tvReason = null;
        target.rlReson = null;
        target.tvReasonMoney = null;
        target.tvMoney = null;
        target.slRefundInfo = null;
        target.tvAddInfo = null;
        target.etInstruction = null;
        target.slAddRefund = null;
        target.rtvPostRefund = null;
        target.tvMoneyTip = null;
        target.rvPic = null;
        target.tvTextNum = null;
        target.tvRefundQuestion = null;

        // The anonymous listeners capture target, so they are detached to stop the views keeping
        // the activity reachable.
        rlResonView.setOnClickListener(null);
        rlResonView = null;
        rtvPostRefundView.setOnClickListener(null);
        rtvPostRefundView = null;
        ivCustomToolBarBackView.setOnClickListener(null);
        ivCustomToolBarBackView = null;
    }
}
