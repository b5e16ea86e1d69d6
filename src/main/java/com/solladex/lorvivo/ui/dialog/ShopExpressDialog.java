/*
 * Shows a centered, cancelable popup with shipment tracking for one tracking number. The
 * constructor stores the number and an avatar URL, and onCreate inflates the layout and binds
 * views with ButterKnife. initView then wires the list and buttons before queryExpressInfo fetches
 * the data. On success the result fills the header texts and replaces the adapter's list of
 * tracking entries. The loading view covers the content while the request runs and switches to an
 * error view on failure; tapping that error view repeats the same query, so one dialog may query
 * more than once.
 */
package com.solladex.lorvivo.ui.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.shop.adapter.ShopExpressRvAdapter;
import com.solladex.lorvivo.ui.activity.shop.entity.ShopExpressInfo;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.image.GlideUtils;
import com.taltevan.widget.CustomLoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShopExpressDialog extends Dialog {

    @BindView(R.id.shop_express_title)
    TextView mExpressTitle;
    @BindView(R.id.shop_express_head)
    ImageView mExpressHead;
    @BindView(R.id.shop_express_name)
    TextView mExpressName;
    @BindView(R.id.shop_express_id)
    TextView mExpressId;
    @BindView(R.id.shop_express_copy)
    TextView mExpressCopy;
    @BindView(R.id.shop_express_address)
    TextView mExpressAddress;
    @BindView(R.id.shop_express_orderId)
    TextView mExpressOrderId;
    @BindView(R.id.shop_express_loading)
    CustomLoadingView loadingView;
    @BindView(R.id.shop_express_rv)
    RecyclerView mExpressRv;
    @BindView(R.id.shop_express_close)
    ImageView mExpressClose;
    /**
     * Kept from the constructor because the layout is inflated, the avatar loaded and the
     * clipboard service obtained through this context rather than through the dialog's own.
     */
    private Context mContext;
    private String headUrl;
    private ShopExpressRvAdapter adapter;
    /**
     * The tracking number serves three uses: the request parameter "no", the copied clipboard text
     * and, after success, the id label.
     */
    private String expressNumber;

    public ShopExpressDialog(Context context, String expressNumber, String url) {
        super(context, R.style.custom_share_dialog_theme);
        this.mContext = context;
        this.headUrl = url;
        this.expressNumber = expressNumber;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_shop_express_dialog, null);
        setContentView(view);
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);//设置窗口的大小
            getWindow().setGravity(Gravity.CENTER);//设置窗口居中
        }
        // Must follow setContentView, since the bound views are looked up in the window's view
        // tree and would not exist before the content is set.
        ButterKnife.bind(this);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        // initView has to run before queryExpressInfo, because the success callback writes into
        // the adapter that initView creates.
        initView();
        queryExpressInfo();
    }

    private void initView() {
        GlideUtils.loadRoundCircleImage(mContext, headUrl, mExpressHead);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mExpressRv.setLayoutManager(linearLayoutManager);
        // Starts with an empty list; entries appear only when onSuccess passes the server list to
        // setNewData.
        adapter = new ShopExpressRvAdapter(R.layout.item_shop_express_rv, new ArrayList<>());
        mExpressRv.setAdapter(adapter);
        mExpressClose.setOnClickListener(view -> dismiss());
        // Copies the bare tracking number, without the label prefix that onSuccess puts in the id
        // text view; this button is made visible only in onSuccess.
        mExpressCopy.setOnClickListener(v -> {
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("Label", expressNumber);
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            Toast.makeText(mContext, "内容已复制到粘贴板", Toast.LENGTH_SHORT).show();
        });
        // Retry path: a tap on the error view reruns the whole query, which first switches back to
        // the loading state.
        loadingView.setErrorListener(view -> queryExpressInfo());
    }

    private void queryExpressInfo() {
        // Every call, including each retry, starts by putting the loading view back into its
        // loading state.
        loadingView.setShowLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("no", expressNumber);
        // The single-entry map is passed through getEncryptionMap before the call, and
        // handleResult is composed in before subscribing; the outcome arrives in onSuccess or
        // onFail.
        HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT).queryExpressInfo(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<ShopExpressInfo>() {
                    @Override
                    protected void onFail(String errorMsg, int status, boolean isNetError) {
                        // Network and status failures both end in the same error view; the message
                        // and status code are not shown to the user.
                        loadingView.setShowErrorView();
                    }

                    @Override
                    protected void onSuccess(ShopExpressInfo result) {
                        // Hiding the loading view uncovers the filled content; it stays hidden
                        // until a retry, which only the error view can trigger.
                        loadingView.setVisibility(View.GONE);
                        adapter.setNewData(result.getList());
                        mExpressName.setText(result.getExpName());
                        mExpressId.setText("快递单号：" + expressNumber);
                        mExpressOrderId.setText("订单编号：" + result.getOrderId());
                        mExpressAddress.setText("收货地址：" + result.getReceivingAddress());
                        mExpressCopy.setVisibility(View.VISIBLE);
                    }
                });
    }

}
