/*
 * Shows one study-material PDF passed in through the intent and lets the user unlock it, either by
 * paying cash through WeChat or Alipay or by exchanging in-app coin balance. On start it reads the
 * item, asks for storage permission, downloads the PDF and renders it in the PDFView. If the item
 * is already bought, it hides the purchase overlay and the bottom bar. Every successful purchase
 * ends in buyPDFMaterialSuccess, reached directly, through the Alipay handler, through the
 * OPEN_DATA_VIP_SUCCESS event, or through onResume reading the WeChat flags held in
 * BaseApplication. The coin path always runs checkXB, then showPop, then exchangeInformation, in
 * that order.
 */
package com.solladex.lorvivo.ui.activity.course.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.entity.course.MineMaterialBean;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.home.XBMoneyData;
import com.solladex.lorvivo.entity.personal.WechatPayBean;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.web.CommonX5WebActivity;
import com.solladex.lorvivo.ui.dialog.DoTestCurrencyPop;
import com.solladex.lorvivo.ui.dialog.PayMethodPop;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.DownLoadFileUtil;
import com.solladex.lorvivo.util.PayResult;
import com.solladex.lorvivo.util.PermissionUtils;
import com.solladex.lorvivo.util.ShopACacheUtil;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.common.MyUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.lorvivo.greendao.entity.User;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.lxj.xpopup.XPopup;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.http.xkw.XkwRxSchedulerHepler;
import com.taltevan.loadsir.EmptyCallback;
import com.taltevan.loadsir.LoadingCallback;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.StringUtils;
import com.taltevan.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CurriculumMaterialActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_view)
    RelativeLayout ll_view;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_course_price)
    TextView tvMaterialPrice;
    @BindView(R.id.tv_xb_price)
    TextView tvXbPrice;
    @BindView(R.id.ll_buy_detail_bottom)
    LinearLayout llBuyDetailBottom;
    @BindView(R.id.pdfview)
    PDFView materialPDFView;
    /**
     * Set from the item's file name; it is both the shown title (possibly truncated) and the name
     * passed to the PDF downloader.
     */
    private String mFileName;
    private String mPDFLink;
    /**
     * Defaults to 0 when the extra is absent; only the value 1 makes a successful coin exchange
     * also post the exchangeSucFromCart event.
     */
    private int fromCart = 0;
    private MineMaterialBean mItemData;
    private IWXAPI api;
    /**
     * Tag that marks Alipay result messages so mHandler can tell them apart from any other
     * message.
     */
    private final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only "9000" unlocks the view and broadcasts success, and "8000" only shows a
                    // pending toast; every other status, including null, is reported as a failure.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.showShort("支付成功");
                        buyPDFMaterialSuccess();
                        EventBus.getDefault().post(new MessageEvent("OPEN_DATA_VIP_SUCCESS", null));
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.showShort("支付结果确认中");
                    } else {
                        ToastUtils.showShort("支付失败");
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Last coin balance fetched by checkXB, starting at 0; it keeps its previous value when the
     * server returns no data, and showPop subtracts the price from it.
     */
    private int userXkb = 0;

    @Override
    protected int getResViewId() {
        return R.layout.activity_zk_curriculum;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // FLAG_SECURE keeps the material out of screenshots, screen recordings and the recent-apps
        // preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        initLightStatus();
        setLoadSirView(ll_view);
        // Must run after setLoadSirView, because initIntentData may switch mLoadService to the
        // empty or loading state.
        initIntentData();
    }

    private void initIntentData() {
        mItemData = (MineMaterialBean) getIntent().getSerializableExtra("items");
        fromCart = getIntent().getIntExtra("fromCart", 0);
        // Returning here leaves the title, prices and purchase overlays in their layout defaults,
        // and nothing is downloaded.
        if (mItemData == null) {
            showToast("暂无资料数据，请退出重试！");
            return;
        }
        mFileName = mItemData.getFileName();
        // For example, a 20-character name shows its first 15 characters followed by "..."; names
        // of 15 characters or fewer are shown whole.
        tvTitle.setText(mFileName.length() > 15 ? mFileName.substring(0, 15) + "..." : mFileName);
        if (!StringUtils.isEmpty(mItemData.getFileLink())) {
            mPDFLink = mItemData.getFileLink();
            // The download only starts from the permission callback; with no link, the empty state
            // is shown instead and the PDF view stays blank.
            checkRequiredPermission();
        } else {
            mLoadService.showCallback(EmptyCallback.class);
        }

        tvMaterialPrice.setText(String.valueOf(mItemData.getCashPriceD()));
        tvXbPrice.setText(String.valueOf(mItemData.getXkwMoney()));
        // A question-VIP user gets isBuy forced to 1 on this local item, so both the overlay and
        // the buy bar are hidden.
        if (MyUtils.isBuyQuestionVip()) {
            mItemData.setIsBuy(1);
        }
        ivBg.setVisibility(mItemData.getIsBuy() == 1 ? View.GONE : View.VISIBLE);
        llBuyDetailBottom.setVisibility(mItemData.getIsBuy() == 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Exchanges coins for this item on the server, sending the user id, item id and coin price as
     * an encrypted map. The User passed in already carries the reduced balance from showPop, and
     * it is cached only after the server succeeds. A failure is only logged and shows nothing to
     * the user.
     */
    public void exchangeInformation(final User user) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", ACacheUtil.getInstance().getUserId());
        map.put("dataId", mItemData.getId());  //资料id
        map.put("money", mItemData.getXkwMoney());
        addSubscribe(HttpManager.getCkApi().exchangeInformation(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onFail(String errorMsg, int status, boolean isNetError) {
                        Log.d(TAG, status + "onSuccess: " + errorMsg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        Log.d(TAG, "onSuccess: " + data);
                        ToastUtils.showLong("兑换成功");
                        ACacheUtil.getInstance().setAccount(user);
                        EventBus.getDefault().post(new MessageEvent("EVENTBUS_TYPE_RESRESH_USERINFO", null));
                        if (fromCart == 1) {
                            EventBus.getDefault().post(new MessageEvent("exchangeSucFromCart", null));
                        }
                        buyPDFMaterialSuccess();
                    }
                }));
    }

    /**
     * 微信支付
     */
    public void dealWechatPay() {
        // Asks the server for WeChat prepay parameters for this item and hands them to the WeChat
        // app; the outcome does not return to this method but is read later in onResume through
        // the BaseApplication flags.
        final User account = ACacheUtil.getInstance().getAccount();
        // 先初始化WXAPIFactory并注册AppId
        api = WXAPIFactory.createWXAPI(CurriculumMaterialActivity.this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        final String userId = String.valueOf(account.getId());
        int id = mItemData.getId();

        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("id", id);
        map.put("appTag", "490");
        CommonSubscriber subscriber = new CommonSubscriber<WechatPayBean>() {

            @Override
            protected void onFail(String errorMsg, int status, boolean isNetError) {
                ToastUtils.showShort("参数异常,请稍后重试...");
            }

            @Override
            protected void onSuccess(WechatPayBean wechatPayBean) {

                // A null response sends no request and shows no message.
                if (wechatPayBean != null) {
                    PayReq request = new PayReq();
                    request.appId = wechatPayBean.getAppid();
                    request.partnerId = wechatPayBean.getPartnerid();
                    request.prepayId = wechatPayBean.getPrepayid();
                    request.nonceStr = wechatPayBean.getNoncestr();
                    request.timeStamp = wechatPayBean.getTimestamp();
                    request.packageValue = wechatPayBean.getPackageName();
                    request.sign = wechatPayBean.getSign();
                    // extData is returned with the WeChat pay response, which lets the response
                    // handler recognise this payment.
                    request.extData = "vippay";
                    api.sendReq(request);
                }
            }
        };
        addSubscribe(HttpManager.getXkwApi(BaseApiConstant.TYPE_SECERT).payUserExchangeWX(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(XkwRxSchedulerHepler.handleResult())
                .subscribeWith(subscriber));

    }

    /**
     * 支付宝支付
     */
    public void dealAliPay() {
        // Asks the server for an Alipay order string for this item, then runs the payment off the
        // main thread; with no network it silently does nothing.
        final User account = ACacheUtil.getInstance().getAccount();
        if (LorvivoGetUtil.isNetWorkConnected(CurriculumMaterialActivity.this)) {
            Map<String, Object> map = new HashMap<>();
            map.put("userId", account.getId());
            map.put("id", mItemData.getId());
            map.put("appTag", "490");
            CommonSubscriber subscriber = new CommonSubscriber<String>() {
                @Override
                protected void onFail(String errorMsg, int status, boolean isNetError) {
                    ToastUtils.showShort("支付失败");
                }

                @Override
                protected void onSuccess(final String payData) {
                    // Records the order time before the payment sheet opens, so it exists even if
                    // the user leaves during payment.
                    ShopACacheUtil.getInstance().setValueForApplication("PAY_ORDER_TIME", StringUtils.getCurrentTime());
                    // PayTask.pay blocks until the user finishes in Alipay; its raw result string
                    // reaches mHandler tagged with SDK_PAY_FLAG.
                    Runnable payRunnable = () -> {
                        PayTask alipay = new PayTask((Activity) CurriculumMaterialActivity.this.mContext);
                        String result = alipay.pay(payData, true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    };
                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            };
            addSubscribe(HttpManager.getXkwApi(BaseApiConstant.TYPE_SECERT).payUserExchangeAli(CommonEncryptionUtils.getEncryptionMap(map))
                    .compose(XkwRxSchedulerHepler.handleResult())
                    .subscribeWith(subscriber));
        }
    }

    /**
     * The WeChat payment result is written to BaseApplication elsewhere, and this activity reads
     * it when it regains focus after the WeChat app. State 1 posts success and state 2 posts
     * failure. The flag is cleared for any state, so a later resume does not post the result
     * again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (BaseApplication.WECHAT_FLAG) {
            if (BaseApplication.WECHAT_PAY_STATE == 1) {
                EventBus.getDefault().post(new MessageEvent("OPEN_DATA_VIP_SUCCESS", null));
            } else if (BaseApplication.WECHAT_PAY_STATE == 2) {
                EventBus.getDefault().post(new MessageEvent("OPEN_DATA_VIP_FAIL", null));
            }
            BaseApplication.WECHAT_FLAG = false;
        }
    }

    /**
     * Runs on the main thread; a failure is only logged and any other event type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent eventMessage) {
        switch (eventMessage.getEventType()) {
            case "OPEN_DATA_VIP_FAIL":
                Log.d(TAG, "onEvent: OPEN_DATA_VIP_FAIL");
                break;
            case "OPEN_DATA_VIP_SUCCESS":
                //如果购买成功
                buyPDFMaterialSuccess();
                break;
        }
    }

    /**
     * Only hides the overlay and buy bar; mItemData.isBuy is left unchanged.
     */
    private void buyPDFMaterialSuccess() {
        ivBg.setVisibility(View.GONE);
        llBuyDetailBottom.setVisibility(View.GONE);
    }

    /**
     * Shows the loading state, downloads the file by link and name, then renders it as vertically
     * scrolling, page-snapping pages with no password. Errors during rendering appear as a toast
     * with the exception message.
     */
    private void downLoadOrShowPdfView() {
        mLoadService.showCallback(LoadingCallback.class);
        new DownLoadFileUtil().downLoadPDFFile(mPDFLink, mFileName, new DownLoadFileUtil.OnDownLoadPDFListener() {
            @Override
            public void downLoadSuccess(File file) {
                // The views are set to null on unbind, so a download that finishes after the
                // activity is gone skips rendering.
                if (materialPDFView != null) {
                    materialPDFView.fromFile(file).enableSwipe(true)
                            .swipeHorizontal(false)
                            .enableAnnotationRendering(true)
                            .pageSnap(true)
                            .password(null)
                            .onError(new OnErrorListener() {
                                @Override
                                public void onError(Throwable t) {
                                    showToast(t.getMessage());
                                }
                            })
                            .load();
                    mLoadService.showSuccess();
                }
            }
        });

    }

    /**
     * Success and denial both go on to download, so refusing storage permission never blocks
     * viewing; the empty string is passed as the rationale text.
     */
    private void checkRequiredPermission() {
        PermissionUtils.requestPermission(CurriculumMaterialActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.READ_EXTERNAL_STORAGE, "", new PermissionUtils.OnPermissionCallBack() {
            @Override
            public void onRequestSucc() {
                downLoadOrShowPdfView();
            }

            @Override
            public void onRequestFail() {
                downLoadOrShowPdfView();
            }
        });
    }

    /**
     * iv_bg is routed here but matches no case, so tapping the overlay does nothing.
     */
    @OnClick({R.id.iv_bg, R.id.iv_back, R.id.coursedails_weixin, R.id.ll_course_details_free_collection, R.id.ll_money_buy, R.id.ll_xb_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.coursedails_weixin:
                startActivity(new Intent(this, CommonX5WebActivity.class)
                        .putExtra("xbtype", 1)
                        .putExtra("Url", getString(R.string.customer_service))
                        .putExtra("Title", getString(R.string.home_content_video_advisory_service)));
                break;
            case R.id.ll_course_details_free_collection:
                StaticUtils.startForApple(mContext, "subPackages/group/index/page");
                break;
            case R.id.ll_money_buy:
                new XPopup.Builder(mContext)
                        .asCustom(new PayMethodPop(mContext,
                                String.valueOf(mItemData.getCashPriceD()),
                                new PayMethodPop.OnPayMethodListener() {
                                    @Override
                                    public void WechatPay() {
                                        dealWechatPay();
                                    }

                                    @Override
                                    public void AliPay() {
                                        dealAliPay();
                                    }
                                }))
                        .show();
                break;
            case R.id.ll_xb_buy:
                // The purchase continues only when MyUtils.isFastClick() returns true.
                if (!MyUtils.isFastClick()) {
                    return;
                }
                if (!CommonUtils.isLogin(mContext)) {
                    return;
                }
                checkXB();
                break;
        }
    }

    /**
     * Fetches the user's coin balance and opens the confirm popup with a buy type. For example, a
     * balance of 50 and a price of 30 gives type 1, while a balance of 20 gives type 2. If the
     * request fails, type 2 is shown with an amount of 0.
     */
    private void checkXB() {

        Map<String, Object> map = new HashMap<>();
        map.put("userId", String.valueOf(ACacheUtil.getInstance().getUserId()));
        CommonSubscriber subscriber = HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                .getXBMoneyData(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<XBMoneyData>() {

                    @Override
                    protected void onFail(String errorMsg, int status, boolean isNetError) {
                        showPop(2, 0);
                    }

                    @Override
                    protected void onSuccess(XBMoneyData xbMoneyData) {
                        if (xbMoneyData != null) {
                            userXkb = xbMoneyData.getXkwMoney();
                        }
                        int xkwMoney = mItemData.getXkwMoney();
                        int buyType = userXkb >= xkwMoney ? 1 : 2;
                        showPop(buyType, xkwMoney);
                    }
                });
    }


    /**
     * @param isCanBuyData 是否可以购买（1：可以 2:不可以）
     * @param xkbMoney     学币所需数量
     */
    private void showPop(int isCanBuyData, int xkbMoney) {
        new XPopup.Builder(mContext)
                .asCustom(new DoTestCurrencyPop(mContext, isCanBuyData, xkbMoney, 1, new DoTestCurrencyPop.OnEnterListener() {
                    @Override
                    public void setOnClickListener() {
                        final User account = ACacheUtil.getInstance().getAccount();
                        if (account == null) {
                            showToast("请重新登录");
                            return;
                        }
                        account.setXkwMoney(userXkb - mItemData.getXkwMoney());
                        exchangeInformation(account);
                    }
                })).show();
    }
}
