/*
 * Centered confirmation popup for spending coins on materials, a practice session or a course, or
 * for telling the user the balance is too low. xbType chooses between the spend message and the
 * too-low message. comeSource sets the title and, when xbType is 1, the wording, and xwkMoney is
 * shown as the price. Confirming opens XBCenterAct when xbType is 2 and otherwise calls
 * OnEnterListener. A separate row, made visible only for practice, opens VipExplanationActivity.
 */
package com.solladex.lorvivo.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.home.xb.XBCenterAct;
import com.solladex.lorvivo.ui.activity.question.VipExplanationActivity;
import com.lxj.xpopup.core.CenterPopupView;

public class DoTestCurrencyPop extends CenterPopupView  {

    /**
     * 1 消耗学币
     * 2 学币不足
     */
    private int xbType;

    /**
     * 1 为资料兑换
     * 2为做题
     * 3为课程兑换
     */
    private int comeSource;
    private Context mContext;
    private OnEnterListener onEnterListener;
    /**
     * Shown as the price when xbType is 1 and comeSource is anything other than 3.
     */
    private int xwkMoney;

    /**
     * onEnterListener is called without a null check whenever xbType is not 2, so in that case it
     * must not be null.
     */
    public DoTestCurrencyPop(Context context, int xbType, int xwkMoney, int comeSource, OnEnterListener onEnterListener) {
        super(context);
        mContext = context;
        this.xbType = xbType;
        this.comeSource = comeSource;
        this.onEnterListener = onEnterListener;
        this.xwkMoney = xwkMoney;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        TextView tvXbContent = findViewById(R.id.tv_xb_content);
        TextView tvXbPrice = findViewById(R.id.tv_xb_price);
        TextView tvXbContent2 = findViewById(R.id.tv_xb_content_2);
        TextView tvTitle = findViewById(R.id.tv_title);
        LinearLayout llIsbuyShow = findViewById(R.id.ll_isbuy_show);
        CardView cvCancle = findViewById(R.id.cv_cancle);
        CardView cvOk = findViewById(R.id.cv_ok);
        TextView tvOk = findViewById(R.id.tv_ok);
        cvCancle.setOnClickListener(view -> dismiss());
        cvOk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any xbType other than 2, including values outside 1 and 2, takes the confirm
                // path.
                if (xbType == 2) {   //学币不足
                    mContext.startActivity(new Intent(mContext, XBCenterAct.class));
                    dismiss();
                } else {
                    onEnterListener.setOnClickListener();
                    dismiss();
                }

            }
        });
        switch (xbType) {
            case 1: //学币
                if (comeSource == 1) {    //资料兑换
                    // The three texts form one sentence. With xwkMoney 20 and comeSource 1 they
                    // read 消耗 , 20 and 学币兑换资料 side by side.
                    tvXbContent.setText("消耗 ");
                    tvXbPrice.setText("" + xwkMoney);
                    tvXbContent2.setText(" 学币兑换资料");
                } else if (comeSource == 3) {   //学币兑换课程
                    // The course case hides the price views and states the offer in a single line
                    // instead.
                    tvXbContent.setVisibility(View.GONE);
                    tvXbPrice.setVisibility(View.GONE);
                    tvXbContent2.setText("是否用学币兑换15天课程？");
                } else { //做题
                    tvXbContent.setText("消耗 ");
                    tvXbPrice.setText("" + xwkMoney);
                    tvXbContent2.setText(" 学币开启本次练习");
                }
                tvOk.setText("确定");
                break;
            case 2:
                // The whole message goes into the first view and the other two are cleared, so no
                // price is shown.
                tvXbContent.setText("学币不足，请获取更多学币");
                tvXbPrice.setText("");
                tvXbContent2.setText("");
                tvOk.setText("好的");
                break;
        }

        // Values outside 1 to 3 leave the title and the row's visibility as the layout defines
        // them.
        switch (comeSource){
            case 1:
                tvTitle.setText("资料兑换");
                llIsbuyShow.setVisibility(View.GONE);
                break;
            case 2:
                tvTitle.setText("做题");
                llIsbuyShow.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvTitle.setText("兑换课程");
                llIsbuyShow.setVisibility(View.GONE);
                break;
        }

        // The listener is attached in every case, but the row can only be tapped while it is
        // visible, which comeSource 2 ensures.
        llIsbuyShow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext,VipExplanationActivity.class));
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.do_test_pop;
    }

    public interface OnEnterListener {
        public void setOnClickListener();
    }
}
