/*
 * Runs a keyword search spread over nine tabbed pages, each a BaseSearchFragment held in a
 * ViewPager. The intent supplies the starting tab, keyword and two flags, and these go once into
 * an argument Bundle shared by every page. After that, the keyword lives in mKeyWord. It is
 * committed from the edit box by the IME send action or the search button, then pushed to the
 * visible page through refreshData. refreshData also runs whenever the selected page changes. A
 * SearchActSelectedEvent delivered through EventBus can switch pages from elsewhere.
 */
package com.solladex.lorvivo.ui.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.entity.event.SearchActSelectedEvent;
import com.solladex.lorvivo.ui.activity.course.fragment.HomeCourseMoreFgmt;
import com.solladex.lorvivo.ui.activity.search.fragment.AllExamInformationFragment;
import com.solladex.lorvivo.ui.activity.search.fragment.AllProfessionFragment;
import com.solladex.lorvivo.ui.activity.search.fragment.AllQuestionAnswersFragment;
import com.solladex.lorvivo.ui.activity.search.fragment.AllQuestionFragment;
import com.solladex.lorvivo.ui.activity.search.fragment.AllSchoolFragment;
import com.solladex.lorvivo.ui.activity.search.fragment.AllVideoSolutionFragment;
import com.solladex.lorvivo.ui.activity.shop.AllShopSearchFragment;
import com.solladex.lorvivo.ui.activity.work.ui.SearchWorkResultFragment;
import com.solladex.lorvivo.ui.adapter.home.AllSearchPagerAdapter;
import com.taltevan.common.BaseSearchFragment;
import com.taltevan.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllSearchAct extends BaseActivity {
    public static final String SEARCH_KEYWORD = "keyword";//关键字

    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    @BindView(R.id.vp_search)
    ViewPager vpSearch;
    private boolean showFilterPop = false;//开启后是否显示过滤器

    /**
     * Description   搜索关键字
     */
    private String mKeyWord = "";


    /**
     * Tab titles, in the same order as mFragments and the numbering documented for
     * mSelectTabIndex.
     */
    private List<String> mVpList;
    /**
     * Every page must be a BaseSearchFragment, because refreshData casts the adapter's item to
     * that type.
     */
    private List<BaseSearchFragment> mFragments;
    /**
     * @Description  当前选中的页卡序号(跳转进入搜索默认选择第一个界面)
     * 0-成考资讯、1-考生问答、2-视频解答、3-课程、4-商城、5-题库、6-热门院校、7-推荐专业、8-职位
     */
    public int mSelectTabIndex = 0;
    /**
     * Read from the intent with a default of true and handed to every page under the key
     * "formSearch".
     */
    private boolean fromSearch = false;


    @Override
    protected int getResViewId() {
        return R.layout.act_all_search;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Order matters: initIntentData writes the keyword into the edit box before initListener
        // attaches the TextWatcher, and the Bundle in initTabAndVpData must see the final
        // mKeyWord.
        initLightStatus();
        initIntentData();
        initListener();
        initTabAndVpData();
        initTabAndVp();
    }


    /**
     * 获取传入数据
     */
    private void initIntentData() {
        // An index outside 0..8 is not rejected here; ViewPager.setCurrentItem later clamps it, so
        // 12 would open the last page.
        mSelectTabIndex = getIntent().getIntExtra("tabIndex", 0);
        fromSearch = getIntent().getBooleanExtra("fromSearch", true);
        showFilterPop = getIntent().getBooleanExtra("showFilterPop", false);
        mKeyWord = getIntent().getStringExtra(SEARCH_KEYWORD);
        // The TextWatcher that normally toggles the clear icon is not attached yet, so a supplied
        // keyword shows the icon here directly.
        if (mKeyWord == null) {
            mKeyWord = "";
        } else {
            imgClear.setVisibility(View.VISIBLE);
        }
        etSearch.setText(mKeyWord);

    }


    private void initTabAndVpData() {
        // Titles are added in page order; index i names the fragment at index i of mFragments.
        mVpList = new ArrayList<>();
        mVpList.add("成考资讯");
        mVpList.add("考生问答");
        mVpList.add("视频解答");
        mVpList.add("课程");
        mVpList.add("商城");
        mVpList.add("题库");
        mVpList.add("热门院校");
        mVpList.add("推荐专业");
        mVpList.add("职位");
        mFragments = new ArrayList<>();
        // All nine fragments get this same Bundle instance as their arguments.
        Bundle bundle = new Bundle();
        // Only the starting keyword travels in the arguments; later searches reach pages only
        // through refreshData.
        bundle.putString(SEARCH_KEYWORD, mKeyWord);
        bundle.putBoolean("formSearch", fromSearch);
        bundle.putBoolean("showFilterPop", showFilterPop);
        AllExamInformationFragment allExamInformationFragment = new AllExamInformationFragment();
        allExamInformationFragment.setArguments(bundle);
        AllQuestionAnswersFragment allQuestionAnswersFragment = new AllQuestionAnswersFragment();
        allQuestionAnswersFragment.setArguments(bundle);
        AllVideoSolutionFragment allVideoSolutionFragment = new AllVideoSolutionFragment();
        allVideoSolutionFragment.setArguments(bundle);
        AllQuestionFragment allQuestionFragment = new AllQuestionFragment();
        allQuestionFragment.setArguments(bundle);
        AllSchoolFragment allSchoolFragment = new AllSchoolFragment();
        allSchoolFragment.setArguments(bundle);
        AllProfessionFragment allProfessionFragment = new AllProfessionFragment();
        allProfessionFragment.setArguments(bundle);
        AllShopSearchFragment allShopSearchFragment = new AllShopSearchFragment();
        allShopSearchFragment.setArguments(bundle);
        HomeCourseMoreFgmt homeCourseMoreFgmt = new HomeCourseMoreFgmt();
        homeCourseMoreFgmt.setArguments(bundle);
        // Insertion order, not creation order, fixes page positions: HomeCourseMoreFgmt lands at
        // index 3 and SearchWorkResultFragment at index 8, matching the titles.
        mFragments.add(allExamInformationFragment);
        mFragments.add(allQuestionAnswersFragment);
        mFragments.add(allVideoSolutionFragment);
        mFragments.add(homeCourseMoreFgmt);
        mFragments.add(allShopSearchFragment);
        mFragments.add(allQuestionFragment);
        mFragments.add(allSchoolFragment);
        mFragments.add(allProfessionFragment);
        SearchWorkResultFragment searchWorkResultFragment = new SearchWorkResultFragment();
        searchWorkResultFragment.setArguments(bundle);
        mFragments.add(searchWorkResultFragment);

    }

    private void initTabAndVp() {
        AllSearchPagerAdapter mAllSearchPagerAdapter = new AllSearchPagerAdapter(getSupportFragmentManager(), mFragments, mVpList);
        vpSearch.setAdapter(mAllSearchPagerAdapter);
        tablayout.setupWithViewPager(vpSearch);
        // The limit of 10 exceeds the 8 neighbours of any of the 9 pages, so every fragment stays
        // alive. refreshData depends on that to reach an existing page.
        vpSearch.setOffscreenPageLimit(10);
        // Registered before setCurrentItem, so a starting index other than 0 fires onPageSelected
        // and refreshes that page. Starting at 0 leaves the page unchanged and triggers no refresh
        // here.
        vpSearch.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Uses the last committed mKeyWord, so text typed but not submitted is not applied
                // when the user swipes to another page.
                refreshData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        vpSearch.setCurrentItem(mSelectTabIndex);
    }


    private void initListener() {
        // The keyboard shows a send action, and only that action id is handled below.
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEND);
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // Trimmed, so input of only spaces is submitted as an empty keyword.
                mKeyWord = etSearch.getText().toString().trim();
                refreshData();
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs after the refresh.
            return false;
        });

        //失去焦点隐藏键盘
        etSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                // getSystemService may return null, hence the check before hiding the keyboard.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });


        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(etSearch.getText().toString())) {
                    // INVISIBLE rather than GONE keeps the icon's layout space reserved while the
                    // box is empty.
                    imgClear.setVisibility(View.INVISIBLE);
                } else {
                    imgClear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 刷新当前fragment的数据 ,一个页面对应一个刷新
     **/
    private void refreshData() {
        hideSoftKeyboard();
        // The cast requires the adapter installed in initTabAndVp to be a
        // FragmentStatePagerAdapter.
        FragmentStatePagerAdapter mAdatper = (FragmentStatePagerAdapter) vpSearch.getAdapter();
        // setupWithViewPager keeps the tab selection in step with the pager, so this position
        // names the current page. instantiateItem returns the fragment already created for that
        // position.
        BaseSearchFragment fragment = (BaseSearchFragment) mAdatper.instantiateItem(vpSearch, tablayout.getSelectedTabPosition());
        fragment.refreshData(mKeyWord);
    }

    @OnClick({R.id.img_finish, R.id.img_clear, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_finish:
                AllSearchAct.this.finish();
                break;
            case R.id.img_clear:
                // Only empties the box, and the TextWatcher then hides the icon; mKeyWord and the
                // pages keep the last search until the next submit.
                etSearch.setText("");
                break;
            case R.id.tv_search:
                // Same path as the IME send action: trim, store, then refresh the current page.
                mKeyWord = etSearch.getText().toString().trim();
                refreshData();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setVpSelectPosition(SearchActSelectedEvent event) {
        // A position of -1 means no change. Any other value selects that page, clamped to the page
        // range, and onPageSelected refreshes it if it differs from the current page.
        if (event.getPosition() != -1) {
            vpSearch.setCurrentItem(event.getPosition());
        }
    }
}
