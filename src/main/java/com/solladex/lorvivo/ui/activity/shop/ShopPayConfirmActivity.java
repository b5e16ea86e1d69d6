/*
 * Confirms and pays for a shop item that arrives in the intent as a ShopPaymentInfo, together with
 * the recipient's name, phone number and shipping address. initData wires the click listeners and
 * initViewInfo fills the price views. The pay button checks for a logged-in account and three
 * non-empty shipping fields, then calls dealWechatPay or dealAliPay depending on payChoose. Both
 * methods build a parameter map, encrypt it and ask the server for an order. The Alipay path runs
 * PayTask on a worker thread and posts the raw result to mHandler, which opens PayResultSuccessAct
 * on success and otherwise shows a toast and finishes. The WeChat path hands a PayReq to the
 * WeChat app, and this class receives no result for it.
 */
package com.solladex.lorvivo.ui.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.entity.personal.WechatPayBean;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.personal.PayResultSuccessAct;
import com.solladex.lorvivo.ui.activity.shop.entity.ShopPaymentInfo;
import com.solladex.lorvivo.util.PayResult;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.data.LocalDataUtils;
import com.solladex.lorvivo.widget.imgview.NiceImageView;
import com.lorvivo.greendao.entity.User;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.AuthTokenEvent;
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

public class ShopPayConfirmActivity extends BaseActivity {

    @BindView(R.id.pay_confirm_back)
    ImageView mBackImage;
    @BindView(R.id.pay_confirm_title)
    TextView mTitleTv;
    @BindView(R.id.pay_confirm_detail_icon)
    NiceImageView mDetailIcon;
    @BindView(R.id.pay_confirm_detail_title)
    TextView mDetailTitle;
    @BindView(R.id.pay_confirm_detail_hint)
    TextView mDetailHint;
    @BindView(R.id.pay_confirm_detail_price)
    TextView mDetailPrice;
    @BindView(R.id.pay_confirm_rebate_count)
    TextView mDetailRebatePrice;

    @BindView(R.id.pay_confirm_pay_wechat)
    TextView mWechatPayTv;
    @BindView(R.id.pay_confirm_pay_ali)
    TextView mAliPayTv;
    @BindView(R.id.pay_confirm_last_price)
    TextView mLastPriceTv;
    @BindView(R.id.pay_confirm_paying)
    TextView mLastPayingTv;
    @BindView(R.id.et_consignee)
    EditText et_consignee;
    @BindView(R.id.et_contact_information)
    EditText et_contact_information;
    @BindView(R.id.et_shipping_address)
    EditText et_shipping_address;
    /**
     * Any value other than 1 sends the pay button to dealAliPay. The default of 1 matches the
     * WeChat label being selected in initData.
     */
    private int payChoose = 1; //1.微信 , 2,阿里

    @Override
    protected int getResViewId() {
        return R.layout.activity_shop_pay_confirm;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Pan mode shifts the window so the focused shipping field stays above the keyboard,
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initLightStatus();
        // The extra may be absent, leaving paymentInfo null. initViewInfo catches that case and
        // closes the screen.
        paymentInfo = (ShopPaymentInfo) getIntent().getSerializableExtra("PaymentInfo");
        mBackImage.setOnClickListener(v -> {
            finish();
        });
        // The two pay labels are toggled as a pair, so exactly one shows as selected and it always
        // agrees with payChoose.
        mWechatPayTv.setOnClickListener(v -> {
            payChoose = 1;
            mWechatPayTv.setSelected(true);
            mAliPayTv.setSelected(false);
        });
        mAliPayTv.setOnClickListener(v -> {
            payChoose = 2;
            mWechatPayTv.setSelected(false);
            mAliPayTv.setSelected(true);
        });
        // Login is checked before the shipping fields. The emptiness test uses the untrimmed
        // length, so a field holding only spaces passes here, yet it is sent trimmed.
        mLastPayingTv.setOnClickListener(v -> {
            User account = ACacheUtil.getInstance().getAccount();
            if (account == null) {
                showReloginDialog(new AuthTokenEvent(true));
            } else {
                if (et_consignee.getText().toString().length() > 0 && et_contact_information.getText().toString().length() > 0
                        && et_shipping_address.getText().toString().length() > 0) {
                    if (payChoose == 1) {
                        // The flag is set to true before the WeChat request and is not cleared
                        // anywhere in this class.
                        BaseApplication.WECHAT_FLAG = true;
                        dealWechatPay();
                    } else {
                        dealAliPay();

                    }
                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort("请填写收货信息，否则不予寄出");
                }

            }

        });
        // The initial selection mirrors the default payChoose of 1.
        mWechatPayTv.setSelected(true);
        // This runs after the listeners are attached and may finish the activity at once if data
        // is missing.
        initViewInfo();
    }

    private ShopPaymentInfo paymentInfo;

    /**
     * lastPrice is the amount actually charged. It is shown in the last-price and rebate views and
     * is sent as the price parameter by both payment paths.
     */
    private int lastPrice;

    private void initViewInfo() {
        User account = ACacheUtil.getInstance().getAccount();
        // Both the item and a logged-in account are required. Because this is the last step of
        // initData, calling finish here leaves nothing else to skip.
        if (paymentInfo == null || account == null) {
            ToastUtils.showShort("参数异常,请联系管理员...");
            finish();
            return;
        }
        mDetailTitle.setText(paymentInfo.getName());
        mDetailPrice.setText(paymentInfo.getPrice() + "");
        mDetailHint.setText(paymentInfo.getHint());

        // lastPrice is copied straight from the item. For example, a price of 59 shows "59" in the
        // detail, last-price and rebate views and is sent as "59".
        lastPrice = paymentInfo.getPrice();

        mLastPriceTv.setText(lastPrice + "");
        mDetailRebatePrice.setText("" + lastPrice);

        GlideUtils.loadImage(this, paymentInfo.getHeadIcon(), mDetailIcon);
    }

    /**
     * This message code tags Alipay results posted from the payment thread.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * A Handler built with no looper argument binds to the constructing thread. Field initializers
     * run on the main thread, so results posted from the payment thread are handled on the UI
     * thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The name held by the in-memory item is preferred. Otherwise the stored
                        // PAY_COURSE_NAME is used, with a missing value or "default" treated as an
                        // empty name.
                        String courseNamePrev = "";
                        if (paymentInfo != null && !TextUtils.isEmpty(paymentInfo.getName())) {
                            courseNamePrev = paymentInfo.getName();
                        } else {
                            courseNamePrev = LocalDataUtils.getInstance().getValueForApplication("PAY_COURSE_NAME");
                            if (TextUtils.isEmpty(courseNamePrev) || "default".equals(courseNamePrev)) {
                                courseNamePrev = "";
                            }
                        }
                        // The time stored when the order string arrived is used. If it is missing
                        // or "default", the current time is used instead.
                        String orderTimePrev = LocalDataUtils.getInstance().getValueForApplication("PAY_ORDER_TIME");
                        if (TextUtils.isEmpty(orderTimePrev) || "default".equals(orderTimePrev)) {
                            orderTimePrev = StringUtils.getCurrentTime();
                        }
                        // shopType 1 and the Alipay label tell the result screen which kind of
                        // purchase it is showing. This branch does not finish the activity itself.
                        startActivity(new Intent(ShopPayConfirmActivity.this, PayResultSuccessAct.class)
                                .putExtra("kcName", courseNamePrev)
                                .putExtra("orderTime", orderTimePrev)
                                .putExtra("shopType", 1)
                                .putExtra("payType", "支付宝支付")
                        );


                    } else {
                        // "8000"表示支付结果确认中
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.showShort("支付结果确认中");

                        } else {
                            // 其他值视为支付失败
                            ToastUtils.showShort("支付失败");

                        }
                        // Only the pending and failure outcomes close the screen here.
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
     * Returns silently if there is no account, no default course or no item. Network and course-id
     * problems get a toast instead.
     */
    public void dealAliPay() {
        User account = ACacheUtil.getInstance().getAccount();

        //检查个人信息
        if (account == null|| ACacheUtil.getInstance().getDeftCourse()==null || paymentInfo == null) {
            return;
        }
        if (!LorvivoGetUtil.isNetWorkConnected(this)) {
            ToastUtils.showShort(getString(R.string.not_connect));
            return;
        }
        // The course id is checked with CourseIdIsOk before it is sent as courseId.
        if (!LorvivoGetUtil.CourseIdIsOk(LorvivoGetUtil.getCourseIdForApplication())) {
            ToastUtils.showShort("证书ID错误,请关闭页面重试...");
            return;
        }

        // 用户账号
        String account_ = account.getAccount();

        // 商品id
        String itemsId = paymentInfo.getId() + "";
        // 用户当前考试证
        String courseId = LorvivoGetUtil.getCourseIdForApplication() + "";
        // 课程名称
        String kcname = paymentInfo.getName();
        // 收货地址
        String address = et_shipping_address.getText().toString().trim() + "";

        // 价格
        String price = lastPrice + "";
        // The value is fixed at "0" for every order.
        String xkwMoney = "0";
        //存储课程名称
        ACacheUtil.getInstance().setValueForApplication("PAY_COURSE_NAME", paymentInfo.getName());
        // 加密
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("account", account_);
        paramsMap.put("itemsId", itemsId);
        paramsMap.put("courseId", courseId);
        paramsMap.put("kcname", kcname);
        paramsMap.put("xkwMoney", xkwMoney);// 设置一个默认值
        paramsMap.put("address", address);
        paramsMap.put("price", price);
        // On this path appTag is an integer literal, while the WeChat path reads it from a string
        // resource.
        paramsMap.put("appTag", 490);// app应用方Id
        //收货人姓名
        paramsMap.put("recipientName", et_consignee.getText().toString().trim());
        //收货人手机
        paramsMap.put("recipientPhone", et_contact_information.getText().toString().trim());

        CommonSubscriber<String> cdl = HttpManager.getCkApi()
                .queryBooksAliPay(CommonEncryptionUtils.getEncryptionMap(paramsMap))
                .compose(CkRxSchedulerHepler.<String>handleResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onFail(String errorMsg, int errorCode, boolean isNetWorkError) {
                        //获取数据失败
                        ToastUtils.showShort(getString(R.string.main_order_detail_failss));

                    }

                    // want is the server's order string, which is passed unchanged to PayTask.pay.
                    @Override
                    protected void onSuccess(String want) {
                        //独立存储
                        ACacheUtil.getInstance().setValueForApplication("PAY_ORDER_TIME", StringUtils.getCurrentTime());
                        final String orderInfo = want;   // 订单信息
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                Log.i("lorvivo", want);
                                // PayTask.pay blocks until the user leaves the Alipay flow, which
                                // is why it runs on a new thread. The true argument shows the
                                // SDK's loading indicator.
                                PayTask alipay = new PayTask(ShopPayConfirmActivity.this);
                                String result = alipay.pay(orderInfo, true);

                                // The raw result string travels to mHandler, which parses it on
                                // the main thread.
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };
                        // 在子线程中调起支付
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                });
    }

    /**
     * api is kept as a field so the asynchronous onSuccess callback can send the PayReq.
     */
    private IWXAPI api;

    public void dealWechatPay() {
        // The API is created and registered on every tap, before any of the checks below.
        api = WXAPIFactory.createWXAPI(this,
                "WECHAT_APP_ID", false);

        api.registerApp("WECHAT_APP_ID");

        User account = ACacheUtil.getInstance().getAccount();

        //检查个人信息
        if (account == null ||  paymentInfo == null) {
            ToastUtils.showShort(getString(R.string.main__download_error));
            return;
        }

        if (!LorvivoGetUtil.isNetWorkConnected(this)) {
            ToastUtils.showShort(getString(R.string.not_connect));
            return;
        }
        String u = account.getAccount();
        // 商品id
        String itemsId = paymentInfo.getId() + "";
        // 用户当前考试证
        String courseId = LorvivoGetUtil.getCourseIdForApplication() + "";
        // 课程名称
        String kcname = paymentInfo.getName();
        // 收货地址
        String address = et_shipping_address.getText().toString().trim();
        // 价格
        String price = lastPrice + "";
        String xkwMoney = "0";
        // appTag and userId are the parameters this path sends in addition to those of the Alipay
        // request.
        String appTag = BaseApplication.getInstance().getString(R.string.xkw_id);
        String userId = account.getId() + "";
        ACacheUtil.getInstance().setValueForApplication("PAY_COURSE_NAME", paymentInfo.getName());
        // 加密
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("account", u);
        paramsMap.put("itemsId", itemsId);
        paramsMap.put("courseId", courseId);
        paramsMap.put("kcname", kcname);
        paramsMap.put("xkwMoney", xkwMoney);// 设置一个默认值
        paramsMap.put("appTag", appTag);// app应用方Id
        paramsMap.put("address", address);
        paramsMap.put("price", price);
        paramsMap.put("userId", userId);
        //支付来源
        paramsMap.put("paySource", "3");

        paramsMap.put("recipientName", et_consignee.getText().toString().trim());
        //收货人手机
        paramsMap.put("recipientPhone", et_contact_information.getText().toString().trim());
        // This request uses the TYPE_SECERT API variant, whereas the Alipay path uses the default
        // one.
        CommonSubscriber<WechatPayBean> cdl = HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                .queryBooksWechatPay(CommonEncryptionUtils.getEncryptionMap(paramsMap))
                .compose(CkRxSchedulerHepler.<WechatPayBean>handleResult())
                .subscribeWith(new CommonSubscriber<WechatPayBean>() {
                    @Override
                    protected void onFail(String errorMsg, int errorCode, boolean isNetWorkError) {
                        ToastUtils.showShort(errorMsg);

                    }

                    @Override
                    protected void onSuccess(WechatPayBean wechatPayBean) {
                        // A null bean is routed into onFail with code 0, so the user sees the same
                        // toast as for a server error.
                        if (wechatPayBean != null) {
                            //独立存储
                            ACacheUtil.getInstance().setValueForApplication("PAY_ORDER_TIME", StringUtils.getCurrentTime());
                            // Each PayReq field is copied one-to-one from the server bean. sendReq
                            // then hands the request to the WeChat app.
                            PayReq request = new PayReq();
                            request.appId = wechatPayBean.getAppid();
                            request.partnerId = wechatPayBean.getPartnerid();
                            request.prepayId = wechatPayBean.getPrepayid();
                            request.nonceStr = wechatPayBean.getNoncestr();
                            request.timeStamp = wechatPayBean.getTimestamp();
                            request.packageValue = wechatPayBean.getPackageName();
                            request.sign = wechatPayBean.getSign();
                            request.extData = "app data"; // optional
                            api.sendReq(request);
                        } else {
                            onFail("参数异常,请稍后重试...", 0, false);

                        }
                    }
                });

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch while a view has focus hides the keyboard. The event is still dispatched
        // normally, so the touch is not consumed.
        if (getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    protected void onStop() {
        // The activity finishes whenever it stops being visible, for example when a payment app or
        // the result screen comes to the front.
        finish();
        super.onStop();
    }
}
