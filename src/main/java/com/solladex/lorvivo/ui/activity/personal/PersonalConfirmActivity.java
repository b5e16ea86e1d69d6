/*
 * Shows an order confirmation for the course Item passed in the intent under "selItem", works out
 * how much of the user's xkw money can be taken off its discounted price, and places the order
 * through Alipay or WeChat. initData fills the views and computes itemxkb and pricelast. The check
 * box listener, the Clicked handler and both pay methods read those two values later. The radio
 * group listener sets isPaytype, which Clicked uses to choose dealWechatPay or dealAliPay. On the
 * Alipay path, PayTask runs on a worker thread and its result string goes to mHandler on the main
 * thread, which opens PayResultSuccessAct when payment succeeds. Both pay paths cache the course
 * name and order time so that screen can fall back on them.
 */
package com.solladex.lorvivo.ui.activity.personal;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.base.CommonCenterPopup;
import com.solladex.lorvivo.entity.course.Item;
import com.solladex.lorvivo.entity.personal.WechatPayBean;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.util.PayResult;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.data.LocalDataUtils;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.solladex.lorvivo.widget.imgview.NiceImageView;
import com.lorvivo.greendao.entity.User;
import com.lxj.xpopup.XPopup;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.StringUtils;
import com.taltevan.util.ToastUtils;
import com.taltevan.util.image.GlideUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 确认订单页面
 *
 */

public class PersonalConfirmActivity extends BaseActivity {
    @BindView(R.id.img_finish)
    ImageView img_finish;

    @BindView(R.id.img_course)
    NiceImageView img_course;

    @BindView(R.id.comfigpay_ordername)
    TextView comfigpay_ordername;//课程名称

    @BindView(R.id.comfigpay_jg)
    TextView comfigpay_jg;//原价

    @BindView(R.id.comfigpay_xkb)
    CheckBox comfigpay_xkb;//是否使用学币抵扣

    @BindView(R.id.tv_xkb_money)
    TextView tv_xkb_money;//xkb金额

    @BindView(R.id.tv_small_money)
    TextView tv_small_money;//小计金额

    @BindView(R.id.comfigpay_edtext)
    TextView comfigpay_edtext;//地址

    @BindView(R.id.rg_pay_type)
    RadioGroup rg_pay_type;//支付方式



    @BindView(R.id.comfigpay_price)
    TextView comfigpay_price;//实付

    @BindView(R.id.comfigpay_bubtn)
    TextView comfigpay_bubtn;//确认支付按钮


    //学币可抵扣比例
    @BindView(R.id.tv_user_xkb_money)
    TextView tv_user_xkb_money;
    /**
     * WeChat API handle, created anew on each dealWechatPay call and used by that call's success
     * callback to send the PayReq.
     */
    private IWXAPI api;
    /**
     * Course being bought. It is null when the intent lacks "selItem"; the views then stay
     * unfilled and the pay button returns early.
     */
    private Item selItem;
    /**
     * Deductible xkw amount, capped by both the course percentage and the user's balance. It is
     * computed once in initData and reused on every check box click.
     */
    private int itemxkb;
    /**
     * Amount the user pays: the discounted price, minus itemxkb when the deduction applies. It is
     * sent to the server as "price".
     */
    private int pricelast;
    /**
     * Starts as WeChat until the radio group reports another choice.
     */
    private boolean isPaytype = true; //微信true支付宝false;

    @Override
    protected void initData(Bundle savedInstanceState) {
        initLightStatus();
        selItem = ((Item) getIntent().getSerializableExtra("selItem"));
        User account = ACacheUtil.getInstance().getAccount();
        if (selItem != null && account != null) {
            comfigpay_ordername.setText(selItem.getKcname() + "");
            comfigpay_jg.setText(selItem.getDisPrice() + "");
            // The cap is the percentage times the price, truncated by the int cast: 0.3 × 199 =
            // 59.7, which becomes 59.
            itemxkb = (int) (selItem.getXkwMoneyPercent() * selItem.getDisPrice());
            // A null balance means no deduction. A balance at or below the cap becomes the
            // deduction: with 40 against a cap of 59, itemxkb is 40.
            if (account.getXkwMoney() == null) {
                itemxkb = 0;
            } else if (account.getXkwMoney() <= itemxkb) {
                itemxkb = account.getXkwMoney();
            }
            // The opening figures already subtract itemxkb, so 199 − 40 shows 159. The check box
            // listener recomputes them on each click.
            pricelast = selItem.getDisPrice() - itemxkb;
            comfigpay_price.setText(pricelast + "");
            tv_small_money.setText(pricelast + "");
            // The deduction label is only written when the balance is positive; otherwise it keeps
            // its layout text.
            if (account.getXkwMoney() != null && account.getXkwMoney() > 0) {
                tv_xkb_money.setText("学币抵扣金额" + itemxkb + "元");
            }
            // The percentage is shown as a whole number: 0.3 × 100 gives 30, so the label reads
            // 30%.
            tv_user_xkb_money.setText("学币可抵金额的" + (int) ((selItem.getXkwMoneyPercent() * 100)) + "%");
            GlideUtils.loadImage(this, "https://img.lessons.example/" + selItem.getBigPicUrl(), img_course);
        }
        initListener();
    }

    private void initListener() {
        comfigpay_xkb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets all three views to the full price first, then reapplies the deduction
                // only when the box is now checked. Unchecked shows 199; checked shows 159.
                pricelast = selItem.getDisPrice();
                tv_small_money.setText(selItem.getDisPrice() + "");
                comfigpay_price.setText(selItem.getDisPrice() + "");
                tv_xkb_money.setText("学币抵扣金额0元");
                if (comfigpay_xkb.isChecked()) {
                    pricelast = selItem.getDisPrice() - itemxkb;
                    tv_small_money.setText(pricelast + "");
                    comfigpay_price.setText(pricelast + "");
                    tv_xkb_money.setText("学币抵扣金额" + itemxkb + "元");
                }
            }
        });

        rg_pay_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than rb_wechat counts as Alipay.
                if (checkedId == R.id.rb_wechat) {
                    isPaytype = true;
                } else {
                    isPaytype = false;
                }
            }
        });

    }

    /**
     * Tag for messages from the Alipay worker thread. handleMessage ignores any other what value.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult parses the raw string returned by PayTask.pay.
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Prefers the live course name. Otherwise it falls back to the cached
                        // "PAY_COURSE_NAME", treating an empty value or "default" as no name.
                        String kcname = "";
                        if (selItem != null && !TextUtils.isEmpty(selItem.getKcname())) {
                            kcname = selItem.getKcname();
                        } else {
                            kcname = LocalDataUtils.getInstance().getValueForApplication("PAY_COURSE_NAME");
                            if (TextUtils.isEmpty(kcname) || "default".equals(kcname)) {
                                kcname = "";
                            }
                        }
                        // Uses the order time cached when the server accepted the order, or the
                        // current time if none was cached.
                        String orderTime = LocalDataUtils.getInstance().getValueForApplication("PAY_ORDER_TIME");
                        if (TextUtils.isEmpty(orderTime) || "default".equals(orderTime)) {
                            orderTime = StringUtils.getCurrentTime();
                        }
                        //开启支付结果页面
                        startActivity(new Intent(PersonalConfirmActivity.this, PayResultSuccessAct.class)
                                .putExtra("kcName", kcname)
                                .putExtra("orderTime", orderTime)
                                .putExtra("shopType", 0)
                                .putExtra("payType", "支付宝支付")
                        );
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.showShort("支付结果确认中");
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            ToastUtils.showShort("支付失败");
                        }
                        // Only the pending and failure outcomes close the page here. On success,
                        // onStop closes it once PayResultSuccessAct covers it.
                        finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝支付
     */
    public void dealAliPay(View view) {
        // Needs an account, a default course and selItem. If any is missing, the method returns
        // without any message.
        User account = ACacheUtil.getInstance().getAccount();
        if (account != null && ACacheUtil.getInstance().getDeftCourse() != null && selItem != null) {
            boolean isConnected = LorvivoGetUtil.isNetWorkConnected(this);
            if (isConnected) {
                // Alipay alone also requires the course id check to pass before any request is
                // made.
                boolean courseIdIsOk = LorvivoGetUtil.CourseIdIsOk(LorvivoGetUtil.getCourseIdForApplication());
                if (courseIdIsOk) {
                    String account1 = account.getAccount();
                    String itemsId = selItem.getId() + "";
                    String courseId = LorvivoGetUtil.getCourseIdForApplication() + "";
                    String kcname = selItem.getKcname();
                    String config = selItem.getConfig();
                    // Sends itemxkb only while the box is checked, which matches the deduction
                    // already taken out of pricelast.
                    String xkwMoney = comfigpay_xkb.isChecked() ? itemxkb + "" : "0";
                    String address = comfigpay_edtext.getText().toString().trim() + "";
                    String price = pricelast + "";
                    // Cached before the request so the result handler can still name the course if
                    // selItem is unavailable.
                    ACacheUtil.getInstance().setValueForApplication("PAY_COURSE_NAME", selItem.getKcname());
                    final Map<String, Object> map = new HashMap<>();
                    map.put("account", account1);
                    map.put("itemsId", itemsId);
                    map.put("courseId", courseId);
                    map.put("kcname", kcname);
                    map.put("config", config);
                    map.put("xkwMoney", xkwMoney);
                    map.put("address", address);
                    map.put("price", price);
                    map.put("paySource", "3");
                    // The map goes through CommonEncryptionUtils.getEncryptionMap before sending.
                    // onSuccess receives the order string that PayTask takes.
                    CommonSubscriber<String> subscribe = HttpManager.getCkApi()
                            .queryAliPay(CommonEncryptionUtils.getEncryptionMap(map))
                            .compose(CkRxSchedulerHepler.handleResult())
                            .subscribeWith(new CommonSubscriber<String>() {
                                @Override
                                protected void onFail(String errorMsg, int code, boolean isNetError) {
                                    ToastUtils.showShort(getString(R.string.main_order_detail_failss));
                                }

                                @Override
                                protected void onSuccess(String responseBody) {
                                    //通过本地缓存
                                    ACacheUtil.getInstance().setValueForApplication("PAY_ORDER_TIME", StringUtils.getCurrentTime());
                                    // PayTask.pay blocks until the Alipay flow ends, so it runs on
                                    // a new thread. Its result string is posted to mHandler tagged
                                    // SDK_PAY_FLAG.
                                    Runnable payRunnable = () -> {
                                        Log.i("lorvivo1111", responseBody);
                                        PayTask alipay = new PayTask(PersonalConfirmActivity.this);
                                        String result = alipay.pay(responseBody, true);
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    };

                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                }
                            });
                } else {
                    ToastUtils.showShort("证书ID错误,请关闭页面重试...");
                }
            } else {
                ToastUtils.showShort(getString(R.string.not_connect));
            }
        }
    }

    /**
     * 微信支付
     */
    public void dealWechatPay(View view) {
        // Builds and registers a new WeChat API handle on every call, before any checks run.
        api = WXAPIFactory.createWXAPI(PersonalConfirmActivity.this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        User account = ACacheUtil.getInstance().getAccount();
        // Unlike dealAliPay, this path skips the default-course and course id checks, and it shows
        // a toast when the account or selItem is missing.
        if (account != null && selItem != null) {
            boolean isConnected = LorvivoGetUtil.isNetWorkConnected(this);
            if (isConnected) {
                String account1 = account.getAccount();
                String itemsId = selItem.getId() + "";
                String courseId = LorvivoGetUtil.getCourseIdForApplication() + "";
                String kcname = selItem.getKcname();
                String config = selItem.getConfig();
                String xkwMoney = comfigpay_xkb.isChecked() ? itemxkb + "" : "0";
                String appTab = BaseApplication.getInstance().getString(R.string.xkw_id);
                String address = comfigpay_edtext.getText().toString().trim() + "";
                String price = pricelast + "";
                String userId = account.getId() + "";
                ACacheUtil.getInstance().setValueForApplication("PAY_COURSE_NAME", selItem.getKcname());

                final Map<String, Object> map = new HashMap<>();
                map.put("account", account1);
                map.put("itemsId", itemsId);
                map.put("courseId", courseId);
                map.put("kcname", kcname);
                map.put("config", config);
                map.put("xkwMoney", xkwMoney);
                // WeChat orders also carry appTag, userId and payType, which the Alipay request
                // does not send.
                map.put("appTag", appTab);
                map.put("address", address);
                map.put("price", price);
                map.put("userId", userId);
                map.put("payType", "成人高考APP支付");
                CommonSubscriber<WechatPayBean> subscribe = HttpManager.getCkApi()
                        .queryWechatPay(CommonEncryptionUtils.getEncryptionMap(map))
                        .compose(CkRxSchedulerHepler.handleResult())
                        .subscribeWith(new CommonSubscriber<WechatPayBean>() {
                            @Override
                            protected void onFail(String errorMsg, int code, boolean isNetError) {
                                ToastUtils.showShort(getString(R.string.main_order_detail_failss));
                            }

                            @Override
                            protected void onSuccess(WechatPayBean responseBody) {
                                // A null body is routed to onFail, so the user sees the same
                                // failure toast as for a request error.
                                if (responseBody != null) {
                                    //通过本地缓存
                                    ACacheUtil.getInstance().setValueForApplication("PAY_ORDER_TIME", StringUtils.getCurrentTime());
                                    // Copies the server-provided fields into the PayReq and hands
                                    // it to WeChat. This class has no handler for the WeChat
                                    // outcome.
                                    PayReq request = new PayReq();
                                    request.appId = responseBody.getAppid();
                                    request.partnerId = responseBody.getPartnerid();
                                    request.prepayId = responseBody.getPrepayid();
                                    request.nonceStr = responseBody.getNoncestr();
                                    request.timeStamp = responseBody.getTimestamp();
                                    request.packageValue = responseBody.getPackageName();
                                    request.sign = responseBody.getSign();
                                    request.extData = "app data"; // optional
                                    api.sendReq(request);
                                } else {
                                    onFail("", 0, false);
                                }
                            }
                        });
            } else {
                ToastUtils.showShort(getString(R.string.not_connect));
            }
        } else {
            ToastUtils.showShort(getString(R.string.main__download_error));
        }
    }

    /**
     * img_finish closes the page. The pay button does nothing when selItem or the account is
     * missing.
     */
    @OnClick({R.id.img_finish, R.id.comfigpay_bubtn})
    void Clicked(View v) {
        switch (v.getId()) {
            case R.id.img_finish:
                finish();
                break;
            case R.id.comfigpay_bubtn:
                if (selItem == null) {
                    return;
                }
                User account = ACacheUtil.getInstance().getAccount();
                if (account != null) {
                    // Searches the account's order config text for selItem's config. A match means
                    // the config was bought before, so a confirmation popup comes first.
                    int index = account.getOrderDetial().getConfig().indexOf(selItem.getConfig());
                    // 已购买过该配置时先确认是否再次购买
                    if (index != -1) {
                        CommonCenterPopup commonCenterPopup = new CommonCenterPopup(this);
                        commonCenterPopup.setTitle(getString(R.string.home_prjec_pay_again));
                        commonCenterPopup.setLeftText("取消");
                        commonCenterPopup.setRightText("确定 ");
                        // The confirm button runs the same choice as the direct path. WeChat first
                        // requires the WeChat app to be installed; otherwise the user gets a toast
                        // asking for it.
                        commonCenterPopup.setRightButtomClick(() -> {
                            if (isPaytype) {
                                if (StaticUtils.isWeixinAvilible(mContext)) {
                                    dealWechatPay(v);
                                } else {
                                    ToastUtils.showShort(getString(R.string.toast_insert_wechat));
                                }
                            } else {
                                dealAliPay(v);
                            }
                        });
                        new XPopup.Builder(this).asCustom(commonCenterPopup).show();
                    } else {
                        if (isPaytype) {
                            if (StaticUtils.isWeixinAvilible(mContext)) {
                                dealWechatPay(v);
                            } else {
                                ToastUtils.showShort(getString(R.string.toast_insert_wechat));
                            }
                        } else {
                            dealAliPay(v);
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_sure_buy_course;
    }

    /**
     * Hides the soft keyboard on any touch while a view has focus, then passes the event on
     * unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (this.getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Closes the page whenever it stops being visible. Leaving it, including for the success
     * screen, therefore always ends it.
     */
    @Override
    protected void onStop() {
        finish();
        super.onStop();
    }
}
