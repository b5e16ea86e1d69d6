/*
 * Lists study-material files from the server and lets the user open a bought file or pay for one.
 * getSecretFilesData loads the list on start, on pull-to-refresh and on an "ossFilePaySuc" event,
 * and fills a lazily created adapter. An item click checks isBuy: bought items open a web page,
 * and unbought items show a payment-method popup once isLogin passes. The popup leads to a WeChat
 * or Alipay order request. The Alipay result comes back through mHandler, which posts the same
 * success event that triggers the reload.
 */
package com.solladex.lorvivo.ui.activity.course.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.entity.course.SecretFilesBean;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.personal.WechatPayBean;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.web.CommonX5WebActivity;
import com.solladex.lorvivo.ui.adapter.course.SecretFilesAdapter;
import com.solladex.lorvivo.ui.dialog.PayMethodPop;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.PayResult;
import com.solladex.lorvivo.util.ShopACacheUtil;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.encryption.Base64Utils;
import com.lorvivo.greendao.entity.User;
import com.lxj.xpopup.XPopup;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.StringUtils;
import com.taltevan.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 成考资料
public class SecretFilesActivity extends BaseActivity {
    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_secret_file)
    RecyclerView rv_secret_file;
    private List<SecretFilesBean> mList;
    private SecretFilesAdapter mSecretFilesAdapter;
    /**
     * Created anew on each dealWechatPay call; that call's success callback sends the payment
     * request through this same instance.
     */
    private IWXAPI api;
    /**
     * Marks messages that carry an Alipay result string from the worker thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread. That lets handleMessage show toasts and post events after the background
     * payment call.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the raw string returned by PayTask.pay; PayResult parses it, and
                    // resultStatus chooses the branch below.
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 获取交易状态码，具体状态代码请参看文档

                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();

                    // Only status "9000" shows the success toast and posts "ossFilePaySuc", which
                    // onEvent turns into a list reload so the item's isBuy state updates. "8000"
                    // shows a pending message. Any other status, including null, falls to the
                    // failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShort("支付成功");
                        EventBus.getDefault().post(new MessageEvent("ossFilePaySuc", null));
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.showShort("支付结果确认中");
                    } else {
                        ToastUtils.showShort("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected int getResViewId() {
        return R.layout.act_secret_files;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

        initLightStatus();
        tv_title.setText("成考上岸资料包");
        mList = new ArrayList<>();
        // Load-more is turned off, so only pull-to-refresh reaches the listener; onLoadMore stays
        // empty.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getSecretFilesData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
        // The first load runs at once instead of waiting for a pull gesture.
        getSecretFilesData(); //获取数据
    }

    @OnClick({R.id.tv_back})
    public void onViewClicked(View view) {
        // Only the back view is wired to this handler, and it just closes the screen.
        if (view.getId() == R.id.tv_back) {
            finish();
        }
    }

    private void getSecretFilesData() {
        // The account defaults to an empty string when no user is cached, so the list request is
        // still sent.
        String account = "";
        User amUser = ACacheUtil.getInstance()
                .getAccount();
        if (amUser != null) {
            account = amUser.getAccount();
        }
        Map<String, Object> requestMap = new HashMap<String, Object>();
        requestMap.put("account", account);
        // The request map goes through CommonEncryptionUtils.getEncryptionMap before sending, and
        // the CkRxSchedulerHepler.handleResult transform is applied before the subscriber receives
        // the result.
        addSubscribe(HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                .getSecretFiles(CommonEncryptionUtils.getEncryptionMap(requestMap))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<List<SecretFilesBean>>() {
                    @Override
                    protected void onSuccess(List<SecretFilesBean> Data) {
                        // Both callbacks finish the refresh, so the pull spinner stops on success
                        // and on failure alike.
                        smart_refresh.finishRefresh();
                        // A null or empty result leaves the shown items as they were. The adapter
                        // is not even created until the first non-empty result arrives.
                        if (!StringUtils.isListEmpty(Data)) {
                            getSecretFilesAdapter().setNewData(Data);
                        }
                    }

                    @Override
                    protected void onFail(String errorMsg, int errorCode, boolean isNetWoorkError) {
                        smart_refresh.finishRefresh();
                    }
                }));
    }

    /**
     * The first call sets the layout manager, binds the adapter to the recycler view and attaches
     * the item click listener. Later calls return the same instance, so this setup runs only once.
     */
    private SecretFilesAdapter getSecretFilesAdapter() {
        if (null == mSecretFilesAdapter) {
            mSecretFilesAdapter = new SecretFilesAdapter();
            rv_secret_file.setLayoutManager(new LinearLayoutManager(mContext));
            mSecretFilesAdapter.bindToRecyclerView(rv_secret_file);
            mSecretFilesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The clicked bean is read from the adapter's current data at the clicked
                    // position.
                    SecretFilesBean secretFilesBean = (SecretFilesBean) adapter.getData().get(position);
                    // Only an isBuy value of 1 counts as bought; any other value, such as 0, opens
                    // the payment popup.
                    boolean isBuy = (secretFilesBean.getIsBuy() == 1);
                    if (isBuy) { // 已经购买
                        lookFile(secretFilesBean);
                    } else { //未购买 调起支付POP
                        showBuyPop(secretFilesBean);
                    }
                }
            });
        }
        return mSecretFilesAdapter;
    }

    // 查看已经购买好的文件
    private void lookFile(SecretFilesBean secretFilesBean) {
        try {
            // The file id becomes its decimal string, then UTF-8 bytes, then Base64Utils.encode
            // output. The result is placed in the pageId query parameter of the page opened in
            // CommonX5WebActivity.
            String encode1 = Base64Utils.encode(String.valueOf(secretFilesBean.getId()).getBytes(StandardCharsets.UTF_8));
            String url = "https://docs.example/crgkmanager/crgk_file/list.html?pageId=" + encode1;
            startActivity(new Intent(mContext, CommonX5WebActivity.class)
                    .putExtra("Url", url)
                    .putExtra("Title", "成考上岸资料包")
                    .putExtra("xbtype", -1)
            );
        } catch (Exception e) {
            // Any exception from encoding or starting the activity is rethrown unchecked rather
            // than ignored.
            throw new RuntimeException(e);
        }
    }

    // 看是否登录，没有登录去登录 已登录购买
    private void showBuyPop(SecretFilesBean secretFilesBean) {
        // When isLogin returns false, the method returns without showing the popup; nothing more
        // is done here.
        if (!CommonUtils.isLogin(mContext)) {
            return;
        }
        // 支付选择
        PayMethodPop payMethodPop = new PayMethodPop(mContext, secretFilesBean.getPrice() * 0.01 + "", new PayMethodPop.OnPayMethodListener() {
            @Override
            public void WechatPay() {
                dealWechatPay(secretFilesBean.getId(), secretFilesBean.getPrice());

            }

            @Override
            public void AliPay() {
                dealAliPay(secretFilesBean.getId(), secretFilesBean.getPrice());
            }
        });

        new XPopup.Builder(mContext).asCustom(payMethodPop).show();
    }


    //微信支付吊起
    public void dealWechatPay(int fileID,int price) {
        // Builds and registers the WeChat API, then requests an order with the cached account, the
        // file id, the price and a fixed appTag of 490. On success, it fills a PayReq from the
        // server's fields and sends it through api.
        User account = ACacheUtil.getInstance().getAccount();
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", false);
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        String ac = account.getAccount();
        Map<String, Object> requestMap = new HashMap<String, Object>();
        requestMap.put("account", ac);
        requestMap.put("fileId", fileID);
        requestMap.put("price", price);
        requestMap.put("appTag", 490);
        addSubscribe(HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                .toPayOssFileWX(CommonEncryptionUtils.getEncryptionMap(requestMap))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<WechatPayBean>() {
                    @Override
                    protected void onFail(String errorMsg, int errorCode, boolean isNetWoorkError) {
                        ToastUtils.showShort("参数异常,请稍后重试...");
                    }

                    @Override
                    protected void onSuccess(WechatPayBean wechatPayBean) {
                        // A null response sends nothing. Each PayReq field is copied one-to-one
                        // from the server bean, and extData carries the tag "ossFilePay" along
                        // with the request.
                        if (wechatPayBean != null) {
                            PayReq req = new PayReq();
                            req.appId = wechatPayBean.getAppid();
                            req.partnerId = wechatPayBean.getPartnerid();
                            req.prepayId = wechatPayBean.getPrepayid();
                            req.nonceStr = wechatPayBean.getNoncestr();
                            req.timeStamp = wechatPayBean.getTimestamp();
                            req.packageValue = wechatPayBean.getPackageName();
                            req.sign = wechatPayBean.getSign();
                            req.extData = "ossFilePay";
                            api.sendReq(req);
                        }
                    }
                }));
    }

    //支付宝支付吊起
    public void dealAliPay(int fileID, int price) {
        User account = ACacheUtil.getInstance().getAccount();
        // Without a network connection the method does nothing: no request is sent and no message
        // is shown.
        if (LorvivoGetUtil.isNetWorkConnected(this)) {
            Map<String, Object> requestMap = new HashMap<String, Object>();
            // The request fields match the WeChat path, including appTag 490; only the endpoint
            // differs.
            requestMap.put("account", account.getAccount());
            requestMap.put("fileId", fileID);
            requestMap.put("price", price);
            requestMap.put("appTag", 490);
            addSubscribe(HttpManager.getCkApi()
                    .toPayOssFileALi(CommonEncryptionUtils.getEncryptionMap(requestMap))
                    .compose(CkRxSchedulerHepler.handleResult())
                    .subscribeWith(new CommonSubscriber<String>() {
                        @Override
                        protected void onFail(String errorMsg, int errorCode, boolean isNetWoorkError) {
                            ToastUtils.showShort("支付失败");
                        }

                        @Override
                        protected void onSuccess(String payData) {
                            // Stores the current time under "PAY_ORDER_TIME" in the application
                            // cache before the payment starts.
                            ShopACacheUtil.getInstance().setValueForApplication("PAY_ORDER_TIME", StringUtils.getCurrentTime());
                            // PayTask.pay blocks until the Alipay flow ends, so it runs on a new
                            // thread. The result string travels back to the main thread as an
                            // SDK_PAY_FLAG message through mHandler.
                            new Thread(() -> {
                                PayTask alipay = new PayTask(((Activity) mContext));
                                String result = alipay.pay(payData, true);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }).start();
                        }
                    }));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent eventMessage) {
        String eventType = eventMessage.getEventType();
        // Only "ossFilePaySuc" is acted on, by reloading the list; other event types are ignored.
        switch (eventType) {
            case "ossFilePaySuc":
                getSecretFilesData();
                break;
        }
    }
}
