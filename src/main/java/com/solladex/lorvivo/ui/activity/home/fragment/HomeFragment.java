/*
 * Builds the home screen: an exam countdown, a three-image promo banner, a horizontal strip of
 * videos, a question-and-answer list with an optional header, and a row of shortcut buttons. When
 * the view is created, the exam news request starts, the views and listeners are set up, and the
 * banner starts. Both lists are then loaded by lazyLoad, by pull-to-refresh and by the "ISlOGIN"
 * event. A successful Q&A load starts a second request for the top list, and that request builds a
 * header from the exam news already stored in examData. Touch and scroll events on the scroll view
 * collapse and restore the width of tvZxView. The shared fields mAnimationType and scrollEndding
 * control that animation.
 */
package com.solladex.lorvivo.ui.activity.home.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseLazyFragment;
import com.solladex.lorvivo.ui.activity.work.ui.adapter.BaseRecycleAdapter;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.search.ExamInformationData;
import com.solladex.lorvivo.entity.search.QuestionAnswersBean;
import com.solladex.lorvivo.entity.search.QuestionAnswersInfo;
import com.solladex.lorvivo.entity.search.QuestionTopAnswersBean;
import com.solladex.lorvivo.entity.search.VideoSolutionBean;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.home.city.CitySelectActivity;
import com.solladex.lorvivo.ui.activity.home.city.SharedPreferencesUtil;
import com.solladex.lorvivo.ui.activity.home.imageloader.BannerImageLoader;
import com.solladex.lorvivo.ui.activity.home.imageloader.IndicatorView;
import com.solladex.lorvivo.ui.activity.home.xb.ServiceHallAct;
import com.solladex.lorvivo.ui.activity.home.xb.XBCenterAct;
import com.solladex.lorvivo.ui.activity.personal.NewerWelfareActivity;
import com.solladex.lorvivo.ui.activity.question.VipExplanationActivity;
import com.solladex.lorvivo.ui.activity.search.AllQuestionAnswersDetailActivity;
import com.solladex.lorvivo.ui.activity.search.AllSearchAct;
import com.solladex.lorvivo.ui.activity.search.SearchIndexActivity;
import com.solladex.lorvivo.ui.activity.search.tiktok.TikTokAct;
import com.solladex.lorvivo.ui.activity.web.CommonNativeWebActivity;
import com.solladex.lorvivo.ui.activity.web.CommonNativeWebCustomActivity;
import com.solladex.lorvivo.ui.activity.web.CommonX5WebActivity;
import com.solladex.lorvivo.ui.adapter.home.HomeVpBannerAdapter;
import com.solladex.lorvivo.ui.adapter.search.AllQuestionAnswerAdapter;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.DateUtils;
import com.solladex.lorvivo.util.UmengStatisticsUtils;
import com.solladex.lorvivo.util.common.MyUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.solladex.lorvivo.widget.PulToLeftViewGroupl;
import com.taltevan.common.BaseApiConstant;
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
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页fragment
 */
public class HomeFragment extends BaseLazyFragment {

    /**
     * Holds the three countdown numbers. It is shown in place of tv_lucky except on the two lucky
     * days.
     */
    @BindView(R.id.ll_exam_day)
    LinearLayout ll_exam_day;
    /**
     * The three countdown fields show the three elements of the array from DateUtils.getDays, in
     * order.
     */
    @BindView(R.id.tv_exam_time_one)
    TextView tv_exam_time_one;
    @BindView(R.id.tv_exam_time_two)
    TextView tv_exam_time_two;
    @BindView(R.id.tv_exam_time_three)
    TextView tv_exam_time_three;
    /**
     * Shown instead of the countdown when the date is the 17th or 18th of month 10.
     */
    @BindView(R.id.tv_lucky)
    TextView tv_lucky;

    /**
     * Its layout manager turns off vertical scrolling, so the whole list scrolls with the outer
     * NestedScrollView.
     */
    @BindView(R.id.rv_home_qa)
    RecyclerView rv_home_qa;
    /**
     * Holds the dot indicator built in initBannerView; it has one dot per banner image.
     */
    @BindView(R.id.ll_indicator)
    LinearLayout llIndicator;
    /**
     * Given to pullGroup together with 80 and 180, once the video request returns at least one
     * record.
     */
    @BindView(R.id.ll_moved_view)
    LinearLayout llMovedView;
    @BindView(R.id.bannerView)
    Banner bannerView;
    @BindView(R.id.img_process_apng)
    ImageView imgProcessApng;
    /**
     * Lets the user pull the video strip to the left. Releasing the pull opens the video player.
     */
    @BindView(R.id.pull_group)
    PulToLeftViewGroupl pullGroup;
    /**
     * Despite the method name changeViewHeightAnimatorStart, this view's width is animated,
     * between 0 and 100 dp.
     */
    @BindView(R.id.tv_zx_view)
    TextView tvZxView;
    /**
     * A pull reloads both lists. The refresh is ended from the Q&A callbacks, not from the video
     * request.
     */
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Horizontal list of videos. A new adapter is set on every successful video load.
     */
    @BindView(R.id.rv_banner)
    RecyclerView rvBanner;

    @BindView(R.id.tv_home_location)
    TextView tv_home_location;
    @BindView(R.id.rl_serach)
    RelativeLayout rl_serach;

    /**
     * Its touch listener and scroll listener drive the collapse and restore of tvZxView.
     */
    @BindView(R.id.sroll_view)
    NestedScrollView mSrollView;

    @BindView(R.id.tv_exam_title)
    TextView tv_exam_title;

    /**
     * Only a default value: initView replaces it with the city stored in preferences.
     */
    private String cityName = "广东省";
    /**
     * Replaced by each video response. startTikTok and the pull-left listener read whatever list
     * was loaded last.
     */
    private List<VideoSolutionBean.RecordsBean> videoBeanList = new ArrayList<>();
    /**
     * 倒计时
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Set only when getHotData succeeds. It stays null if that request fails or has not returned
     * when the Q&A header is built, and then the header shows only its keyword tags.
     */
    private ExamInformationData examData;
    /**
     * 1 means tvZxView was last animated to width 0; 2 means it was last animated to 100 dp. It
     * starts at 2, so the first collapse request runs.
     */
    private int mAnimationType = 2;
    /**
     * False while a width animation runs. The touch handlers and startTimer do nothing until it is
     * true again.
     */
    private boolean scrollEndding = true;
    private HomeVpBannerAdapter homeVpBannerAdapter;
    private AllQuestionAnswerAdapter qaAdapter;


    /**
     * initView must run before any initData call, because queryStudentQA uses qaAdapter, which
     * initView creates. getHotData runs first so that examData has the most time to arrive before
     * a header is built.
     */
    @Override
    public void finishCreateView(Bundle state) {
        getHotData();
        initView();
        initListener();
        initBannerView();
    }

    /**
     * 初始化广告Banner图
     */
    private void initBannerView() {

        // Gives the banner the integers 1 to 3 in place of image URLs; BannerImageLoader turns
        // them into images. The banner auto-plays every 3000 ms.
        bannerView.setImages(Arrays.asList(1, 2, 3))
                .setBannerStyle(0)
                .isAutoPlay(true)
                .setDelayTime(3000)
                .setImageLoader(new BannerImageLoader())
                .setIndicatorGravity(6)
                .start();

        // Clicks are ignored unless the user is logged in. Each of positions 0, 1 and 2 opens its
        // own destination, and any other position does nothing.
        bannerView.setOnBannerListener(position -> {
            if (!CommonUtils.isLogin(mContext)) {
                return;
            }
            switch (position) {
                case 0:
                    MyUtils.extractedRegistrationEntrance(mContext);
                    break;
                case 1:
                    startActivity(new Intent(getActivity(), VipExplanationActivity.class));
                    break;
                case 2:
                    startActivity(new Intent(getActivity(), NewerWelfareActivity.class));
                    break;
            }
        });

        // The indicator count is 3, to match the three banner images, and the first dot starts
        // selected.
        IndicatorView indicator = new IndicatorView.Builder()
                .setContext(mContext)
                .setIndicatorCount(3)
                .setSelectPosition(0)
                .setSelectColor(getResources().getDrawable(R.drawable.shape_point_select))
                .setNormalColor(getResources().getDrawable(R.drawable.shape_point_normal))
                .setNormalAlpha(1.0f)
                .builder();
        llIndicator.addView(indicator);

        bannerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Moves the selected dot on every scroll callback using the page index i, not only
                // when a page is finally selected.
                indicator.changeIndicator(i);
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }


    private void initView() {
        // Reads the city saved under the key "selectedcity", the same key the SELECT_CITY_HOME
        // event reads.
        cityName = SharedPreferencesUtil.getCityName(mContext, "selectedcity");
        tv_home_location.setText(cityName);
        initDays();
        // With vertical scrolling off, the RecyclerView lays out all its rows inside the
        // NestedScrollView instead of scrolling on its own.
        rv_home_qa.setLayoutManager(new LinearLayoutManager(this.mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Starts empty; queryStudentQA clears it and fills it.
        qaAdapter = new AllQuestionAnswerAdapter(new ArrayList<>());
        rv_home_qa.setAdapter(qaAdapter);
        qaAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps on items whose isTop equals 2 do nothing.
            if (((QuestionAnswersInfo) adapter.getData().get(position)).getIsTop() == 2) {
                return;
            }

            // Only for a logged-in user: logs a click event and passes the tapped
            // QuestionAnswersInfo to the detail screen under "QuestionInfo".
            if (CommonUtils.isLogin(getActivity())) {
                UmengStatisticsUtils.pushClickEvent("HOME_ANSWER_LIST");
                Intent intent = new Intent(mContext, AllQuestionAnswersDetailActivity.class);
                intent.putExtra("QuestionInfo", (QuestionAnswersInfo) adapter.getData().get(position));
                startActivity(intent);
            }


        });

    }

    /**
     * 初始化考试倒计时天数
     */
    private void initDays() {
        // The array starts as zeros. Below API 26, and on the two lucky days, the fields are
        // therefore set to "0". Below API 26 the visibility is also never changed here.
        int[] days = new int[3];
        // LocalDate is only available from API 26 (O), so the date logic is skipped on older
        // devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int year = LocalDate.now().getYear();
            visiableExamLuckly(false);
            // The exam date is fixed at month 10, day 17. In months 11 and 12 the countdown
            // targets the next year's exam.
            if (LocalDate.now().getMonthValue() > 10) {
                days = getExamDays(true, year, 10, 17);
            } else if (LocalDate.now().getMonthValue() == 10) {
                int dayOfMonth = LocalDate.now().getDayOfMonth();
                // In month 10: from day 19 on, count to next year; on day 17 or 18, show the lucky
                // text; before day 17, count to this year. For example, day 20 calls
                // DateUtils.getDays(year + 1, 10, 17) and sets the next-year title.
                if (dayOfMonth > 18) {
                    days = getExamDays(true, year, 10, 17);
                } else if (dayOfMonth == 18 || dayOfMonth == 17) {
                    // 幸运日
                    visiableExamLuckly(true);
                } else {
                    days = getExamDays(false, year, 10, 17);
                }
            } else {
                // In months 1 to 9, count to this year's exam.
                days = getExamDays(false, year, 10, 17);
            }


        }
        tv_exam_time_one.setText(days[0] + "");
        tv_exam_time_two.setText(days[1] + "");
        tv_exam_time_three.setText(days[2] + "");
    }

    /**
     * 获取到考试的天数
     */
    private int[] getExamDays(boolean isNext, int year, int month, int day) {
        // Besides returning the days, it sets tv_exam_title so the heading matches the year being
        // counted to.
        int[] days;
        days = DateUtils.getDays(isNext ? year + 1 : year, month, day);
        if (isNext) {
            tv_exam_title.setText("距离明年考试还剩");
        } else {
            tv_exam_title.setText("距离考试还剩");
        }
        return days;
    }

    /**
     * Hides both views and then shows exactly one: the countdown when b is false, the lucky text
     * when b is true.
     */
    private void visiableExamLuckly(boolean b) {
        ll_exam_day.setVisibility(View.GONE);
        tv_lucky.setVisibility(View.GONE);
        if (!b) {
            ll_exam_day.setVisibility(View.VISIBLE);
        } else {
            tv_lucky.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        // 刷新
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh reloads both the video strip and the Q&A list.
                initData(false);
            }
        });

        // View.setOnScrollChangeListener needs API 23 (M). On those devices every scroll step asks
        // to collapse tvZxView, and noticeAnimation ignores the repeats.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mSrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    noticeAnimation(true);
                }
            });
        }

        // Detects the end of a scroll by polling. After a finger lift, scrollY is sampled every
        // 100 ms; while it keeps changing, the view stays collapsed. Once two samples are equal,
        // tvZxView is restored.
        mSrollView.setOnTouchListener(new View.OnTouchListener() {
            // 记录上一次移动的位置
            private int lastY = 0;

            // Only tags the polling messages, so the handler can tell them apart.
            private int touchEventId = -9983761;

            // Created on the thread that builds the listener, the UI thread here, so its messages
            // run where the views can be touched.
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    View scrollView = (View) msg.obj;
                    if (msg.what == touchEventId) {
                        // For example, during a fling scrollY goes 300, 420, 470. Each change
                        // posts another check 100 ms later. When a check reads 470 again,
                        // handleStop runs.
                        if (lastY == scrollView.getScrollY()) {
                            handleStop();
                        } else {
                            handler.sendMessageDelayed(handler.obtainMessage(touchEventId, scrollView), 100);
                            lastY = scrollView.getScrollY();
                            handleIng();
                        }
                    }
                }
            };

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Finger lift: start the first check 100 ms later, so a fling still moving gets
                // sampled.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Log.d("TAG", "onTouch: ACTION_UP");
                    handler.sendMessageDelayed(handler.obtainMessage(touchEventId, v), 100);
                }
                // Finger down collapses the view at once, before any scrolling.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.d("TAG", "onTouch: ACTION_DOWN");
                    handleIng();
                }
                // Returns false so the NestedScrollView still gets the event and scrolls normally.
                return false;
            }

            private void handleIng() {
                // Skipped while an animation is running, so a new animation does not start on top
                // of one in progress.
                if (scrollEndding) {
                    noticeAnimation(true);
                }
            }

            private void handleStop() {
                if (scrollEndding) {
                    noticeAnimation(false);
                }
            }
        });

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // First load of both lists when the fragment becomes visible.
        initData(true);
    }

    private void initData(boolean b) {
        // The two requests run independently. Only the Q&A path ends the refresh animation.
        queryVideoList();
        queryStudentQA(b);
    }


    /**
     * 查询首页视频列表
     */
    private void queryVideoList() {

        // The map is encrypted by CommonEncryptionUtils before sending. It asks for page 1 with at
        // most 5 records at video level 1.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("videoLevelId", 1); //视频等级Id
        paramsMap.put("userId", ACacheUtil.getInstance().getUserId()); //用户ID
        paramsMap.put("limit", 5); //每页条数
        paramsMap.put("page", 1); //页数
        paramsMap.put("title", "");
        CommonSubscriber commonSubscriber = HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT).queryMainVideoList(CommonEncryptionUtils.getEncryptionMap(paramsMap))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<VideoSolutionBean>() {
                    @Override
                    protected void onFail(String errorMsg, int status, boolean isNetError) {
                        // Errors are shown as a toast, including the "暂无数据" message this callback
                        // passes itself.
                        showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(VideoSolutionBean obj) {

                        // The old list is replaced even when the new one is null or empty. In that
                        // case the strip keeps its previous adapter and the toast appears.
                        videoBeanList = obj.getRecords();

                        if (videoBeanList != null && videoBeanList.size() > 0) {
                            // The pull group, adapter, footer and listeners are all rebuilt on
                            // every success, so a refresh does not pile up footers on an old
                            // adapter.
                            pullGroup.setMoveViews(llMovedView, 80, 180);
                            homeVpBannerAdapter = new HomeVpBannerAdapter(new ArrayList<>(), getActivity());
                            rvBanner.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                            rvBanner.setAdapter(homeVpBannerAdapter);
                            // Adds a footer item from item_banner_add after the video items.
                            homeVpBannerAdapter.setFooterView(View.inflate(mContext, R.layout.item_banner_add, null), 0, 0);
                            homeVpBannerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // The adapter position is used directly as the index into
                                    // videoBeanList.
                                    startTikTok(position);
                                }
                            });
                            homeVpBannerAdapter.setNewData(videoBeanList);

                            pullGroup.setOnPullToLeftListener(new PulToLeftViewGroupl.OnPullToLeftListener() {
                                @Override
                                public void onReleaseFingerToUpload() {
                                    // Passes size + 1, which is past the end of the list. For
                                    // example, with 5 videos, startTikTok(6) gets page 1 and
                                    // copies nothing, so the player opens with an empty list.
                                    startTikTok(videoBeanList.size() + 1);
                                    pullGroup.completeToUpload();
                                }

                                @Override
                                public void onAnEnd() {
                                }

                                @Override
                                public void onStartToUpload() {
                                }
                            });
                        } else {
                            onFail("暂无数据", 102, false);
                        }
                    }
                });

    }

    private void queryStudentQA(boolean b) {
        // Header, footer and data are cleared before the request, so a refresh never stacks a
        // second header or footer line. On failure the list is then hidden.
        qaAdapter.removeAllHeaderView();
        qaAdapter.removeAllFooterView();
        qaAdapter.setNewData(new ArrayList<>());
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("keyWord", "");
        // pageSize is sent as a number, but pageCurrent and userId are sent as strings.
        paramsMap.put("pageSize", 10);
        paramsMap.put("pageCurrent", "1");
        paramsMap.put("userId", String.valueOf(ACacheUtil.getInstance().getUserId()));
        CommonSubscriber subscriber = HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT).getQuestionAnswersListData(CommonEncryptionUtils.getEncryptionMap(paramsMap))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<QuestionAnswersBean>() {

                    @Override
                    protected void onFail(String msg, int code, boolean b) {
                        // Null-checked because the request may finish after the view is gone.
                        if (mSmartRefreshLayout != null) {
                            finishRefreshOrLoadMore(mSmartRefreshLayout);
                            rv_home_qa.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onSuccess(QuestionAnswersBean mQuestions) {
                        //判断集合是否为空
                        if (!StringUtils.isListEmpty(mQuestions.getRecords())) {
                            // After the records are shown, a footer line is added and the top-list
                            // request starts. The refresh animation ends only when that second
                            // request finishes.
                            rv_home_qa.setVisibility(View.VISIBLE);
                            qaAdapter.setNewData(mQuestions.getRecords());
                            qaAdapter.addFooterView(View.inflate(mContext, R.layout.view_footer_bottom_line, null));
                            // This second request sends no parameters.
                            CommonSubscriber subscriber = HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                                    .getQuestionAnswersTopListData()
                                    .compose(CkRxSchedulerHepler.handleResult()).subscribeWith(new CommonSubscriber<QuestionTopAnswersBean>() {

                                        @Override
                                        protected void onSuccess(QuestionTopAnswersBean response) {
                                            if (mSmartRefreshLayout != null) {
                                                finishRefreshOrLoadMore(mSmartRefreshLayout);
                                            }
                                            // The header is added only when the top list has
                                            // records. Its rows come from examData, not from this
                                            // response.
                                            View headView = createHeadView(response);
                                            if (headView != null) {//判断头布局结构
                                                qaAdapter.addHeaderView(headView);
                                            }
                                        }

                                        @Override
                                        protected void onFail(String msg, int code, boolean b) {
                                            if (mSmartRefreshLayout != null) {
                                                finishRefreshOrLoadMore(mSmartRefreshLayout);
                                                // If the top list fails, the same records are set
                                                // again and no header is added.
                                                qaAdapter.setNewData(mQuestions.getRecords());
                                            }
                                        }
                                    });
                        } else if (mSmartRefreshLayout != null) {
                            finishRefreshOrLoadMore(mSmartRefreshLayout);
                        }
                    }
                });

    }

    /**
     * 创建头布局数据集
     */
    private View createHeadView(QuestionTopAnswersBean response) {
        // Returns null when the response, its top list, or that list's records are missing or
        // empty. The caller then adds no header.
        View headView = null;
        if (response == null || response.getTopList()==null || StringUtils.isListEmpty(response.getTopList().getRecords())) {
            return headView;
        }

        // Inflated with rv_home_qa as the parent but not attached, so its params can be replaced
        // by the margins below (14 dp at the sides, 5 dp on top, 10 dp below).
        headView = LayoutInflater.from(mContext).inflate(R.layout.layout_home_qa_head, rv_home_qa, false);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = MyUtils.dp2px(mContext, 14);
        params.rightMargin = MyUtils.dp2px(mContext, 14);
        params.topMargin = MyUtils.dp2px(mContext, 5);
        params.bottomMargin = MyUtils.dp2px(mContext, 10);
        headView.setLayoutParams(params);
        // View.setElevation takes pixels, so this value is not scaled by density.
        headView.setElevation(4);
        RecyclerView rv = headView.findViewById(R.id.rv_qa_head);
        TextView tv1 = headView.findViewById(R.id.tv1);
        TextView tv2 = headView.findViewById(R.id.tv2);
        TextView tv3 = headView.findViewById(R.id.tv3);
        TextView tv4 = headView.findViewById(R.id.tv4);
        TextView tv5 = headView.findViewById(R.id.tv5);

        // Each of the five tags opens the search screen on tab 1. The keyword is the tag's current
        // text with every '#' removed.
        tv1.setOnClickListener(view -> {

            startActivity(new Intent(mContext, AllSearchAct.class).putExtra("tabIndex", 1).putExtra("keyword", tv1.getText().toString().replace("#", "")));
        });
        tv2.setOnClickListener(view -> {

            startActivity(new Intent(mContext, AllSearchAct.class).putExtra("tabIndex", 1).putExtra("keyword", tv2.getText().toString().replace("#", "")));
        });
        tv3.setOnClickListener(view -> {

            startActivity(new Intent(mContext, AllSearchAct.class).putExtra("tabIndex", 1).putExtra("keyword", tv3.getText().toString().replace("#", "")));
        });
        tv4.setOnClickListener(view -> {

            startActivity(new Intent(mContext, AllSearchAct.class).putExtra("tabIndex", 1).putExtra("keyword", tv4.getText().toString().replace("#", "")));
        });
        tv5.setOnClickListener(view -> {

            startActivity(new Intent(mContext, AllSearchAct.class).putExtra("tabIndex", 1).putExtra("keyword", tv5.getText().toString().replace("#", "")));
        });
        // Exam rows are added only if getHotData has already stored data. Otherwise the inner list
        // is left without an adapter.
        if (examData != null) {

            BaseRecycleAdapter<ExamInformationData.RowsBean> at_ti_adapter = new BaseRecycleAdapter<ExamInformationData.RowsBean>(R.layout.item_question_answer_top_home_new, examData.getRows()) {
                @Override
                protected void convert(BaseViewHolder helper, ExamInformationData.RowsBean item) {
                    helper.setText(R.id.item_topping_title, item.getTitle());
                }
            };

            rv.setLayoutManager(new LinearLayoutManager(mContext));
            rv.setAdapter(at_ti_adapter);
            at_ti_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // Only for a logged-in user: opens the tapped row's URL and title in the web
                    // screen, with share text attached.
                    if (CommonUtils.isLogin(getActivity())) {

                        mContext.startActivity(new Intent(mContext, CommonX5WebActivity.class).putExtra("Url", examData.getRows().get(position).getUrl())
                                .putExtra("Title", examData.getRows().get(position).getTitle())
                                .putExtra("ShareCon", mContext.getString(R.string.index_share_content))
                                .putExtra("ShareTle", "成考资讯"));
                    }
                }
            });

        }


        return headView;
    }

    private void getHotData() {
        // Asks for page 1 with 3 rows for the given course id. A failure is ignored, and examData
        // keeps its old value.
        Map<String, Object> params = new HashMap<>();
        params.put("page", "1");
        params.put("rows", "3");
        params.put("courseId", "490");
        params.put("title", "");
        CommonSubscriber examInfomationData = HttpManager.getXkwApi(BaseApiConstant.TYPE_SECERT).getExamInfomationData(CommonEncryptionUtils.getEncryptionMap(params))
                .compose(XkwRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<ExamInformationData>() {
                    @Override
                    protected void onFail(String errorMsg, int status, boolean isNetError) {
                    }

                    @Override
                    protected void onSuccess(ExamInformationData examInformationData) {
                        // A null response is not stored, so data from an earlier success is not
                        // lost.
                        if (examInformationData != null) {
                            examData = examInformationData;
                        }
                    }
                });

    }


    /**
     * b true collapses the view from 100 dp to 0 and records state 1. b false restores it from 0
     * to 100 dp and records state 2. A request for the state already recorded does nothing. For
     * example, several scroll events in a row start only one collapse.
     */
    private void noticeAnimation(boolean b) {
        if (b && mAnimationType != 1) {
            changeViewHeightAnimatorStart(MyUtils.dp2px(getActivity(), 100), 0);
            mAnimationType = 1;
        } else if (!b && mAnimationType != 2) {
            changeViewHeightAnimatorStart(0, MyUtils.dp2px(getActivity(), 100));
            mAnimationType = 2;
        }
    }

    private void changeViewHeightAnimatorStart(final int startWith, final int endWith) {
        // If the view is not bound, the flag is reset to true so the gesture handlers are not
        // blocked.
        if (tvZxView != null) {
            // Negative endpoints are rejected; noticeAnimation only passes 0 and a dp value.
            if (startWith < 0 || endWith < 0) {
                return;
            }
            ValueAnimator animator = ValueAnimator.ofInt(startWith, endWith);
            // Applies each animated value as the width in pixels. Any exception here is only
            // printed, so one bad frame does not stop the animator.
            animator.addUpdateListener(animation -> {
                try {
                    ViewGroup.LayoutParams layoutParams = tvZxView.getLayoutParams();
                    layoutParams.width = (int) animation.getAnimatedValue();
                    tvZxView.setLayoutParams(layoutParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    scrollEndding = false;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    scrollEndding = true;
                    // A start value of 0 means the restore animation just finished, and only then
                    // does the idle timer start.
                    if (startWith == 0) {
                        startTimer();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // A cancelled animation also clears the busy flag, so gestures are not blocked
                    // afterwards.
                    scrollEndding = true;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.start();
        } else {
            scrollEndding = true;
        }
    }

    private void startTimer() {
        // Runs only when the view was last restored and no animation is in progress.
        if (mAnimationType == 2 && scrollEndding) {
            if (mCountDownTimer == null) {
                // One timer is created and reused; calling start() again restarts the 3-second
                // count.
                mCountDownTimer = new CountDownTimer(3000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        // Requests the restored state after 3 s. This only has an effect if a
                        // collapse happened during that time, because otherwise the state is
                        // already 2.
                        noticeAnimation(false);
                    }
                };
            }
            mCountDownTimer.start();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.home_fragment;
    }

    @OnClick({R.id.img_home_vip, R.id.rl_registration_condition, R.id.tv_exam_subject, R.id.tv_home_location,
            R.id.tv_home_search_school, R.id.rl_process, R.id.rl_zero_course1, R.id.rtv_wx, R.id.rl_apply_zx, R.id.tv_home_more_qa,
            R.id.tv_score, R.id.tv_school, R.id.rl_zero_course, R.id.tv_time, R.id.rl_zero_course2, R.id.rl_zero_course3, R.id.img_xb})
    void onClicked(View view) {
        // This shared intent (custom web screen, xbtype 1) is used by the exam subject, exam time
        // and result cases. Other cases build their own intent, and tv_score replaces this one.
        Intent intent = new Intent(getActivity(), CommonNativeWebCustomActivity.class);
        intent.putExtra("xbtype", 1);
        switch (view.getId()) {
            case R.id.tv_home_search_school:
                //学校收搜索
                startActivity(new Intent(mContext, SearchIndexActivity.class).putExtra("searchType", 0));
                break;
            case R.id.tv_home_more_qa:
                //考试提问
                startActivity(new Intent(mContext, AllSearchAct.class).putExtra("tabIndex", 1));
                break;
            case R.id.img_xb:
                // Login-gated: logs a click event and opens the XB centre.
                if (CommonUtils.isLogin(getActivity())) {
                    UmengStatisticsUtils.pushClickEvent("HOME_SIGN");
                    mContext.startActivity(new Intent(mContext, XBCenterAct.class));
                }
                break;
            case R.id.img_home_vip://会员专享

                // Returning here has the same effect as a break, because nothing follows the
                // switch.
                if (!CommonUtils.isLogin(getActivity())) {//未登录
                    return;
                }
                startActivity(new Intent(mContext, VipExplanationActivity.class).putExtra("fromType", "vip"));
                break;

            case R.id.rl_process://学习流程开始
                startActivity(new Intent(mContext, ServiceHallAct.class));
                break;

            case R.id.rl_registration_condition:
                //报名条件
                MyUtils.extractedRegistrationEntrance(mContext);
                break;

            case R.id.rl_zero_course:
                //零元好课
                StaticUtils.startForApple(getActivity(), getString(R.string.start_applets_bargain_index));
                break;

            case R.id.rl_zero_course1:
                //零元拿网课
                StaticUtils.startForApple(mContext, getString(R.string.start_applets_add_group_index));
                break;

            case R.id.rtv_wx:
                StaticUtils.startForApple(mContext, mContext.getString(R.string.start_applets_add_group_index_gzh));
                break;

            case R.id.tv_home_location:
                startActivity(new Intent(getActivity(), CitySelectActivity.class));
                break;

            case R.id.rl_zero_course3://份学习资料能值几多钱
                startActivity(new Intent(mContext, OpenVipFragAct.class).putExtra("fromType", "material"));
                break;

            case R.id.rl_zero_course2://零元拿结果
                // Fills the shared intent with a fixed page, its title, and share text; needAdd is
                // false.
                intent.putExtra("Url", "https://www.eduportal.example/indexH5/index.html?id=28836")
                        .putExtra("Title", mContext.getString(R.string.index_course_process_result))
                        .putExtra("needAdd", false)
                        .putExtra("ShareCon", "成考本科报名入口，专本套读，快速拿本科！")
                        .putExtra("ShareTle", mContext.getString(R.string.index_course_process_result_title));
                mContext.startActivity(intent);
                break;

            case R.id.tv_score:
                intent = new Intent(getActivity(), CommonNativeWebActivity.class);
                // The page query uses the province id saved in preferences under "selectedcityId".
                intent.putExtra("Url",
                        "https://tk.eduportal.example/m/registrSystem/search/enrollment.html?provinceId=" +
                                SharedPreferencesUtil.getCityID(mContext, "selectedcityId"))
                        .putExtra("Title", mContext.getString(R.string.index_course_process_admission_score_title))
                        .putExtra("type", 1)
                        .putExtra("ShareCon", mContext.getString(R.string.index_share_content))
                        .putExtra("ShareTle", mContext.getString(R.string.index_course_process_admission_score_title));
                mContext.startActivity(intent);
                break;
            case R.id.tv_school://查找院校
                startActivity(new Intent(mContext, AllSearchAct.class).putExtra("tabIndex", 6));

                break;

            case R.id.rl_apply_zx://在线咨询

                // Uses the customer service URL from string resources, in the X5 web screen.
                getActivity().startActivity(new Intent(getActivity(), CommonX5WebActivity.class).putExtra("xbtype", 1)
                        .putExtra("Url", getString(R.string.customer_service))
                        .putExtra("Title", getString(R.string.home_content_video_advisory_service)));
                break;

            case R.id.tv_exam_subject:
                //考试科目
                intent.putExtra("Url", "https://www.eduportal.example/indexH5/index.html?id=29177")
                        .putExtra("Title", mContext.getString(R.string.index_course_process_test_subjects_title))
                        .putExtra("ShareCon", mContext.getString(R.string.index_share_content))
                        .putExtra("ShareTle", mContext.getString(R.string.index_course_process_test_subjects_title));
                mContext.startActivity(intent);
                break;

            case R.id.tv_time:
                //考试时间安排
                intent.putExtra("Url", "https://www.eduportal.example/indexH5/index.html?id=28838")
                        .putExtra("Title", mContext.getString(R.string.index_course_process_time))
                        .putExtra("ShareCon", mContext.getString(R.string.index_share_content))
                        .putExtra("ShareTle", mContext.getString(R.string.index_course_process_time));
                mContext.startActivity(intent);
                break;
            default:
        }
    }

    /**
     * EventBus runs this on the main thread. Event types other than the two below are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        String eventType = messageEvent.getEventType();
        switch (eventType) {
            case "SELECT_CITY_HOME":
                // Rereads the city from preferences instead of from the event. The null check
                // covers the case where the view is not bound.
                if (tv_home_location != null) {
                    tv_home_location.setText(SharedPreferencesUtil.getCityName(mContext, "selectedcity"));
                }
                break;
            case "ISlOGIN":
                // A login reloads both lists so the requests carry the new user id.
                initData(false);
        }
    }

    private void startTikTok(int position) {

        // The page number is position / 10 + 1, worked out by dropping the last decimal digit.
        // Positions 0–9 give page 1, and 23 becomes "2" plus 1, so page 3.
        int newPostion = 0;
        String size = String.valueOf(position);
        if (position < 10) {
            newPostion = 1;
        } else {
            newPostion = Integer.parseInt(size.substring(0, size.length() - 1)) + 1;
        }
        UmengStatisticsUtils.pushClickEvent("HOME_PLAY_VIDEO");
        Intent intent = new Intent(mContext, TikTokAct.class);
        intent.putExtra("keyword", "");
        intent.putExtra("page", newPostion);
        List<VideoSolutionBean.RecordsBean> recordsBeans = new ArrayList<>();
        // goal is the index just past the end of that page. Videos are copied from the tapped
        // position up to goal, or to the end of the list if that comes sooner. For example, with 5
        // videos and position 2, goal is 10, so indices 2, 3 and 4 are copied.
        int goal = 10 * newPostion;
        if (goal >= videoBeanList.size()) {
            for (int ii = position; ii < videoBeanList.size(); ii++) {
                recordsBeans.add(videoBeanList.get(ii));
            }
        } else {
            for (int ii = position; ii < goal; ii++) {
                recordsBeans.add(videoBeanList.get(ii));
            }
        }
        // The slice is sent as a Serializable extra, along with a blank keyword and the page
        // number.
        intent.putExtra("intent_key_object", (Serializable) recordsBeans);
        startActivity(intent);

    }
}
