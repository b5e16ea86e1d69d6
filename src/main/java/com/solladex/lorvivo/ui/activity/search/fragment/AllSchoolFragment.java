/*
 * Shows a paged list of schools matching a search keyword, a study-level choice and a school
 * filter. Pages of ten are fetched through an encrypted request and drawn in a non-scrolling
 * RecyclerView inside a NestedScrollView with pull-to-refresh and load-more. The keyword comes
 * from the arguments or refreshData, and each change of keyword, level, filter or city reloads
 * from page 1. Separately, touching or scrolling animates the width of a consult view down to 0;
 * once scrolling settles it grows back to 100dp, after which a 3-second timer collapses it again.
 * The scrollEndding and mAnimationType fields are shared by the touch handler, the animators and
 * the timer.
 */
package com.solladex.lorvivo.ui.activity.search.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.course.IntentionBean;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.home.SchoolFilterInfo;
import com.solladex.lorvivo.entity.search.HotSchoolBean;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.home.city.CitySelectActivity;
import com.solladex.lorvivo.ui.activity.home.city.SharedPreferencesUtil;
import com.solladex.lorvivo.ui.activity.web.CommonX5WebActivity;
import com.solladex.lorvivo.ui.adapter.search.AllSchoolAdapter;
import com.solladex.lorvivo.ui.dialog.LevelPopup;
import com.solladex.lorvivo.ui.dialog.SchoolFilterPopup;
import com.solladex.lorvivo.util.UmengStatisticsUtils;
import com.solladex.lorvivo.util.common.MyUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.lxj.xpopup.XPopup;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.common.BaseSearchFragment;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.StringUtils;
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

public class AllSchoolFragment extends BaseSearchFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    @BindView(R.id.school_channel_loading)
    CustomLoadingView loadingView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_school_filter)
    TextView tv_school_filter;
    @BindView(R.id.tv_zx_view)
    TextView tvZxView;//咨询显示动画
    /**
     * Index of the last requested page, starting at 1; load-more increments it before the request
     * and failures roll it back.
     */
    private int mPage = 1;
    private String mKeyWord = "";
    private boolean isFormSearch = false;
    private AllSchoolAdapter mSchoolAdapter;
    /**
     * Level id sent to the server after subtracting 10; the default 10 means no arrangementId
     * parameter is sent.
     */
    private int arrangementId = 10;
    /**
     * Sent as collegesLevelId; only the school filter popup changes it.
     */
    private int currentFilterId = 0;
    /**
     * Replaced as a whole by querySchoolFilterList on success; the popup receives whatever list is
     * held at click time, so before the first response it is empty.
     */
    private List<SchoolFilterInfo> filterInfoList = new ArrayList<>();
    private int cityId = 20;
    private CountDownTimer mCountDownTimer;
    /**
     * Last direction requested by noticeAnimation: 1 after collapsing the consult view's width to
     * 0, 2 after expanding it to 100dp; starting at 2 lets the first collapse request run.
     */
    private int mAnimationType = 2;
    /**
     * True while no width animation is running; the touch handler and startTimer act only when it
     * is true.
     */
    private boolean scrollEndding = true;

    @Override
    public void finishCreateView(Bundle state) {
        cityId = SharedPreferencesUtil.getCityID(mContext, "selectedcityId");
        // Arguments are read only while mKeyWord is empty, so a keyword already passed in through
        // refreshData before the view existed is not overwritten.
        if (getArguments() != null && mKeyWord.isEmpty()) {
            mKeyWord = getArguments().getString("keyword", "");
            isFormSearch = getArguments().getBoolean("formSearch", false);
        }
        //设置重新加载事件Err
        loadingView.setErrorListener(view -> {
            // Retrying from the error view shows the spinner and reloads page 1.
            loadingView.setShowLoading();
            getData(false);
        });
        smartRefresh.setOnRefreshLoadMoreListener(this);
        // A cached intention overrides the default level, both for the label and for the
        // arrangementId sent with requests.
        IntentionBean intention = ACacheUtil.getInstance().getIntention();
        if (intention != null) {
            arrangementId = intention.getArrangement_id();
            tv_level.setText(intention.getArrangementName());
        }
        initListenerAndRv();


    }

    @OnClick({R.id.tv_school_filter, R.id.tv_level})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_school_filter:
                // The popup is anchored under the line view; choosing an entry stores its id as
                // currentFilterId, shows its title and reloads from page 1.
                SchoolFilterPopup schoolFilterPopup =
                        (SchoolFilterPopup) new XPopup.Builder(mContext)
                                .atView(parentView.findViewById(R.id.line))
                                .asCustom(new SchoolFilterPopup(mContext, filterInfoList, currentFilterId,
                                        (position, id, title) -> {
                                            currentFilterId = id;
                                            tv_school_filter.setText(title);
                                            getData(false);
                                        }));
                schoolFilterPopup.show();
                break;
            case R.id.tv_level:
                // Same flow for the level list: the chosen id becomes arrangementId, so the next
                // request sends that id minus 10.
                LevelPopup levelPopup = (LevelPopup) new XPopup.Builder(mContext)
                        .atView(parentView.findViewById(R.id.line))
                        .asCustom(new LevelPopup(mContext, MyUtils.getLevelList(), arrangementId, (position, id, title) -> {
                            arrangementId = id;
                            tv_level.setText(title);
                            getData(false);
                        }));
                levelPopup.show();
                break;
            default:
                break;
        }
    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        getData(false);
        querySchoolFilterList();
    }

    private void initListenerAndRv() {
        mSchoolAdapter = new AllSchoolAdapter(R.layout.item_all_school, new ArrayList<>());
        // Vertical scrolling is disabled so the list lays out all its items and the enclosing
        // NestedScrollView does the scrolling, which the touch listener below watches.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvSearchResult.setLayoutManager(linearLayoutManager);
        rvSearchResult.setAdapter(mSchoolAdapter);
        mSchoolAdapter.setOnItemClickListener((adapter, view, position) -> {
            UmengStatisticsUtils.pushClickEvent("HOME_SCHOOL_LIST");
            // Without a cached intention the user is sent to city selection; otherwise the detail
            // URL is built from the item id and the intention's province, arrangement and major
            // ids.
            IntentionBean intention = ACacheUtil.instance.getIntention();
            if (intention == null) {
                startActivity(new Intent(getActivity(), CitySelectActivity.class).putExtra("personal_type", 5).putExtra("editIntention", false));
            } else {
                mContext.startActivity(new Intent(mContext, CommonX5WebActivity.class).
                        putExtra("Url", mContext.getString(R.string.home_search_school_url) + mSchoolAdapter.getItem(position).getId() + "&provinceId=" + intention.getProvince_id() + "&courseAttrId=" +
                                intention.getArrangement_id() + "&majorId=" + intention.getMajorId())
                        .putExtra("Title", mSchoolAdapter.getItem(position).getSchool_major())
                        .putExtra("ShareCon", mContext.getString(R.string.index_share_content))
                        .putExtra("ShareTle", "热门院校"));
            }
        });
        // View scroll-change listeners need API 23; every scroll change requests the collapse,
        // which noticeAnimation ignores when the direction is already 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (view, i, i1, i2, i3) -> {
                noticeAnimation(true);
            });
        }


        //监听touch
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            // Scroll position seen at the previous 50 ms poll.
            private int lastY = 0;
            private int touchEventId = -9983761;
            // After the finger lifts, polls every 50 ms: an unchanged scrollY means scrolling has
            // stopped, otherwise it stores the new position and polls again. Example: lastY 0 and
            // the first poll sees 300, so it stores 300 and reschedules; the next poll still sees
            // 300 and calls handleStop.
            Handler handler = new Handler() {

                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    View scrollView = (View) msg.obj;
                    if (msg.what == touchEventId) {
                        if (lastY == scrollView.getScrollY()) {
                            handleStop();
                        } else {
                            handler.sendMessageDelayed(handler.obtainMessage(touchEventId, scrollView), 50);
                            lastY = scrollView.getScrollY();
                            handleIng();
                        }
                    }
                }
            };

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Log.d("TAG", "onTouch: ACTION_UP");
                    handler.sendMessageDelayed(handler.obtainMessage(touchEventId, v), 50);
                }
                // A new touch requests the collapse at once.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.d("TAG", "onTouch: ACTION_DOWN");
                    handleIng();
                }
                // Returning false leaves the event to the NestedScrollView so it still scrolls.
                return false;
            }

            // Both helpers do nothing while an animation is running, so a change of direction
            // waits until the current animation ends.
            private void handleIng() {
                //开启动画
                if (scrollEndding) {
                    noticeAnimation(true);
                }
            }

            private void handleStop() {
                //滚动停止

                if (scrollEndding) {
                    noticeAnimation(false);
                }
            }
        });


    }


    /**
     * 查询学校筛选
     */
    private void querySchoolFilterList() {
        // On failure the previous filter list is kept.
        HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT).querySchoolFilterList().
                compose(CkRxSchedulerHepler.handleResult()).subscribeWith(new CommonSubscriber<List<SchoolFilterInfo>>() {
                    @Override
                    protected void onSuccess(List<SchoolFilterInfo> response) {
                        filterInfoList = response;
                    }

                    @Override
                    protected void onFail(String errorMsg, int errorCode, boolean networkError) {

                    }
                });
    }

    /**
     * Requests one page of ten; isLoadMore false resets to page 1 and re-enables load-more, true
     * advances mPage first.
     */
    private void getData(final boolean isLoadMore) {
        if (!isLoadMore) {
            smartRefresh.setEnableLoadMore(true);
            mPage = 1;
        } else {
            this.mPage++;
        }
        // The whole map is passed through getEncryptionMap before sending; every value is a string
        // except arrangementId.
        Map map = new HashMap<>();
        map.put("key", mKeyWord);
        map.put("type", "1");
        map.put("pageSize", "10");
        map.put("pageIndex", mPage + "");
        map.put("collegesLevelId", currentFilterId + "");
        // Example: arrangementId 12 sends arrangementId 2; the default 10 omits the parameter.
        if (arrangementId - 10 != 0) {
            map.put("arrangementId", arrangementId - 10);
        }
        // The province id is read again from shared preferences on every request.
        map.put("provinceId", SharedPreferencesUtil.getCityID(mContext, "selectedcityId") + "");
        CommonSubscriber<HotSchoolBean> subscriber = HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT).
                getHotSchoolData(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<HotSchoolBean>() {

                    @Override
                    protected void onFail(String errorMsg, int errorCode, boolean networkError) {
                        // Error code 102 is handled as no data: on load-more the page is rolled
                        // back, a toast shows and load-more is switched off; on page 1 the list is
                        // cleared and the empty view shown.
                        if (errorCode == 102) {
                            finishRefreshOrLoadMore(smartRefresh);
                            if (isLoadMore) {
                                mPage--;
                                showToast("暂无更多数据");
                                smartRefresh.setEnableLoadMore(false);
                            } else {
                                mSchoolAdapter.setNewData(new ArrayList<>());
                                loadingView.setShowEmptyView();
                                rvSearchResult.setVisibility(View.GONE);
                            }
                        } else {
                            // Other failures: load-more only rolls back the page, while page 1
                            // shows the error view, whose retry reloads.
                            finishRefreshOrLoadMore(smartRefresh);
                            if (isLoadMore) {
                                mPage--;
                            } else {
                                loadingView.setShowErrorView();
                                rvSearchResult.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(HotSchoolBean hotSchoolBean) {
                        if (hotSchoolBean != null) {
                            finishRefreshOrLoadMore(smartRefresh);
                            // loadingView is null once the views have been unbound.
                            if (loadingView != null) {
                                loadingView.setVisibility(View.GONE);
                            }
                            if (isLoadMore) {
                                // Load-more appends the page; a page-1 load replaces the whole
                                // list.
                                mSchoolAdapter.addData(hotSchoolBean.getDataList());
                            } else {
                                // With a keyword, a new header replaces any previous one and shows
                                // the response's page count; without one, all headers are removed.
                                if (!StringUtils.isEmpty(mKeyWord)) {
                                    View header = View.inflate(mContext, R.layout.header_search_result, null);
                                    TextView tvKeywork = header.findViewById(R.id.tv_key_word);
                                    tvKeywork.setText(hotSchoolBean.getPageCount() + "");
                                    mSchoolAdapter.setHeaderView(header);
                                } else {
                                    mSchoolAdapter.removeAllHeaderView();
                                }
                                rvSearchResult.setVisibility(View.VISIBLE);
                                mSchoolAdapter.setNewData(hotSchoolBean.getDataList());
                            }
                        }
                    }
                });
    }

    @Override
    public void refreshData(String keyWork) {
        // An unchanged keyword does nothing. A new one is stored and, once the views are bound
        // (smartRefresh non-null), reloads page 1; before that, the first load picks up the stored
        // keyword.
        if (mKeyWord.equals(keyWork)) {
            return;
        }
        mKeyWord = keyWork;
        if (smartRefresh != null) {
            getData(false);
        }


    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_school_channel;
    }

    @OnClick(R.id.rl_apply_zx)
    public void onViewClicked() {
        // Opens the customer service page in the web activity with xbtype 1.
        Intent intent = new Intent(getActivity(), CommonX5WebActivity.class).putExtra("xbtype", 1)
                .putExtra("Url", getActivity().getString(R.string.customer_service))
                .putExtra("Title", getActivity().getString(R.string.home_content_video_advisory_service));
        getActivity().startActivity(intent);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the filter list as well as page 1.
        refreshData();
    }

    private void refreshData() {
        querySchoolFilterList();
        getData(false);
    }


    //改变显示界面出现的动画  1 出现 2 隐藏
    private void noticeAnimation(boolean isShow) {
        // true animates the width from 100dp to 0 and sets direction 1, false animates from 0 to
        // 100dp and sets 2; a request matching the current direction is ignored, so a burst of
        // scroll events starts one animation.
        if (isShow) {
            if (mAnimationType != 1) {
                changeViewHeightAnimatorStart(MyUtils.dp2px(getActivity(), 100), 0);
                mAnimationType = 1;
            }
        } else {
            if (mAnimationType != 2) {
                changeViewHeightAnimatorStart(0, MyUtils.dp2px(getActivity(), 100));
                mAnimationType = 2;
            }
        }
    }

    /**
     * 改变视图的宽度
     */
    private void changeViewHeightAnimatorStart(int startHeight, int endHeight) {
        // With no bound view there is nothing to animate, so the flag is reset to keep the touch
        // handler and the timer working.
        if (tvZxView == null) {
            scrollEndding = true;
            return;
        }
        int height = startHeight;
        int newHeight = endHeight;
        if (height >= 0 && newHeight >= 0) {
            ValueAnimator animator = ValueAnimator.ofInt(height, newHeight);
            // Each frame writes the animated value into the view's layout width.
            animator.addUpdateListener((ValueAnimator valueAnimator) -> {
                if (tvZxView != null && tvZxView.getLayoutParams() != null) {
                    ViewGroup.LayoutParams layoutParams = tvZxView.getLayoutParams();
                    layoutParams.width = (Integer) valueAnimator.getAnimatedValue();
                    tvZxView.setLayoutParams(layoutParams);
                }
            });

            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // While running, scrollEndding is false, so touch-driven requests and
                    // startTimer are skipped.
                    scrollEndding = false;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    scrollEndding = true;
                    // startHeight 0 means the expansion to 100dp just ended, which starts the
                    // 3-second timer that collapses the view again; a cancelled animation resets
                    // the flag but starts no timer.
                    if (startHeight == 0) {
                        startTimer();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    scrollEndding = true;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.start();
        }

    }

    /**
     * 启动计时器
     */
    private void startTimer() {
        // Acts only when the last request was the expansion (direction 2) and no animation is
        // running; after 3000 ms onFinish collapses the view, and the ticks are ignored.
        if (mAnimationType == 2 && scrollEndding) {
            if (tvZxView == null)
                return;
            if (mCountDownTimer == null) {
                mCountDownTimer = new CountDownTimer(3000, 1000) {
                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish() {
                        noticeAnimation(true);
                    }
                }.start();
            } else {
                // Calling start() on an existing timer restarts the full 3-second countdown.
                mCountDownTimer.start();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        if ("SELECT_CITY_HOME".equals(messageEvent.getEventType())) {
            cityId = SharedPreferencesUtil.getCityID(mContext, "selectedcityId");
            refreshData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With direction 2 on return, the view collapses 3 seconds after resuming.
        startTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelled and dropped so no collapse fires while paused; the next startTimer builds a
        // new timer.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }
}
