/*
 * Shows the user's xb balance with earned and spent totals over a two-page ViewPager of
 * XbDetailsFragment. The "type" extra picks the starting page: 0 selects the first, and any other
 * value selects the second. The radio buttons and the pager stay in sync both ways. A button click
 * sets the pager's current item, and a page selection checks the matching button. The overridden
 * initData builds the pager first, then calls the private no-argument initData to fetch the
 * totals.
 */
package com.solladex.lorvivo.ui.activity.home.xb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.entity.home.XBMoneyData;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.home.fragment.xb.XbDetailsFragment;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XbDetailsListAct extends BaseActivity {

    @BindView(R.id.tv_xb_nums)
    TextView tvXbNums;
    @BindView(R.id.tv_xb_win_lose_nums)
    TextView tvXbWinLoseNums;
    @BindView(R.id.rb_xb_get)
    RadioButton rbXbGet;
    @BindView(R.id.rb_xb_put)
    RadioButton rbXbPut;
    @BindView(R.id.rg_xb)
    RadioGroup rgXb;
    @BindView(R.id.vp_xb)
    ViewPager vpXb;
    private List<Fragment> fragments;
    /**
     * The selected page index, where 0 is the first page and anything else the second;
     * onPageSelected updates it.
     */
    private int mType;

    /**
     * type is a page index, not the fragment type argument.
     */
    public static Intent getIntent(Context context, int type) {

        Intent intent = new Intent(context, XbDetailsListAct.class);
        intent.putExtra("type",type);
        return intent;

    }

    @Override
    protected int getResViewId() {
        return R.layout.act_xb_details_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Defaults to 0, the first page, when no type extra was given.
        mType = getIntent().getIntExtra("type",0);
        this.initCustomStatus(R.color.color_2ac6a);
        initVp();
        initData();
    }

    private void initVp() {
        //获取集合对象
        fragments = new ArrayList<>();

        //填充数据：
        Bundle getXbBundle = new Bundle();
        // Fragment arguments run one higher than page indices: page 0 gets type 1 and page 1 gets
        // type 2.
        getXbBundle.putInt("type", 1);
        XbDetailsFragment getXbFragment = new XbDetailsFragment();
        getXbFragment.setArguments(getXbBundle);
        fragments.add(getXbFragment);

        //填充数据：
        Bundle putXbBundle = new Bundle();
        putXbBundle.putInt("type", 2);
        XbDetailsFragment putXbFragment = new XbDetailsFragment();
        putXbFragment.setArguments(putXbBundle);
        fragments.add(putXbFragment);

        // The adapter reads from the same list, so the pages come in the order they were added
        // above.
        vpXb.setAdapter(new XbDetailsPagerAdapter(getSupportFragmentManager(), fragments));

        // ViewPager clamps an index past the end to the last page, so any non-zero type lands on
        // page 1, which matches the else branch below.
        vpXb.setCurrentItem(mType);


        // The buttons are checked by hand here because the page listener is only added afterwards
        // and will not fire for this first selection.
        if (mType==0){
            rbXbGet.setChecked(true);

        }else {
            rbXbPut.setChecked(true);
        }


        vpXb.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mType = i;
                if (i==0){
                    rbXbGet.setChecked(true);

                }else {
                    rbXbPut.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * A no-argument overload, separate from the initData(Bundle) lifecycle override that calls it.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", ACacheUtil.getInstance().getUserId() + "");
        HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT).getXBMoneyData(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<XBMoneyData>() {
                    @Override
                    protected void onFail(String errorMsg, int status, boolean isNetError) {
                    }

                    @Override
                    protected void onSuccess(XBMoneyData xbMoneyData) {
                        if (xbMoneyData!=null){
                            // Concatenating with an empty string turns the number into display
                            // text.
                            tvXbNums.setText(xbMoneyData.getXkwMoney()+"");
                            // Earned and spent totals share one label, separated by a run of
                            // spaces.
                            tvXbWinLoseNums.setText("我的赚取："+xbMoneyData.getEarnCredit()+"     我的支出："+xbMoneyData.getConsumption());
                        }
                    }
                });
    }

    /**
     * Each button click sets the pager's current item, and onPageSelected then updates mType and
     * re-checks the button.
     */
    @OnClick({R.id.img_finish, R.id.rb_xb_get, R.id.rb_xb_put})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_finish:
                this.finish();
                break;
            case R.id.rb_xb_get:
                vpXb.setCurrentItem(0);
                break;
            case R.id.rb_xb_put:
                vpXb.setCurrentItem(1);
                break;
        }
    }


    /**
     * Serves the prebuilt fragments by position from the list passed in.
     */
    private class XbDetailsPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragments;

        public XbDetailsPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            mFragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the existing instance; FragmentPagerAdapter calls this only when no fragment
            // exists yet for that position.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            // Always 2 here, the two fragments added in initVp.
            return mFragments.size();
        }
    }
}
