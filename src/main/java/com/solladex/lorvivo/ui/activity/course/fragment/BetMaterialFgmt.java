/*
 * Shows a list of study materials with a two-level filter above it: a tag row of levels and a row
 * of subject buttons. It also shows a header with up to two paid file packages, which can be
 * bought through WeChat Pay or Alipay. lazyLoad starts the filter request and the material
 * request; a non-empty material response then triggers the package-header request. Tapping a
 * filter writes currentSecondID or currentThirdID and reloads both the filter views and the list.
 * hierarchicalData turns those two IDs into request parameters, and EventBus events reuse it to
 * reload with the current filters. A successful Alipay result posts "ossFilePaySuc", and that
 * event reloads the list the same way.
 */
package com.solladex.lorvivo.ui.activity.course.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseLazyFragment;
import com.solladex.lorvivo.entity.course.GetTalentPlansBean;
import com.solladex.lorvivo.entity.course.MineMaterialBean;
import com.solladex.lorvivo.entity.course.SecretFilesBean;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.personal.WechatPayBean;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.shop.entity.ShopFilterInfo;
import com.solladex.lorvivo.ui.activity.shop.entity.ShopFilterInfoBean;
import com.solladex.lorvivo.ui.activity.web.CommonX5WebActivity;
import com.solladex.lorvivo.ui.adapter.MaterialAreaAdapter;
import com.solladex.lorvivo.ui.dialog.PayMethodPop;
import com.solladex.lorvivo.ui.dialog.SpotsDialog;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.DownLoadFileUtil;
import com.solladex.lorvivo.util.PayResult;
import com.solladex.lorvivo.util.ShopACacheUtil;
import com.solladex.lorvivo.util.UmengStatisticsUtils;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.encryption.Base64Utils;
import com.lorvivo.greendao.entity.User;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.lxj.xpopup.XPopup;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.loadsir.EmptyCallback;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.StringUtils;
import com.taltevan.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * BaseLazyFragment calls lazyLoad to build the views and start the first requests;
 * finishCreateView only registers the load-state wrapper.
 */
public class BetMaterialFgmt extends BaseLazyFragment {
    /**
     * Message.what value that tags Alipay results, so mHandler can tell them from other messages.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.course_my_srl)
    SmartRefreshLayout course_my_srl;
    /**
     * LoadSir wraps the refresh layout, so showCallback can swap its content for the empty
     * placeholder and back again.
     */
    private LoadService loadService;
    private boolean isLoginEvent = false;
    /**
     * Created lazily by getMaterialAreaAdapter; always reach it through that getter so the
     * RecyclerView is set up before the adapter is used.
     */
    private MaterialAreaAdapter mMaterialAreaAdapter;

    @BindView(R.id.rv_material_data)
    RecyclerView rvMaterial;

    @BindView(R.id.shop_popup_tags_second)
    TagFlowLayout mTagSecond;
    //第三级
    @BindView(R.id.shop_filter_content)
    LinearLayout mTagThirdLayout;
    /**
     * ID of the selected level tag; 0 means no level is chosen, and then initAdapter highlights
     * the first tag.
     */
    private int currentSecondID;
    /**
     * ID of the selected subject button; 0 means none, and it is reset to 0 whenever a level tag
     * is tapped.
     */
    private int currentThirdID;
    /**
     * Created in initView and dismissed in onPause.
     */
    private SpotsDialog spdialog;
    @BindView(R.id.load_view_all)
    LinearLayout load_view_all;
    @Override
    public int getLayoutResId() {
        return R.layout.fgmt_bet_material;
    }

    /**
     * On the first call it creates the adapter with no data, gives the RecyclerView a vertical
     * LinearLayoutManager and binds the two together; later calls return the same instance.
     * rvMaterial must already be bound, so call it only after the view exists.
     */
    private MaterialAreaAdapter getMaterialAreaAdapter() {
        if (mMaterialAreaAdapter == null) {
            mMaterialAreaAdapter = new MaterialAreaAdapter(null);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            rvMaterial.setLayoutManager(linearLayoutManager);
            mMaterialAreaAdapter.bindToRecyclerView(rvMaterial);
            // Acts only when CommonUtils.isLogin passes. It copies link, title, prices, id and
            // purchase flag of the tapped row into a MineMaterialBean and passes it as the "items"
            // extra.
            mMaterialAreaAdapter.setOnItemClickListener((adapter, view, i) -> {
                if (CommonUtils.isLogin(getActivity())) {
                    Log.d("", "getMaterialAreaAdapter: "+  getMaterialAreaAdapter().getData().get(i).getFullDownUrl());
                    MineMaterialBean items = new MineMaterialBean();
                    items.setFileLink(getMaterialAreaAdapter().getData().get(i).getFullDownUrl());
                    items.setFileName(getMaterialAreaAdapter().getData().get(i).getTitle());
                    items.setCashPriceD(getMaterialAreaAdapter().getData().get(i).getCashPriceD());
                    items.setXkwMoney(getMaterialAreaAdapter().getData().get(i).getXkwMoney());
                    items.setId(getMaterialAreaAdapter().getData().get(i).getId());
                    items.setIsBuy(getMaterialAreaAdapter().getData().get(i).getIsBuy());
                    // The Umeng click event is recorded before the detail screen opens.
                    UmengStatisticsUtils.pushClickEvent("COURSE_MATERIAL_LIST");
                    startActivity(new Intent(mContext, CurriculumMaterialActivity.class).putExtra("items", items));
                }
            });
        }
        return mMaterialAreaAdapter;
    }

    /**
     * Created in initView and released with destory in onDestroy.
     */
    private DownLoadFileUtil downLoadFileUtil;

    @Override
    public void finishCreateView(Bundle state) {
        loadService = LoadSir.getDefault().register(course_my_srl);
    }

    @Override
    protected void lazyLoad() {
        initView();
        initData();
    }

    private void initView() {
        downLoadFileUtil = new DownLoadFileUtil();
        spdialog = new SpotsDialog(getActivity(), "网络加载中···");
        // Pull-to-refresh re-requests only the filter data; the material list is reloaded by
        // filter taps and events.
        course_my_srl.setOnRefreshListener(v -> getFilterlist());
        // Load more is off because each response carries the whole list.
        course_my_srl.setEnableLoadMore(false);
    }


    private void initData() {
        // Both requests start at once without waiting for each other; the material request sends
        // empty majorId and courseId.
        getFilterlist();
        getDataList("", "");
    }

    /**
     * proId is sent as majorId and itemId as courseId; userId is the cached user ID when logged
     * in, otherwise an empty string. The map is encrypted by CommonEncryptionUtils before the
     * request is sent.
     */
    private void getDataList(String proId, String itemId) {
        String account = CommonUtils.isLogin() ? String.valueOf(ACacheUtil.getInstance().getUserId()) : "";
        Map<String, Object> paramsQy = new HashMap<>();
        paramsQy.put("userId", account);
        paramsQy.put("majorId", proId);
        paramsQy.put("courseId", itemId);
        addSubscribe(HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                .getTalentPlanByCourseIdNoLogin(CommonEncryptionUtils.getEncryptionMap(paramsQy))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<GetTalentPlansBean>() {
                    @Override
                    protected void onFail(String errorMsg, int errorCode, boolean isNetWorkError) {
                        if (loadService != null) loadService.showCallback(EmptyCallback.class);
                    }

                    @Override
                    protected void onSuccess(GetTalentPlansBean shopBooksInfoBean) {
                        // An empty list shows the empty state and returns before setNewData, so
                        // the adapter rows and header are left as they were and no header request
                        // is made.
                        if (shopBooksInfoBean.getTalentPlans().size() < 1 ) {
                            loadService.showCallback(EmptyCallback.class);
                            return;
                        } else {
                            if (loadService != null) loadService.showCallback(SuccessCallback.class);
                        }
                        // The old package header is removed before the new rows go in;
                        // getHeaderSercetData then adds a fresh header if the server returns
                        // packages.
                        if (getMaterialAreaAdapter() != null & getMaterialAreaAdapter().getHeaderLayoutCount() > 0) {
                            getMaterialAreaAdapter().removeAllHeaderView();
                        }
                        getMaterialAreaAdapter().setNewData(shopBooksInfoBean.getTalentPlans());
                        // The header is fetched only after a non-empty material list has been
                        // shown.
                        getHeaderSercetData();
                    }
                }));
    }

    /**
     * Posts the cached account name, or an empty string when no User is cached. A non-empty answer
     * replaces the adapter header with a new package view; an empty answer or a failure removes
     * any header.
     */
    private void getHeaderSercetData() {
        String account = "";
        if (ACacheUtil.getInstance().getAccount() != null) {
            account = ACacheUtil.getInstance().getAccount().getAccount();
        }
        Map<String, Object> mapPostList = new HashMap<>();
        mapPostList.put("account", account);
        addSubscribe(HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                .getSecretFiles(CommonEncryptionUtils.getEncryptionMap(mapPostList))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<List<SecretFilesBean>>() {
                    @Override
                    protected void onSuccess(List<SecretFilesBean> response) {
                        if (!StringUtils.isListEmpty(response)) {
                            if (getMaterialAreaAdapter() != null) {
                                if (getMaterialAreaAdapter().getHeaderLayoutCount() > 0) {
                                    getMaterialAreaAdapter().removeAllHeaderView();
                                }
                                // setHeaderView adds the header above the adapter rows; removing
                                // first keeps at most one package header.
                                getMaterialAreaAdapter().setHeaderView(setHeadSecretView(response));
                                if (rvMaterial != null) {
                                    // Scrolls to the top so the newly added header is visible.
                                    rvMaterial.scrollToPosition(0);
                                }
                            }
                        } else {
                            if (getMaterialAreaAdapter().getHeaderLayoutCount() > 0) {
                                getMaterialAreaAdapter().removeAllHeaderView();
                            }
                        }
                    }

                    @Override
                    protected void onFail(String errorMsg, int errorCode, boolean isNetWorkError) {
                        if (getMaterialAreaAdapter() != null && getMaterialAreaAdapter().getHeaderLayoutCount() > 0) {
                            getMaterialAreaAdapter().removeAllHeaderView();
                        }
                    }

                }));
    }

    /**
     * Inflates the package header with a 10 dp bottom margin. Only the first two list entries fill
     * rows rl1 and rl2. Both rows are hidden first, so with one entry only rl1 shows, and with an
     * empty list neither shows.
     */
    private View setHeadSecretView(List<SecretFilesBean> secretFilesBeans) {
        View view = View.inflate(mContext, R.layout.layout_secret_file, null);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = CommonUtils.dip2px(mContext, 10);
        view.setLayoutParams(params);
        view.findViewById(R.id.tv_more).setOnClickListener(v -> {
            // The "more" link passes the full list, not just the first two entries, to
            // SecretFilesActivity as a Serializable extra.
            startActivity(new Intent(mContext, SecretFilesActivity.class).putExtra("list", (Serializable) secretFilesBeans));
        });
        RelativeLayout rl1 = view.findViewById(R.id.rl1);
        RelativeLayout rl2 = view.findViewById(R.id.rl2);
        rl1.setVisibility(View.GONE);
        rl2.setVisibility(View.GONE);
        if (secretFilesBeans.size() > 0) {
            SecretFilesBean data = secretFilesBeans.get(0);
            // Only an isBuy value of 1 counts as bought; any other value shows the buy state.
            boolean isBuy = data.getIsBuy() == 1;
            rl1.setVisibility(View.VISIBLE);
            TextView tv_name = view.findViewById(R.id.tv_name);
            TextView tv_exchanges_num = view.findViewById(R.id.tv_exchanges_num);
            TextView tv_price = view.findViewById(R.id.tv_price);
            ImageView iv_action = view.findViewById(R.id.iv_action);
            tv_name.setText(data.getFileName() + "");
            tv_exchanges_num.setText(String.format("包含%s份资料", data.getCount() + ""));
            // Price is kept in hundredths and scaled by 0.01 for display; for example, 500 becomes
            // "￥ 5.0".
            tv_price.setText(String.format("￥ %s", data.getPrice() * 0.01 + ""));
            // A bought package hides the price and shows the view icon; otherwise the price and
            // the buy icon are shown.
            if (isBuy) {
                tv_price.setVisibility(View.GONE);
                iv_action.setImageResource(R.mipmap.ic_secret_look);
            } else {
                tv_price.setVisibility(View.VISIBLE);
                iv_action.setImageResource(R.mipmap.ic_secret_buy);
            }
            // For a bought package, the file ID's decimal text is UTF-8 encoded, Base64-encoded
            // and sent as the pageId query of the web page opened in CommonX5WebActivity;
            // otherwise the payment popup opens.
            iv_action.setOnClickListener(v -> {
                if (isBuy) {
                    try {
                        String encodedString = Base64Utils.encode(String.valueOf(data.getId()).getBytes(StandardCharsets.UTF_8));
                        Log.d("TAG", "setHeadSecretView: " + encodedString );
                        startActivity(new Intent(mContext, CommonX5WebActivity.class)
                                .putExtra("Url", "https://files.example/manager/file/list.html?pageId=" + encodedString)
                                .putExtra("Title", "成考上岸资料包")
                                .putExtra("xbtype", -1));
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }

                } else {
                    showBuyPop(data);
                }
            });
        }

        // The second entry is handled exactly like the first, using the views whose IDs end in 2.
        if (secretFilesBeans.size() > 1) {
            SecretFilesBean data2 = secretFilesBeans.get(1);
            boolean isBuy = data2.getIsBuy() == 1;
            rl2.setVisibility(View.VISIBLE);
            TextView tv_name = view.findViewById(R.id.tv_name2);
            TextView tv_exchanges_num = view.findViewById(R.id.tv_exchanges_num2);
            TextView tv_price = view.findViewById(R.id.tv_price2);
            ImageView iv_action = view.findViewById(R.id.iv_action2);
            tv_name.setText(data2.getFileName() + "");
            tv_exchanges_num.setText(String.format("包含%s份资料", data2.getCount() + ""));
            tv_price.setText(String.format("￥ %s", data2.getPrice() * 0.01 + ""));
            if (isBuy) {
                tv_price.setVisibility(View.GONE);
                iv_action.setImageResource(R.mipmap.ic_secret_look);
            } else {
                tv_price.setVisibility(View.VISIBLE);
                iv_action.setImageResource(R.mipmap.ic_secret_buy);
            }
            iv_action.setOnClickListener(v -> {
                if (isBuy) {
                    try {
                        String encodedString = Base64Utils.encode(String.valueOf(data2.getId()).getBytes(StandardCharsets.UTF_8));
                        startActivity(new Intent(mContext, CommonX5WebActivity.class)
                                .putExtra("Url", "https://files.example/manager/file/list.html?pageId=" + encodedString)
                                .putExtra("Title", "成考上岸资料包")
                                .putExtra("xbtype", -1));
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                } else
                    showBuyPop(data2);
            });
        }
        return view;
    }

    /**
     * Does nothing unless CommonUtils.isLogin passes. The popup receives the scaled price as
     * display text, while both payment choices pass the unscaled price in hundredths to the
     * server.
     */
    private void showBuyPop(SecretFilesBean data) {
        if (!CommonUtils.isLogin(getActivity())) {
            return;
        }
        new XPopup.Builder(mContext)
                .asCustom(new PayMethodPop(mContext, String.valueOf(data.getPrice() * 0.01), new PayMethodPop.OnPayMethodListener() {
                    @Override
                    public void WechatPay() {
                        dealWechatPay(data.getId(),data.getPrice());
                    }

                    @Override
                    public void AliPay() {
                        dealAliPay(data.getId(),data.getPrice());
                    }
                })).show();
    }

    /**
     * Kept as a field because the WeChat order callback calls sendReq on it after the request
     * returns.
     */
    private IWXAPI api;

    /**
     * Expects ACacheUtil to hold a User; in this class it is reached only after the login check in
     * showBuyPop. The API is created and registered on every call, then a server-built order is
     * requested for the file.
     */
    public void dealWechatPay(int fileId,int price) {
        User account = ACacheUtil.getInstance().getAccount();
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        String account1 = account.getAccount();
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("account", account1);
        paramsMap.put("fileId", fileId);
        paramsMap.put("price", price);
        // The same value, 490, is sent as courseId in getFilterlist.
        paramsMap.put("appTag", 490);
        addSubscribe(HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                .toPayOssFileWX(CommonEncryptionUtils.getEncryptionMap(paramsMap))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<WechatPayBean>() {
                    @Override
                    protected void onSuccess(WechatPayBean wechatPayBean) {
                        // Every field of the PayReq comes from the server's signed order; extData
                        // marks this request as a file purchase.
                        if (wechatPayBean != null) {
                            PayReq request = new PayReq();
                            request.appId = wechatPayBean.getAppid();
                            request.partnerId = wechatPayBean.getPartnerid();
                            request.prepayId = wechatPayBean.getPrepayid();
                            request.nonceStr = wechatPayBean.getNoncestr();
                            request.timeStamp = wechatPayBean.getTimestamp();
                            request.packageValue = wechatPayBean.getPackageName();
                            request.sign = wechatPayBean.getSign();
                            request.extData = "ossFilePay";
                            api.sendReq(request);
                        }
                    }

                    @Override
                    protected void onFail(String errorMsg, int errorCode, boolean isNetWorkError) {
                        // Any failure of the order request shows the same generic toast.
                        ToastUtils.showShort("参数异常,请稍后重试...");
                    }
                }));
    }

    /**
     * Does nothing, and shows nothing, when there is no network. On success the server returns the
     * Alipay order string, which is paid on a worker thread.
     */
    public void dealAliPay(int fileId, int price) {
        User account = ACacheUtil.getInstance().getAccount();
        if (LorvivoGetUtil.isNetWorkConnected(getActivity())) {
            Map<String, Object> paramsMap = new HashMap<String, Object>();
            paramsMap.put("account", account.getAccount());
            paramsMap.put("fileId", fileId);
            paramsMap.put("price", price);
            paramsMap.put("appTag", 490);
            addSubscribe(HttpManager.getCkApi()
                    .toPayOssFileALi(CommonEncryptionUtils.getEncryptionMap(paramsMap))
                    .compose(CkRxSchedulerHepler.handleResult())
                    .subscribeWith(new CommonSubscriber<String>() {
                        @Override
                        protected void onFail(String errorMsg, int errorCode, boolean isNetWorkError) {
                            ToastUtils.showShort("支付失败");
                        }

                        @Override
                        protected void onSuccess(String payData) {
                            // The current time is stored under PAY_ORDER_TIME before the payment
                            // starts.
                            ShopACacheUtil.getInstance().setValueForApplication("PAY_ORDER_TIME", StringUtils.getCurrentTime());
                            // PayTask.pay blocks until the user finishes paying, so it runs on a
                            // new thread and hands the result string to mHandler with what set to
                            // SDK_PAY_FLAG. The cast requires mContext to be an Activity.
                            final Runnable payRunnable = () -> {
                                // 构造PayTask 对象
                                PayTask alipay = new PayTask((Activity) mContext);
                                // 调用支付接口，获取支付结果
                                String result = alipay.pay(payData, true);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }
                    }));
        }
    }

    /**
     * Requests the filter data with courseId 490. Both outcomes stop the refresh spinner; a
     * response with a null level list leaves the current filter views unchanged.
     */
    public void getFilterlist() {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("courseId", 490);
        addSubscribe(HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                .queryShopFilter(CommonEncryptionUtils.getEncryptionMap(paramsMap))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<ShopFilterInfoBean>() {
                    @Override
                    protected void onFail(String errorMsg, int errorCode, boolean isNetWorkError) {
                        course_my_srl.finishRefresh();
                    }

                    @Override
                    protected void onSuccess(ShopFilterInfoBean shopFilterInfoBean) {
                        course_my_srl.finishRefresh();
                        if (shopFilterInfoBean == null || shopFilterInfoBean.getLevel() == null) {
                            return;
                        }
                        for (int i = 0; i < shopFilterInfoBean.getLevel().size(); i++) {
                            Log.d("TAG", "onSuccess: " + shopFilterInfoBean.getLevel().get(i).getName());
                        }
                        // The tag adapter is rebuilt on every response so the highlighted tag
                        // follows currentSecondID.
                        mTagSecond.setAdapter(initAdapter(shopFilterInfoBean.getLevel(), currentSecondID));
                        mTagSecond.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view, int position, FlowLayout parent) {
                                // A tap stores the level, clears the subject, and reloads the
                                // filter so the highlight and the subject visibility follow the
                                // new level. It then loads materials for that level as majorId.
                                currentSecondID = shopFilterInfoBean.getLevel().get(position).getId();
                                currentThirdID = 0;
                                getFilterlist();
                                getDataList(currentSecondID + "", "");
                                return false;
                            }
                        });
                        // The subject row is rebuilt with the current subject and level IDs.
                        initFilterLayout(shopFilterInfoBean, currentThirdID, currentSecondID);
                    }
                }));
    }

    /**
     * Rebuilds one TextView per subject, using the subject ID as the view ID, and selects the one
     * whose ID equals filterID. When levelID is non-zero, subjects of other levels are hidden,
     * except those whose ID is 0. For example, with levelID 3, a subject with levelId 5 and ID 8
     * is hidden, while a subject with ID 0 stays visible.
     */
    private void initFilterLayout(ShopFilterInfoBean filterInfoList, int filterID, int levelID) {
        mTagThirdLayout.removeAllViews();
        for (int i = 0; i < filterInfoList.getSubject().size(); i++) {
            TextView button = new TextView(mContext);
            button.setBackgroundResource(R.drawable.filter_green_bg_selector);
            button.setTextColor(getResources().getColorStateList(R.drawable.filter_green_text_selector));
            button.setGravity(Gravity.CENTER);
            // Padding and the 12 margins below are raw pixels, not dp.
            button.setPadding(45, 10, 45, 10);
            button.setId(filterInfoList.getSubject().get(i).getId());
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            button.setText(filterInfoList.getSubject().get(i).getName());
            if (filterID == filterInfoList.getSubject().get(i).getId()) {
                button.setSelected(true);
            }
            button.setOnClickListener(v -> {
                for (int j = 0; j < mTagThirdLayout.getChildCount(); j++) {
                    mTagThirdLayout.getChildAt(j).setSelected(mTagThirdLayout.getChildAt(j) == v);
                }
            });
            if (levelID != 0) {
                if (levelID == filterInfoList.getSubject().get(i).getLevelId()) {
                    button.setVisibility(View.VISIBLE);
                } else {
                    if (filterInfoList.getSubject().get(i).getId() != 0) {
                        button.setVisibility(View.GONE);
                    }
                }
            }

            int index = i;
            // A tap stores the subject ID, reloads materials through hierarchicalData, and reloads
            // the filter so the selected button is rebuilt as selected.
            button.setOnClickListener(v -> {
                currentThirdID = filterInfoList.getSubject().get(index).getId();
                Log.d("TAG", currentSecondID + "initFilterLayout: " + currentThirdID);
                hierarchicalData();
                getFilterlist();
            });
            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParam.leftMargin = 12;
            layoutParam.rightMargin = 12;
            mTagThirdLayout.addView(button, i, layoutParam);
        }
    }

    /**
     * The subject takes priority: a non-zero currentThirdID is sent alone as courseId. Otherwise a
     * non-zero currentSecondID is sent as majorId, and with both at 0 neither is sent. For
     * example, level 4 with subject 0 gives getDataList("4", ""), and level 4 with subject 9 gives
     * getDataList("", "9").
     */
    private void hierarchicalData() {
        if (currentThirdID == 0) {
            if (currentSecondID == 0) {
                getDataList("", "");
            } else {
                getDataList(currentSecondID + "", "");
            }
        } else {
            getDataList("", currentThirdID + "");
        }
    }

    /**
     * With filterID 0 the first tag is highlighted; otherwise the tag whose ID equals filterID is.
     * Every other tag gets a white background and black text.
     */
    private TagAdapter<ShopFilterInfo> initAdapter(List<ShopFilterInfo> filterInfoList, int filterID) {
        return new TagAdapter<ShopFilterInfo>(filterInfoList) {
            @Override
            public View getView(FlowLayout parent, int position, ShopFilterInfo shopFilterInfo) {
                TextView tv = new TextView(mContext);
                tv.setTextSize(13);
                tv.setText(filterInfoList.get(position).getName());
                tv.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(42, 12, 45, 12);
                if (filterID == 0) {
                    if (position == 0) {
                        tv.setBackgroundResource(R.drawable.shape_school_filter);
                        tv.setTextColor(getResources().getColor(R.color.color_31C8A8));
                    } else {
                        tv.setBackgroundColor(getResources().getColor(R.color.white));
                        tv.setTextColor(getResources().getColor(R.color.color_000000));
                    }
                } else {
                    if (filterID == filterInfoList.get(position).getId()) {
                        tv.setBackgroundResource(R.drawable.shape_school_filter);
                        tv.setTextColor(getResources().getColor(R.color.color_31C8A8));
                    } else {
                        tv.setBackgroundColor(getResources().getColor(R.color.white));
                        tv.setTextColor(getResources().getColor(R.color.color_000000));
                    }
                }
                return tv;
            }
        };
    }


    /**
     * 对事件进行监听，刷新资料列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        // Events with no type are ignored; every listed type reloads the list with the current
        // filters through hierarchicalData.
        if (messageEvent.getEventType() == null)
            return;
        switch (messageEvent.getEventType()) {
            case "EVENT_NEWER_WELFARE":
                hierarchicalData();
                break;
            case "OPEN_DATA_VIP_SUCCESS":
                hierarchicalData();
                break;
            // Posted by mHandler after a successful Alipay payment, so the purchase state in the
            // list and header is refreshed.
            case "ossFilePaySuc":
                hierarchicalData();
                break;
            case "EVENTBUS_TYPE_RESRESH_USERINFO":
            case "ISlOGIN":
                hierarchicalData();
                break;
        }
    }

    /**
     * 支付结果回调handler
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult parses the raw Alipay result string to read its status.
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    // Status "9000" toasts success and posts "ossFilePaySuc", "8000" toasts that
                    // the result is being confirmed, and any other status toasts failure.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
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
    public void onPause() {
        super.onPause();
        // The loading dialog is dismissed whenever the fragment pauses.
        if (spdialog != null) {
            spdialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The downloader exists only after lazyLoad has run, hence the null check.
        if (downLoadFileUtil != null)
            downLoadFileUtil.destory();
    }
}
