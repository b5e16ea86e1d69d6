/*
 * Shows one shop book's detail page and its paged comments. initData reads the book id from the
 * launching intent, wires the buttons and lists, then calls queryDetailInfo. A successful detail
 * response fills the image pager, price, flags, course list and an HTML description, then loads
 * the first comment page and hooks the tab and scroll syncing. Comments are paged:
 * queryCommentInfo(false) starts again at page 1 and fills the score summary, while load-more
 * appends later pages until the server's page count is reached. detailInfo is the shared gate:
 * buying and comment loading do nothing until a detail response has set it.
 */
package com.solladex.lorvivo.ui.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.entity.course.Item;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.course.HomeCourseDetailsAct;
import com.solladex.lorvivo.ui.activity.home.city.SharedPreferencesUtil;
import com.solladex.lorvivo.ui.activity.search.AllSearchAct;
import com.solladex.lorvivo.ui.activity.shop.adapter.ShopCommentAdapter;
import com.solladex.lorvivo.ui.activity.shop.adapter.ShopCourseRvAdapter;
import com.solladex.lorvivo.ui.activity.shop.entity.ShopBookDetailInfo;
import com.solladex.lorvivo.ui.activity.shop.entity.ShopCommentBean;
import com.solladex.lorvivo.ui.activity.shop.entity.ShopCommentInfo;
import com.solladex.lorvivo.ui.activity.shop.entity.ShopPaymentInfo;
import com.solladex.lorvivo.ui.activity.web.CommonX5WebActivity;
import com.solladex.lorvivo.ui.adapter.home.ImagePagerAdapter;
import com.solladex.lorvivo.ui.adapter.home.NormalPagerAdapter;
import com.solladex.lorvivo.ui.dialog.CommonSharePop;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.widget.StarProgressView;
import com.solladex.lorvivo.widget.indicator.CirclePageIndicator;
import com.solladex.lorvivo.widget.tablelayout.TabLayout;
import com.lxj.xpopup.XPopup;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.widget.CustomLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ShopBooksDetailActivity extends BaseActivity {

    @BindView(R.id.shop_detail_back)
    ImageView mTopBackTv;

    @BindView(R.id.shop_detail_share)
    TextView mTopShareTv;

    @BindView(R.id.shop_detail_title)
    TextView mTopTitleTv ;

    @BindView(R.id.shop_detail_image_pager)
    ViewPager imagePager ;
    /**
     * Built anew from each successful detail response, with the response's photo list as its data.
     */
    private ImagePagerAdapter pagerAdapter;

    @BindView(R.id.shop_detail_image_indicator)
    CirclePageIndicator imageIndicator ;

    @BindView(R.id.shop_detail_count)
    TextView mRecommendCountTv ;

    @BindView(R.id.shop_detail_price)
    TextView mRecommendPriceTv ;

    @BindView(R.id.shop_detail_name)
    TextView mRecommendNameTv ;

    @BindView(R.id.shop_detail_hint)
    TextView mRecommendHintTv ;

    @BindView(R.id.shop_detail_flag_first)
    TextView mFlagFirstTv ;

    @BindView(R.id.shop_detail_flag_second)
    TextView mFlagSecondTv ;

    @BindView(R.id.shop_detail_recommend_list)
    LinearLayout mRecommendListLayout ;

    @BindView(R.id.shop_detail_recommend_rv)
    RecyclerView mRecommendRv ;

    @BindView(R.id.shop_detail_recommend_more)
    TextView mRecommendMoreTv ;

    @BindView(R.id.shop_detail_tips)
    TextView mRecommendTipsTv ;
    /**
     * Starts with an empty list; the detail response replaces its data with the book's course
     * items.
     */
    private ShopCourseRvAdapter shopCourseRvAdapter ;

    @BindView(R.id.shop_detail_vip)
    TextView mBottomVipTv ;

    @BindView(R.id.shop_detail_service)
    TextView mButtomServiceTv ;

    @BindView(R.id.shop_detail_buy)
    TextView mBottomBuyTv ;

    @BindView(R.id.shop_detail_scroll)
    NestedScrollView nestedScrollView ;

    @BindView(R.id.shop_detail_tabs)
    TabLayout mTabsLayout ;

    @BindView(R.id.shop_detail_tabs_pager)
    ViewPager mTabsPager ;
    /**
     * Pager behind the tab bar; its titles are swapped through resetTitles once the comment total
     * is known.
     */
    private NormalPagerAdapter titleAdapter ;

    @BindView(R.id.shop_detail_recommend_layout)
    LinearLayout recommendLayout ;

    @BindView(R.id.shop_detail_tips_web)
    WebView webView ;

    @BindView(R.id.shop_detail_tips_layout)
    LinearLayout mTipsLayout ;

    @BindView(R.id.shop_detail_comment_size)
    TextView mCommentContentSize ;

    @BindView(R.id.shop_comment_loading)
    CustomLoadingView loadingView ;

    @BindView(R.id.shop_comment_count)
    TextView mCommentTopCount ;

    @BindView(R.id.shop_comment_score)
    TextView mCommentTopScore ;

    @BindView(R.id.shop_comment_spv_a)
    StarProgressView mCommentSpA ;

    @BindView(R.id.shop_comment_spv_b)
    StarProgressView mCommentSpB ;

    @BindView(R.id.shop_comment_spv_c)
    StarProgressView mCommentSpC ;

    @BindView(R.id.shop_comment_spv_d)
    StarProgressView mCommentSpD ;

    @BindView(R.id.shop_comment_spv_e)
    StarProgressView mCommentSpE;

    @BindView(R.id.shop_detail_comment_layout)
    LinearLayout mCommentLayout ;

    @BindView(R.id.shop_comment_list_rv)
    RecyclerView mCommentRv ;
    private ShopCommentAdapter commentAdapter ;

    @BindView(R.id.shop_comment_refresh)
    SmartRefreshLayout refreshLayout ;

    /**
     * Id read from the "BookID" intent extra, 0 when absent; sent as a string in the detail
     * request.
     */
    private  int BookID = 0 ;

    private final int pageSize = 10 ;
    /**
     * One-based page of comments last requested; reset to 1 on a fresh load and raised by one
     * before each load-more request.
     */
    private int currentPage = 1 ;

    /**
     * Null until the detail request succeeds. The buy button, the retry handler and
     * queryCommentInfo all check it, so nothing that needs the book runs before it arrives.
     */
    private ShopBookDetailInfo detailInfo ;
    /**
     * Holds the first page of records handed to the adapter; load-more appends to this same list
     * and then refreshes the adapter.
     */
    private List<ShopCommentInfo> commentInfos ;

    private int tabIndex = 0 ;
    /**
     * Set true only while the scroll listener runs, so a tab change it causes does not scroll the
     * view back to that tab's section.
     */
    private boolean scrollFlag = false ;

    /**
     * Initial tab titles; the third is replaced with one that carries the comment count after the
     * first comment page loads.
     */
    private String[] titles = {"推荐","详情","评论"};

    private final int currentPostion = -1;
    @Override
    protected void initData(Bundle savedInstanceState) {
        initLightStatus();
        // With no extra the id stays 0, and the detail request is still sent with that value.
        BookID = getIntent().getIntExtra("BookID",0);

        mTopBackTv.setOnClickListener(view -> finish());

        // Share shows a custom popup only; it reads no detail data, so it works before the detail
        // loads.
        mTopShareTv.setOnClickListener(view -> new XPopup.Builder(mContext).asCustom(new CommonSharePop(mContext)).show());
        // Opens the web page built from a string resource plus the city id stored under
        // "selectedcityId", so the page depends on the chosen city.
        mBottomVipTv.setOnClickListener(view -> startActivity(new Intent(this, CommonX5WebActivity.class)
                        .putExtra("xbtype", 1)
                        .putExtra("Url", getString(R.string.process_condition_url) + SharedPreferencesUtil.
                                getCityID(this, "selectedcityId"))
                        .putExtra("Title", getString(R.string.index_course_process_condition_title))
                        .putExtra("ShareCon", getString(R.string.index_share_content))
                        .putExtra("ShareTle", getString(R.string.index_course_process_condition_title))
                )
        );
        mButtomServiceTv.setOnClickListener(view -> startActivity(new Intent(this, CommonX5WebActivity.class)
                        .putExtra("xbtype", 1)
                        .putExtra("Url", getString(R.string.customer_service))
                        .putExtra("Title", getString(R.string.home_content_video_advisory_service))
                )
        );
        // Buying needs both a loaded detail and a logged-in user; otherwise the tap is ignored
        // with no message.
        mBottomBuyTv.setOnClickListener(view -> {
            if (Objects.nonNull(detailInfo) && CommonUtils.isLogin(this)){
                ShopPaymentInfo paymentInfo = new ShopPaymentInfo();
                paymentInfo.setId(detailInfo.getId());
                paymentInfo.setName(detailInfo.getName());
                paymentInfo.setHint(detailInfo.getBriefIntroduction());
                paymentInfo.setPrice(detailInfo.getDiscountPrice());
                paymentInfo.setXbRebate(detailInfo.getDeduction());
                // The first photo becomes the payment header icon; an empty or null list leaves
                // the icon unset.
                if (Objects.nonNull(detailInfo.getAllBooksPhotoList()) && detailInfo.getAllBooksPhotoList().size() > 0){
                    paymentInfo.setHeadIcon(detailInfo.getAllBooksPhotoList().get(0));
                }
                Intent intent = new Intent(mContext,ShopPayConfirmActivity.class);
                intent.putExtra("PaymentInfo",paymentInfo);
                startActivity(intent);
            }
        });
        // The "more" link opens the search screen with tabIndex 3 preselected.
        mRecommendMoreTv.setOnClickListener(view -> startActivity(new Intent(mContext,AllSearchAct.class).putExtra("tabIndex",3)));

        // Courses scroll sideways in one row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        mRecommendRv.setLayoutManager(layoutManager);
        shopCourseRvAdapter = new ShopCourseRvAdapter(new ArrayList<>());
        mRecommendRv.setAdapter(shopCourseRvAdapter);

        titleAdapter = new NormalPagerAdapter(mContext,titles);
        mTabsPager.setAdapter(titleAdapter);
        // Links tabs and pager, so a pager change also changes the selected tab, which the scroll
        // syncing in initScrollChange relies on.
        mTabsLayout.setupWithViewPager(mTabsPager);

        // Only load-more is on at first; pull-to-refresh stays off until queryCommentInfo(false)
        // turns it on.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(false);
        // The footer is closed at once and the next page is asked for; whether more pages remain
        // is decided when that response arrives.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore();
            queryCommentInfo(true);
        });

        LinearLayoutManager layoutCommentManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        mCommentRv.setLayoutManager(layoutCommentManager);
        commentAdapter = new ShopCommentAdapter(new ArrayList<>());
        // Items fade in each time they are bound, not only the first time.
        commentAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        commentAdapter.isFirstOnly(false);
        mCommentRv.setAdapter(commentAdapter);
        commentAdapter.setPreLoadNumber(2);

        // Retry after an error reloads the detail while it is missing, else comments from page 1.
        loadingView.setErrorListener(view -> {
            if (Objects.isNull(detailInfo)){
                queryDetailInfo();
            }else {
                queryCommentInfo(false);
            }
        });
        // Only the detail is requested here; comments wait until the detail response supplies the
        // id to query.
        queryDetailInfo();
    }

    private void queryDetailInfo(){
        // Request body: the book id as a string, flag 0, and page 1 of size 10. It is passed
        // through getEncryptionMap before sending.
        Map<String, Object> map = new HashMap<>();
        map.put("id", ""+BookID);
        map.put("flag",0);
        map.put("pageCurrent", 1);
        map.put("pageSize", 10);
        // handleResult unwraps the response, so the subscriber gets either the parsed detail in
        // onSuccess or a message and status in onFail.
        HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                .queryShopBookDetail(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<ShopBookDetailInfo>(){

                    @Override
                    protected void onSuccess(ShopBookDetailInfo shopBookDetailInfo) {
                        // A null webView means the bound views are gone, and the response is
                        // dropped without touching any view.
                        if (Objects.nonNull(webView)){
                            // detailInfo must be set before queryCommentInfo, which returns at
                            // once while it is null.
                            detailInfo = shopBookDetailInfo ;
                            queryCommentInfo(false);
                            initScrollChange();
                            pagerAdapter = new ImagePagerAdapter(mContext,shopBookDetailInfo.getAllBooksPhotoList(),null);
                            imagePager.setAdapter(pagerAdapter);
                            // Indicator colors are set after it is attached to the pager.
                            imagePager.setCurrentItem(-1,false);
                            imageIndicator.setViewPager(imagePager);
                            imageIndicator.setPageColor(getResources().getColor(R.color.gray));
                            imageIndicator.setFillColor(getResources().getColor(R.color.black));

                            // The dots show only with two or more photos; one photo or none hides
                            // them.
                            if (Objects.nonNull(shopBookDetailInfo.getAllBooksPhotoList()) && shopBookDetailInfo.getAllBooksPhotoList().size() > 1){
                                imageIndicator.setVisibility(View.VISIBLE);
                            }else {
                                imageIndicator.setVisibility(View.GONE);
                            }
                            mRecommendPriceTv.setText(""+shopBookDetailInfo.getDiscountPrice());
                            mRecommendNameTv.setText(""+shopBookDetailInfo.getName());
                            mRecommendHintTv.setText(""+shopBookDetailInfo.getBriefIntroduction());
                            // Sales count followed by a suffix, e.g. 120 gives "120人购买".
                            mRecommendCountTv.setText(shopBookDetailInfo.getSales() + "人购买");

                            // The first flag shows only when deliveryMethod is 1; any other value
                            // hides it.
                            if (shopBookDetailInfo.getDeliveryMethod() == 1){
                                mFlagFirstTv.setVisibility(View.VISIBLE);
                            }else {
                                mFlagFirstTv.setVisibility(View.GONE);
                            }
                            // The product is cast to int, which drops the fraction: a price of
                            // 59.9 and a deduction of 0.2 give 11.98, shown as 11. A result of 0
                            // hides the flag instead.
                            int money = (int) (shopBookDetailInfo.getDiscountPrice() * shopBookDetailInfo.getDeduction());
                            if (money !=0){
                                mFlagSecondTv.setText("学币抵"+money+"元");
                            }else {
                                mFlagSecondTv.setVisibility(View.GONE);
                            }

                            // A null or empty item list hides the whole recommended block;
                            // otherwise the adapter takes the list as its data.
                            if (Objects.isNull(shopBookDetailInfo.getItemsList()) || shopBookDetailInfo.getItemsList().size() == 0){
                                mRecommendListLayout.setVisibility(View.GONE);

                            }else {
                                shopCourseRvAdapter.setNewData(shopBookDetailInfo.getItemsList());
                                mRecommendListLayout.setVisibility(View.VISIBLE);
                            }
                            // Marks the tapped course from its commentState before opening it: 0
                            // sets ckItemState 1, 1 sets 2, any other value leaves it unchanged.
                            shopCourseRvAdapter.setOnItemClickListener((adapter, view, position) -> {
                                Item item = shopCourseRvAdapter.getData().get(position);
                                int  buystate = shopCourseRvAdapter.getData().get(position).getCommentState();
                                if (buystate == 0) {
                                    item.setCkItemState(1);
                                } else if (buystate == 1) {
                                    item.setCkItemState(2);
                                }
                                startActivity(new Intent(ShopBooksDetailActivity.this,
                                        HomeCourseDetailsAct.class)
                                        .putExtra("CItem", item));
                            });
                            // Attached before loading, so onPageFinished runs imgReset on this
                            // description.
                            webView.setWebViewClient(new ArticleWebViewClient());
                            Log.d(TAG, "onSuccess111: "+shopBookDetailInfo.getProductDescription());
                            // The description is HTML loaded with no base URL, so relative links
                            // in it have nothing to resolve against.
                            webView.loadDataWithBaseURL(null,shopBookDetailInfo.getProductDescription(),"text/html",
                                    "utf-8",null);
                        }
                    }

                    @Override
                    protected void onFail(String errorMsg, int status, boolean isNetError) {
                        // A failed detail shows the error view, whose retry handler calls
                        // queryDetailInfo again because detailInfo is still null.
                        if (Objects.nonNull(loadingView)){
                            loadingView.setShowErrorView();
                        }
                    }
                });
    }

    private void queryCommentInfo(boolean isLoadMore){
        // Without a loaded detail there is no book id to ask for, so the call does nothing.
        if (Objects.isNull(detailInfo)){
            return;
        }
        // A fresh load drops any footer and shown comments, turns paging back on, and restarts at
        // page 1; load-more keeps the list and moves to the next page.
        if (!isLoadMore){
            commentAdapter.removeAllFooterView();
            commentAdapter.setNewData(new ArrayList<>());
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
            currentPage = 1 ;
        }else {
            currentPage ++ ;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("id", ""+detailInfo.getId());
        map.put("pageCurrent", currentPage);
        map.put("pageSize", 10);
        // The user id comes from the cache and is sent as a string next to the book id and page.
        map.put("userId",String.valueOf(ACacheUtil.getInstance().getUserId()));
        HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                .queryShopCommentList(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<ShopCommentBean>(){
                    @Override
                    protected void onFail(String errorMsg, int status, boolean isNetError) {
                        // A null refreshLayout means the views are gone, so the failure is
                        // ignored.
                        if (Objects.isNull(refreshLayout)){
                            return;
                        }
                        // Status 102 shows the "no comments" empty view on a fresh load only, and
                        // stops paging; any other failure stops paging and shows the error view,
                        // whose retry reloads comments from page 1.
                        if (status == 102) {
                            if (!isLoadMore) {
                                loadingView.setShowEmptyView();
                                loadingView.setEmptyText("暂无评论");
                            }
                            refreshLayout.setEnableLoadMore(false);
                            refreshLayout.finishLoadMore();
                        } else {
                            refreshLayout.finishLoadMore();
                            refreshLayout.setEnableLoadMore(false);
                            loadingView.setShowErrorView();

                        }
                    }

                    @Override
                    protected void onSuccess(ShopCommentBean responseBean) {
                        if (Objects.nonNull(refreshLayout)){
                            // The loading view is hidden on every success, so a later empty or
                            // error state needs it shown again.
                            loadingView.setVisibility(View.GONE);
                            refreshLayout.finishLoadMore();
                            if (!isLoadMore){
                                // A fresh load replaces the list and sets the summary: counts,
                                // average score and five star bars, each bar given its star count
                                // against the total.
                                commentInfos = responseBean.getComment().getRecords();
                                commentAdapter.setNewData(commentInfos);
                                int commentNum = responseBean.getComment().getTotal();
                                // Totals of 99 or more show as "99+", e.g. 99 and 150 both give
                                // "99+", while 42 gives "42".
                                String commentC = commentNum >= 99 ? "99+" : ""+commentNum;
                                titles = new String[]{"推荐","详情","评论(" + commentC + ")"};
                                titleAdapter.resetTitles(titles);
                                mCommentContentSize.setText("评论(" + commentC + ")");
                                mCommentTopCount.setText("有" + commentC + "人评价");
                                mCommentTopScore.setText(responseBean.getScore().getAverage());
                                mCommentSpA.setNumberAndCount(responseBean.getScore().getFiveStar(),commentNum);
                                mCommentSpB.setNumberAndCount(responseBean.getScore().getFourStar(),commentNum);
                                mCommentSpC.setNumberAndCount(responseBean.getScore().getThreeStar(),commentNum);
                                mCommentSpD.setNumberAndCount(responseBean.getScore().getTwoStar(),commentNum);
                                mCommentSpE.setNumberAndCount(responseBean.getScore().getOneStar(),commentNum);
                            }else {
                                // Appends to the list given to the adapter by setNewData on the
                                // fresh load, then asks the adapter to redraw it.
                                commentInfos.addAll(responseBean.getComment().getRecords());
                                commentAdapter.notifyDataSetChanged();
                            }
                            // Paging stops once the last page is in: with 3 pages, loading page 3
                            // makes pages <= currentPage and turns load-more off.
                            if (responseBean.getComment().getPages() <= currentPage){
                                refreshLayout.setEnableLoadMore(false);
                            }
                        }
                    }
                });
    }

    /**
     * 图片的缩放及自适应
     */
    private void imgReset() {
        if (Objects.isNull(webView)){
            return;
        }

        // Runs a script in the loaded page that caps every image's width at the view's width and
        // lets its height follow, so wide images are not cut off.
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) " +
                "{" +
                "var img = objs[i];  " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto'; " +
                "}" +
                "})()");
    }

    /**
     * Re-applies the image sizing each time a page finishes and keeps link taps inside this
     * WebView.
     */
    private class ArticleWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads the tapped link in the same view and returns true, so no other app is asked to
            // open it.
            view.loadUrl(url);
            return true;
        }
    }

    private void initScrollChange(){
        // Picking a tab moves the lower pager and scrolls the page to that tab's section: 0 to the
        // course block, 1 to the description, 2 to the comments.
        mTabsLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Skips the scroll when the tab change came from the scroll listener, which would
                // otherwise jump the page to the section's top.
                if (!scrollFlag){
                    if (tab.getPosition() == 0){
                        mTabsPager.setCurrentItem(0);
                        nestedScrollView.scrollTo(0,recommendLayout.getTop());
                    }else if (tab.getPosition() == 1){
                        mTabsPager.setCurrentItem(1);
                        nestedScrollView.scrollTo(0,mTipsLayout.getTop());
                    }else if (tab.getPosition() == 2){
                        mTabsPager.setCurrentItem(2);
                        nestedScrollView.scrollTo(0,mCommentLayout.getTop());
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Chooses the tab from the scroll offset against the top of the description and comment
        // sections, changing the pager only when the tab differs.
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, x, y, oldX, oldY) -> {
            tabIndex = mTabsLayout.getSelectedTabPosition();
            scrollFlag = true;
            // Above the description is tab 0, from the description up to the comments is tab 1,
            // and from the comments down is tab 2.
            if (y < mTipsLayout.getTop()){
                if (tabIndex != 0){
                    mTabsPager.setCurrentItem(0);
                }
            }else if (y >= mTipsLayout.getTop() && y < mCommentLayout.getTop()){
                if (tabIndex != 1){
                    mTabsPager.setCurrentItem(1);

                }
            }else if (y >= mCommentLayout.getTop()){
                if (tabIndex != 2){
                    mTabsPager.setCurrentItem(2);
                }
            }
            // Cleared after each scroll event, so later taps on a tab scroll the page again.
            scrollFlag = false ;
        });
    }

    @Override
    protected int getResViewId() {
        return R.layout.activity_shop_books_detail;
    }

}
