/*
 * Bottom sheet that shows an amount and lets the user choose between two payment options, WeChat
 * or Alipay, then reports the choice through OnPayMethodListener. The two option views act as a
 * radio pair: each click updates payChoose and the selected state of both. The confirm button
 * reads payChoose, calls the matching listener method and closes the sheet.
 */
package com.solladex.lorvivo.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseApplication;
import com.lxj.xpopup.core.BottomPopupView;
import com.ruffian.library.RTextView;

public class PayMethodPop extends BottomPopupView {
    private Context mContext;
    private OnPayMethodListener onPayMethodListener;
    private String moneySize;
    /**
     * 1 means WeChat and 2 means Alipay; it starts at 1 to match the WeChat option selected at the
     * end of initListener.
     */
    private int payChoose = 1;

    public PayMethodPop(@androidx.annotation.NonNull Context context, String moneySize, OnPayMethodListener onPayMethodListener) {
        super(context);
        this.mContext = context;
        this.onPayMethodListener = onPayMethodListener;
        this.moneySize = moneySize;
    }

    public interface OnPayMethodListener {
        void AliPay();

        void WechatPay();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initListener();
    }

    private void initListener() {
        TextView pay_confirm_pay_wechat = findViewById(R.id.pay_confirm_pay_wechat);
        TextView pay_confirm_pay_ali = findViewById(R.id.pay_confirm_pay_ali);
        RTextView rtv_confirm_paying = findViewById(R.id.rtv_confirm_paying);
        TextView tv_money_size = findViewById(R.id.tv_money_size);
        // Concatenating with an empty string shows "null" when no amount was passed.
        tv_money_size.setText(""+moneySize);
        pay_confirm_pay_wechat.setOnClickListener(v -> {
            payChoose = 1;
            pay_confirm_pay_wechat.setSelected(true);
            pay_confirm_pay_ali.setSelected(false);
        });
        pay_confirm_pay_ali.setOnClickListener(v -> {
            payChoose = 2;
            pay_confirm_pay_wechat.setSelected(false);
            pay_confirm_pay_ali.setSelected(true);
        });
        // Any payChoose other than 1 goes to AliPay. WECHAT_FLAG is set before WechatPay is
        // called, so code reached from that callback already sees it as true. The sheet is
        // dismissed only after the callback returns.
        rtv_confirm_paying.setOnClickListener(v -> {
            if (payChoose == 1) {
                BaseApplication.WECHAT_FLAG = true;
                onPayMethodListener.WechatPay();
            } else {
                onPayMethodListener.AliPay();
            }
            dismiss();
        });
        // Marks WeChat as selected at start so the visible state matches the initial payChoose of
        // 1.
        pay_confirm_pay_wechat.setSelected(true);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_pay_method;
    }
}
