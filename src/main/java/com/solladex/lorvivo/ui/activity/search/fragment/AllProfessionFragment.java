/*
 * Shows a paged list of majors from the search endpoint, filtered by level, major type, school,
 * keyword and the province stored in shared preferences. The filter popups, the refresh and
 * load-more callbacks, the keyword hook refreshData and the city-change event all lead to getData.
 * getData rebuilds the request from the shared filter fields and then either replaces or appends
 * the adapter data. With type_personal 5 in the arguments, tapping a row adds or updates the
 * user's intention and closes the activity; otherwise it opens a web detail page. Separately,
 * touch and scroll tracking on the NestedScrollView collapses a consultation label while scrolling
 * and expands it when scrolling stops, and a three-second timer collapses it again.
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
import com.solladex.lorvivo.entity.course.IntentionBean;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.search.HotSchoolBean;
import com.solladex.lorvivo.entity.search.MajorTypeBean;
import com.solladex.lorvivo.entity.search.SchoolBean;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.home.city.City;
import com.solladex.lorvivo.ui.activity.home.city.CitySelectActivity;
import com.solladex.lorvivo.ui.activity.home.city.SharedPreferencesUtil;
import com.solladex.lorvivo.ui.activity.web.CommonX5WebActivity;
import com.solladex.lorvivo.ui.adapter.search.AllProfessionAdapter;
import com.solladex.lorvivo.ui.dialog.LevelPopup;
import com.solladex.lorvivo.ui.dialog.MajorTypePopup;
import com.solladex.lorvivo.ui.dialog.SchoolPopup;
import com.solladex.lorvivo.util.UmengStatisticsUtils;
import com.solladex.lorvivo.util.common.MyUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.ui.LoadingHelper;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.common.BaseSearchFragment;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllProfessionFragment extends BaseSearchFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Level filter, offset by 10: the default 10 sends no arrangementId, while 12, for example,
     * sends arrangementId 2. A cached intention can replace it in finishCreateView.
     */
    private int arrangementId = 10;
    /**
     * Selected school; 0 matches the prepended 全部 entry and means no schoolId is sent.
     */
    private int schoolId = 0;
    /**
     * Current page, reset to 1 on every fresh load and incremented before each load-more request.
     */
    private int mPage = 1;
    /**
     * Search keyword; when it is non-empty, a fresh load also adds a result header.
     */
    private String mKeyWord = "";
    /**
     * Province used only by the intention add and update requests. finishCreateView overwrites it
     * from the passed City or from shared preferences, so 20 only lasts until then.
     */
    private int cityId = 20;

    private AllProfessionAdapter mProfessionAdapter;

    @BindView(R.id.view_no_data_layout)
    LinearLayout view_no_data_layout;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    @BindView(R.id.tv_level)
    TextView tv_level;

    @BindView(R.id.tv_major_type)
    TextView tv_major_type;

    @BindView(R.id.tv_school_filter)
    TextView tv_school_filter;

    @BindView(R.id.load_view)
    LinearLayout loadView;

    /**
     * queryGetMajorType replaces this list as a whole; each major-type popup is built from
     * whatever list is current when it is clicked.
     */
    List<MajorTypeBean> filterInfoList = new ArrayList<>();
    /**
     * Filled by getProvinceSchool with a leading 全部 entry of id 0.
     */
    List<SchoolBean> schoolBeanList = new ArrayList<>();

    private BasePopupView popupView;
    @BindView(R.id.tv_zx_view)
    TextView tvZxView;
    @BindView(R.id.rl_apply_zx)
    RelativeLayout rlApplyZx;
    private LoadingHelper lohelper;
    private boolean isFormSearch;
    private CountDownTimer mCountDownTimer;
    private City city;
    private int mScreenWidth = 0;
    /**
     * Major type id, sent as collegesLevelId; starts at 1 and is changed by the major-type popup.
     */
    private int currentFilterId = 1;
    /**
     * The value 5 switches row taps to intention add or update and makes finishCreateView read
     * city, level and flags from the arguments.
     */
    private int type_personal = 0;
    private int level = 0;
    private boolean editIntention = false;
    private int columnSelectIndex;
    /**
     * 1 means tvZxView has been collapsed to width 0 and 2 means it is at 100dp. noticeAnimation
     * checks this value so the same animation is not started twice.
     */
    private int mAnimationType = 2;
    /**
     * False while a width animation runs; handleIng, handleStop and startTimer do nothing until it
     * is true again.
     */
    private boolean scrollEndding = true;
    private String levelName;

    /**
     * Copies the arguments and the cached intention into the filter fields, then wires the list
     * and listeners. No request is sent here; the first load happens in lazyLoad.
     */
    @Override
    public void finishCreateView(Bundle state) {

        if (getArguments() != null) {
            isFormSearch = getArguments().getBoolean("formSearch", false);
        }
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
        // In intention mode the city comes from the serialized City argument; otherwise it comes
        // from the selectedcityId preference.
        if (getArguments() != null && getArguments().getInt("type_personal", 0) == 5) {
            city = (City) getArguments().getSerializable("city");
            type_personal = getArguments().getInt("type_personal");
            level = getArguments().getInt("level");
            levelName = getArguments().getString("levelName");
            editIntention = getArguments().getBoolean("editIntention");
            cityId = city.getId();
        } else {
            cityId = SharedPreferencesUtil.getCityID(mContext, "selectedcityId");
        }
        // The keyword is only taken from the arguments when still empty, so a keyword stored by
        // refreshData before the view existed is kept.
        if (getArguments() != null && mKeyWord.isEmpty()) {
            mKeyWord = getArguments().getString("keyword", "");
        }
        smartRefresh.setOnRefreshLoadMoreListener(this);
        lohelper = new LoadingHelper(getActivity(), loadView);
        // Retrying from the loading view shows the spinner again and reloads page 1.
        lohelper.setListener(() -> {
            lohelper.showLoading();
            getData(false);
        });

        // A cached intention overrides the default arrangement level and its label, so the first
        // request is already filtered by it.
        IntentionBean intention = ACacheUtil.getInstance().getIntention();
        if (null != intention) {
            arrangementId = intention.getArrangement_id();
            tv_level.setText(intention.getArrangementName());
        }


        initListenerAndRv();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_all_exam_infomation;
    }

    /**
     * Each popup is anchored under the line view and preselects the current filter value. A
     * selection stores the new id, updates the label and reloads from page 1.
     */
    @OnClick({R.id.tv_level, R.id.tv_major_type, R.id.tv_school_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_level:
                LevelPopup dialog = (LevelPopup) new XPopup.Builder(mContext)
                        .atView(parentView.findViewById(R.id.line))
                        .asCustom(new LevelPopup(mContext, MyUtils.getLevelList(), arrangementId, new LevelPopup.OnTabSelectedListener() {
                            @Override
                            public void onSelected(int position, int leverId, String levelName) {
                                arrangementId = leverId;
                                tv_level.setText(levelName);
                                getData(false);
                            }
                        }));
                dialog.show();
                break;
            case R.id.tv_major_type:
                MajorTypePopup majorType = (MajorTypePopup) new XPopup.Builder(mContext)
                        .atView(parentView.findViewById(R.id.line))
                        .asCustom(new MajorTypePopup(mContext, filterInfoList, currentFilterId, new MajorTypePopup.OnTabSelectedListener() {
                            @Override
                            public void onSelected(int position, int majorTypeId, String majorTypeName) {
                                currentFilterId = majorTypeId;
                                tv_major_type.setText(majorTypeName);
                                getData(false);
                            }
                        }));
                majorType.show();
                break;
            case R.id.tv_school_filter:
                SchoolPopup school = (SchoolPopup) new XPopup.Builder(mContext)
                        .atView(parentView.findViewById(R.id.line))
                        .asCustom(new SchoolPopup(mContext, schoolBeanList, schoolId, new SchoolPopup.OnTabSelectedListener() {
                            @Override
                            public void onSelected(int position, int majorTypeId, String majorTypeName) {
                                schoolId = majorTypeId;
                                tv_school_filter.setText(majorTypeName);
                                getData(false);
                            }
                        }));
                school.show();
                break;
        }
    }

    /**
     * Starts the first page load together with both filter lists, using the lohelper created in
     * finishCreateView.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        lohelper.showLoading();
        getData(false);
        queryGetMajorType();
        getProvinceSchool();

    }

    // 初始化列表和滚动监听
    private void initListenerAndRv() {

        mProfessionAdapter = new AllProfessionAdapter(R.layout.item_all_profession, new ArrayList<>());
        // The RecyclerView never scrolls by itself; the NestedScrollView does all the scrolling,
        // which is why the scroll and touch listeners below are attached to it.
        rvSearchResult.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvSearchResult.setAdapter(mProfessionAdapter);

        // In intention mode a tap edits or adds the intention. Otherwise a cached intention is
        // required; without one, the user is sent to city selection with personal_type 5 instead
        // of the detail page.
        mProfessionAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (type_personal == 5) {
                HotSchoolBean.ListBean item = mProfessionAdapter.getItem(position);
                if (editIntention) {
                    modfyIntention(item);
                } else {
                    addIntention(item);
                }
            } else {
                UmengStatisticsUtils.pushClickEvent("HOME_PROFESSION_LIST");
                IntentionBean intention = ACacheUtil.getInstance().getIntention();
                if (null == intention) {
                    startActivity(
                            new Intent(getActivity(), CitySelectActivity.class)
                                    .putExtra("personal_type", 5).putExtra("editIntention", false));
                    return;
                }
                // The detail URL is the string-resource prefix followed by the row id, then the
                // intention's province, arrangement and major ids as query parameters.
                mContext.startActivity(new Intent(mContext, CommonX5WebActivity.class)
                        .putExtra("Url", mContext.getString(R.string.home_search_prefession_url)
                                + mProfessionAdapter.getItem(position).getId() + "&provinceId=" + intention.getProvince_id()
                                + "&courseAttrId=" + intention.getArrangement_id() + "&majorId=" + intention.getMajorId())
                        .putExtra("Title", mProfessionAdapter.getItem(position).getSchool_major())
                        .putExtra("ShareCon", mContext.getString(R.string.index_share_content))
                        .putExtra("ShareTle", "推荐专业"));
            }
        });


        // On API 23 and above, any scroll change collapses the label at once. This path does not
        // check scrollEndding; only mAnimationType keeps it from restarting the collapse.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> noticeAnimation(true));
        }

        // After the finger lifts, the handler polls scrollY every 50 ms. If the value is unchanged
        // between two polls, scrolling counts as stopped and the label expands; any change keeps
        // it collapsed and polls again.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            private int lastY = 0;
            // Used only as the message what value, so the handler recognizes its own polling
            // messages.
            private int touchEventId = -9983761;

            // 轮询滚动位置，直到滚动停止
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    View scrollView = (View) msg.obj;
                    if (msg.what == touchEventId) {
                        // Example: a release at scrollY 300 with lastY 0 reschedules the poll and
                        // records 300; if the next poll still reads 300, handleStop runs.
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
            public boolean onTouch(View view, MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_UP) {
                    Log.d("TAG", "onTouch: ACTION_UP");
                    handler.sendMessageDelayed(handler.obtainMessage(touchEventId, view), 50);
                }
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.d("TAG", "onTouch: ACTION_DOWN");
                    handleIng();
                }
                // Returning false lets the NestedScrollView still receive and handle the touch.
                return false;
            }

            // Pressing down collapses the label, but only when no width animation is running.
            private void handleIng() {
                if (scrollEndding) {
                    noticeAnimation(true);
                }

            }

            // Expands the label once scrolling has settled, again skipped while an animation is
            // running.
            private void handleStop() {
                if (scrollEndding) {
                    noticeAnimation(false);
                }


            }
        });
    }

    /**
     * Failures are ignored, so the previous major-type list stays in place.
     */
    private void queryGetMajorType() {
        HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT).queryGetMajorType()
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<List<MajorTypeBean>>() {
                    @Override
                    protected void onSuccess(List<MajorTypeBean> response) {
                        filterInfoList = response;
                    }

                    @Override
                    protected void onFail(String errorMsg, int code, boolean isNetError) {
                    }
                });
    }

    private void getProvinceSchool() {
        Map<String, String> map = new HashMap<>();
        // The province is read from preferences at call time.
        map.put("provinceId", "" + SharedPreferencesUtil.getCityID(mContext, "selectedcityId"));
        HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT).getProvinceSchool(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<List<SchoolBean>>() {
                    @Override
                    protected void onSuccess(List<SchoolBean> response) {
                        schoolBeanList.clear();
                        // The extra 全部 entry has id 0, which getData treats as no school filter.
                        schoolBeanList.add(new SchoolBean(0,"全部"));
                        schoolBeanList.addAll(response);
                    }

                    @Override
                    protected void onFail(String errorMsg, int code, boolean isNetError) {

                    }
                });
    }

    // 获取搜索结果
    private void getData(boolean isLoadMore) {

        if (!isLoadMore) {
            smartRefresh.setEnableLoadMore(true);
            mPage = 1;
        } else {
            mPage++;
        }
        // Reads the province from the selectedcityId preference on every call rather than from the
        // cityId field, so a city change is picked up without resetting any field.
        String cityId = "" + SharedPreferencesUtil.getCityID(mContext, "selectedcityId");
        Map params = new HashMap<>(8);
        params.put("pageIndex", mPage + "");
        params.put("pageSize", "10");
        params.put("collegesLevelId", currentFilterId + "");
        params.put("key", mKeyWord);
        params.put("type", "2");
        // Example: arrangementId 10 adds nothing, while 13 adds arrangementId 3.
        if (arrangementId - 10 != 0) {
            params.put("arrangementId", arrangementId - 10);
        }
        if (schoolId != 0) {
            params.put("schoolId", schoolId + "");
        }
        params.put("provinceId", cityId);
        Log.e("map", params.toString());
        addSubscribe(HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT).searchSchoolOrMajor(CommonEncryptionUtils.getEncryptionMap(params))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<HotSchoolBean>() {


                    @Override
                    protected void onFail(String errorMsg, int status, boolean isNetError) {
                        // Skips all UI work once the bound views are gone.
                        if (smartRefresh != null) {
                            // Status 102 on a fresh load swaps the list for the empty view. Every
                            // failure stops both refresh indicators and disables load more; the
                            // next fresh load re-enables it.
                            if (status == 102) {
                                if (!isLoadMore) {
                                    rvSearchResult.setVisibility(View.GONE);
                                    view_no_data_layout.setVisibility(View.VISIBLE);
                                }
                                smartRefresh.setEnableLoadMore(false);
                                smartRefresh.finishRefresh();
                                smartRefresh.finishLoadMore();

                            } else {
                                smartRefresh.finishRefresh();
                                smartRefresh.finishLoadMore();
                                smartRefresh.setEnableLoadMore(false);
                            }
                            lohelper.hideLoading(View.GONE);
                        }
                    }

                    @Override
                    protected void onSuccess(HotSchoolBean hotSchoolBean) {

                        finishRefreshOrLoadMore(smartRefresh);
                        lohelper.hideLoading(View.GONE);

                        if (rvSearchResult != null)
                            rvSearchResult.setVisibility(View.VISIBLE);
                        view_no_data_layout.setVisibility(View.GONE);
                        // Load more appends rows. A fresh load replaces the data and shows a
                        // header only when a keyword is set; the header text is the response's
                        // page count.
                        if (isLoadMore) {
                            mProfessionAdapter.addData(hotSchoolBean.getDataList());
                        } else {
                            if (!StringUtils.isEmpty(mKeyWord)) {
                                View view = View.inflate(mContext, R.layout.header_search_result, null);
                                TextView tvKeyword = view.findViewById(R.id.tv_key_word);
                                tvKeyword.setText(hotSchoolBean.getPageCount() + "");
                                mProfessionAdapter.setHeaderView(view);
                            } else {
                                mProfessionAdapter.removeAllHeaderView();
                            }


                            mProfessionAdapter.setNewData(hotSchoolBean.getDataList());

                        }


                    }
                }));
    }


    @Override
    public void refreshData(String keyword) {
        // A repeated keyword is ignored. Before the view exists only the keyword is stored, and
        // the first load then uses it.
        if (mKeyWord.equals(keyword)) {
            return;
        }
        mKeyWord = keyword;
        if (smartRefresh != null) {
            getData(false);
        }

    }

    /**
     * Opens the customer service web page, passing xbtype 1.
     */
    @OnClick(R.id.rl_apply_zx)
    public void onViewClicked() {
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

    /**
     * Pull-to-refresh reloads page 1 and the major types, but not the school list.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData(false);
        // 获取专业类型
        queryGetMajorType();
    }

    /**
     * isShow true collapses tvZxView from 100dp to width 0, and false expands it back.
     * mAnimationType records the target state, so repeated calls do nothing until the opposite
     * direction is requested.
     */
    private void noticeAnimation(boolean isShow) {

        if (isShow && mAnimationType != 1) {
            changeViewHeightAnimatorStart(MyUtils.dp2px(getActivity(), 100.0F), 0);
            mAnimationType = 1;
        } else if (!isShow && mAnimationType != 2) {
            changeViewHeightAnimatorStart(0, MyUtils.dp2px(getActivity(), 100.0F));
            mAnimationType = 2;
        }
    }

    /**
     * Animates tvZxView's layout width between two pixel values, ignoring negative input. When the
     * view is not bound, it only resets scrollEndding so later calls are not blocked.
     */
    private void changeViewHeightAnimatorStart(final int startWith, final int endWith) {
        if (tvZxView != null) {
            if (startWith >= 0 && endWith >= 0) {
                ValueAnimator anim = ValueAnimator.ofInt(startWith, endWith);
                anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        ViewGroup.LayoutParams layoutParams = tvZxView.getLayoutParams();
                        layoutParams.width = (int) animation.getAnimatedValue();
                        tvZxView.setLayoutParams(layoutParams);
                    }
                });
                anim.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Blocks the touch-driven handlers and the timer for as long as the
                        // animation runs.
                        scrollEndding = false;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        scrollEndding = true;

                        // Only an expanding animation starts at 0, so finishing one schedules the
                        // three-second collapse.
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
                anim.start();
            }
        } else {
            scrollEndding = true;
        }

    }

    /**
     * Collapses the label three seconds after starting, but only while it is expanded, idle and
     * bound. An existing timer is restarted rather than recreated.
     */
    private void startTimer() {

        if (mAnimationType != 2) return;
        if (!scrollEndding) return;
        if (tvZxView == null) return;
        if (mCountDownTimer == null) {
            mCountDownTimer = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    noticeAnimation(true);
                }
            }.start();

        } else {
            mCountDownTimer.start();
        }
    }

    //选择城市变化后更新首页数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        if ("SELECT_CITY_HOME".equals(messageEvent.getEventType())) {
            getData(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the collapse countdown when the fragment returns to the foreground.
        startTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling and dropping the timer keeps onFinish from animating while paused; startTimer
        // creates a new one on resume.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * Sends level as arrangementId and cityId as both privateId and provinceId. On success it
     * posts EVENT_INTENTION, shows the server message and closes the activity; a failure is only
     * logged.
     */
    private void addIntention(HotSchoolBean.ListBean item) {
        Map<String, String> map = new HashMap<>();
        map.put("arrangementId", level + "");
        map.put("majorId", "" + item.getMajor_id());
        map.put("account", ACacheUtil.getInstance().getAccount().getAccount());
        map.put("privateId", cityId + "");
        map.put("provinceId", cityId + "");
        HttpManager.getCkApi().addUserIntention(CommonEncryptionUtils.getEncryptionMap(map)).compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        EventBus.getDefault().post(new MessageEvent("EVENT_INTENTION"));

                        showToast(response);
                        getActivity().finish();
                    }

                    @Override
                    protected void onFail(String errorMsg, int status, boolean isNetError) {
                        Log.e("addIntention", errorMsg + "_" + status);
                    }
                });
    }

    /**
     * Uses the same parameters and success handling as addIntention, but calls the update endpoint
     * to change an existing intention.
     */
    private void modfyIntention(HotSchoolBean.ListBean item) {
        Map<String, String> map = new HashMap<>();
        map.put("arrangementId", level + "");
        map.put("majorId", "" + item.getMajor_id());
        map.put("account", ACacheUtil.getInstance().getAccount().getAccount());
        map.put("privateId", cityId + "");
        map.put("provinceId", cityId + "");
        HttpManager.getCkApi().updateUserIntention(CommonEncryptionUtils.getEncryptionMap(map)).compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        EventBus.getDefault().post(new MessageEvent("EVENT_INTENTION"));

                        showToast(response);
                        getActivity().finish();
                    }

                    @Override
                    protected void onFail(String errorMsg, int status, boolean isNetError) {
                        Log.e("modfyIntention", errorMsg + "_" + status);
                    }
                });
    }

}
