/*
 * Shows the refund state of one book-shop order and offers follow-up actions. initViews reads the
 * order data from intent extras, and initData fetches the refund details. A successful reply fills
 * the order card and sets the progress block, buttons and tips from the refundType extra rather
 * than from any fetched state. Clicks copy the refund number, open the dialer, cancel the refund
 * after a confirmation popup, or open ApplyRefundActivity to edit it. A successful cancel reopens
 * this screen with type "8".
 */
package com.solladex.lorvivo.ui.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.work.base.RxBaseActivity;
import com.solladex.lorvivo.entity.course.PostRefundInfoBean;
import com.solladex.lorvivo.entity.course.RefundDetailsBean;
import com.solladex.lorvivo.http.BookShopStoreService;
import com.solladex.lorvivo.http.RetrofitFactory;
import com.solladex.lorvivo.ui.dialog.EnterAddressPop;
import com.solladex.lorvivo.util.common.MyUtils;
import com.solladex.lorvivo.widget.group.ShadowLayout;
import com.solladex.lorvivo.widget.imgview.NiceImageView;
import com.lxj.xpopup.XPopup;
import com.taltevan.util.image.GlideUtils;
import com.ruffian.library.RTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RevokeRefundActivity extends RxBaseActivity {

    @BindView(R.id.rl_refund_view)
    RelativeLayout rlRefundView;
    @BindView(R.id.sl_refund_tip)
    ShadowLayout slRefundTip;
    @BindView(R.id.v_red_line)
    View vRedLine;
    @BindView(R.id.img_order_course)
    NiceImageView imgOrderCourse;
    @BindView(R.id.tv_order_title)
    TextView tvOrderTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.sl_refund_info)
    ShadowLayout slRefundInfo;
    @BindView(R.id.sl_refund_shop_book)
    ShadowLayout slRefundShopBook;
    @BindView(R.id.rtv_apply_refund)
    RTextView rtvApplyRefund;
    @BindView(R.id.rtv_cancel_application)
    RTextView rtvCancelApplication;
    @BindView(R.id.rtv_modify_refund)
    RTextView rtvModifyRefund;
    @BindView(R.id.tv_refund_question)
    TextView tvRefundQuestion;
    @BindView(R.id.tv_refund_info)
    TextView tvRefundInfo;
    @BindView(R.id.tv_refund_nmb)
    TextView tvRefundNmb;
    @BindView(R.id.tv_refund_apply_time)
    TextView tvRefundApplyTime;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.ll_copy_refund_num)
    LinearLayout llCopyRefundNumb;
    @BindView(R.id.tv_refund_progress)
    TextView tvRefundProgress;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.img_order_commodity)
    NiceImageView imgOrderCommodity;
    @BindView(R.id.ll_refund_shop_info)
    LinearLayout llRefundShopInfo;
    @BindView(R.id.rl_refund_progress)
    RelativeLayout rlRefundProgress;
    @BindView(R.id.tv_refund_again)
    TextView tvRefundAgain;
    /**
     * Image path that is appended to the image host when loading the order picture. It is passed
     * on unchanged to follow-up screens.
     */
    private String mainUrl;
    /**
     * Refund state code from the launcher. It, not the fetched status, picks the branch in
     * initView.
     */
    private String refundType;
    private String orderId;
    /**
     * The last fetched detail response. The copy action reads the refund number from it.
     */
    private RefundDetailsBean mRefundDetailsBody;
    private int refundWhy;
    private int refundMoney;
    private String bookMoney;
    private String bookName;


    @Override
    public void initViews(Bundle savedInstanceState) {
        setStatusView(rlRefundView);
        mainUrl = getIntent().getStringExtra("mainUrl");
        refundType = getIntent().getStringExtra("refundType");
        orderId = getIntent().getStringExtra("orderId");
        bookName = getIntent().getStringExtra("bookName");
        bookMoney = getIntent().getStringExtra("bookMoney");
        initData();
    }

    /**
     * Tapping the empty layout retries the details request, before the base class handles the tap.
     */
    @Override
    protected void onEmptyClick() {
        initData();
        super.onEmptyClick();
    }

    private void initData() {

        Log.d("TAG", "initData: " + orderId);

        // A new Retrofit instance is built for each request. It shares the client from
        // RetrofitFactory and parses JSON with Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://shop.example/api/")
                .client(RetrofitFactory.getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        BookShopStoreService storeService = retrofit.create(BookShopStoreService.class);
        Call<RefundDetailsBean> call = storeService.getPostRefunnDetails(orderId);
        // On Android, Retrofit delivers these callbacks on the main thread, so they can update the
        // status layout and views directly.
        call.enqueue(new Callback<RefundDetailsBean>() {
            @Override
            public void onResponse(Call<RefundDetailsBean> call, Response<RefundDetailsBean> response) {
                mRefundDetailsBody = response.body();
                // Retrofit gives no body for a non-2xx reply, so such replies also land on the
                // empty layout.
                if (mRefundDetailsBody == null) {
                    getStatusLayoutManager().showEmptyLayout();
                    return;
                }
                int status = mRefundDetailsBody.getStatus();
                // Status 200 shows the content and 102 shows the empty layout. Any other status
                // leaves the layout as it was.
                if (status == 200) {
                    Log.d("TAG", "onResponse: " + mRefundDetailsBody.getData().getUpdateTime());
                    getStatusLayoutManager().showSuccessLayout();
                    initView(mRefundDetailsBody);
                } else if (status == 102) {
                    getStatusLayoutManager().showEmptyLayout();
                }
            }

            @Override
            public void onFailure(Call<RefundDetailsBean> call, Throwable throwable) {
                getStatusLayoutManager().showEmptyLayout();
            }
        });
    }

    /**
     * Fills the order card and the refund facts, then adjusts the progress block, buttons and
     * texts to match refundType.
     */
    private void initView(RefundDetailsBean refundDetailsBody) {

        String createTime = refundDetailsBody.getData().getCreateTime();//申请退款时间

        refundWhy = refundDetailsBody.getData().getRefundWhy();//为了判断退款原因

        refundMoney = refundDetailsBody.getData().getRefundMoney();//退款金额

        String refundNumber = refundDetailsBody.getData().getRefundNumber(); //退款单号

        tvRefundQuestion.setText(MyUtils.getRefundWhy(refundWhy));
        // The title and price come from the launching extras, not from the response. Concatenating
        // with "" displays "null" when the book name extra is absent.
        tvOrderTitle.setText("" + bookName);
        tvMoney.setText("¥" + bookMoney);
        tvRefundApplyTime.setText(createTime);
        tvRefundNmb.setText(refundNumber);

        String endTime = refundDetailsBody.getData().getEndTime(); //退款完成时间
        String updateTime = refundDetailsBody.getData().getUpdateTime();

        Log.d("TAG", refundDetailsBody.getData().getCreateTime() + ":initView: " + updateTime);
        // The picture URL is the fixed image host followed by mainUrl.
        GlideUtils.loadImage(mContext, "https://img.example/" + mainUrl, imgOrderCourse);

        //根据不同退款进度进行UI显示
        switch (refundType) {
            // Branch texts mark 5 as pending, 6 and 7 as refunded, 8 as closed and 9 as rejected
            // by the merchant. Any other code leaves the views as inflated, and only code 5
            // touches the contact button.
            case "5":
                //待处理
                rlRefundProgress.setVisibility(View.VISIBLE);
                tvRefundAgain.setVisibility(View.VISIBLE);
                rtvCancelApplication.setVisibility(View.VISIBLE);
                rtvModifyRefund.setVisibility(View.GONE);
                rtvApplyRefund.setVisibility(View.VISIBLE);
                // Only the pending branch passes endTime through MyUtils.refundTime. The other
                // branches show it as received.
                MyUtils.refundTime(endTime, tvRefundTime);
                tvRefundProgress.setText("请等待处理");
                tvTips.setText("你已成功发起退款，请耐心等待客服处理");
                break;
            case "7":
            case "6":
                //退款成功
                rlRefundProgress.setVisibility(View.GONE);
                tvRefundAgain.setVisibility(View.GONE);
                rtvCancelApplication.setVisibility(View.GONE);
                rtvModifyRefund.setVisibility(View.GONE);
                tvRefundTime.setText(refundDetailsBody.getData().getEndTime());
                tvRefundProgress.setText("退款成功");
                tvTips.setText("您已成功退款，退款金额将在72小时内退回至 付款账号");
                break;
            // A rejected refund offers both cancel and modify, so the user can withdraw or
            // resubmit.
            case "9":
                tvRefundAgain.setVisibility(View.VISIBLE);
                rlRefundProgress.setVisibility(View.GONE);
                rtvCancelApplication.setVisibility(View.VISIBLE);
                rtvModifyRefund.setVisibility(View.VISIBLE);
                tvRefundTime.setText(refundDetailsBody.getData().getEndTime());
                tvRefundProgress.setText("商家已拒绝");
                tvTips.setText("商家拒绝申请,请修改信息并重新提交");
                break;
            case "8":
                //退款关闭
                rlRefundProgress.setVisibility(View.GONE);
                tvRefundAgain.setVisibility(View.GONE);
                rtvCancelApplication.setVisibility(View.GONE);
                rtvModifyRefund.setVisibility(View.GONE);
                tvRefundTime.setText(refundDetailsBody.getData().getEndTime());
                tvRefundProgress.setText("退款关闭");
                tvTips.setText("您已撤销本次退款申请，如问题仍未解决，您可以重新发起申请交");
                break;
        }

    }

    @Override
    protected String getEmptyViewText() {
        return "暂无数据";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_revoke_refund;
    }


    @OnClick({R.id.iv_custom_tool_bar_back, R.id.ll_copy_refund_num, R.id.rtv_apply_refund,
            R.id.rtv_cancel_application,
            R.id.rtv_modify_refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_custom_tool_bar_back:
                finish();
                break;
            case R.id.ll_copy_refund_num://复制退款单号
                // Reads the number from the last fetched response, not from the text view.
                MyUtils.copyContentToClipboard(mRefundDetailsBody.getData().getRefundNumber(), mContext);
                break;
            case R.id.rtv_apply_refund://联系客服
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:000-00000000"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                break;
            case R.id.rtv_cancel_application://撤销申请
                // The cancel request is sent only through the callback handed to the popup.
                new XPopup.Builder(mContext)
                        .asCustom(new EnterAddressPop(mContext, "确定", () -> getCloseRefund()))
                        .show();
                break;
            case R.id.rtv_modify_refund://修改申请
                // Passes the order's extras on to the edit form. This screen then closes, so going
                // back from the form does not return here.
                mContext.startActivity(new Intent(mContext, ApplyRefundActivity.class)
                        .putExtra("orderId", orderId + "")
                        .putExtra("mainUrl", mainUrl + "")
                        .putExtra("bookMoney", bookMoney)
                        .putExtra("bookName", bookName + "")
                );
                finish();
                break;
        }
    }

    /**
     * Sends the cancel request for orderId. On status 200 it closes this screen and starts a new
     * instance with refundType "8", which fetches the details again and shows the closed state.
     */
    private void getCloseRefund() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://shop.example/api/")
                .client(RetrofitFactory.getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        BookShopStoreService storeService = retrofit.create(BookShopStoreService.class);
        Call<PostRefundInfoBean> call = storeService.getCancelRefund(orderId + "");
        call.enqueue(new Callback<PostRefundInfoBean>() {
            @Override
            public void onResponse(Call<PostRefundInfoBean> call, Response<PostRefundInfoBean> response) {

                if (response.body() == null) {
                    ToastUtils.showShort("撤销失败，请稍后重试");
                    return;
                }
                int status = response.body().getStatus();
                // The new instance receives this order's extras, so its details request targets
                // the same order.
                if (status == 200) {
                    finish();
                    mContext.startActivity(new Intent(mContext,
                            RevokeRefundActivity.class)
                            .putExtra("refundType", "8")
                            .putExtra("orderId", orderId)
                            .putExtra("bookMoney", bookMoney)
                            .putExtra("bookName", bookName)
                            .putExtra("mainUrl", mainUrl));
                }
            }

            @Override
            public void onFailure(Call<PostRefundInfoBean> call, Throwable throwable) {
                // Network failures and empty responses are reported. Any status other than 200
                // shows nothing.
                ToastUtils.showShort("撤销失败，请稍后重试");
            }
        });

    }
}
