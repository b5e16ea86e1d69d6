/*
 * Shows the detail page of a book order that is awaiting delivery. initViews reads the order,
 * product and recipient values from Intent extras into fields, fills the bound text views and
 * loads the cover image. onViewClicked, wired to several views through the @OnClick ids, sends the
 * user back, to the home screen, to a customer-service web page, or on to ApplyRefundActivity. The
 * stored extras are reused when the refund screen is opened.
 */
package com.solladex.lorvivo.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.work.base.RxBaseActivity;
import com.solladex.lorvivo.entity.course.ReceiveAddressBean;
import com.solladex.lorvivo.ui.activity.web.CommonX5WebActivity;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.widget.group.ShadowLayout;
import com.solladex.lorvivo.widget.imgview.NiceImageView;
import com.taltevan.util.image.GlideUtils;

import java.util.List;

public class ShopBooksForwardingDetailActivity extends RxBaseActivity {

    @BindView(R.id.iv_address_location)
    ImageView ivAddressLocation;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.rl_address_detail)
    RelativeLayout rlAddressDetail;
    @BindView(R.id.sl_address)
    ShadowLayout slAddress;
    @BindView(R.id.tv_book_store)
    TextView tvBookStore;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.pay_confirm_detail_icon)
    NiceImageView payConfirmDetailIcon;
    @BindView(R.id.pay_confirm_detail_title)
    TextView payConfirmDetailTitle;
    @BindView(R.id.pay_confirm_detail_hint)
    TextView payConfirmDetailHint;
    @BindView(R.id.pay_confirm_detail_price)
    TextView payConfirmDetailPrice;
    @BindView(R.id.pay_confirm_detail_layout)
    RelativeLayout payConfirmDetailLayout;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;
    @BindView(R.id.tv_order_pay_time)
    TextView tvOrderPayTime;
    @BindView(R.id.tv_delivered)
    TextView tvDelivered;
    /**
     * Filled from extras in initViews; orderId, mainUrl, bookMoney and bookName are passed on
     * again when a refund is requested.
     */
    private String bookName;
    private String bookMoney;
    private String phone;
    private String recipientName;
    private String address;
    private String mainUrl;
    private String briefIntroduction;
    private String orderId;
    private String expressNum;
    private List<ReceiveAddressBean.DataBean> data;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // An absent extra yields null, which setText shows as empty text; an extra stored under a
        // non-String type makes this cast throw ClassCastException.
        bookName = (String) getIntent().getSerializableExtra("bookName");
        bookMoney = (String) getIntent().getSerializableExtra("bookMoney");
        phone = (String) getIntent().getSerializableExtra("phone");
        address = (String) getIntent().getSerializableExtra("address");
        recipientName = (String) getIntent().getSerializableExtra("recipientName");
        mainUrl = (String) getIntent().getSerializableExtra("mainUrl");
        briefIntroduction = (String) getIntent().getSerializableExtra("briefIntroduction");
        orderId = (String) getIntent().getSerializableExtra("orderId");
        // Boxed Longs: if either time extra is missing, the later division unboxes null and throws
        // NullPointerException, so both must be supplied.
        Long dTime = (Long) getIntent().getSerializableExtra("dTime");
        Long payTime = (Long) getIntent().getSerializableExtra("payTime");
        expressNum = (String) getIntent().getSerializableExtra("expressNum");
        payConfirmDetailTitle.setText(bookName);
        payConfirmDetailPrice.setText(bookMoney);
        // The URL is built by appending mainUrl to a fixed base, so a missing mainUrl produces a
        // path ending in the text "null".
        GlideUtils.loadImage(mContext, "https://img.course.example/" + mainUrl, payConfirmDetailIcon);
        payConfirmDetailHint.setText(briefIntroduction);
        tvOrderNumber.setText("订单编号:          " + orderId);
        // Integer division by 1000 happens before formatting, e.g. 1700000000123 becomes
        // 1700000000 and the remainder is dropped.
        tvOrderCreateTime.setText("创建时间:          " + LorvivoGetUtil.timeStampToStr(dTime / 1000L));
        tvOrderPayTime.setText("付款时间:          " + LorvivoGetUtil.timeStampToStr(payTime / 1000L));
        mTvName.setText(recipientName);
        Log.d("TAG", "initViews111");
        mTvAddress.setText(address);
        mTvPhone.setText(phone);
        // The delivery status text is fixed here and does not depend on any extra.
        tvDelivered.setText("待发货");

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_books_forwarding_details;
    }

    @OnClick({R.id.tv_book_store, R.id.rl_address_detail, R.id.rl_seller_msg, R.id.rtv_apply_refund, R.id.iv_custom_tool_bar_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // finish() only schedules this page's removal, so the refund screen still starts;
            // pressing back from it will not return to this page.
            case R.id.rtv_apply_refund:
                finish();
                Intent intent = new Intent(this, ApplyRefundActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("mainUrl", mainUrl);
                intent.putExtra("bookMoney", bookMoney);
                intent.putExtra("bookName", bookName);
                startActivity(intent);
                break;
            case R.id.tv_book_store:
                // Opens the home screen on top without finishing this page.
                Intent intent1 = new Intent(this, HomeMainActivity.class);
                startActivity(intent1);
                break;
            case R.id.rl_seller_msg:
                // Opens the shared web activity on the customer-service URL from string resources,
                // with an xbtype extra of 1 and a title string.
                startActivity(new Intent(this, CommonX5WebActivity.class)
                        .putExtra("xbtype", 1)
                        .putExtra("Url", getString(R.string.customer_service))
                        .putExtra("Title", getString(R.string.home_content_video_advisory_service))
                );
                break;
            case R.id.iv_custom_tool_bar_back:
                finish();
                break;
        }
    }

}
