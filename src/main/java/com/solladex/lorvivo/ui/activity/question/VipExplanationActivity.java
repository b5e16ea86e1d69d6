/*
 * Runs a membership purchase screen. It loads the user's membership status and the priced plan
 * list, lets the user pick a plan or one of three packages and a payment channel, gets a signed
 * order from the server and hands it to WeChat Pay or Alipay. initData starts both network loads;
 * the adapter built lazily by getAdapter holds the plans, and currPosition marks the chosen one.
 * Alipay results come back from a worker thread through mHandler, and WeChat results are read in
 * onResume from flags on BaseApplication. Both paths end as EventBus messages that onEvent turns
 * into success or failure popups, and a second tab swaps the purchase panel for a protocol
 * fragment.
 */
package com.solladex.lorvivo.ui.activity.question;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.ui.activity.work.ui.adapter.BaseRecycleAdapter;
import com.solladex.lorvivo.base.CommonCenterPopup;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.personal.UserVipInfoBean;
import com.solladex.lorvivo.entity.personal.WechatPayBean;
import com.solladex.lorvivo.entity.question.VipListBean;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.home.fragment.OpenVipFragAct;
import com.solladex.lorvivo.ui.activity.home.fragment.VipProtocolFragment;
import com.solladex.lorvivo.ui.activity.personal.PersonalIntelligenteActivity;
import com.solladex.lorvivo.ui.activity.web.AgreementWebView;
import com.solladex.lorvivo.ui.activity.web.CommonX5WebActivity;
import com.solladex.lorvivo.ui.dialog.PayFailPop;
import com.solladex.lorvivo.ui.dialog.PayVipSuccessPop;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.PayResult;
import com.solladex.lorvivo.util.ShopACacheUtil;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.encryption.Base64Utils;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.lorvivo.greendao.entity.User;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.http.xkw.XkwRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.StringUtils;
import com.taltevan.util.ToastUtils;
import com.taltevan.util.image.GlideUtils;
import com.taltevan.widget.CircleImageView;
import com.ruffian.library.RTextView;
import com.superrecycleview.superlibrary.recycleview.AppBarStateChangeListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * getResViewId supplies the layout and initData does the setup; every network call is registered
 * through addSubscribe, and mContext is used as the context for views, popups and navigation.
 */
public class VipExplanationActivity extends BaseActivity {
    /**
     * Header widgets: avatar, nickname, crown and the expiry line, which refreshVipTime rewrites
     * after each membership lookup.
     */
    @BindView(R.id.iv_user_pic)
    CircleImageView iv_user_pic;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.iv_isvip_crown)
    ImageView iv_isvip_crown;
    @BindView(R.id.tv_vip_time)
    TextView tvVipTime;
    @BindView(R.id.abl)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.ll_bottom)
    View ll_bottom;
    @BindView(R.id.content_fragment)
    View content_fragment;
    @BindView(R.id.rl_scroll_view)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.ns_scroll_vip)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.rv_vip_list)
    RecyclerView rv_vip_list;
    /**
     * Created on the first getAdapter call and reused after that; always reach it through
     * getAdapter so the RecyclerView is wired up exactly once.
     */
    private BaseQuickAdapter baseQuickAdapter;
    /**
     * Index of the highlighted plan. It starts at 0, so the first plan is chosen until the user
     * taps another, and both single-plan payment methods read the plan at this index.
     */
    private int currPosition;
    /**
     * Membership end time from the server. It is empty for a failed lookup or when the server
     * sends none, and an empty value both resets the header text and blocks the six benefit
     * entries in clicked.
     */
    private String mTikuVipTime;
    /**
     * Created again on every WeChat payment call; the success callback of that same call then uses
     * it to send the request.
     */
    private IWXAPI api;
    /**
     * 1 selects WeChat Pay and any other value selects Alipay (the Alipay button sets 2); the
     * failure popup's retry also reads it to choose the channel.
     */
    private int payChoose = 1;
    @BindView(R.id.pay_confirm_pay_wechat)
    TextView wechat;
    @BindView(R.id.pay_confirm_pay_ali)
    TextView apyAli;
    /**
     * Ordinal of the last app bar state the listener reported; it stays 0 until the first
     * callback.
     */
    private int appBarState = 0;
    /**
     * Package checkboxes; setChecked keeps exactly one ticked and stores the matching typeId in
     * checkType.
     */
    @BindView(R.id.cb_select_type1)
    CheckBox cbSelctType1;
    @BindView(R.id.cb_select_type2)
    CheckBox cbSelctType2;
    @BindView(R.id.cb_select_type3)
    CheckBox cbSelctType3;

    @BindView(R.id.ll_type1)
    LinearLayout llType1;

    @BindView(R.id.ll_type2)
    LinearLayout llType2;

    @BindView(R.id.ll_type3)
    LinearLayout llType3;
    @Override
    protected int getResViewId() {
        return R.layout.activity_vip_explanation;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Transparent status bar with light icons, so the header image shows beneath it.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .init();
        // Both loads start before the login check, so the plan list is requested even for a
        // logged-out user.
        getVipInfo();
        getVipListNoLogin();

        // The account header, the default payment channel and the tab choice are set up only for a
        // logged-in user.
        if (CommonUtils.isLogin()) {
            User account = ACacheUtil.getInstance().getAccount();
            // Prefers the WeChat avatar URL and falls back to the large profile image when that
            // URL is empty.
            GlideUtils.loadHead(mContext,TextUtils.isEmpty(account.getwxImgUrl())?account.getBigImageUrl():account.getwxImgUrl(),iv_user_pic);
            tv_user_name.setText(account.getNickName());
            wechat.setSelected(true);
            // Marks WeChat as the selected channel, ticks the first checkbox and sets checkType to
            // 1.
            setChecked(true,false,false,1);
            String fromType = getIntent().getStringExtra("fromType");
            // A fromType of "vip" opens the second tab at once; any other value, or none, leaves
            // the tabs as the layout defines them.
            if (!StringUtils.isEmpty(fromType)&&fromType.equals("vip")) {
                check(2);
            }
        }

        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    Log.d(TAG, "onStateChanged: EXPANDED");
                } else if (state == State.IDLE) {
                    //中间状态
                    Log.d(TAG, "onStateChanged: IDLE");
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    Log.d(TAG, "onStateChanged: COLLAPSED");
                }
                // Only the ordinal is kept; the rtv_apply click compares it with 1 to decide
                // whether to collapse the bar.
                appBarState = state.ordinal();
            }
        });
    }





    /**
     * Fetches membership status for the cached account. Success and failure both end in
     * refreshVipTime, so the header always leaves its initial state.
     */
    private void getVipInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("account", ACacheUtil.getInstance().getAccount().getAccount());
        addSubscribe(HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                .queryUserVipInfo(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<UserVipInfoBean>() {
                    @Override
                    protected void onFail(String errorMsg, int status, boolean isNetError) {
                        // A failed lookup counts as no membership: the header shows the sign-up
                        // prompt and the benefit entries stay locked.
                        mTikuVipTime = "";
                        refreshVipTime();
                    }

                    @Override
                    protected void onSuccess(UserVipInfoBean userVipInfoBean) {
                        mTikuVipTime = userVipInfoBean.getTikuVipEndTime();
                        // Stores the flag in MMKV under "tikuvip", set to true only when
                        // getIfTikuVip returns 1.
                        MMKV.defaultMMKV().encode("tikuvip", userVipInfoBean.getIfTikuVip() == 1);
                        refreshVipTime();
                    }
                }));
    }

    /**
     * A non-empty mTikuVipTime shows the end time with the crown; otherwise the sign-up text shows
     * and the crown is removed from layout.
     */
    private void refreshVipTime() {
        if (!StringUtils.isEmpty(mTikuVipTime)) {
            tvVipTime.setText("成考会员有效时间：" + mTikuVipTime);
            iv_isvip_crown.setVisibility(View.VISIBLE);
        } else {
            tvVipTime.setText("开通会员或报名协议班享受更多权益 含通过课程、报名全程指导");
            iv_isvip_crown.setVisibility(View.GONE);
        }
    }

    /**
     * On the first call this sets a horizontal layout manager and turns off nested scrolling, so
     * the list does not take vertical gestures from the surrounding NestedScrollView. It then
     * builds the adapter, binds it to rv_vip_list and adds the click handler; later calls just
     * return it.
     */
    private BaseQuickAdapter getAdapter() {
        if (baseQuickAdapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
            rv_vip_list.setLayoutManager(manager);
            rv_vip_list.setNestedScrollingEnabled(false);
            (baseQuickAdapter = new BaseRecycleAdapter<VipListBean>(R.layout.item_open_vip, null) {
                @Override
                protected void convert(BaseViewHolder helper, VipListBean item) {
                    Log.d(TAG, "convert: " + item.getPrice());
                    RTextView rTextView = helper.getView(R.id.rtv_day_price);
                    // The selected card gets the filled background and every other card gets the
                    // outline one, which is why an item click redraws the whole list.
                    if (helper.getLayoutPosition() == currPosition) {
                        helper.setBackgroundRes(R.id.ll_Layout, R.drawable.shape_shop_brown_round);
                    } else {
                        helper.setBackgroundRes(R.id.ll_Layout, R.drawable.shape_shop_brown_round_un);
                    }
                    // The struck-through reference price comes from the first plan's price. It is
                    // hidden on card 0, three times that plan's divided price on card 1, and
                    // twelve times on card 2 and later. Example: a first price of 3000 shows ¥90
                    // on card 1 and ¥360 on card 2.
                    if(helper.getLayoutPosition()==0){
                        helper.setVisible(R.id.tv_yuan_price,false);
                    }else if(helper.getLayoutPosition()==1){
                        helper.setText(R.id.tv_yuan_price,"¥"+(((VipListBean) getAdapter().getData().get(0)).getPrice()/100*3));
                         helper.setVisible(R.id.tv_yuan_price,true);
                    }else{
                        helper.setText(R.id.tv_yuan_price,"¥"+(((VipListBean) getAdapter().getData().get(0)).getPrice()/100*12));
                        helper.setVisible(R.id.tv_yuan_price,true);
                    }
                    // Card 2 shows a fixed saving label, and every other card shows a price per
                    // day. Example: price 3000 over 30 days gives 3000/100 = 30, 30*100/30 = 100,
                    // which rounds to 100, and 100/100.0 = 1.0, shown as 每天仅需1.0元.
                    if(helper.getLayoutPosition()==2){
                        rTextView.setText("立省249元");
                    }else{
                        Double priceRound = Math.round(item.getPrice()/100*100/item.getDay())/100.0;
                        rTextView.setText("每天仅需"+priceRound+"元");
                    }
                    TextView textView = helper.getView(R.id.tv_yuan_price);
                    // setFlags replaces the paint's flags instead of adding to them, so only
                    // strike-through and anti-aliasing stay set.
                    textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);//添加中划线
                    helper.setText(R.id.tv_type, item.getName());
                    // The price field is divided by 100 for display, the same scale the reference
                    // prices use.
                    helper.setText(R.id.tv_price, item.getPrice()/100 + "");
                    helper.setText(R.id.tv_integral, "赠" + item.getXkmony() + "学币");
                }
            }).isFirstOnly(false);
            baseQuickAdapter.bindToRecyclerView(rv_vip_list);
            baseQuickAdapter.setPreLoadNumber(1);
            baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the index is stored, and payment reads the plan from it at purchase
                    // time. notifyDataSetChanged rebinds every card so the old highlight clears.
                    currPosition = position;
                    baseQuickAdapter.notifyDataSetChanged();
                }
            });

        }

        return baseQuickAdapter;
    }

    /**
     * 获取vip 的价格列表
     */
    private void getVipListNoLogin() {
        // Sends only a fixed appTag and no user data, so the list loads without login; setNewData
        // replaces the adapter's contents wholesale.
        Map<String, Object> map = new HashMap<>();
        map.put("appTag", 490);
        addSubscribe(HttpManager.getXkwApi(BaseApiConstant.TYPE_SECERT)
                .getUserVipGroupNologin(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(XkwRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<List<VipListBean>>() {
                    @Override
                    protected void onFail(String errorMsg, int status, boolean isNetError) {
                        // The toast shows the server message with the status code appended
                        // directly after it.
                        ToastUtils.showShort(errorMsg + status);
                    }

                    @Override
                    protected void onSuccess(List<VipListBean> vipList) {
                        getAdapter().setNewData(vipList);
                    }
                }));

    }
    /**
     * Requests a signed WeChat order for the selected plan and, on success, passes it to the
     * WeChat app. Callers set BaseApplication.WECHAT_FLAG beforehand, so onResume checks the
     * outcome when the user comes back.
     */
    public void dealWechatPay() {
        User account = ACacheUtil.getInstance().getAccount();
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        //将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        String userId = String.valueOf(account.getId());
        // Reads the plan at currPosition from the adapter, so the plan list must have loaded
        // before this runs.
        int groupId = ((VipListBean) getAdapter().getItem(currPosition)).getId();

        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("groupId", groupId);
        map.put("appTag", "490");
        addSubscribe(HttpManager.getXkwApi(BaseApiConstant.TYPE_SECERT)
                .payUserVipGroupByWeiXinNologin(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(XkwRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<WechatPayBean>() {
                    @Override
                    protected void onFail(String errorMsg, int status, boolean isNetError) {
                        ToastUtils.showShort("参数异常,请稍后重试...");
                    }

                    @Override
                    protected void onSuccess(WechatPayBean wechatPayBean) {
                        // Copies each signed field from the server response into the request
                        // unchanged; the extData tag "vippay" differs from the package payment's
                        // "packagevippay".
                        PayReq request = new PayReq();
                        request.appId = wechatPayBean.getAppid();
                        request.partnerId = wechatPayBean.getPartnerid();
                        request.prepayId = wechatPayBean.getPrepayid();
                        request.nonceStr = wechatPayBean.getNoncestr();
                        request.timeStamp = wechatPayBean.getTimestamp();
                        request.packageValue = wechatPayBean.getPackageName();
                        request.sign = wechatPayBean.getSign();
                        request.extData = "vippay";
                        api.sendReq(request);
                    }
                }));
    }

    /**
     * Same flow as dealWechatPay but for a package: the order is keyed by checkType as typeId
     * instead of a plan id. The buy button sets WECHAT_PAGKAGE_FLAG first, so onResume reads the
     * package state.
     */
    public void dealSuitWechatPay() {
        User account = ACacheUtil.getInstance().getAccount();
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        //将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        String userId = String.valueOf(account.getId());


        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("typeId", checkType);
        map.put("appTag", "490");
        addSubscribe(HttpManager.getXkwApi(BaseApiConstant.TYPE_SECERT)
                .payUserPackageWeiXinNologin(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(XkwRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<WechatPayBean>() {
                    @Override
                    protected void onFail(String errorMsg, int status, boolean isNetError) {
                        ToastUtils.showShort("参数异常,请稍后重试...");
                    }

                    @Override
                    protected void onSuccess(WechatPayBean wechatPayBean) {
                        PayReq request = new PayReq();
                        request.appId = wechatPayBean.getAppid();
                        request.partnerId = wechatPayBean.getPartnerid();
                        request.prepayId = wechatPayBean.getPrepayid();
                        request.nonceStr = wechatPayBean.getNoncestr();
                        request.timeStamp = wechatPayBean.getTimestamp();
                        request.packageValue = wechatPayBean.getPackageName();
                        request.sign = wechatPayBean.getSign();
                        request.extData = "packagevippay";
                        api.sendReq(request);
                    }
                }));
    }

    /***********************************************************************
     * dealAliPay
     *
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * 1 for a single plan, 2 for a package. It is written when an Alipay order string arrives and
     * read by mHandler to choose which event to post, so only the most recent order's type is
     * kept.
     */
    private int aliPayType = 1;

    /**
     * Requests an Alipay order string for the selected plan and runs the checkout. When no network
     * is reported it does nothing at all, not even a toast.
     */
    public void dealAliPay() {
        User account = ACacheUtil.getInstance().getAccount();
        if (LorvivoGetUtil.isNetWorkConnected(this)) {
            String userId = String.valueOf(account.getId());

            int groupId = ((VipListBean) getAdapter().getItem(currPosition)).getId();

            Map<String, Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("groupId", groupId);
            map.put("appTag", "490");
            addSubscribe(HttpManager.getXkwApi(BaseApiConstant.TYPE_SECERT)
                    .payUserVipGroupByAlipayNologin(CommonEncryptionUtils.getEncryptionMap(map))
                    .compose(XkwRxSchedulerHepler.handleResult())
                    .subscribeWith(new CommonSubscriber<String>() {
                        @Override
                        protected void onFail(String errorMsg, int status, boolean isNetError) {
                            ToastUtils.showShort("支付失败");
                        }

                        @Override
                        protected void onSuccess(String payData) {
                            aliPayType = 1;
                            // Records the order time application-wide under PAY_ORDER_TIME before
                            // checkout begins.
                            ShopACacheUtil.getInstance().setValueForApplication("PAY_ORDER_TIME", StringUtils.getCurrentTime());
                            // PayTask.pay blocks until checkout ends, so it runs on a new thread,
                            // and its raw result is sent to mHandler to be handled on the main
                            // thread.
                            Thread payThread = new Thread(() -> {
                                PayTask alipay = new PayTask((Activity) mContext);
                                String result = alipay.pay(payData, true);

                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            });

                            payThread.start();
                        }
                    }));
        }
    }

    /**
     * Package form of dealAliPay: it sends checkType as typeId and sets aliPayType to 2, so the
     * handler posts the package events instead of the plan events.
     */
    public void dealSuitAliPay() {
        User account = ACacheUtil.getInstance().getAccount();
        if (LorvivoGetUtil.isNetWorkConnected(this)) {
            String userId = String.valueOf(account.getId());


            Map<String, Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("typeId", checkType);
            map.put("appTag", "490");
            addSubscribe(HttpManager.getXkwApi(BaseApiConstant.TYPE_SECERT)
                    .payUserVipPackageAlipayNologin(CommonEncryptionUtils.getEncryptionMap(map))
                    .compose(XkwRxSchedulerHepler.handleResult())
                    .subscribeWith(new CommonSubscriber<String>() {
                        @Override
                        protected void onFail(String errorMsg, int status, boolean isNetError) {
                            ToastUtils.showShort("支付失败");
                        }

                        @Override
                        protected void onSuccess(String payData) {
                            aliPayType = 2;
                            ShopACacheUtil.getInstance().setValueForApplication("PAY_ORDER_TIME", StringUtils.getCurrentTime());
                            Thread payThread = new Thread(() -> {
                                PayTask alipay = new PayTask((Activity) mContext);
                                String result = alipay.pay(payData, true);

                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            });

                            payThread.start();
                        }
                    }));
        }
    }

    /**
     * Created during activity construction on the main thread and bound to its Looper, so results
     * sent from the payment threads are handled on the UI thread. The lint suppression covers this
     * anonymous Handler subclass, which keeps a reference to the activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Parses the raw result string that the payment thread posted.
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.showShort("支付成功");
                        // aliPayType picks the event family; onEvent turns the single-plan success
                        // event into the success popup.
                        if (aliPayType == 1) {
                            EventBus.getDefault().post(new MessageEvent("OPEN_VIP_SUCCESS", null));
                        } else {
                            EventBus.getDefault().post(new MessageEvent("OPEN_PACKAGE_VIP_SUCCESS", null));
                        }
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.showShort("支付结果确认中");
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        // 支付失败
                        if (aliPayType == 1) {
                            EventBus.getDefault().post(new MessageEvent("OPEN_VIP_FAIL", null));
                        } else {
                            EventBus.getDefault().post(new MessageEvent("OPEN_PACKAGE_VIP_FAIL", null));
                        }
                        // This toast follows the failure event, so for a single plan it appears
                        // together with the retry popup that onEvent shows.
                        ToastUtils.showShort("支付失败");

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Picks up WeChat results when the user returns. For a set flag, state 1 posts success, 2
     * posts failure and any other value posts nothing. The flag is cleared either way, so each
     * payment is reported at most once; the state values are only read here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (BaseApplication.WECHAT_FLAG) {
            if (BaseApplication.WECHAT_PAY_STATE == 1) {
                EventBus.getDefault().post(new MessageEvent("OPEN_VIP_SUCCESS", null));
            } else if (BaseApplication.WECHAT_PAY_STATE == 2) {
                EventBus.getDefault().post(new MessageEvent("OPEN_VIP_FAIL", null));
            }
            BaseApplication.WECHAT_FLAG = false;
        }
        // Package payments have their own flag and state pair, so they post the package events
        // instead of the plan ones.
        if (BaseApplication.WECHAT_PAGKAGE_FLAG) {
            if (BaseApplication.WECHAT_PAKEAGE_PAY_STATE == 1) {
                EventBus.getDefault().post(new MessageEvent("OPEN_PACKAGE_VIP_SUCCESS", null));
            } else if (BaseApplication.WECHAT_PAKEAGE_PAY_STATE == 2) {
                EventBus.getDefault().post(new MessageEvent("OPEN_PACKAGE_VIP_FAIL", null));
            }
            BaseApplication.WECHAT_PAGKAGE_FLAG = false;
        }
    }

    /**
     * Reacts on the main thread to the payment events that mHandler and onResume post; event types
     * with no case here are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent eventMessage) {
        String eventType = eventMessage.getEventType();
        switch (eventType) {
            case "OPEN_VIP_SUCCESS":
                // Marks the cached account as a member and saves it back before broadcasting
                // REFRESH_VIP_STATE, so listeners that read the cache see the new state.
                User account = ACacheUtil.instance.getAccount();
                account.setIfTikuVip(1);
                ACacheUtil.getInstance().setAccount(account);
                EventBus.getDefault().post(new MessageEvent("REFRESH_VIP_STATE"));
                new XPopup.Builder(mContext).asCustom(new PayVipSuccessPop(mContext, null)).show();
                break;
            case "OPEN_VIP_FAIL":
                // The retry reruns the payment on the channel selected at the moment of the retry,
                // and sets WECHAT_FLAG again for WeChat just as the buy button does.
                new XPopup.Builder(mContext).asCustom(new PayFailPop(mContext, new PayFailPop.OnApplyListener() {
                    @Override
                    public void onApply() {
                        if (payChoose == 1) {
                            BaseApplication.WECHAT_FLAG = true;
                            dealWechatPay();
                        } else {
                            dealAliPay();
                        }
                    }
                })).show();

                break;
            case "OPEN_PACKAGE_VIP_SUCCESS":
                CommonCenterPopup commonCenterPopup = new CommonCenterPopup(this);
                commonCenterPopup.setTitle("温馨提示");
                commonCenterPopup.setContent("您已成功购买会员套餐，您可以在我的课程模块进行课程学习");
                commonCenterPopup.setLeftText("好的");
                commonCenterPopup.setRightText("去学习");
                // The right button closes this screen and then posts SELECT_MY_COURSE for the
                // course list to handle.
                commonCenterPopup.setRightButtomClick(() -> {
                    finish();
                    EventBus.getDefault().post(new MessageEvent("SELECT_MY_COURSE", null));
                });
                new XPopup.Builder(this).asCustom(commonCenterPopup).show();
                break;
        }

    }


    /**
     * typeId sent with package orders; setChecked sets it to 3, 2 or 1 for the first, second and
     * third package rows.
     */
    private int checkType = 1;

    /**
     * One handler serves every clickable control, and the switch on the view id picks the action.
     * The benefit entries return early with a prompt when mTikuVipTime is empty.
     */
    @OnClick({R.id.iv_buy_now, R.id.rtv_apply, R.id.ll_vip_item1, R.id.ll_vip_item2, R.id.ll_vip_item3,R.id.ll_vip_item4,R.id.ll_vip_item5,R.id.ll_vip_item6,
            R.id.ll_vip_service,R.id.iv_black, R.id.tv_tab1, R.id.tv_tab2,R.id.pay_confirm_pay_wechat,R.id.pay_confirm_pay_ali,R.id.ll_type1,R.id.ll_type2,R.id.ll_type3})
    public void clicked(View v) {
        int courseId;
        // Falls back to a fixed course id when none is cached; only the two question-bank entries
        // use it.
        if (ACacheUtil.getInstance().getIdCourse()==null){
             courseId = 565;
        }else {
             courseId =ACacheUtil.getInstance().getIdCourse();
        }

        switch (v.getId()) {
            case R.id.iv_black:
                finish();
                break;
            case R.id.tv_tab1:
                check(1);
                break;
            case R.id.tv_tab2:
                check(2);
                break;
            // Row order and typeId run in reverse: the first row sends 3 and the third sends 1.
            case R.id.ll_type1:
                setChecked(true,false,false,3);
               break;
            case R.id.ll_type2:
                setChecked(false,true,false,2);
                break;
            case R.id.ll_type3:
                setChecked(false,false,true,1);
                break;
            // The two channel buttons keep payChoose and the selected state in step, so only one
            // channel shows as selected.
            case R.id.pay_confirm_pay_wechat:
                payChoose = 1;
                wechat.setSelected(true);
                apyAli.setSelected(false);
                break;

            case R.id.pay_confirm_pay_ali:
                payChoose = 2;
                apyAli.setSelected(true);
                wechat.setSelected(false);
                break;
            case R.id.ll_vip_service:
                startActivity(new Intent(this, AgreementWebView.class)
                        .putExtra("title", "会员协议")
                        .putExtra("Url", "https://vip.example/agreement.html")
                        .putExtra("needShare", false));

                break;
            case R.id.ll_vip_item1://套餐
                // Each benefit entry needs a non-empty membership end time; without one it shows
                // the sign-up toast and returns without navigating.
                if (StringUtils.isEmpty(mTikuVipTime)) {
                    ToastUtils.showShort("现在开通会员，可立即享受六大特权，快去开通吧！");
                    return;
                }
                startActivity(new Intent(mContext, OpenVipFragAct.class).putExtra("fromType","material"));
                break;
            case R.id.ll_vip_item2://题库
                if (StringUtils.isEmpty(mTikuVipTime)) {
                    ToastUtils.showShort("现在开通会员，可立即享受六大特权，快去开通吧！");
                    return;
                }
                // Both question-bank entries open the same activity with the default course and
                // the course id; only this one also passes materiaProper 2.
                startActivity(new Intent(mContext, QuestionTestPagerActivity.class)
                        .putExtra("chaCourse", ACacheUtil.getInstance().getDeftCourse())
                        .putExtra("materiaProper", 2)
                        .putExtra("selectSubId", String.valueOf(courseId)));
                break;
            case R.id.ll_vip_item3:
                if (StringUtils.isEmpty(mTikuVipTime)) {
                    ToastUtils.showShort("现在开通会员，可立即享受六大特权，快去开通吧！");
                    return;
                }
                startActivity(new Intent(mContext, QuestionTestPagerActivity.class)
                        .putExtra("chaCourse", ACacheUtil.getInstance().getDeftCourse())
                        .putExtra("selectSubId", String.valueOf(courseId)));
                break;
            case R.id.ll_vip_item4://报名
                if (StringUtils.isEmpty(mTikuVipTime)) {
                    ToastUtils.showShort("现在开通会员，可立即享受六大特权，快去开通吧！");
                    return;
                }
                String account = ACacheUtil.getInstance().getAccount().getAccount();
                // Passes a path to StaticUtils.startForApple with the account, run through
                // Base64Utils.decode, as the numbers query value.
                StaticUtils.startForApple(mContext, "/pages/exercise/singup/search/index" + "?ai=1&numbers=" + Base64Utils.decode(account.getBytes()));
                break;
            case R.id.ll_vip_item5://智能刷题
                if (StringUtils.isEmpty(mTikuVipTime)) {
                    ToastUtils.showShort("现在开通会员，可立即享受六大特权，快去开通吧！");
                    return;
                }
                   mContext.startActivity(new Intent(mContext, PersonalIntelligenteActivity.class)
                           .putExtra("chaCourse", ACacheUtil.getInstance().getDeftCourse())
                           .putExtra("SubId", ACacheUtil.getInstance().getDeftCourse().getId()));

                break;
            case R.id.ll_vip_item6://咨询老师
                if (StringUtils.isEmpty(mTikuVipTime)) {
                    ToastUtils.showShort("现在开通会员，可立即享受六大特权，快去开通吧！");
                    return;
                }
                mContext.startActivity(new Intent(mContext, CommonX5WebActivity.class)
                        .putExtra("xbtype", 1)
                        .putExtra("Url", getString(R.string.customer_service))
                        .putExtra("Title", getString(R.string.home_content_video_advisory_service)));
                break;
            // Starts the package payment on the selected channel; for WeChat the package flag is
            // set first so onResume reports the result.
            case R.id.iv_buy_now://套餐购买
                if(payChoose==1){
                    BaseApplication.WECHAT_PAGKAGE_FLAG = true;
                    dealSuitWechatPay();
                }else{
                    dealSuitAliPay();
                }
                break;
            case R.id.rtv_apply:
                // Stops when CommonUtils.isLogin(this) reports no login, then rejects rapid repeat
                // taps so only one order request starts.
                if (!CommonUtils.isLogin(this)) {
                    return;
                }
                if (CommonUtils.isFastClick()) {
                    showToast("请勿重复点击");
                    return;
                }
                // Scrolls to the bottom edge of the purchase panel and collapses the app bar
                // unless the stored state ordinal is 1, then starts payment on the selected
                // channel.
                int bottom = mRelativeLayout.getBottom();
                mNestedScrollView.smoothScrollTo(0, bottom);
                if (appBarState != 1) {
                    mAppBarLayout.setExpanded(false);
                }
                if(payChoose==1){
                    BaseApplication.WECHAT_FLAG = true;
                    dealWechatPay();
                }else{
                    dealAliPay();
                }
                break;
        }


    }

    /**
     * Sets the three package checkboxes from the flags and records the typeId; every caller passes
     * exactly one true flag.
     */
    private void setChecked(boolean b, boolean b1, boolean b2,int type) {
        cbSelctType1.setChecked(b);
        cbSelctType2.setChecked(b1);
        cbSelctType3.setChecked(b2);
        checkType = type;
    }

    /**
     * Created the first time the second tab opens and then kept, so later tab switches only toggle
     * visibility.
     */
    private VipProtocolFragment studyFragment;
    @BindView(R.id.tv_tab1)
    TextView tv_tab1;

    @BindView(R.id.tv_tab2)
    TextView tv_tab2;

    @BindView(R.id.ll_tab)
    LinearLayout ll_tab;

    /**
     * Tab 1 shows the purchase panel and bottom bar and hides the fragment container; any other
     * value does the opposite and swaps the bold and colour styles. The fragment, which receives
     * the app bar layout, is added with replace only on its first showing.
     */
    private void check(int tab) {

        if (tab == 1) {
            ll_tab.setBackgroundResource(R.mipmap.bg_vip_tab);
            tv_tab1.setTextColor(Color.parseColor("#292A58"));
            tv_tab1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_tab2.setTextColor(Color.parseColor("#676C95"));
            tv_tab2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mRelativeLayout.setVisibility(View.VISIBLE);
            content_fragment.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.VISIBLE);

        } else {
            ll_tab.setBackgroundResource(R.mipmap.bg_vip_tab2);
            tv_tab1.setTextColor(Color.parseColor("#676C95"));
            tv_tab1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_tab2.setTextColor(Color.parseColor("#292A58"));
            tv_tab2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mRelativeLayout.setVisibility(View.GONE);
            content_fragment.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.GONE);

            if (studyFragment == null) {
                studyFragment = new VipProtocolFragment(mAppBarLayout);
                getSupportFragmentManager().beginTransaction().replace(R.id.content_fragment, studyFragment).commit();
            }

        }
    }

}
