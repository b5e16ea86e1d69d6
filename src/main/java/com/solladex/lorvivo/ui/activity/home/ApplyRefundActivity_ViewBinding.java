/*
 * Connects ApplyRefundActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's fields. It also gives the reason row, the post-refund button and
 * the toolbar back icon debounced click listeners, and all three pass their clicks to the
 * activity's single onViewClicked handler. unbind() undoes this: it nulls every field it set and
 * removes the three listeners. It can succeed only once per instance, because the first call
 * clears target.
 */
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
 * Keeps the activity reference and the three clickable views so that the same bindings can be torn
 * down later.
 */
public class ApplyRefundActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind() sets it to null, and that null is how a second unbind() call
     * is detected and rejected.
     */
    private ApplyRefundActivity target;

    /**
     * The clickable views are kept only so unbind() can detach their listeners. The back icon has
     * no activity field, so this is the only reference to it.
     */
    private View rlResonView;
    private View rtvPostRefundView;
    private View ivCustomToolBarBackView;

    /**
     * Uses the window's decor view as the root, so lookups search the whole activity content. The
     * content view must already be set, or the required lookups fail.
     */
    public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ApplyRefundActivity_ViewBinding(final ApplyRefundActivity target, View source) {
        this.target = target;

        // Each findRequired call throws if the id is absent, and the AsType form also throws if
        // the view is of a different class. The quoted text names the field in that error message.
        target.mTvApplyRefund = Utils.findRequiredViewAsType(source, R.id.tv_apply_refund, "field 'tvApplyRefund'", TextView.class);
        target.vRefundLine = Utils.findRequiredView(source, R.id.v_refund_line, "field 'vRefundLine'");
        target.mPayConfirmDetailIcon = Utils.findRequiredViewAsType(source, R.id.pay_confirm_detail_icon, "field 'payConfirmDetailIcon'", NiceImageView.class);
        target.mPayConfirmDetailTitle = Utils.findRequiredViewAsType(source, R.id.pay_confirm_detail_title, "field 'payConfirmDetailTitle'", TextView.class);
        target.mPayConfirmDetailHint = Utils.findRequiredViewAsType(source, R.id.pay_confirm_detail_hint, "field 'payConfirmDetailHint'", TextView.class);
        target.mPayConfirmDetailPrice = Utils.findRequiredViewAsType(source, R.id.pay_confirm_detail_price, "field 'payConfirmDetailPrice'", TextView.class);
        target.mPayConfirmDetailLayout = Utils.findRequiredViewAsType(source, R.id.pay_confirm_detail_layout, "field 'payConfirmDetailLayout'", RelativeLayout.class);
        target.mSlRefundBook = Utils.findRequiredViewAsType(source, R.id.sl_refund_book, "field 'slRefundBook'", ShadowLayout.class);
        target.mTvRefundInfo = Utils.findRequiredViewAsType(source, R.id.tv_refund_info, "field 'tvRefundInfo'", TextView.class);
        target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        View view;
        // The lookup and the cast are separate steps so the same View can be stored in mRlReson
        // and also receive the click listener.
        view = Utils.findRequiredView(source, R.id.rl_reson, "field 'rlReson' and method 'onViewClicked'");
        target.mRlReson = Utils.castView(view, R.id.rl_reson, "field 'rlReson'", RelativeLayout.class);
        rlResonView = view;
        // All three listeners call the same onViewClicked, so the activity has to tell them apart
        // by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvReasonMoney = Utils.findRequiredViewAsType(source, R.id.tv_reason_money, "field 'tvReasonMoney'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.mSlRefundInfo = Utils.findRequiredViewAsType(source, R.id.sl_refund_info, "field 'slRefundInfo'", ShadowLayout.class);
        target.mTvAddInfo = Utils.findRequiredViewAsType(source, R.id.tv_add_info, "field 'tvAddInfo'", TextView.class);
        target.mEtInstruction = Utils.findRequiredViewAsType(source, R.id.et_instruction, "field 'etInstruction'", EditText.class);
        target.mSlAddRefund = Utils.findRequiredViewAsType(source, R.id.sl_add_refund, "field 'slAddRefund'", ShadowLayout.class);
        View view1;
        view1 = Utils.findRequiredView(source, R.id.rtv_post_refund, "field 'rtvPostRefund' and method 'onViewClicked'");
        target.mRtvPostRefund = Utils.castView(view1, R.id.rtv_post_refund, "field 'rtvPostRefund'", RTextView.class);
        rtvPostRefundView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvMoneyTip = Utils.findRequiredViewAsType(source, R.id.tv_money_tip, "field 'tvMoneyTip'", TextView.class);
        target.mRvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
        target.mTvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
        target.mTvRefundQuestion = Utils.findRequiredViewAsType(source, R.id.tv_refund_question, "field 'tvRefundQuestion'", TextView.class);
        View view2;
        // The back icon is only made clickable. It is never stored on the activity, so it is
        // looked up without a cast.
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
        // A second unbind() fails here instead of nulling fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvApplyRefund = null;
        target.vRefundLine = null;
        target.mPayConfirmDetailIcon = null;
        target.mPayConfirmDetailTitle = null;
        target.mPayConfirmDetailHint = null;
        target.mPayConfirmDetailPrice = null;
        target.mPayConfirmDetailLayout = null;
        target.mSlRefundBook = null;
        target.mTvRefundInfo = null;
        target.mTvReason = null;
        target.mRlReson = null;
        target.mTvReasonMoney = null;
        target.mTvMoney = null;
        target.mSlRefundInfo = null;
        target.mTvAddInfo = null;
        target.mEtInstruction = null;
        target.mSlAddRefund = null;
        target.mRtvPostRefund = null;
        target.mTvMoneyTip = null;
        target.mRvPic = null;
        target.mTvTextNum = null;
        target.mTvRefundQuestion = null;

        // Removing the listeners breaks the link from these views to the anonymous listeners,
        // which hold the former target.
        rlResonView.setOnClickListener(null);
        rlResonView = null;
        rtvPostRefundView.setOnClickListener(null);
        rtvPostRefundView = null;
        ivCustomToolBarBackView.setOnClickListener(null);
        ivCustomToolBarBackView = null;
    }
}
