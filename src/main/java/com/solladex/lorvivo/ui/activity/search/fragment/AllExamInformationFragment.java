/*
 * Lists exam news items from a paged request filtered by a keyword, and animates tvZxView, an
 * apply-for-consultation view, between 100dp and zero width. getData fetches the first page on
 * load, refresh or keyword change, or the next page on load-more, and fills the adapter; tapping a
 * row opens its URL in a web activity. Touch and scroll listeners call noticeAnimation, which
 * collapses the view while scrolling and grows it back once scrolling settles. mAnimationType
 * records the current state, and scrollEnding blocks touch-driven animations while one runs. Once
 * the view has fully grown, a 3-second timer collapses it again.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.search.ExamInformationData;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.web.CommonX5WebActivity;
import com.solladex.lorvivo.ui.adapter.search.AllExamInformationAdapter;
import com.solladex.lorvivo.util.UmengStatisticsUtils;
import com.solladex.lorvivo.util.common.MyUtils;
import com.solladex.lorvivo.util.ui.LoadingHelper;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.common.BaseSearchFragment;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.xkw.XkwRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AllExamInformationFragment extends BaseSearchFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.load_view)
    LinearLayout loadView;
    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_zx_view)
    TextView tvZxView;
    @BindView(R.id.rl_apply_zx)
    RelativeLayout rlApplyZx;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    private LoadingHelper lohelper;
    /**
     * Advanced before a load-more request and stepped back if that request fails, so a failed
     * load-more leaves it on the last page that loaded.
     */
    private int mPage = 1;
    /**
     * Search keyword; an empty keyword means no result header. It is taken from the "keyword"
     * argument only while still empty, so a keyword set earlier by refreshData takes precedence.
     */
    private String mKeyWord = "";
    private AllExamInformationAdapter mInformationAdapter;
    /**
     * 2 means tvZxView is expanded to 100dp, which is the starting state, and 1 means it is
     * collapsed to zero. noticeAnimation animates only when the requested state differs from this.
     */
    private int mAnimationType = 2;
    private CountDownTimer mCountDownTimer;
    /**
     * False while a width animation runs. The touch helpers and startTimer act only when it is
     * true.
     */
    private boolean scrollEnding = true;


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_exam_infomation;
    }

    @Override
    public void finishCreateView(Bundle state) {
        if (getArguments() != null && mKeyWord.isEmpty()) {
            mKeyWord = getArguments().getString("keyword", "");
        }
        smartRefresh.setOnRefreshLoadMoreListener(this);
        lohelper = new LoadingHelper(getActivity(), loadView);
        // The loading helper's listener shows the loader and refetches page 1.
        lohelper.setListener(() -> {
            lohelper.showLoading();
            getData(false);
        });
        initListenerAndRv();
    }

    /**
     * After the base lazy-load step, shows the loader and requests page 1.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        lohelper.showLoading();
        getData(false);
    }

    private void initListenerAndRv() {
        mInformationAdapter = new AllExamInformationAdapter(R.layout.item_all_exam_information, new ArrayList<>());
        // The list never scrolls vertically by itself, so drags are left to its parent; the
        // listeners below watch scrollView instead.
        rvSearchResult.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvSearchResult.setAdapter(mInformationAdapter);
        // Sends a click statistics event, then opens the tapped item's URL and title in the web
        // activity with fixed share text.
        mInformationAdapter.setOnItemClickListener((adapter, view, position) -> {
            UmengStatisticsUtils.pushClickEvent("HOME_EXAM_INFORMATION_LIST");
            Log.d("TAG", "initListenerAndRv: " + mInformationAdapter.getItem(position).getUrl());
            mContext.startActivity(new Intent(mContext, CommonX5WebActivity.class)
                    .putExtra("Url", mInformationAdapter.getItem(position).getUrl())
                    .putExtra("Title", mInformationAdapter.getItem(position).getTitle())
                    .putExtra("ShareCon", mContext.getString(R.string.index_share_content))
                    .putExtra("ShareTle", "成考资讯"));
        });
        // View.setOnScrollChangeListener exists from API 23. On those devices any scroll change
        // collapses the view, while older devices rely only on the touch handling below.
        if (Build.VERSION.SDK_INT >= 23) {
            scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (view, i, i1, i2, i3) -> noticeAnimation(true));
        }
        // ACTION_DOWN collapses the view. ACTION_UP starts polling scrollY every 50 ms until two
        // readings match, and then expands it. Returning false leaves each touch to the scroll
        // view.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            private int lastY = 0;
            // A private message id for the polling handler; it only needs to match between the
            // send and the receive.
            private int touchEventId = -9983761;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Log.d("TAG", "onTouch: ACTION_UP");
                    handler.sendMessageDelayed(handler.obtainMessage(touchEventId, view), 50);
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.d("TAG", "onTouch: ACTION_DOWN");
                    handleIng();
                }
                return false;
            }

            private Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    View scroller = (View) msg.obj;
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

            // Both helpers skip while an animation runs, so a touch cannot start a second width
            // animation on top of the current one.
            private void handleIng() {
                if (scrollEnding) {
                    noticeAnimation(true);
                }
            }

            private void handleStop() {
                if (scrollEnding) {
                    noticeAnimation(false);
                }
            }
        });
    }

    /**
     * false resets to page 1 and re-enables load-more, and true advances mPage. Each request asks
     * for 10 rows, with the keyword as title and a fixed courseId.
     */
    private void getData(boolean loadMore) {
        if (!loadMore) {
            smartRefresh.setEnableLoadMore(true);
            mPage = 1;
        } else {
            mPage++;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page", String.valueOf(mPage));
        map.put("rows", "10");
        map.put("courseId", "490");
        map.put("title", mKeyWord);
        HttpManager.getXkwApi(BaseApiConstant.TYPE_SECERT).getExamInfomationData(CommonEncryptionUtils.getEncryptionMap(map)).compose(XkwRxSchedulerHepler.handleResult()).subscribeWith(new CommonSubscriber<ExamInformationData>() {
            @Override
            protected void onFail(String err, int code, boolean isNetError) {
                // Code 2000 means no more data. On a load-more it steps the page back, shows a
                // toast and disables load-more; on the first page it shows the empty state. Any
                // other code shows the error view, again stepping back on a load-more.
                if (code == 2000) {
                    if (loadMore) {
                        finishRefreshOrLoadMore(smartRefresh);
                        mPage--;
                        showToast("暂无更多数据");
                        smartRefresh.setEnableLoadMore(false);
                    } else {
                        finishRefreshOrLoadMore(smartRefresh);
                        lohelper.showEmptyData("暂无更多数据");
                    }
                } else {
                    if (loadMore) {
                        mPage--;
                    }
                    finishRefreshOrLoadMore(smartRefresh);
                    lohelper.showError();
                }
            }

            @Override
            protected void onSuccess(ExamInformationData data) {
                // A null body goes to onFail with code 1, so it takes the error branch.
                if (data != null) {
                    finishRefreshOrLoadMore(smartRefresh);
                    lohelper.hideLoading(View.GONE);
                    if (loadMore) {
                        mInformationAdapter.addData(data.getRows());
                    } else {
                        // With a keyword, the first page gets a header showing the response's
                        // total count; without one, any header is removed. setNewData then
                        // replaces the rows instead of appending them.
                        if (!StringUtils.isEmpty(mKeyWord)) {
                            View headerView = View.inflate(mContext, R.layout.header_search_result, null);
                            TextView textView = headerView.findViewById(R.id.tv_key_word);
                            textView.setText("" + data.getTotal());
                            mInformationAdapter.setHeaderView(headerView);
                        } else {
                            mInformationAdapter.removeAllHeaderView();
                        }
                        mInformationAdapter.setNewData(data.getRows());
                    }
                } else {
                    onFail("", 1, false);
                }
            }
        });
    }

    @Override
    public void refreshData(String keyword) {
        // A repeated keyword is ignored. Before the views are bound, smartRefresh is null, so only
        // the keyword is stored and the first fetch later uses it.
        if (mKeyWord.equals(keyword)) {
            return;
        }
        mKeyWord = keyword;
        if (smartRefresh != null) {
            getData(false);
        }
    }

    @OnClick(R.id.rl_apply_zx)
    public void onViewClicked() {
        // Sends a click event, then opens the customer service page in the web activity with
        // xbtype 1.
        UmengStatisticsUtils.pushClickEvent("HOME_EXAM_INFORMATION_BUTTON");
        Intent intent = new Intent(getActivity(), CommonX5WebActivity.class)
                .putExtra("xbtype", 1)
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
        getData(false);
    }

    //申请咨询动画
    private void noticeAnimation(boolean b) {
        // true shrinks tvZxView from 100dp to zero and false grows it back. For example, where
        // 100dp converts to 300px, true runs 300 to 0 and sets type 1, and a second true call does
        // nothing.
        if (b && mAnimationType != 1) {
            changeViewHeightAnimatorStart(MyUtils.dp2px(getActivity(), 100f), 0);
            mAnimationType = 1;
        } else if (!b && mAnimationType != 2) {
            changeViewHeightAnimatorStart(0, MyUtils.dp2px(getActivity(), 100f));
            mAnimationType = 2;
        }
    }

    /**
     * Animates the width of tvZxView from startWith to endWith pixels and ignores negative bounds.
     * If the view is not bound, scrollEnding is set true so the touch helpers are not left
     * blocked.
     */
    private void changeViewHeightAnimatorStart(final int startWith, final int endWith) {
        if (tvZxView != null) {
            if (startWith < 0 || endWith < 0)
                return;
            ValueAnimator valueAnimator = ValueAnimator.ofInt(startWith, endWith);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ViewGroup.LayoutParams params = tvZxView.getLayoutParams();
                    params.width = (int) animation.getAnimatedValue();
                    tvZxView.setLayoutParams(params);
                }
            });

            valueAnimator.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator arg0) {
                    // scrollEnding stays false for the whole run; the end and cancel callbacks
                    // both restore it.
                    scrollEnding = false;
                }

                @Override
                public void onAnimationRepeat(Animator arg0) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    scrollEnding = true;
                    // startWith of 0 means the view has just finished growing, so the timer is
                    // armed to collapse it again.
                    if (startWith == 0) {
                        startTimer();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    scrollEnding = true;
                }
            });

            valueAnimator.start();
        } else {
            scrollEnding = true;
        }
    }

    private void startTimer() {
        // Arms only when the view is expanded, idle and bound. An existing timer is started again
        // rather than replaced.
        if (mAnimationType == 2 && scrollEnding && tvZxView != null) {
            if (mCountDownTimer == null) {
                // Runs 3000 ms with 1000 ms ticks. Only onFinish does anything: it collapses the
                // view.
                mCountDownTimer = new CountDownTimer(3000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        noticeAnimation(true);
                    }
                };
                mCountDownTimer.start();
            } else {
                mCountDownTimer.start();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming re-arms the timer, so an expanded view collapses 3 seconds after the fragment
        // comes back.
        startTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer is cancelled and dropped on pause so it cannot fire while the fragment is
        // paused; onResume then creates a fresh one.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }
}
