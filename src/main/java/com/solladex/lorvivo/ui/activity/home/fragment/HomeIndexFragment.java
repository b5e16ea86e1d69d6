/*
 * Drives a home screen that fills its sections from three network requests with encrypted
 * parameters and from a local banner list, and sends taps to web pages, mini programs and other
 * activities. lazyLoad runs setup in a fixed order: views and adapters first, then the requests
 * whose callbacks fill those adapters, then the refresh and scroll listeners, and last the banner.
 * Pull-to-refresh and a city-change event both rerun the school and video requests. cityId is
 * shared by the school request and several page URLs. A scroll listener, a value animator and a
 * count-down timer share mAnimationType and scrollEndding to collapse and re-expand the width of
 * one text view.
 */
package com.solladex.lorvivo.ui.activity.home.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseLazyFragment;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.home.HomeHotSchoolBean;
import com.solladex.lorvivo.entity.home.HomeMessage;
import com.solladex.lorvivo.entity.home.MultNewsEntity;
import com.solladex.lorvivo.entity.search.VideoSolutionBean;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.home.city.CitySelectActivity;
import com.solladex.lorvivo.ui.activity.home.city.SharedPreferencesUtil;
import com.solladex.lorvivo.ui.activity.home.imageloader.BannerImageLoader;
import com.solladex.lorvivo.ui.activity.home.imageloader.IndicatorView;
import com.solladex.lorvivo.ui.activity.home.xb.ServiceHallAct;
import com.solladex.lorvivo.ui.activity.home.xb.XBCenterAct;
import com.solladex.lorvivo.ui.activity.search.SearchIndexActivity;
import com.solladex.lorvivo.ui.activity.search.tiktok.TikTokAct;
import com.solladex.lorvivo.ui.activity.web.CommonNativeWebActivity;
import com.solladex.lorvivo.ui.activity.web.CommonX5WebActivity;
import com.solladex.lorvivo.ui.adapter.home.HomeNewsAdapter;
import com.solladex.lorvivo.ui.adapter.home.HomeSchoolAdapter;
import com.solladex.lorvivo.ui.adapter.home.HomeVpBannerAdapter;
import com.solladex.lorvivo.ui.dialog.PopGg;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.UmengStatisticsUtils;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.common.MyUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.solladex.lorvivo.widget.PulToLeftViewGroupl;
import com.lorvivo.greendao.entity.Course;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.ResourceStreamLoader;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.http.xkw.XkwRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeIndexFragment extends BaseLazyFragment {
    @BindView(R.id.img_zero_pay_apng)
    ImageView imgZeroPayApng;
    @BindView(R.id.rv_home_school)
    RecyclerView rvHomeSchool;
    /**
     * Default course read from the cache in initData. When it is null, the news section is hidden
     * and its request is skipped.
     */
    private Course onselcourse;
    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.rl_news_title)
    RelativeLayout rlNewsTitle;
    private HomeSchoolAdapter mSchoolAdapter;
    /**
     * Page index of the hot-school list. It is reset to 1 on refresh and goes up by one for each
     * load-more request.
     */
    private int mPage = 1;
    @BindView(R.id.ll_indicator)
    LinearLayout llIndicator;
    @BindView(R.id.bannerView)
    Banner bannerView;
    @BindView(R.id.tv_zx_view)
    TextView tvZxView;
    @BindView(R.id.ll_moved_view)
    LinearLayout llMovedView;
    @BindView(R.id.rv_banner)
    RecyclerView rvBanner;
    @BindView(R.id.pull_group)
    PulToLeftViewGroupl pullGroup;
    @BindView(R.id.img_home_sign)
    ImageView imgHomeSign;
    /**
     * Province id sent with the school request and appended to the registration and major URLs.
     * The initial 20 is replaced by the saved choice in initView and again after a city-change
     * event.
     */
    private int cityId = 20;

    private HomeVpBannerAdapter homeVpBannerAdapter;
    /**
     * Latest video records from queryVideoList. startTikTok copies slices of this list by adapter
     * position.
     */
    private List<VideoSolutionBean.RecordsBean> videoBeanList = new ArrayList<>();
    private int mAnimationType = 2;//1：收起，2：展开
    /**
     * True while no width animation is running. The scroll listener and startTimer act only when
     * it is true, so a new animation never starts over one that is running.
     */
    private boolean scrollEndding = true;
    @BindView(R.id.sroll_view)
    NestedScrollView mSrollView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * initView has to run first because it creates the school adapter that the request callbacks
     * fill, and it reads the saved cityId that getHotSchool sends at once.
     */
    @Override
    protected void lazyLoad() {
        initView();
        initData();
        initListener();
        initBannerView();
    }

    private void initBannerView() {
        // Banner items are plain integers handed to BannerImageLoader. The list is [1, 2] when the
        // monthly flag is 2, and just [2] otherwise.
        List<Integer> mBannerList = new ArrayList<>();
        if (MyUtils.monthlyActivities == 2) {
            mBannerList.add(1);
        }
        mBannerList.add(2);

        bannerView.setImages(mBannerList)
                .setBannerStyle(0)
                .isAutoPlay(true)
                .setDelayTime(3000)
                .setImageLoader(new BannerImageLoader())
                .setIndicatorGravity(6)
                .start();
        // When the monthly flag is 1, every item opens the registration page. Otherwise, with the
        // list [1, 2], position 0 opens the mini program URL and position 1 opens the registration
        // page.
        bannerView.setOnBannerListener(position -> {
            if (MyUtils.monthlyActivities == 1)
                extracted();
            else
                switch (position) {
                    case 0:
                        StaticUtils.startForApple(mContext, MyUtils.MINI_PROCEDURE_URL);
                        break;
                    case 1:
                        extracted();
                        break;
                }
        });
        // The indicator has one dot per banner item, so its count follows the same monthly flag.
        IndicatorView indicator = new IndicatorView.Builder()
                .setContext(mContext)
                .setIndicatorCount(mBannerList.size())
                .setSelectPosition(0)
                .setSelectColor(getResources().getDrawable(R.drawable.shape_point_select)) //选中时的颜色
                .setNormalColor(getResources().getDrawable(R.drawable.shape_point_normal)) //未选中时的颜色
                .setNormalAlpha(1.0f)  //设置未选中时alpha值，则选中为 1.0f
                .builder();

        // lazyLoad runs on every return to this page, so the previous indicator is replaced.
        llIndicator.removeAllViews();
        llIndicator.addView(indicator);


        // Each scroll callback passes the current page position to the indicator so the selected
        // dot follows the banner.
        bannerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
//                banner下面的指示器
                indicator.changeIndicator(position);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Opens the registration-condition web page for the saved city, and does nothing when
     * CommonUtils.isLogin returns false. The ll_registration_condition click case builds the same
     * intent.
     */
    private void extracted() {
        if (!CommonUtils.isLogin(getActivity())) {
            return;
        }
        UmengStatisticsUtils.pushClickEvent("HOME_REGISTRATION_ENTRANCE");
        mContext.startActivity(new Intent(getActivity(), CommonNativeWebActivity.class)
                .putExtra("Url", mContext.getString(R.string.process_condition_url) + cityId)
                .putExtra("Title", mContext.getString(R.string.index_course_process_condition_title))
                .putExtra("ShareCon", mContext.getString(R.string.index_share_content))
                .putExtra("ShareTle", mContext.getString(R.string.index_course_process_condition_title)));
    }

    /**
     * Stops banner auto-play while the fragment is stopped. onResume starts it again.
     */
    @Override
    public void onStop() {
        super.onStop();
        //banner停止轮播
        bannerView.stopAutoPlay();
    }

    private void initView() {
        // The saved city is read before any request is made, so the school list and URLs use it
        // rather than the default 20.
        cityId = SharedPreferencesUtil.getCityID(mContext, "selectedcityId");
        // The animated image is loaded only when the view was bound.
        if (imgZeroPayApng != null) {
            Glide.with(mContext).load(new APNGDrawable(new ResourceStreamLoader(mContext, R.drawable.icon_goto_bargain))).into(imgZeroPayApng);
        }

        mSchoolAdapter = new HomeSchoolAdapter(R.layout.item_home_school, new ArrayList<>());
        // Vertical scrolling is turned off in this list's layout manager, so the list does not
        // scroll on its own.
        rvHomeSchool.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvHomeSchool.setAdapter(mSchoolAdapter);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvNews.setLayoutManager(manager);

        // Load-more asks for the next page, because getHotSchool(true) adds one to mPage before it
        // sends the request.
        mSchoolAdapter.setOnLoadMoreListener(() -> getHotSchool(true));


    }

    private void initListener() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads page 1 of the schools and the first videos, but not the news
                // list. The refresh spinner is closed from the school callbacks, not here.
                getHotSchool(false);
                queryVideoList();
            }
        });
        //滑动监听，判断滑动的方向
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // View.OnScrollChangeListener exists only from API 23, so on older versions the notice
            // view never animates on scroll.
            mSrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (view, scrollX, newY, oldScrollX, oldY) -> {
                    if (tvZxView != null) {
                        // oldY - newY is the change within one callback. Scrolling from y 200 to
                        // 260 gives -60, which collapses the view; going from 260 to 200 gives 60,
                        // which expands it.
                        int yVelocity = oldY - newY;//只取到顺时速度
                        // Moves of less than 60 pixels per callback are ignored, so slow scrolling
                        // leaves the view as it is.
                        if (Math.abs(yVelocity)<60)
                            return;

                        if (yVelocity < 0) {//数值负数往上滑动
                            if (scrollEndding) {
                                noticeAnimation(true);
                            }
                        } else if (yVelocity > 0) {//数值正数往下滑动
                            if (scrollEndding) {
                                noticeAnimation(false);
                            }
                        }
                    }

            });
        }
    }

    private void initData() {

        // The course is read before loadWeixinMaterialList runs, because that method skips its
        // request when no course is cached.
        onselcourse = ACacheUtil.getInstance().getDeftCourse();
        loadWeixinMaterialList();
        getHotSchool(false);
        queryVideoList();
    }

    /**
     * 通知公告动画链
     *
     * @param isOpen true收起，false展开
     */
    private void noticeAnimation(final boolean isOpen) {
        // mAnimationType stops repeats: collapsing runs only when the view is not already
        // collapsed (1), and expanding only when it is not already expanded (2). Each run animates
        // between 0 and 100dp, converted to pixels.
        if (isOpen && mAnimationType != 1) {
            changeViewHeightAnimatorStart(MyUtils.dp2px(getActivity(), 100), 0);
            mAnimationType = 1;
        } else if (!isOpen && mAnimationType != 2) {
            changeViewHeightAnimatorStart(0, MyUtils.dp2px(getActivity(), 100));
            mAnimationType = 2;
        }
    }

    /**
     * Animates the width of tvZxView between two pixel values. scrollEndding stays false while the
     * animation runs.
     */
    private void changeViewHeightAnimatorStart(final int startWith, final int endWith) {
        if (tvZxView != null) {
            // With a negative bound no animation starts, and scrollEndding keeps its current
            // value.
            if (startWith >= 0 && endWith >= 0) {
                ValueAnimator animator = ValueAnimator.ofInt(new int[]{startWith, endWith});
                animator.addUpdateListener(animation -> {
                    try {
                        ViewGroup.LayoutParams layoutParams = tvZxView.getLayoutParams();
                        // ofInt yields Integer values, so the cast holds. The new width takes
                        // effect when the layout params are set again.
                        layoutParams.width = (Integer) animation.getAnimatedValue();
                        tvZxView.setLayoutParams(layoutParams);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                animator.addListener(new Animator.AnimatorListener() {
                    public void onAnimationStart(Animator animator) {
                        scrollEndding = false;
                    }

                    // A startWith of 0 means an expansion just finished, so the timer is armed to
                    // collapse the view again after three seconds.
                    public void onAnimationEnd(Animator animator) {
                        scrollEndding = true;
                        if (startWith == 0)
                            startTimer();
                    }

                    // A cancel also resets the flag. Without this, scroll gestures would stay
                    // blocked after a cancelled animation.
                    public void onAnimationCancel(Animator animator) {
                        scrollEndding = true;
                    }

                    public void onAnimationRepeat(Animator animator) {
                    }
                });
                animator.start();
            }
        } else {
            // With no view bound, the flag is reset so later calls are not blocked.
            scrollEndding = true;
        }
    }

    /**
     * Created on first use and reused by every later startTimer call.
     */
    private CountDownTimer mCountDownTimer;

    private void startTimer() {
        // Arms the auto-collapse only while the view is expanded and no animation is running.
        // onResume and the end of an expansion both call this method.
        if (mAnimationType == 2 && scrollEndding) {
            if (mCountDownTimer == null) {
                // Runs three seconds in total with one-second ticks. The ticks do nothing; only
                // onFinish has an effect.
                mCountDownTimer = new CountDownTimer(1000 * 3, 1000) {
                    public void onTick(long millisUntilFinished) {

                    }

                    public void onFinish() {
                        // noticeAnimation(true) collapses the view only if it is not already
                        // collapsed.
                        noticeAnimation(true);
                    }
                };
            }

            //开始倒计时
            mCountDownTimer.start();
        }
    }

    /**
     * Maps an adapter position to a page of ten. Position 23 gives the string "23", its prefix "2"
     * and page 3; positions below 10 stay on page 1.
     */
    private void startTikTok(int position) {
        int page = 1;
        String s = String.valueOf(position);
        if (position >= 10)
            page += Integer.parseInt(s.substring(0, s.length() - 1));

        UmengStatisticsUtils.pushClickEvent("HOME_PLAY_VIDEO");
        Intent intent = new Intent(mContext, TikTokAct.class);
        intent.putExtra("keyword", "");
        intent.putExtra("page", page);
        List<VideoSolutionBean.RecordsBean> list = new ArrayList<>();
        // Copies records from the tapped position up to the end of its page of ten or the end of
        // the list, whichever comes first. With 5 records and position 2, pageEnd 10 is past the
        // size, so records 2, 3 and 4 are sent.
        int pageEnd = page * 10;
        if (pageEnd >= videoBeanList.size()) {
            for (int j = position; j < videoBeanList.size(); j++) {
                list.add(videoBeanList.get(j));
            }
        } else {
            for (int j = position; j < pageEnd; j++) {
                list.add(videoBeanList.get(j));
            }
        }

        // The slice goes in as a Serializable extra, so its elements have to be serializable for
        // the intent to carry them.
        intent.putExtra("intent_key_object", (Serializable) list);
        startActivity(intent);

    }

    /**
     * Asks for the first five level-1 videos for the cached user, with an empty title. The
     * parameters pass through getEncryptionMap before the call.
     */
    private void queryVideoList() {
        Map<String, Object> mapVideo = new HashMap<>();
        mapVideo.put("videoLevelId", 1);
        mapVideo.put("userId", ACacheUtil.getInstance().getUserId());
        mapVideo.put("limit", 5);
        mapVideo.put("page", 1);
        mapVideo.put("title", "");
        addSubscribe(HttpManager.getCkApi().queryMainVideoList(CommonEncryptionUtils.getEncryptionMap(mapVideo))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<VideoSolutionBean>() {
                    @Override
                    protected void onFail(String errorMsg, int code, boolean isNetError) {
                        showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(VideoSolutionBean videoSolutionBean) {
                        List<VideoSolutionBean.RecordsBean> records = videoSolutionBean.getRecords();
                        if (records != null && records.size() > 0) {
                            // The list reference is replaced. A new adapter, layout manager and
                            // footer are built on each successful call, and the new adapter
                            // receives only the latest records.
                            videoBeanList = records;
                            pullGroup.setMoveViews(llMovedView, 80, 180);

                            homeVpBannerAdapter = new HomeVpBannerAdapter(new ArrayList<>(), getActivity());
                            rvBanner.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                            rvBanner.setAdapter(homeVpBannerAdapter);
                            homeVpBannerAdapter.setFooterView(View.inflate(mContext, R.layout.item_banner_add, null), 0, LinearLayout.HORIZONTAL);

                            // A tap passes the adapter position to startTikTok, which uses it as
                            // an index into videoBeanList.
                            homeVpBannerAdapter.setOnItemClickListener((adapter, view, position) -> startTikTok(position));
                            homeVpBannerAdapter.setNewData(videoBeanList);

                            pullGroup.setOnPullToLeftListener(new PulToLeftViewGroupl.OnPullToLeftListener() {
                                @Override
                                public void onReleaseFingerToUpload() {
                                    // A pull past the end opens the player with position size + 1,
                                    // then calls completeToUpload on the pull group.
                                    startTikTok(videoBeanList.size() + 1);
                                    pullGroup.completeToUpload();
                                }

                                @Override
                                public void onStartToUpload() {
                                }

                                @Override
                                public void onAnEnd() {
                                }
                            });
                        } else {
                            // An empty or missing record list goes to onFail, which shows the
                            // message as a toast.
                            onFail("暂无数据", 102, false);
                        }
                    }


                }));
    }

    private void getHotSchool(boolean isLoadmore) {

        // After page 1 has loaded, load-more sends page 2, and a refresh sends page 1 again.
        mPage = isLoadmore ? mPage + 1 : 1;
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageIndex", mPage);
        map.put("pageSize", 10);
        map.put("provinceId", cityId);

        addSubscribe(HttpManager.getXkwApi().getHotSchool(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(XkwRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<List<HomeHotSchoolBean>>() {
                    @Override
                    protected void onFail(String errorMsg, int status, boolean isNetError) {
                        // On a later page, status 2000 marks load-more as ended; any other status
                        // reports a failed load-more instead.
                        if (mPage > 1) {
                            if (status == 2000) {
                                mSchoolAdapter.loadMoreEnd();
                            } else {
                                mSchoolAdapter.loadMoreFail();
                            }
                        } else {
                            // On page 1 the refresh spinner is closed first. Status 2000 clears
                            // the list and shows the empty view; other errors show a toast.
                            mSmartRefreshLayout.finishRefresh();
                            if (status == 2000) {
                                mSchoolAdapter.setNewData(new ArrayList<>());
                                mSchoolAdapter.setEmptyView(View.inflate(getActivity(), R.layout.empty_view, null));
                            } else {
                                showToast(errorMsg);
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(List<HomeHotSchoolBean> response) {
                        // Page 1 replaces the data and ends the refresh. Later pages append their
                        // rows and end the load-more state.
                        if (response != null && response.size() > 0) {
                            if (mPage > 1) {
                                mSchoolAdapter.addData(response);
                                mSchoolAdapter.loadMoreComplete();
                            } else {
                                mSchoolAdapter.setNewData(response);
                                mSmartRefreshLayout.finishRefresh();
                            }
                        }
                    }
                }));
    }

    private void loadWeixinMaterialList() {
        // Without a cached course, the news title is hidden and nothing is requested.
        if (onselcourse == null) {
            if (rlNewsTitle != null)
                rlNewsTitle.setVisibility(View.GONE);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("courseId", String.valueOf(onselcourse.getId()));
        map.put("page", "1");
        map.put("rows", "10");
        // The request runs only when a network is connected; otherwise the news section is hidden.
        if (LorvivoGetUtil.isNetWorkConnected(getActivity())) {
            addSubscribe(HttpManager.getXkwApi().getWxMaterialList(CommonEncryptionUtils.getEncryptionMap(map))
                    .compose(XkwRxSchedulerHepler.handleResult())
                    .subscribeWith(new CommonSubscriber<HomeMessage>() {
                        @Override
                        protected void onFail(String errorMsg, int code, boolean isNetError) {
                            rlNewsTitle.setVisibility(View.GONE);
                        }

                        @Override
                        protected void onSuccess(HomeMessage zkMessageRsBean) {
                            if (StringUtils.isListEmpty(zkMessageRsBean.getRows())) {
                                rlNewsTitle.setVisibility(View.GONE);
                                return;
                            }
                            rlNewsTitle.setVisibility(View.VISIBLE);
                            List<MultNewsEntity> mNews = new ArrayList<>();
                            // A MultNewsEntity built with 1 is placed ahead of the fetched rows,
                            // and the total count is passed to the adapter along with the list.
                            mNews.add(new MultNewsEntity(1));
                            mNews.addAll(zkMessageRsBean.getRows());
                            HomeNewsAdapter homeNewsAdapter = new HomeNewsAdapter(getActivity(), mNews, zkMessageRsBean.getTotal());
                            rvNews.setAdapter(homeNewsAdapter);
                        }
                    }));
        } else {
            if (rlNewsTitle != null)
                rlNewsTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Only SELECT_CITY_HOME is handled. It rereads the saved city and reloads the schools and
     * videos, and leaves the news list as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        if ("SELECT_CITY_HOME".equals(messageEvent.getEventType())) {
            cityId = SharedPreferencesUtil.getCityID(mContext, "selectedcityId");
            getHotSchool(false);
            queryVideoList();
        }
    }


    /**
     * Butter Knife binds every listed view id to this one handler, and the switch picks the action
     * by view id.
     */
    @OnClick({R.id.tv_review_information, R.id.tv_result_inquiry, R.id.tv_process_more, R.id.rl_college_major_study,
            R.id.rl_college_major_school, R.id.img_home_service, R.id.ll_registration_condition, R.id.ll_admission_score, R.id.ll_registration_time, R.id.ll_test_subjects,
            R.id.rl_college_major_building, R.id.rl_college_major_promoted, R.id.rl_apply_zx, R.id.tv_home_location, R.id.tv_home_search_school, R.id.tv_home_more_school,
            R.id.tv_home_more_profession, R.id.tv_vip_course, R.id.img_home_sign, R.id.tv_service_hall, R.id.rl_zero_pay})
    void onClicked(View view) {
        // This intent is set up with xbtype 1, but only the result, admission score, registration
        // time and test subject cases launch it. The other cases build their own intents.
        Intent intent = new Intent(getActivity(), CommonNativeWebActivity.class);
        intent.putExtra("xbtype", 1);
        switch (view.getId()) {
            case R.id.img_home_sign://签到
                if (CommonUtils.isLogin(getActivity())) {
                    UmengStatisticsUtils.pushClickEvent("HOME_SIGN");
                    mContext.startActivity(new Intent(mContext, XBCenterAct.class));
                }
                break;
            case R.id.tv_home_search_school://院校
                UmengStatisticsUtils.pushClickEvent("HOME_SEARCH");
                startActivity(new Intent(mContext, SearchIndexActivity.class).putExtra("searchType", 0));
                break;
            case R.id.tv_home_more_school://更多院校
                EventBus.getDefault().post(new MessageEvent("院校", null));
                break;
            case R.id.tv_home_more_profession://更多专业
                EventBus.getDefault().post(new MessageEvent("专业", null));
                break;
            case R.id.tv_vip_course://VIP课程
                UmengStatisticsUtils.pushClickEvent("HOME_VIP_COURSE");
                StaticUtils.startForApple(getActivity(), getString(R.string.start_applets_group_index));
                break;
            case R.id.tv_home_location://切换城市
                UmengStatisticsUtils.pushClickEvent("HOME_SWITCH_PROVINCE");
                startActivity(new Intent(getActivity(), CitySelectActivity.class));
                break;
            case R.id.tv_result_inquiry://成绩查询
                UmengStatisticsUtils.pushClickEvent("HOME_QUERY_SCORE");
                // needAdd false is set only for the result-inquiry page.
                intent.putExtra("Url", mContext.getString(R.string.index_process_registration_result_url))
                        .putExtra("Title", mContext.getString(R.string.index_course_process_result))
                        .putExtra("needAdd", false)
                        .putExtra("ShareCon", "成考本科报名入口，专本套读，快速拿本科！")
                        .putExtra("ShareTle", mContext.getString(R.string.index_course_process_result_title));
                mContext.startActivity(intent);
                break;
            case R.id.tv_review_information://复习资料
                UmengStatisticsUtils.pushClickEvent("HOME_REVIEW_MATERIALS");
                StaticUtils.startForApple(mContext, mContext.getString(R.string.start_applets_add_group_index));
                break;
            // tv_process_more has no branch of its own and falls through to the service hall case.
            case R.id.tv_process_more://考试流程更多
            case R.id.tv_service_hall://服务站
                UmengStatisticsUtils.pushClickEvent("HOME_SERVICE_STATION");
                startActivity(new Intent(mContext, ServiceHallAct.class));
                break;
            case R.id.img_home_service:
                UmengStatisticsUtils.pushClickEvent("HOME_WECHAT");
                new PopGg(getActivity(), 1).showAsDropDown(view, getString(R.string.main_wx_pop_title));
                break;
            case R.id.rl_college_major_promoted:
            case R.id.rl_college_major_building:
            case R.id.rl_college_major_study:
            case R.id.rl_college_major_school:
                UmengStatisticsUtils.pushClickEvent("HOME_PROFESSION_BUTTON");
                // All four major tiles open the same page, whose URL is the base string plus the
                // city id plus "&major=1".
                String majorUrl = mContext.getString(R.string.home_search_html_url) + cityId + "&major=1";
                mContext.startActivity(new Intent(getActivity(), CommonX5WebActivity.class)
                        .putExtra("Url", majorUrl)
                        .putExtra("Title", "院校专业预览")
                        .putExtra("ShareCon", "成考院校专业查询。" + mContext.getString(R.string.index_share_content))
                        .putExtra("ShareTle", "院校专业预览"));
                break;
            case R.id.rl_apply_zx:
                UmengStatisticsUtils.pushClickEvent("HOME_SWITCH_PROVINCE");
                MyUtils.jumpServiceWeb(mContext);
                break;
            case R.id.rl_zero_pay:
                UmengStatisticsUtils.pushClickEvent("HOME_FREE_COURSE");
                StaticUtils.startForApple(getActivity(), getString(R.string.start_applets_bargain_index));
                break;
            case R.id.ll_registration_condition://报考条件
                if (!CommonUtils.isLogin(getActivity())) {
                    return;
                }
                UmengStatisticsUtils.pushClickEvent("HOME_REGISTRATION_ENTRANCE");
                mContext.startActivity(new Intent(getActivity(), CommonNativeWebActivity.class)
                        .putExtra("Url", mContext.getString(R.string.process_condition_url) + cityId)
                        .putExtra("Title", mContext.getString(R.string.index_course_process_condition_title))
                        .putExtra("ShareCon", mContext.getString(R.string.index_share_content))
                        .putExtra("ShareTle", mContext.getString(R.string.index_course_process_condition_title)));
                break;
            case R.id.ll_admission_score://录取分数线
                UmengStatisticsUtils.pushClickEvent("HOME_REGISTRATION_SCORE");
                intent.putExtra("Url", mContext.getString(R.string.index_process_admission_score_url))
                        .putExtra("Title", mContext.getString(R.string.index_course_process_admission_score_title))
                        .putExtra("ShareCon", mContext.getString(R.string.index_share_content))
                        .putExtra("ShareTle", mContext.getString(R.string.index_course_process_admission_score_title));
                mContext.startActivity(intent);
                break;
            case R.id.ll_registration_time:
                UmengStatisticsUtils.pushClickEvent("HOME_REGISTRATION_TIME");
                intent.putExtra("Url", mContext.getString(R.string.index_process_registration_time_url))
                        .putExtra("Title", mContext.getString(R.string.index_course_process_time))
                        .putExtra("ShareCon", mContext.getString(R.string.index_share_content))
                        .putExtra("ShareTle", mContext.getString(R.string.index_course_process_time));
                mContext.startActivity(intent);
                break;
            case R.id.ll_test_subjects:
                UmengStatisticsUtils.pushClickEvent("HOME_REGISTRATION_SUBJECT");
                intent.putExtra("Url", mContext.getString(R.string.index_process_test_subjects_url))
                        .putExtra("Title", mContext.getString(R.string.index_course_process_test_subjects_title))
                        .putExtra("ShareCon", mContext.getString(R.string.index_share_content))
                        .putExtra("ShareTle", mContext.getString(R.string.index_course_process_test_subjects_title));
                mContext.startActivity(intent);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the fragment instance across configuration changes, so fields such as mPage,
        // cityId and videoBeanList survive when the activity is recreated.
        setRetainInstance(true);
    }

    @Override
    public void finishCreateView(Bundle state) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.home_index_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each return to the page, this may arm the auto-collapse timer if the notice view is
        // expanded and idle.
        startTimer();
        // The sign icon is updated on each resume to match today's sign state.
        if (imgHomeSign != null)
            if (MyUtils.toadyIsSign())
                imgHomeSign.setImageResource(R.drawable.ic_home_signed);
            else
                imgHomeSign.setImageResource(R.drawable.ic_home_sign);
        //开启banner轮播
        bannerView.startAutoPlay();
    }
}
