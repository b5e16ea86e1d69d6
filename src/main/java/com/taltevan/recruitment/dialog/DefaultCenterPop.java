/*
 * Shows a centred confirm dialog with an optional title and content and two buttons. The full
 * constructor replaces null texts with defaults; initPopupContent then fills the views, reveals
 * title and content only when they have text, and wires cancel to dismiss and confirm to dismiss
 * followed by the callback.
 */
package com.taltevan.recruitment.dialog;

import android.content.Context;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.taltevan.recruitment.R;
import com.taltevan.util.StringUtils;

public class DefaultCenterPop extends CenterPopupView {

    private OnConfirmClick mOnConfirmClick;

    private String mTitleStr;
    private String mContentStr;
    private String mCancleStr;
    private String mConfirmStr;

    /**
     * With this constructor every text and the callback stay null, so the buttons get null text
     * and confirm does nothing.
     */
    public DefaultCenterPop(@NonNull Context context) {
        super(context);
    }

    public DefaultCenterPop(@NonNull Context context, String mTitleStr, String mContentStr, String mCancleStr, String mConfirmStr, OnConfirmClick mOnConfirmClick) {
        super(context);
        this.mTitleStr = mTitleStr == null ? "" : mTitleStr;
        this.mContentStr = mContentStr == null ? "" : mContentStr;

        this.mCancleStr = mCancleStr == null ? "取消" : mCancleStr;
        this.mConfirmStr = mConfirmStr == null ? "确认" : mConfirmStr;

        this.mOnConfirmClick = mOnConfirmClick;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        TextView pop_tv_title = findViewById(R.id.pop_tv_title);
        TextView pop_tv_content = findViewById(R.id.pop_tv_content);
        TextView pop_tv_cancle = findViewById(R.id.pop_tv_cancle);
        TextView pop_tv_confirm = findViewById(R.id.pop_tv_confirm);
        // Only made visible when there is text; otherwise the title keeps the visibility given by
        // the layout.
        if (!StringUtils.isEmpty(mTitleStr)){
            pop_tv_title.setVisibility(VISIBLE);
            pop_tv_title.setText(mTitleStr);
        }
        if (!StringUtils.isEmpty(mContentStr)){
            pop_tv_content.setVisibility(VISIBLE);
            pop_tv_content.setText(mContentStr);
        }
        pop_tv_cancle.setText(mCancleStr);
        pop_tv_confirm.setText(mConfirmStr);

        // Cancel only dismisses; no callback is told about it.
        pop_tv_cancle.setOnClickListener(v -> {
            dismiss();
        });
        pop_tv_confirm.setOnClickListener(v -> {
            // With no callback, confirm neither dismisses nor acts. Dismiss is requested before
            // the callback runs.
            if (mOnConfirmClick != null){
                dismiss();
                mOnConfirmClick.onClick();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.default_center_pop;
    }

    public interface OnConfirmClick {
        void onClick();
    }
}
