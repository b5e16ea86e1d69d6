/*
 * Shows the coin balance and a tab pager of exchangeable items, one XbShopFragment per course. The
 * balance first comes from the "xb" extra, then from the server through getXBMoney, and again
 * whenever a "refresh" message arrives. Paging is driven from here: the activity's refresh layout
 * only has load-more, which asks the visible fragment for its next page, and finishLoadMore ends
 * the footer again. The fragments list and the pager adapter share one order, so the pager's
 * current index picks the matching fragment.
 */
package com.solladex.lorvivo.ui.activity.home.xb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lorvivo.greendao.entity.Course;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.home.XBMoneyData;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.home.fragment.xb.XbShopFragment;
import com.solladex.lorvivo.ui.adapter.video.VideoTabViewPagerAdt;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.data.LocalDataUtils;
import com.solladex.lorvivo.widget.tablelayout.TabLayout;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 小蚕商铺: the user's coin balance and, one tab per course, the items that can be exchanged for
 * coins. Pulling up loads the next page of the current tab.
 */
public class XbShopAct extends BaseActivity {

    private TextView tvXbNum;
    private ViewPager vpXbShop;
    private SmartRefreshLayout srlXbShop;
    private final List<Fragment> fragments = new ArrayList<>();
    private int xbMoney;

    /**
     * Builds the launch intent; the balance travels as text and is parsed in initData.
     */
    public static Intent getIntent(Context context, String xb) {
        return new Intent(context, XbShopAct.class).putExtra("xb", xb);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_xb_shop;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initCustomStatus(R.color.color_2ac6a);
        tvXbNum = findViewById(R.id.tv_xb_num);
        vpXbShop = findViewById(R.id.vp_xb_shop);
        srlXbShop = findViewById(R.id.srl_xb_shop);
        TabLayout tlXbShop = findViewById(R.id.tl_xb_shop);
        findViewById(R.id.img_finish).setOnClickListener(v -> finish());

        String xb = getIntent().getStringExtra("xb");
        // Only an all-digit string is parsed: "120" shows 120, while null, "" or "12.5" leave the
        // balance at 0 until the server replies.
        if (xb != null && xb.matches("\\d+")) {
            xbMoney = Integer.parseInt(xb);
        }
        tvXbNum.setText(String.valueOf(xbMoney));

        List<String> tabNames = new ArrayList<>();
        List<Course> courses = LocalDataUtils.getInstance().getCouseList();
        // With no stored course list, the single cached default course is used. If that is null
        // too, no tab is built and load-more ends at once.
        if (courses == null || courses.isEmpty()) {
            courses = new ArrayList<>();
            if (ACacheUtil.getInstance().getDeftCourse() != null)
                courses.add(ACacheUtil.getInstance().getDeftCourse());
        }
        for (Course course : courses) {
            Bundle bundle = new Bundle();
            // A course without an id gets type 0 in the fragment's arguments.
            bundle.putInt(XbShopFragment.COURSE_TYPE, course.getId() == null ? 0 : course.getId());
            XbShopFragment fragment = new XbShopFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
            tabNames.add(course.getName());
        }
        vpXbShop.setAdapter(new VideoTabViewPagerAdt(getSupportFragmentManager(), tabNames, fragments));
        tlXbShop.setupWithViewPager(vpXbShop);

        // Pull-down refresh is off; only load-more at the bottom is handled here.
        srlXbShop.setEnableRefresh(false);
        srlXbShop.setOnLoadMoreListener(refreshLayout -> {
            if (fragments.isEmpty()) {
                refreshLayout.finishLoadMore();
            } else {
                ((XbShopFragment) fragments.get(vpXbShop.getCurrentItem())).getData(true);
            }
        });
        getXBMoney();
    }

    /**
     * The balance shown, handed to the course details screen to check an exchange against.
     */
    public int getXbMoney() {
        return xbMoney;
    }

    /**
     * Ends the load-more footer; the null check covers a call before initData has found the
     * layout.
     */
    public void finishLoadMore() {
        if (srlXbShop != null)
            srlXbShop.finishLoadMore();
    }

    /**
     * Sends the user id in the encrypted map. A failure is ignored, so the previous balance stays
     * shown, and a null result changes nothing.
     */
    private void getXBMoney() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(ACacheUtil.getInstance().getUserId()));
        addSubscribe(HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                .getXBMoneyData(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<XBMoneyData>() {
                    @Override
                    protected void onFail(String errorMsg, int status, boolean isNetError) {
                    }

                    @Override
                    protected void onSuccess(XBMoneyData xbMoneyData) {
                        if (xbMoneyData != null) {
                            // Updates the field too, so getXbMoney returns the server value once
                            // it arrives.
                            xbMoney = xbMoneyData.getXkwMoney();
                            if (tvXbNum != null)
                                tvXbNum.setText(String.valueOf(xbMoney));
                        }
                    }
                }));
    }

    /**
     * After an exchange ("refresh") the balance is read again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainEvent(MessageEvent event) {
        if ("refresh".equals(event.getEventType())) {
            getXBMoney();
        }
    }
}
