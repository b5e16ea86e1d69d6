/*
 * Handles WeChat Pay results. onCreate shows a layout whose back view finishes the activity, then
 * hands the intent to IWXAPI, which calls onResp. The extData string of the PayResp picks the
 * flow: "vippay" and "packagevippay" write 1 or 2 into a static pay-state field on
 * BaseApplication, "ossFilePay" posts an event on success, and each of these three shows a toast
 * and finishes. Any other pay response shows the result text on screen and, on success, opens
 * PayResultSuccessAct with the stored course name and order time.
 */
package com.solladex.lorvivo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.ui.activity.personal.PayResultSuccessAct;
import com.solladex.lorvivo.util.data.LocalDataUtils;
import com.taltevan.util.StringUtils;
import com.taltevan.util.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public static final String WECHATID = "YOUR_WECHAT_APP_ID";
    TextView wxpay_txt;
    View wxpay_back;
    /**
     * Set in onCreate and reused by onNewIntent.
     */
    IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_wxpay);
        wxpay_back = findViewById(R.id.wxpay_back);
        wxpay_txt = findViewById(R.id.wxpay_txt);
        wxpay_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        api = WXAPIFactory.createWXAPI(this, WECHATID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d("TAG", "onResp: dbc111" + resp);
        String extData = ((PayResp) resp).extData;
        // extData tells which kind of payment this result belongs to
        if ("vippay".equals(extData)) {
            // In the WeChat SDK, errCode 0 is success and -2 is the user's cancel, and these set
            // state 1 or 2. Any other code sets nothing and shows no toast, though the activity
            // still finishes.
            if (resp.errCode == 0) {
                BaseApplication.WECHAT_PAY_STATE = 1;
                ToastUtils.showShort("支付成功");
            } else if (resp.errCode == -2) {
                BaseApplication.WECHAT_PAY_STATE = 2;
                ToastUtils.showShort("支付失败");
            }
            this.finish();
        } else if ("packagevippay".equals(extData)) {
            // Uses the same codes as above, written to the package pay-state field instead.
            if (resp.errCode == 0) {
                BaseApplication.WECHAT_PAKEAGE_PAY_STATE = 1;
                ToastUtils.showShort("支付成功");
            } else if (resp.errCode == -2) {
                BaseApplication.WECHAT_PAKEAGE_PAY_STATE = 2;
                ToastUtils.showShort("支付失败");
            }
            this.finish();
        } else if ("ossFilePay".equals(extData)) {
            if (resp.errCode == 0) {
                // This kind reports success through the "ossFilePaySuc" EventBus event rather than
                // through a state field.
                EventBus.getDefault().post(new MessageEvent("ossFilePaySuc", null));
                ToastUtils.showShort("支付成功");
            } else if (resp.errCode == -2) {
                ToastUtils.showShort("支付失败");
            }
            this.finish();
        } else {
            // Only COMMAND_PAY_BY_WX responses are handled here, and any other type leaves the
            // activity open.
            if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                // This success branch does not call finish, so the activity stays under
                // PayResultSuccessAct with the success text shown.
                if (resp.errCode == 0) {
                    BaseApplication.WECHAT_PAY_STATE = 1;
                    ToastUtils.showShort(getString(R.string.mian_pay_success));
                    wxpay_txt.setText(getString(R.string.mian_pay_success));
                    String kcName = LocalDataUtils.getInstance().getValueForApplication("PAY_COURSE_NAME");
                    // An empty or "default" stored value counts as missing: the course name
                    // becomes an empty string and the order time becomes the current time.
                    if(TextUtils.isEmpty(kcName)||"default".equals(kcName)){
                        kcName="";
                    }
                    String payTime = LocalDataUtils.getInstance().getValueForApplication("PAY_ORDER_TIME");
                    if(TextUtils.isEmpty(payTime)||"default".equals(payTime)){
                        payTime=StringUtils.getCurrentTime();
                    }
                    // WECHAT_FLAG selects shopType 1 instead of 0 and is reset to false, so it
                    // affects only one result screen.
                    if (BaseApplication.WECHAT_FLAG) {
                        BaseApplication.WECHAT_FLAG = false;
                        startActivity(new Intent(WXPayEntryActivity.this, PayResultSuccessAct.class)
                                .putExtra("kcName",kcName)
                                .putExtra("orderTime",payTime)
                                .putExtra("shopType",1)
                                .putExtra("payType","微信支付"));
                    }else {
                        startActivity(new Intent(WXPayEntryActivity.this, PayResultSuccessAct.class)
                                .putExtra("kcName",kcName)
                                .putExtra("orderTime",payTime)
                                .putExtra("shopType",0)
                                .putExtra("payType","微信支付"));
                    }
                } else if (resp.errCode == -2) {
                    // A cancel here sets both pay-state fields to 2 and then finishes; other error
                    // codes leave the state and the screen unchanged.
                    BaseApplication.WECHAT_PAY_STATE = 2;
                    BaseApplication.WECHAT_PAKEAGE_PAY_STATE = 2;
                    wxpay_txt.setText("暂时不支付！");
                    Toast.makeText(WXPayEntryActivity.this, "取消支付！", Toast.LENGTH_SHORT).show();
                    this.finish();
                }
            }
        }
    }
}
