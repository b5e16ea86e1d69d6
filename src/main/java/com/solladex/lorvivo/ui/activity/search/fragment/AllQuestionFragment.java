/*
 * Shows paged exam-question search results for the current course and keyword, with a row of
 * sub-course filter tabs and a side button that shrinks while the page scrolls. getData loads a
 * page through the encrypted search API and either replaces or appends adapter data, and
 * queryExamFilter builds the tab strip and ViewPager from the server list. A tab click, a
 * ViewPager page change or a pick in the filter popup updates currentFilterId and reloads page
 * one. Touch and scroll listeners, a ValueAnimator and a CountDownTimer share scrollEndding and
 * mAnimationType to collapse the button during scrolling and expand it again once scrolling stops.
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
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.question.SearchQuestionResultEntity;
import com.solladex.lorvivo.entity.search.ExamFilterInfo;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.web.CommonX5WebActivity;
import com.solladex.lorvivo.ui.adapter.home.ExamFilterAdapter;
import com.solladex.lorvivo.ui.adapter.search.AllQustionAdapter;
import com.solladex.lorvivo.ui.dialog.ExamFilterPopup;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.common.MyUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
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

/**
 * Pull-to-refresh and load-more both arrive through OnRefreshLoadMoreListener; the fields below
 * marked with BindView are only non-null between view binding and unbinding, which is why the
 * callbacks test smartRefresh and mFilterLayout for null.
 */
public class AllQuestionFragment extends BaseSearchFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.exam_channel_loading)
    CustomLoadingView loadingView;
    @BindView(R.id.rl_apply_zx)
    RelativeLayout rl_apply_zx;
    @BindView(R.id.tv_zx_view)
    TextView tvZxView;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;

    @BindView(R.id.exam_filter_layout)
    RelativeLayout mFilterLayout;
    @BindView(R.id.exam_filter_button)
    TextView examFilterBtn;
    @BindView(R.id.exam_filter_scroll)
    HorizontalScrollView horizontalScrollView;
    @BindView(R.id.shop_filter_content)
    LinearLayout channel_content;
    @BindView(R.id.exam_filter_viewpager)
    ViewPager mFilterViewPager;


    /**
     * Records the mode of the latest request so the asynchronous callbacks know whether to replace
     * or append results and whether to roll back mPage.
     */
    private boolean mIsLoadMore;
    private AllQustionAdapter mAdapter;
    /**
     * One-based page index sent as pageIndex; it is reset to 1 for a fresh load, incremented for
     * load-more and decremented again when a load-more fails.
     */
    private int mPage = 1;
    private SearchQuestionResultEntity mQuestionLibs;

    /**
     * Width in pixels of the default display, used by dealFilterChange to centre the selected tab.
     */
    private int mScreenWidth = 0;
    /**
     * Starts empty so that finishCreateView reads the argument only when refreshData has not
     * already set a keyword.
     */
    private String mKeyWord = "";

    /**
     * Position of the selected tab; initFilterLayout uses it to keep the selection when the tabs
     * are rebuilt.
     */
    private int columnSelectIndex;
    /**
     * Sent as subCourseId; stays 0 until the user picks a filter tab, page or popup entry.
     */
    int currentFilterId = 0;
    private BasePopupView popupView;
    /**
     * Replaced by the server list in queryExamFilter and passed to the popup each time it opens,
     * so an empty list gives an empty popup.
     */
    List<ExamFilterInfo> filterInfoList = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_all_question;
    }

    @Override
    public void finishCreateView(Bundle state) {
        // An existing keyword is kept, so a keyword passed to refreshData before the view existed
        // is not overwritten by the arguments.
        if (getArguments() != null && mKeyWord.isEmpty())
            mKeyWord = getArguments().getString("keyword", "");

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;

        smartRefresh.setOnRefreshLoadMoreListener(this);
        // Toggles the filter popup: a second tap while it is showing dismisses it, otherwise a new
        // popup is built anchored to the button.
        examFilterBtn.setOnClickListener(v -> {
            if (popupView != null && popupView.isShow()) {
                popupView.dismiss();
            } else {
                examFilterBtn.setText("收起");
                // The tab strip is hidden while the popup is open and shown again in onDismiss,
                // along with the original button label.
                horizontalScrollView.setVisibility(View.INVISIBLE);
                popupView = new XPopup.Builder(mContext).setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        examFilterBtn.setText("筛选");
                        horizontalScrollView.setVisibility(View.VISIBLE);
                    }
                })

                        .atView(examFilterBtn)
                        .asCustom(new ExamFilterPopup(mContext, filterInfoList, currentFilterId, (position, selectedId) -> {
                            // Stores the chosen id and moves the pager to the matching position so
                            // the tabs and pager follow the popup choice before page one is
                            // reloaded.
                            currentFilterId = selectedId;
                            mFilterViewPager.setCurrentItem(position);
                            getData(false);
                        })).show();
            }
        });
        // Retrying from the error view shows the loading state again and reloads page one with the
        // current keyword and filter.
        loadingView.setErrorListener(v -> {
            loadingView.setShowLoading();
            getData(false);
        });
        // The empty view has no action, so tapping it does nothing.
        loadingView.setEmptyListener(v -> {
        });
        initListenerAndRv();
    }

    @Override
    protected void lazyLoad() {
        // Page one and the filter list are requested the first time the fragment is lazily loaded;
        // each request handles its own failure.
        super.lazyLoad();
        getData(false);
        queryExamFilter();
    }

    private void initListenerAndRv() {
        // Vertical scrolling is disabled so the RecyclerView lays out inside the NestedScrollView
        // and that outer view does the scrolling, which the listeners below watch.
        rvSearchResult.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mAdapter = new AllQustionAdapter(R.layout.item_search_question_result_two, new ArrayList<>());
        rvSearchResult.setAdapter(mAdapter);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //滑动变化监听
            scroll_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    noticeAnimation(true);
                }
            });
        }
        // After the finger lifts, the handler polls scrollY every 50 ms until two readings match,
        // which treats a fling that has come to rest as the end of scrolling.
        scroll_view.setOnTouchListener(new View.OnTouchListener() {
            private int lastY = 0;
            // Used only as the message "what" value, so other messages sent to this handler are
            // ignored.
            private int touchEventId = -9983761;
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    View scroller = (View) msg.obj;
                    // Example: readings of 400 and then 520 differ, so lastY becomes 520 and
                    // another poll is queued; a following reading of 520 matches and handleStop
                    // expands the button.
                    if (msg.what == touchEventId) {
                        if (lastY == scroller.getScrollY()) {
                            handleStop();
                        } else {
                            handler.sendMessageDelayed(handler.obtainMessage(touchEventId, scroller), 50);
                            lastY = scroller.getScrollY();
                            handleIng();
                        }
                    }
                }
            };

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Log.d("TAG", "onTouch: ACTION_UP");
                    //抬起时 开始
                    handler.sendMessageDelayed(handler.obtainMessage(touchEventId, v), 50);
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.d("TAG", "onTouch: ACTION_DOWN");
                    //按下时
                    handleIng();
                }
                // Returning false leaves the event unconsumed so the NestedScrollView still
                // scrolls normally.
                return false;

            }

            private void handleIng() {//处理过程中
                // scrollEndding is false while an animation is running, so touches during an
                // animation do not start a second one.
                if (scrollEndding) {
                    noticeAnimation(true);
                }
            }

            private void handleStop() {//处理停止
                if (scrollEndding) {
                    noticeAnimation(false);
                }
            }
        });

    }

    /**
     * Builds the request from the course id, user id, keyword, page and currentFilterId; the
     * response is read against mIsLoadMore, which the next call may have changed before an earlier
     * response arrives.
     */
    final void getData(boolean isLoadMore) {

        mAdapter.setKeyWord(mKeyWord);
        mIsLoadMore = isLoadMore;
        if (isLoadMore) {
            // Load-more turns refresh back on, which the error branch of onFail also does.
            smartRefresh.setEnableRefresh(true);
            mPage++;
        } else {
            mPage = 1;
        }

        String cid =  String.valueOf(LorvivoGetUtil.getCourseIdForApplication());
        String uid = String.valueOf(ACacheUtil.getInstance().getUserId());
        String subId = String.valueOf(currentFilterId);

        Map<String, Object> map = new HashMap<>();
        map.put("courseId", cid);
        map.put("content", mKeyWord);
        map.put("pageIndex", String.valueOf(mPage));
        // A fixed page size of 15 results per request.
        map.put("pageSize", "15");
        map.put("userId", uid);
        map.put("subCourseId", subId);
        // The parameter map is encrypted before sending, and handleResult routes each outcome to
        // onSuccess or onFail on the subscriber.
        HttpManager.getCkApi().searchExamByCourseId(CommonEncryptionUtils.getEncryptionMap(map)).compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<SearchQuestionResultEntity>() {
                    @Override
                    protected void onFail(String msg, int status, boolean isnetError) {
                        // The view may already be unbound when the response arrives, and then
                        // nothing is updated.
                        if (null == smartRefresh) {
                            return;
                        }
                        finishRefreshOrLoadMore(smartRefresh);
                        if (mIsLoadMore) {
                            // Example: a failed request for page 3 sets mPage back to 2, so the
                            // next load-more asks for page 3 again; load-more is disabled until a
                            // fresh load succeeds.
                            mPage--;
                            smartRefresh.setEnableLoadMore(false);
                        } else {
                            rvSearchResult.setVisibility(View.GONE);
                            mFilterViewPager.setVisibility(View.GONE);
                            // For a first page, status 102 shows the empty view and disables
                            // load-more, while any other failure shows the error view, whose retry
                            // listener reloads.
                            if (status == 102) {
                                loadingView.setShowEmptyView();
                                smartRefresh.setEnableLoadMore(false);
                            } else {
                                loadingView.setShowErrorView();
                                smartRefresh.setEnableRefresh(true);
                            }

                        }
                    }

                    @Override
                    protected void onSuccess(SearchQuestionResultEntity t) {
                        if (null == smartRefresh)
                            return;
                        finishRefreshOrLoadMore(smartRefresh);
                        mQuestionLibs = t;
                        loadingView.setVisibility(View.GONE);
                        rvSearchResult.setVisibility(View.VISIBLE);
                        // On a fresh load the header is rebuilt with the total count only when a
                        // keyword is present, and the list is replaced rather than appended.
                        if (!mIsLoadMore) {
                            if (!StringUtils.isEmpty(mKeyWord)) {
                                View headView = View.inflate(mContext, R.layout.header_search_result, null);
                                TextView tvTip = headView.findViewById(R.id.tv_key_word);
                                tvTip.setText(mQuestionLibs.getTotal() + "");
                                // Removing existing headers first keeps exactly one header after
                                // repeated searches.
                                mAdapter.removeAllHeaderView();
                                mAdapter.addHeaderView(headView);
                            } else {
                                mAdapter.removeAllHeaderView();
                            }
                            // A fresh successful load re-enables load-more, undoing any disable
                            // from an earlier failure or empty result.
                            smartRefresh.setEnableLoadMore(true);
                            mAdapter.setNewData(mQuestionLibs.getResult());
                        } else {
                            mAdapter.addData(mQuestionLibs.getResult());
                        }
                    }
                });
    }

    /**
     * Requests the sub-course filters for the current course; a failure hides the whole filter
     * area, and success fills both the tab strip and the ViewPager from the same list.
     */
    private void queryExamFilter() {

        Map<String, Object> map = new HashMap<>();
        map.put("courseId", String.valueOf(LorvivoGetUtil.getCourseIdForApplication()));
        HttpManager.getCkApi().queryExamFilterList(CommonEncryptionUtils.getEncryptionMap(map)).compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<List<ExamFilterInfo>>() {
                    @Override
                    protected void onFail(String msg, int status, boolean isnetError) {
                        if (mFilterLayout != null) {
                            mFilterLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onSuccess(List<ExamFilterInfo> lists) {
                        if (mFilterLayout != null) {
                            // The list is stored before initFilterLayout and the adapter run,
                            // since both read filterInfoList by index.
                            filterInfoList = lists;
                            initFilterLayout();
                            mFilterLayout.setVisibility(View.VISIBLE);
                            ExamFilterAdapter filterAdapter = new ExamFilterAdapter(mContext, filterInfoList);
                            mFilterViewPager.setAdapter(filterAdapter);
                            // Every page change, whether from a swipe, a tab click or the popup,
                            // runs this listener, which moves the tab selection, switches the
                            // filter and reloads page one.
                            mFilterViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int i, float v, int i1) {
                                }

                                @Override
                                public void onPageSelected(int i) {
                                    dealFilterChange(i);
                                    // The id comes from the same position in filterInfoList, so
                                    // the tabs, the pages and the list must stay in the same
                                    // order.
                                    currentFilterId = filterInfoList.get(i).getSubCourseId();
                                    getData(false);

                                }

                                @Override
                                public void onPageScrollStateChanged(int i) {
                                }
                            });
                        }
                    }


                });

    }

    /**
     * Rebuilds one TextView tab per filter entry, in list order; each tab's view id is set to its
     * index.
     */
    private void initFilterLayout() {
        channel_content.removeAllViews();
        for (int i = 0; i < filterInfoList.size(); i++) {

            TextView columnTextView = new TextView(mContext);
            columnTextView.setBackgroundResource(R.drawable.filter_green_bg_selector);
            columnTextView.setTextColor(getResources().getColorStateList(R.drawable.filter_green_text_selector));
            columnTextView.setGravity(Gravity.CENTER);
            columnTextView.setPadding(50, 0, 50, 0);
            columnTextView.setId(i);
            columnTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            columnTextView.setText(filterInfoList.get(i).getSubCourseName());
            // Restores the selection after a rebuild, as columnSelectIndex survives from the last
            // page change.
            if (columnSelectIndex == i) {
                columnTextView.setSelected(true);
            }

            // A click marks only the clicked tab as selected and moves the pager to its index, and
            // the page-change listener then reloads the data.
            columnTextView.setOnClickListener(v -> {
                for (int j = 0; j < channel_content.getChildCount(); j++) {
                    View localView = channel_content.getChildAt(j);
                    if (localView != v) {
                        localView.setSelected(false);
                    } else {
                        localView.setSelected(true);
                        mFilterViewPager.setCurrentItem(j);
                    }
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // Margins and padding are raw pixel values, so tab spacing varies with screen density.
            params.leftMargin = 12;
            params.rightMargin = 12;
            channel_content.addView(columnTextView, i, params);
        }

    }

    /**
     * Selects the tab at position and scrolls the strip so that tab's centre sits at the screen's
     * centre.
     */
    private void dealFilterChange(int position) {
        columnSelectIndex = position;
        for (int i = 0; i < channel_content.getChildCount(); i++) {
            View checkView = channel_content.getChildAt(position);
            int measuredWidth = checkView.getMeasuredWidth();
            int left = checkView.getLeft();
            // Example: a tab with left 900 and width 200 on a 1080-pixel screen gives 900 + 100 -
            // 540 = 460, so the strip scrolls 460 pixels right.
            int scrollX = left + measuredWidth / 2 - mScreenWidth / 2;
            horizontalScrollView.smoothScrollTo(scrollX, 0);
        }
        //判断是否选中
        for (int j = 0; j < channel_content.getChildCount(); j++) {
            View checkView = channel_content.getChildAt(j);
            boolean ischeck = j == position;
            checkView.setSelected(ischeck);
        }
    }

    @Override
    public void refreshData(String keyWord) {
        // Stores a changed keyword, and reloads only when the views are bound.
        if (!mKeyWord.equals(keyWord)) {
            mKeyWord = keyWord;
            // Before binding, getData from lazyLoad later uses the stored keyword, and
            // finishCreateView keeps it because it is no longer empty.
            if (smartRefresh != null) {
                getData(false);
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more requests the next page with the same keyword and filter, appending on success.
        getData(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData(false);
        // A refresh also retries the filter list when none was loaded, for example after an
        // earlier failure hid the filter area.
        if (null == filterInfoList || filterInfoList.size() <= 0) {
            queryExamFilter();
        }
    }

    /**
     * True when no button animation is running; the animator listener clears it on start and sets
     * it again on end or cancel.
     */
    private boolean scrollEndding = true;
    /**
     * 按钮动画类型 1:收起动画 2:展开动画
     */
    private int mAnimationType = 2;

    /**
     * 通知按钮动画
     *
     * @param isAnimation true 收起,false 展开
     */
    private void noticeAnimation(boolean isAnimation) {
        // Each call only animates when the button is not already in the requested state, so
        // repeated scroll events start the collapse once; the full size is 100 dp converted to
        // pixels.
        if (isAnimation && mAnimationType != 1) {
            changeViewHeightAnimatorStart(MyUtils.dp2px(getActivity(), 100.0f), 0);
            mAnimationType = 1;
        } else if (!isAnimation && mAnimationType != 2) {
            changeViewHeightAnimatorStart(0, MyUtils.dp2px(getActivity(), 100.0f));
            mAnimationType = 2;
        }
    }

    /**
     * Despite its name, this animates the width of tvZxView between the two pixel values, and
     * negative bounds start nothing.
     */
    private void changeViewHeightAnimatorStart(final int startWith, final int endWith) {
        if (tvZxView != null) {
            if (startWith >= 0 && endWith >= 0) {
                ValueAnimator valueAnimator = ValueAnimator.ofInt(startWith, endWith);
                valueAnimator.addUpdateListener(
                        animation -> {
                            ViewGroup.LayoutParams layoutParams1 = tvZxView.getLayoutParams();
                            int currentWidth = (int) animation.getAnimatedValue();//width变化是startWith-endWith
                            layoutParams1.width = currentWidth;
                            tvZxView.setLayoutParams(layoutParams1);
                        }
                );
                valueAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        scrollEndding = false;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        scrollEndding = true;
                        // A start of 0 means the button has just expanded, so the countdown to
                        // collapsing it again begins.
                        if (startWith == 0) {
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
                valueAnimator.start();
            }
        } else {
            // Without the view no animation can run, so the flag is reset to let later calls
            // proceed.
            scrollEndding = true;
        }

    }

    /**
     * Created lazily by startTimer and cleared in onPause, so the fragment holds at most one
     * timer.
     */
    private CountDownTimer mCountDownTimer;

    private void startTimer() {

        // The timer only runs when the button is expanded and no animation is in progress.
        if (mAnimationType == 2 && scrollEndding && tvZxView != null) {
            if (mCountDownTimer == null) {
                // Runs for 3000 ms with unused 1000 ms ticks, then collapses the button; the same
                // timer is restarted on later calls.
                mCountDownTimer = new CountDownTimer(3000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        //关闭
                        noticeAnimation(true);
                    }
                };
            }
            mCountDownTimer.start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the auto-collapse countdown each time the fragment becomes visible.
        startTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling and discarding the timer stops a collapse firing while paused; startTimer
        // creates a new one on resume.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * Opens the in-app web activity at the customer-service URL string resource, with its title
     * taken from another string resource.
     */
    @OnClick(R.id.rl_apply_zx)
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.rl_apply_zx:
                Intent intent = new Intent(getActivity(), CommonX5WebActivity.class)
                        .putExtra("xbtype", 1)
                        .putExtra("Url", getActivity().getString(R.string.customer_service))
                        .putExtra("Title", getActivity().getString(R.string.home_content_video_advisory_service));
                getActivity().startActivity(intent);
                break;
        }
    }
}
