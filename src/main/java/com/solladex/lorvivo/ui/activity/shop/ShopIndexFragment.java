/*
 * Builds a shop landing screen with a VIP poster, an image banner, five shortcut buttons, a "more"
 * link and a two-column paged grid of book records loaded from the server. Setup runs once, from
 * finishCreateView into initView. initView wires every click, configures the banner and
 * pull-to-refresh, then fires the first list request and the VIP lookup. queryBookShopList owns
 * the paging state in currentPage and switches load-more on or off as pages arrive. getVipInfo
 * decides whether the poster is visible, and it runs again when an EventBus message reports a
 * login or header change.
 */
package com.solladex.lorvivo.ui.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseLazyFragment;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.personal.UserVipInfoBean;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.home.city.SharedPreferencesUtil;
import com.solladex.lorvivo.ui.activity.personal.NewerWelfareActivity;
import com.solladex.lorvivo.ui.activity.search.AllSearchAct;
import com.solladex.lorvivo.ui.activity.shop.adapter.ShopBooksRvAdapter;
import com.solladex.lorvivo.ui.activity.shop.entity.ShopBooksInfoBean;
import com.solladex.lorvivo.ui.activity.web.CommonX5WebActivity;
import com.solladex.lorvivo.ui.dialog.PopGg;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.UmengStatisticsUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.solladex.lorvivo.widget.viewpage.BannerViewPager;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.widget.CustomLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as both the refresh and the load-more listener, so pull gestures arrive in
 * onRefresh and onLoadMore below.
 */
public class ShopIndexFragment extends BaseLazyFragment implements OnRefreshLoadMoreListener {


    /**
     * ShopIndexFragment_ViewBinding fills these fields from the source view, and its unbind sets
     * them back to null. That is why the async callbacks test smartRefresh or mVipPosterImg for
     * null before touching views.
     */
    @BindView(R.id.shop_smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.shop_scroll_view)
    NestedScrollView scroll_view;
    @BindView(R.id.shop_vip_poster)
    ImageView mVipPosterImg;
    @BindView(R.id.shop_banner)
    BannerViewPager mShopBanner;
    @BindView(R.id.shop_buttons_first)
    TextView mFirstButton;
    @BindView(R.id.shop_buttons_second)
    TextView mSecondButton;
    @BindView(R.id.shop_buttons_third)
    TextView mThirdButton;
    @BindView(R.id.shop_buttons_fourth)
    TextView mFourthButton;
    @BindView(R.id.shop_buttons_fifth)
    TextView mFifthButton;
    @BindView(R.id.shop_channel_more)
    TextView mCheckMoreTv;
    @BindView(R.id.shop_channel_loading)
    CustomLoadingView loadingView;
    @BindView(R.id.shop_result_rv)
    RecyclerView mShopRecycleView;

    private ShopBooksRvAdapter booksRvAdapter;

    /**
     * A 1-based page index sent as pageCurrent. It is reset to 1 on a fresh load and incremented
     * before each load-more request.
     */
    private int currentPage = 1;
    /**
     * Sent as pageSize with every request. The page count reported by the server, not this value,
     * decides when paging stops.
     */
    private final int pageSize = 10;
    /**
     * Drawable ids in banner order. A slide's position in this list is the index that
     * dealShopBannerClick switches on.
     */
    private List<Integer> shopBannerList = new ArrayList<>();

    @Override
    public void finishCreateView(Bundle state) {
        initView();
    }

    /**
     * Must run after view injection, because every statement dereferences a bound field. The two
     * requests at the end come last because their callbacks use the adapter and the refresh layout
     * created above.
     */
    private void initView() {

        mVipPosterImg.setOnClickListener(v -> {
            // Appends the selected city id to the base URL string. The id is read from shared
            // preferences under "selectedcityId" at click time, so a later city change is picked
            // up.
            startActivity(new Intent(getActivity(), CommonX5WebActivity.class)
                    .putExtra("xbtype", 1)
                    .putExtra("Url", getString(R.string.process_condition_url) + SharedPreferencesUtil.getCityID(getActivity(), "selectedcityId"))
                    .putExtra("Title", getString(R.string.index_course_process_condition_title))
                    .putExtra("ShareCon", getString(R.string.index_share_content))
                    .putExtra("ShareTle", getString(R.string.index_course_process_condition_title))
            );
        });

        mFirstButton.setOnClickListener(v -> {
            UmengStatisticsUtils.pushClickEvent("HOME_SHOP_BUTTON_ONE");
            StaticUtils.startForApple(mContext, mContext.getString(R.string.start_applets_add_group_index));
        });

        mSecondButton.setOnClickListener(v -> {
            // The second to fourth buttons open the search screen on tab 4 with screen_id 13, 11
            // and 12. Each acts only when CommonUtils.isLogin returns true; otherwise this
            // listener does nothing.
            if (CommonUtils.isLogin(getActivity())) {
                UmengStatisticsUtils.pushClickEvent("HOME_SHOP_BUTTON_TWO");
                startActivity(new Intent(mContext, AllSearchAct.class)
                        .putExtra("tabIndex", 4)
                        .putExtra("screen_id", 13));
            }
        });

        mThirdButton.setOnClickListener(v -> {
            if (CommonUtils.isLogin(getActivity())) {
                UmengStatisticsUtils.pushClickEvent("HOME_SHOP_BUTTON_THREE");
                startActivity(new Intent(mContext, AllSearchAct.class)
                        .putExtra("tabIndex", 4)
                        .putExtra("screen_id", 11));
            }
        });


        mFourthButton.setOnClickListener(v -> {
            if (CommonUtils.isLogin(getActivity())) {
                UmengStatisticsUtils.pushClickEvent("HOME_SHOP_BUTTON_FOUR");
                startActivity(new Intent(mContext, AllSearchAct.class)
                        .putExtra("tabIndex", 4)
                        .putExtra("screen_id", 12));
            }
        });

        mFifthButton.setOnClickListener(v -> {
            if (CommonUtils.isLogin(getActivity())) {
                UmengStatisticsUtils.pushClickEvent("HOME_SHOP_BUTTON_FIVE");
                // The fifth button opens the order screen on tab 0 instead of search, behind the
                // same login check.
                Intent intent = new Intent(mContext, PersonalShopOrderActivity.class);
                intent.putExtra("tabIndex", 0);
                startActivity(intent);
            }
        });


        // Same search screen and tab as the buttons above, but without a screen_id extra.
        mCheckMoreTv.setOnClickListener((v) -> {
            if (CommonUtils.isLogin(getActivity())) {
                UmengStatisticsUtils.pushClickEvent("HOME_SHOP_MORE");
                startActivity(new Intent(mContext, AllSearchAct.class)
                        .putExtra("tabIndex", 4));
            }
        });


        // Two columns, with vertical scrolling switched off so the grid does not scroll by itself.
        mShopRecycleView.setLayoutManager(new GridLayoutManager(mContext, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Starts with no data. Rows arrive later through setNewData or addData in
        // queryBookShopList.
        booksRvAdapter = new ShopBooksRvAdapter(R.layout.item_shop_books_info, null);
        mShopRecycleView.setAdapter(booksRvAdapter);
        booksRvAdapter.setOnItemClickListener((adapter, view, position) -> {
            UmengStatisticsUtils.pushClickEvent("CHOME_SHOP_LIST");
            Intent intent = new Intent(mContext, ShopBooksDetailActivity.class);
            // The clicked position indexes the adapter's current data list, so BookID comes from
            // whatever pages are loaded at click time.
            intent.putExtra("BookID", booksRvAdapter.getData().get(position).getId());
            startActivity(intent);
        });

        // Retrying from the error view restarts from page 1 rather than repeating the failed page.
        loadingView.setErrorListener(v -> {
            queryBookShopList(false);
        });

        shopBannerList.add(R.drawable.question_child_img_banner_four);
        shopBannerList.add(R.drawable.question_child_img_banner_five);
        shopBannerList.add(R.drawable.question_child_img_banner_two);
        shopBannerList.add(R.drawable.question_child_img_banner_three);
        shopBannerList.add(R.drawable.ic_fuli_newer);

        // Each slide click passes its position to dealShopBannerClick. The listener is attached
        // after finishConfig closes the configuration chain.
        mShopBanner.initImageBanner(shopBannerList, true)
                .addPageMargin(-18, 10)
                .addPointBottom(7)
                .addRoundCorners(15)
                .finishConfig()
                .addBannerListener(position -> {
                    dealShopBannerClick(position);
                });

        // Load-more starts off so no later page can be requested before page 1 exists.
        // queryBookShopList(false) turns it back on.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnLoadMoreListener(this);
        smartRefresh.setOnRefreshListener(this);


        // The first load uses isLoadMore false, which resets the list to page 1.
        queryBookShopList(false);

        // The VIP lookup runs separately from the list request, and the two may complete in either
        // order.
        getVipInfo();
    }

    /**
     * Called by the refresh layout only while load-more is enabled. It requests the next page and
     * appends it.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        queryBookShopList(true);
    }

    /**
     * Pull-to-refresh discards the loaded pages and fetches page 1 again.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        queryBookShopList(false);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home_shop;
    }

    /**
     * Maps a banner position to an action. Positions follow the insertion order of shopBannerList;
     * for example, index 4 is the fifth drawable added and opens NewerWelfareActivity. Any index
     * outside 0 to 4 matches no case and does nothing.
     */
    private void dealShopBannerClick(int index) {
        switch (index) {
            case 0:
                StaticUtils.startForApple(getActivity(), getString(R.string.start_applets_bargain_index));
                break;
            case 1:
                new PopGg(getActivity(), 1).showAsDropDown(mShopBanner, getString(R.string.main_wx_pop_title));
                break;
            case 2:
                Intent intent = new Intent(getActivity(), CommonX5WebActivity.class)
                        .putExtra("xbtype", 1)
                        .putExtra("Url", getString(R.string.index_registration_system_url))
                        .putExtra("Title", getString(R.string.question_registration_system));
                mContext.startActivity(intent);
                break;
            case 3:
                StaticUtils.startForApple(getActivity(), mContext.getString(R.string.start_applets_add_group_index));
                break;
            case 4:
                startActivity(new Intent(getActivity(), NewerWelfareActivity.class));
                break;
        }

    }

    /**
     * Fetches one page of shop books. With isLoadMore false it clears the adapter and footer,
     * re-enables refresh and load-more, and sets currentPage to 1; otherwise it only advances
     * currentPage. The result either replaces or extends the adapter data. Once the server's page
     * count is reached, load-more is disabled and an end-of-list footer is attached.
     */
    private void queryBookShopList(boolean isLoadMore) {
        if (!isLoadMore) {
            // A previous run may have appended the end-of-list footer. Without this removal, a
            // refresh that reaches the last page again would add a second footer.
            booksRvAdapter.removeAllFooterView();
            booksRvAdapter.setNewData(new ArrayList<>());
            smartRefresh.setEnableRefresh(true);
            smartRefresh.setEnableLoadMore(true);
            currentPage = 1;
        } else {
            // Incremented before the request, so pageCurrent names the page being asked for. For
            // example, 1 becomes 2 on the first load-more.
            ++currentPage;
        }

        // Every field is fixed except pageCurrent and pageSize. The map goes through
        // CommonEncryptionUtils.getEncryptionMap before sending.
        Map<String, Object> map = new HashMap<>();
        map.put("courseId", "490");
        map.put("keyWord", "");
        map.put("sort", 0);
        map.put("topOrDown", false);
        map.put("majorId", 0);
        map.put("subCourseId", 0);
        map.put("pageCurrent", currentPage);
        map.put("pageSize", pageSize);
        HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                .queryShopBooksList(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<ShopBooksInfoBean>() {

                    // Ends both the refresh and load-more animations and disables load-more.
                    // Status 102 shows the empty view; any other status shows the error view,
                    // whose retry reloads page 1.
                    @Override
                    protected void onFail(String errorMsg, int status, boolean isNetError) {
                        if (smartRefresh != null) {
                            smartRefresh.finishRefresh();
                            smartRefresh.finishLoadMore();
                            smartRefresh.setEnableLoadMore(false);
                            if (status == 102) {
                                loadingView.setShowEmptyView();
                            } else {
                                loadingView.setShowErrorView();
                            }
                        }
                    }

                    // Hides the loading view and shows the grid before applying the data.
                    @Override
                    protected void onSuccess(ShopBooksInfoBean shopBooksInfoBean) {
                        if (smartRefresh != null) {
                            loadingView.setVisibility(View.GONE);
                            mShopRecycleView.setVisibility(View.VISIBLE);
                            smartRefresh.finishRefresh();
                            smartRefresh.finishLoadMore();
                            // A fresh load replaces the list. A load-more appends the new records,
                            // then forces a full adapter refresh.
                            if (!isLoadMore) {
                                booksRvAdapter.setNewData(shopBooksInfoBean.getRecords());
                            } else {
                                booksRvAdapter.addData(shopBooksInfoBean.getRecords());
                                booksRvAdapter.notifyDataSetChanged();
                            }
                            // Paging stops when the reported page count is at or below
                            // currentPage. For example, pages 3 with currentPage 3 disables
                            // load-more and adds the footer, and a response reporting 0 pages does
                            // the same on page 1.
                            if (shopBooksInfoBean.getPages() <= currentPage) {
                                smartRefresh.setEnableLoadMore(false);
                                // Inflates a new footer each time. Its text view gets fixed text
                                // and layout params with no top margin and a height of 350 pixels.
                                View view = View.inflate(mContext, R.layout.view_footer_bottom_line, null);
                                TextView view1 = view.findViewById(R.id.bottom_line_tv);
                                view1.setText("———\t我也是有底线的\t———");
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                params.topMargin = 0;
                                params.height = 350;
                                view1.setLayoutParams(params);
                                booksRvAdapter.addFooterView(view);
                            }
                        }
                    }
                });
    }

    /**
     * Hides the VIP poster only when the server's getIsSignCk value is 1. With no cached account,
     * or when the request fails, the poster stays visible.
     */
    private void getVipInfo() {
        if (ACacheUtil.getInstance().getAccount() != null) {
            Map<String, Object> map = new HashMap<>();
            // The cached account string is the only request field.
            map.put("account", ACacheUtil.getInstance().getAccount().getAccount());
            HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                    .queryUserVipInfo(CommonEncryptionUtils.getEncryptionMap(map))
                    .compose(CkRxSchedulerHepler.handleResult())
                    .subscribeWith(new CommonSubscriber<UserVipInfoBean>() {
                        @Override
                        protected void onFail(String errorMsg, int status, boolean isNetError) {
                            if (mVipPosterImg != null) {
                                mVipPosterImg.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        protected void onSuccess(UserVipInfoBean mData) {
                            if (mVipPosterImg != null) {
                                if (mData.getIsSignCk() == 1) {
                                    mVipPosterImg.setVisibility(View.GONE);
                                } else {
                                    mVipPosterImg.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
        } else {
            mVipPosterImg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 监听事件
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        // Needed because a switch on a null String throws NullPointerException.
        if (messageEvent.getEventType() == null)
            return;
        // Both event types re-run getVipInfo so the poster matches the account now cached. Other
        // event types are ignored.
        switch (messageEvent.getEventType()) {
            case "SELECT_PERSONAL_HEADER":
            case "ISlOGIN":
                getVipInfo();
                break;
        }
    }

}
