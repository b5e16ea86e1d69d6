/*
 * Runs the shop order screen: four order fragments sit in a ViewPager tied to a tab strip, a
 * search box passes its keyword to three of them, and a VIP image opens a web page. initData
 * builds the fragments in tab order, opens the tab index passed in the intent, and wires fragment
 * callbacks that rewrite the tab 1 and tab 2 titles with counts. initUnPaidTitle fetches the
 * unpaid count from the server at start and again whenever the all-orders fragment calls back.
 * queryUserVipInfo hides the VIP image only when the server reports signed status 1, and shows it
 * otherwise, including when the request fails.
 */
package com.solladex.lorvivo.ui.activity.shop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.entity.home.UserOrderStateNumBean;
import com.solladex.lorvivo.entity.personal.UserVipInfoBean;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.home.city.SharedPreferencesUtil;
import com.solladex.lorvivo.ui.activity.web.CommonX5WebActivity;
import com.solladex.lorvivo.ui.adapter.personal.AnswersViewPagerAdapter;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.widget.tablelayout.TabLayout;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 商城订单页面
 */
public class PersonalShopOrderActivity extends BaseActivity {

    @BindView(R.id.shop_order_back)
    TextView mBackTv;

    @BindView(R.id.shop_order_search_ed)
    EditText mSearchEdit;

    @BindView(R.id.shop_order_search_button)
    TextView mSearchBtn;

    @BindView(R.id.shop_order_tabLayout)
    TabLayout mOrderTabLayout;

    @BindView(R.id.shop_order_vip)
    ImageView mOrderVipImg;

    @BindView(R.id.shop_order_viewPager)
    ViewPager mOrderViewPager;

    private ShopOrderListFragment shopOrderListFragment;

    private ShopOrderUnpaidFragment shopOrderUnpaidFragment;

    private ShopOrderCommentFragment shopOrderCommentFragment;

    private ShopAfterSalesFragment shopAfterSalesFragment;

    /**
     * Titles line up by position with the fragments list (All, Unpaid, To review, After-sales),
     * and the count callbacks below rewrite tabs 1 and 2 by that same index.
     */
    private final String[] titles = {"全部", "待付款", "待评价", "售后"};
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initData(Bundle savedInstanceState) {
        initLightStatus();
        // The caller picks the starting tab through the "tabIndex" extra; without it the first tab
        // is shown.
        int tabIndex = getIntent().getIntExtra("tabIndex", 0);
        shopOrderListFragment = new ShopOrderListFragment();
        shopOrderUnpaidFragment = new ShopOrderUnpaidFragment();
        shopOrderCommentFragment = new ShopOrderCommentFragment();
        shopAfterSalesFragment = new ShopAfterSalesFragment();
        fragments.add(shopOrderListFragment);
        fragments.add(shopOrderUnpaidFragment);
        fragments.add(shopOrderCommentFragment);
        fragments.add(shopAfterSalesFragment);

        AnswersViewPagerAdapter adapter = new AnswersViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mOrderViewPager.setAdapter(adapter);
        // A limit of 4 with four pages covers every page, so all fragments stay alive and receive
        // keyword changes even when they are off screen.
        mOrderViewPager.setOffscreenPageLimit(4);
        mOrderTabLayout.setonTabSelectedSize(15);
        mOrderTabLayout.setonTabUnSelectedSize(15);
        mOrderTabLayout.setNeedSwitchAnimation(true);
        mOrderTabLayout.setIndicatorWidthWrapContent(true);
        mOrderTabLayout.setupWithViewPager(mOrderViewPager);
        // This runs after the adapter is set because ViewPager ignores setCurrentItem while it has
        // no adapter.
        mOrderViewPager.setCurrentItem(tabIndex);

        // The value sent by the all-orders fragment is ignored; the callback only triggers a fresh
        // server query of the unpaid count.
        shopOrderListFragment.setItemOnClickInterface(integer -> {
            refreshStateNum(integer);
        });

        // A count of 0 gives the plain title and any other count is appended, so 3 gives "待付款(3)";
        // requireNonNull throws if tab 1 does not exist.
        shopOrderUnpaidFragment.setItemOnClickInterface(integer -> {
            if (integer == 0) {
                Objects.requireNonNull(mOrderTabLayout.getTabAt(1)).setText("待付款");
            } else {
                Objects.requireNonNull(mOrderTabLayout.getTabAt(1)).setText("待付款(" + integer + ")");
            }
        });

        // Same rule for tab 2: 0 gives "待评价" and 5 gives "待评价(5)".
        shopOrderCommentFragment.setItemOnClickInterface(integer -> {
            if (integer == 0) {
                Objects.requireNonNull(mOrderTabLayout.getTabAt(2)).setText("待评价");
            } else {
                Objects.requireNonNull(mOrderTabLayout.getTabAt(2)).setText("待评价(" + integer + ")");
            }
        });

        mBackTv.setOnClickListener(view -> finish());

        mSearchEdit.setImeOptions(EditorInfo.IME_ACTION_SEND);
        mSearchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                refreshData();
            }
            // Returning false leaves the editor's default handling in place, even after a send
            // action has refreshed the lists.
            return false;
        });

        //失去焦点时隐藏键盘
        mSearchEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });

        mSearchBtn.setOnClickListener(view -> refreshData());

        mOrderVipImg.setOnClickListener(view -> {
            // The URL is the base string resource with the selected city id from shared
            // preferences appended to it.
            startActivity(new Intent(mContext, CommonX5WebActivity.class)
                    .putExtra("xbtype", 1)
                    .putExtra("Url", getString(R.string.process_condition_url) + SharedPreferencesUtil.getCityID(mContext, "selectedcityId"))
                    .putExtra("Title", getString(R.string.index_course_process_condition_title))
                    .putExtra("ShareCon", getString(R.string.index_share_content))
                    .putExtra("ShareTle", getString(R.string.index_course_process_condition_title)));
        });

        initUnPaidTitle();
        queryUserVipInfo();
    }

    /**
     * Trims the search text and gives the same keyword to the all, unpaid and to-review fragments;
     * the after-sales fragment gets no keyword.
     */
    private void refreshData() {
        shopOrderListFragment.setKeyWord(mSearchEdit.getText().toString().trim());
        shopOrderUnpaidFragment.setKeyWord(mSearchEdit.getText().toString().trim());
        shopOrderCommentFragment.setKeyWord(mSearchEdit.getText().toString().trim());
    }

    @Override
    protected int getResViewId() {
        return R.layout.activity_shop_order;
    }

    /**
     * 查询订单状态数量
     */
    @SuppressLint("SetTextI18n")
    public void initUnPaidTitle() {

        // The request map is wrapped by CommonEncryptionUtils.getEncryptionMap before it is sent
        // through the TYPE_SECERT API.
        Map<String, Object> map = new HashMap<>();

        map.put("courseId", 490);

        HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT).getUserOrderStateNum(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<UserOrderStateNumBean>() {
                    @Override
                    protected void onSuccess(UserOrderStateNumBean userOrderStateNumBean) {

                        // The binding sets view fields to null on unbind, so a response that
                        // arrives after that skips the update instead of throwing.
                        if (mOrderTabLayout != null) {
                            if (userOrderStateNumBean.getUnPaid() == 0) {
                                Objects.requireNonNull(mOrderTabLayout.getTabAt(1)).setText("待付款");
                            } else {
                                Objects.requireNonNull(mOrderTabLayout.getTabAt(1)).setText("待付款(" + userOrderStateNumBean.getUnPaid() + ")");
                            }
                        }

                    }

                    // On failure the tab title stays as it was.
                    @Override
                    protected void onFail(String message, int status, boolean failDesc) {

                    }
                });
    }

    private void queryUserVipInfo() {
        Map<String, Object> map = new HashMap<>();
        // The account is read from the cached login through ACacheUtil and sent as the only
        // request parameter.
        map.put("account", ACacheUtil.getInstance().getAccount().getAccount());
        HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT).queryUserVipInfo(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<UserVipInfoBean>() {
                    @Override
                    protected void onFail(String message, int status, boolean failDesc) {
                        // A failed lookup shows the VIP image.
                        mOrderVipImg.setVisibility(View.VISIBLE);
                    }

                    @Override
                    protected void onSuccess(UserVipInfoBean userVipInfoBean) {
                        // Only the value 1 hides the image, and every other value shows it.
                        if (userVipInfoBean.getIsSignCk() == 1) {
                            mOrderVipImg.setVisibility(View.GONE);
                        } else {
                            mOrderVipImg.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * The count argument is not used; the method simply fetches the unpaid count again.
     */
    private void refreshStateNum(int integer) {
        initUnPaidTitle();
    }
}
