/*
 * Runs the shop book search screen: it takes a keyword and optional filter ids from its arguments
 * and host intent, loads the filter categories and a paged book list from the encrypted API, and
 * shows the books in a two-column grid. The keyword, the three filter ids and currentPage together
 * form the list query. queryBookShopList(false) restarts at page 1, and queryBookShopList(true)
 * asks for the next page. Filters can change through the tab strip, the view pager or the popup,
 * and each change reloads page 1. finishCreateView must run before any query, because it creates
 * the adapter and listeners that the queries use.
 */
package com.solladex.lorvivo.ui.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.shop.adapter.ShopBooksRvAdapter;
import com.solladex.lorvivo.ui.activity.shop.adapter.ShopFilterAdapter;
import com.solladex.lorvivo.ui.activity.shop.entity.ShopBookInfo;
import com.solladex.lorvivo.ui.activity.shop.entity.ShopBooksInfoBean;
import com.solladex.lorvivo.ui.activity.shop.entity.ShopFilterInfoBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.common.BaseSearchFragment;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.widget.CustomLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AllShopSearchFragment extends BaseSearchFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.shop_filter_scroll)
    HorizontalScrollView horizontalScrollView;
    @BindView(R.id.shop_filter_content)
    LinearLayout channel_content;
    @BindView(R.id.shop_filter_button)
    TextView mFilterBtn;
    @BindView(R.id.shop_filter_layout)
    RelativeLayout mFilterLayout;
    @BindView(R.id.shop_filter_viewpager)
    ViewPager mFilterViewPager;
    @BindView(R.id.shop_result_rv)
    RecyclerView mSearchResultRv;
    @BindView(R.id.shop_smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.shop_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.shop_loading_view)
    CustomLoadingView loadingView;

    /**
     * Screen width in pixels, used by dealFilterChange to center the selected tab in the
     * horizontal strip.
     */
    private int mScreenWidth = 0;
    private ShopFilterInfoBean filterInfoBean;
    /**
     * Starts empty, so finishCreateView takes the keyword from the arguments only while no keyword
     * has been set yet by refreshData.
     */
    private String mKeyWord = "";

    /**
     * One-based page index sent as pageCurrent; reset to 1 for a fresh query, incremented for each
     * load-more, and compared with the total page count in the response.
     */
    private int currentPage = 1;
    private ShopBooksRvAdapter booksRvAdapter;

    @Override
    public void finishCreateView(Bundle state) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        mScreenWidth = displayMetrics.widthPixels;
        // The arguments are read only while the keyword is still empty, so a keyword already given
        // to refreshData is not replaced; screen_id comes from the host activity's intent and
        // defaults to 0.
        if (getArguments() != null && mKeyWord.isEmpty()) {
            mKeyWord = getArguments().getString("keyword", "");
            isShowFilterPop = getArguments().getBoolean("showFilterPop",false);
            currentSecondID = getActivity().getIntent().getIntExtra("screen_id",0);
        }
        // Load-more stays off until queryBookShopList turns it on for a fresh query.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnLoadMoreListener(this);
        smartRefresh.setOnRefreshListener(this);
        // Two-column grid whose vertical scrolling is turned off, so the list does not scroll by
        // itself.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mSearchResultRv.setLayoutManager(layoutManager);
        // Starts with no data; setNewData fills it once a response arrives.
        booksRvAdapter = new ShopBooksRvAdapter(R.layout.item_shop_books_info, null);
        mSearchResultRv.setAdapter(booksRvAdapter);
        // The position indexes the adapter's current data, and the book id goes to the detail
        // screen under the "BookID" key.
        booksRvAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext,ShopBooksDetailActivity.class);
            ShopBookInfo bookInfo = booksRvAdapter.getData().get(position);
            intent.putExtra("BookID",bookInfo.getId());
            startActivity(intent);
        });
        mFilterBtn.setOnClickListener(v->{
            showFilterPop();
        });
        // Retrying from the error view shows the loading state and reloads page 1.
        loadingView.setErrorListener(v -> {
            loadingView.setShowLoading();
            queryBookShopList(false);
        });
        // The filter request and the first list request run independently, so either may finish
        // first.
        queryExamFilter();
        queryBookShopList(false);
    }

    /**
     * Kept so that a second tap on the filter button can dismiss the popup it opened.
     */
    private BasePopupView popupView;

    /**
     * Sent as "sort" and also used as the index of the selected tab; the next two are sent as
     * majorId and subCourseId, and all three default to 0.
     */
    private int currentFilterId = 0;
    private int currentSecondID = 0;
    private int currentThirdID = 0;
    /**
     * Set from the arguments and used once: after the first successful list load it opens the
     * popup and is cleared.
     */
    private boolean isShowFilterPop = false;

    /**
     * 显示或隐藏筛选弹框
     */
    private void showFilterPop() {
        // Toggles the popup. If the filter data has not loaded, the tap does nothing and the
        // button text stays unchanged.
        if (popupView != null && popupView.isShow()) {
            popupView.dismiss();
        } else {
            if (filterInfoBean == null) {
                return;
            }
            // The button shows the collapse label while the popup is open, and onDismiss puts the
            // filter label back.
            mFilterBtn.setText("收起");
            popupView = new XPopup.Builder(mContext)
                    .setPopupCallback(new SimpleCallback(){
                                          @Override
                                          public void onDismiss(BasePopupView popupView) {
                                              super.onDismiss(popupView);
                                              mFilterBtn.setText("筛选");
                                          }
                                      }
                    )
                    .atView(mFilterBtn)  // 依附于所点击的View
                    .asCustom(new ShopFilterPopup(mContext,filterInfoBean,currentFilterId,currentSecondID,currentThirdID
                    , new ShopFilterPopup.OnTabSelectedListener() {
                        @Override
                        public void onSelected(int position,int sort,int parentCourse,int subCourse) {
                            System.out.println("position="+position+",firstID="+sort+
                                    ",secondID="+parentCourse+",thirdID="+subCourse);

                            currentFilterId = sort;
                            currentSecondID = parentCourse;
                            currentThirdID = subCourse;
                            mFilterViewPager.setCurrentItem(position);
                            queryBookShopList(false);
                        }
                    }))
                    .show();
        }
    }

    /**
     * 搜索关键字刷新数据
     *
     * @param keyWord 关键字
     */
    @Override
    public void refreshData(String keyWord) {
        // A repeated keyword sends no new request.
        if (mKeyWord.equals(keyWord)) {
            return;
        }
        mKeyWord = keyWord;
        // When the views are not bound yet, only the keyword is stored; the query that
        // finishCreateView runs later uses it.
        if (smartRefresh != null) {
            queryBookShopList(false);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_search_shop;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        queryBookShopList(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        queryBookShopList(false);
        queryExamFilter();
    }

    /**
     * Stores the index as the sort filter, scrolls the strip so the tab sits near the screen
     * center, and marks only that tab as selected.
     */
    private void dealFilterChange(int index) {
        currentFilterId = index;
        for (int i = 0; i < channel_content.getChildCount(); i++) {
            // 获取到当前的条目布局
            View itemView = channel_content.getChildAt(index);
            // 计算出要滑动的位置
            int measuredWidth = itemView.getMeasuredWidth();// 布局宽度
            int left = itemView.getLeft();// 距离左边的位置
            // The tab's center minus half the screen width: for left 900, width 200 and screen
            // 1080, it scrolls to 900 + 100 - 540 = 460.
            int destanceScollLeft = left + measuredWidth / 2 - mScreenWidth / 2;

            // 实现滑动
            horizontalScrollView.smoothScrollTo(destanceScollLeft, 0);
        }

        // Only the child at index stays selected; all others are cleared.
        for (int i = 0; i < channel_content.getChildCount(); i++) {
            View item = channel_content.getChildAt(i);
            item.setSelected(i == index);
        }
    }

    /**
     * Rebuilds the tab strip with one TextView per filter entry, in list order, so that tab i
     * matches pager page i.
     */
    private void initFilterLayout() {
        channel_content.removeAllViews();
        for (int i = 0; i < filterInfoBean.getFilter().size(); i++) {
            TextView view = new TextView(mContext);
            view.setBackgroundResource(R.drawable.filter_green_bg_selector);
            view.setTextColor(getResources().getColorStateList(R.drawable.filter_green_text_selector));
            view.setGravity(Gravity.CENTER);
            view.setPadding(50, 0, 50, 0);
            // The view id equals the tab index.
            view.setId(i);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            view.setText(filterInfoBean.getFilter().get(i).getName());
            // The tab that matches the current sort filter starts out selected.
            if (currentFilterId == i) {
                view.setSelected(true);
            }
            // A tap selects this tab and moves the pager to it; the pager's page listener then
            // runs dealFilterChange if the page changed.
            view.setOnClickListener(v -> {
                for (int i1 = 0; i1 < channel_content.getChildCount(); i1++) {
                    View item = channel_content.getChildAt(i1);
                    if (item != v) {
                        item.setSelected(false);
                    } else {
                        item.setSelected(true);
                        mFilterViewPager.setCurrentItem(i1);
                    }
                }
            });

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // Margins and padding here are raw pixels, while the text size is in sp.
            params.leftMargin = 12;
            params.rightMargin = 12;
            // 将子次级条目放入次级容器中
            channel_content.addView(view, i, params);
        }
    }

    /**
     * 查询筛选条件
     */
    private void queryExamFilter() {
        // The filter request body is encrypted by getEncryptionMap, just like the list query.
        Map<String, Object> map = new HashMap<>();
        map.put("courseId", 490);
        CommonSubscriber<ShopFilterInfoBean> shopFilterInfoBeanCommonSubscriber =
                HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                        .queryShopFilter(CommonEncryptionUtils.getEncryptionMap(map))
                        .compose(CkRxSchedulerHepler.handleResult())
                        .subscribeWith(new CommonSubscriber<ShopFilterInfoBean>() {
                            @Override
                            protected void onFail(String errorMsg, int code,boolean isNetWorkError) {
                                if (mFilterLayout != null) {
                                    mFilterLayout.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            protected void onSuccess(ShopFilterInfoBean t) {
                                // The bean is stored before the null check, so a null response
                                // leaves filterInfoBean null and the filter popup cannot open.
                                filterInfoBean = t;
                                if (filterInfoBean == null) {
                                    return;
                                }
                                // The tab strip and pager are built only when both the filter and
                                // level lists are present.
                                if (mFilterLayout != null && filterInfoBean.getFilter() != null
                                        && filterInfoBean.getLevel() != null) {
                                    initFilterLayout();
                                    mFilterLayout.setVisibility(View.VISIBLE);
                                    ShopFilterAdapter mPagerAdapter = new ShopFilterAdapter(
                                            mContext, filterInfoBean.getFilter());
                                    mFilterViewPager.setAdapter(mPagerAdapter);
                                    mFilterViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                        @Override
                                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                        }

                                        @Override
                                        public void onPageSelected(int position) {
                                            mFilterViewPager.setCurrentItem(position);
                                            dealFilterChange(position);
                                        }

                                        @Override
                                        public void onPageScrollStateChanged(int state) {

                                        }
                                    });
                                }
                            }
                        });
    }

    /**
     * A fresh query clears the list and footer, turns refresh and load-more back on and returns to
     * page 1. A load-more keeps the data and increments the page before the request is sent.
     */
    private void queryBookShopList(boolean isLoadMore) {
        if (!isLoadMore) {
            booksRvAdapter.removeAllFooterView();
            booksRvAdapter.setNewData(new ArrayList<>());
            smartRefresh.setEnableRefresh(true);
            smartRefresh.setEnableLoadMore(true);
            currentPage = 1;
        } else {
            currentPage++;
        }
        Map<String, Object> map = new HashMap<>();
        // Here courseId goes as the string "490", with ten items per page and topOrDown false.
        map.put("courseId", "490");
        map.put("keyWord", mKeyWord);
        map.put("sort", currentFilterId);
        map.put("topOrDown", false);
        map.put("majorId", currentSecondID);
        map.put("subCourseId", currentThirdID);
        map.put("pageCurrent", currentPage);
        map.put("pageSize", 10);
        CommonSubscriber<ShopBooksInfoBean> shopBooksInfoBeanCommonSubscriber =
                HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                        .queryShopBooksList(CommonEncryptionUtils.getEncryptionMap(map))
                        .compose(CkRxSchedulerHepler.handleResult())
                        .subscribeWith(new CommonSubscriber<ShopBooksInfoBean>() {
                            @Override
                            protected void onFail(String errorMsg, int code, boolean isNetWorkError) {
                                // Stops both indicators and turns off load-more. Error code 102
                                // shows the empty view, and any other failure shows the error view
                                // with its retry listener.
                                if (smartRefresh != null) {
                                    smartRefresh.finishRefresh();
                                    smartRefresh.finishLoadMore();
                                    smartRefresh.setEnableLoadMore(false);
                                    if (code == 102) {
                                        loadingView.setShowEmptyView();
                                    } else {
                                        loadingView.setShowErrorView();
                                    }
                                }
                            }

                            @Override
                            protected void onSuccess(ShopBooksInfoBean t) {
                                // Skipped when the views are already unbound. Otherwise the
                                // loading view is hidden and the new records replace or extend the
                                // list, depending on isLoadMore.
                                if (smartRefresh != null) {
                                    loadingView.setVisibility(View.GONE);
                                    mSearchResultRv.setVisibility(View.VISIBLE);
                                    smartRefresh.finishRefresh();
                                    smartRefresh.finishLoadMore();
                                    if (!isLoadMore) {
                                        booksRvAdapter.setNewData(t.getRecords());
                                    } else {
                                        booksRvAdapter.addData(t.getRecords());
                                        booksRvAdapter.notifyDataSetChanged();
                                    }
                                    // The last page is reached when the total page count is at
                                    // most the current page. For example, with pages 3 and
                                    // currentPage 3, load-more turns off and a 150-pixel
                                    // bottom-line footer is added; a result with 0 pages does the
                                    // same on page 1.
                                    if (t.getPages() <= currentPage) {
                                        smartRefresh.setEnableLoadMore(false);
                                        View inflate = View.inflate(mContext,R.layout.view_footer_bottom_line,null);
                                        TextView viewById = inflate.findViewById(R.id.bottom_line_tv);
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1,-2);
                                        layoutParams.topMargin = 0;
                                        layoutParams.height = 150;
                                        viewById.setLayoutParams(layoutParams);
                                        booksRvAdapter.addFooterView(inflate);
                                    }
                                    // The flag is cleared before showFilterPop runs, so later
                                    // loads never reopen the popup, even if the filter data was
                                    // not ready this time.
                                    if (isShowFilterPop){
                                        isShowFilterPop = false;
                                        showFilterPop();
                                    }
                                }
                            }
                        });
    }
}
