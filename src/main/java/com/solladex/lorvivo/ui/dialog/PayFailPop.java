/*
 * Centered popup shown after a failed payment, with a cancel button that only closes it and an
 * apply button that closes it and then calls the OnApplyListener given to the constructor. Text
 * set through setTitle replaces the apply button's label when the view is built.
 */
package com.solladex.lorvivo.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.taltevan.util.StringUtils;

public class PayFailPop extends CenterPopupView {

    private Context mContext;
    private OnApplyListener onApplyListener;
    private String title;

    /**
     * Returns this for chaining. The value is read only in onCreate, so it must be set before the
     * popup is first shown to change the apply button's label.
     */
    public PayFailPop setTitle(String title) {
        this.title = title;
        return this;
    }

    public PayFailPop(@androidx.annotation.NonNull Context context, OnApplyListener onApplyListener) {
        super(context);
        this.mContext = context;
        this.onApplyListener = onApplyListener;
    }

    public interface OnApplyListener {
        void onApply();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView applyView = findViewById(R.id.rtv_apply);
        findViewById(R.id.rtv_cancel).setOnClickListener(v -> {
            dismiss();
        });
        // Dismisses first, then calls the listener; the listener from the constructor must not be
        // null or this click throws.
        applyView.setOnClickListener(v -> {
            dismiss();
            onApplyListener.onApply();
        });
        // A null or empty title keeps the label from the layout.
        if(!StringUtils.isEmpty(title)){
            applyView.setText(title);
        }
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getWindowWidth(mContext);
    }

    @Override
    protected int getMaxHeight() {
        return XPopupUtils.getScreenHeight(mContext);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_pop_pay_fail;
    }
}
