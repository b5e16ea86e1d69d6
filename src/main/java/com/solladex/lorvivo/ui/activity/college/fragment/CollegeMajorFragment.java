/*
 * Drives a home tab that shows the user's study-intention card, a horizontal video banner, a
 * horizontal strip of hot questions and a paged list of recommended majors, all inside one
 * NestedScrollView. initView wires the adapters and listeners once. The first lazy load,
 * pull-to-refresh, and city or login events all go through getdata, which refreshes every section,
 * while load-more pages only the majors list. Each network call sends a parameter map encrypted by
 * CommonEncryptionUtils and is registered with addSubscribe. Scroll and touch state drive a width
 * animation on tvZxView that collapses it while the user scrolls and expands it after scrolling
 * stops, and a countdown timer collapses it again three seconds after it expands.
 */
package com.solladex.lorvivo.ui.activity.college.fragment;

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

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseLazyFragment;
import com.solladex.lorvivo.entity.course.IntentionBean;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.search.HotSchoolBean;
import com.solladex.lorvivo.entity.search.NewMajorTypeBean;
import com.solladex.lorvivo.entity.search.QuestionAnswersInfo;
import com.solladex.lorvivo.entity.search.VideoSolutionBean;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.home.city.CitySelectActivity;
import com.solladex.lorvivo.ui.activity.home.city.SharedPreferencesUtil;
import com.solladex.lorvivo.ui.activity.home.xb.XBCenterAct;
import com.solladex.lorvivo.ui.activity.question.VipExplanationActivity;
import com.solladex.lorvivo.ui.activity.search.AllQuestionAnswersDetailActivity;
import com.solladex.lorvivo.ui.activity.search.AllSearchAct;
import com.solladex.lorvivo.ui.activity.search.SearchIndexActivity;
import com.solladex.lorvivo.ui.activity.search.tiktok.TikTokAct;
import com.solladex.lorvivo.ui.activity.web.CommonNativeWebActivity;
import com.solladex.lorvivo.ui.activity.web.CommonX5WebActivity;
import com.solladex.lorvivo.ui.adapter.home.HomeSchoolAdapter;
import com.solladex.lorvivo.ui.adapter.home.HomeVpBannerAdapter;
import com.solladex.lorvivo.ui.adapter.home.HotProblemAdapter;
import com.solladex.lorvivo.ui.adapter.search.AllProfessionAdapter;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.UmengStatisticsUtils;
import com.solladex.lorvivo.util.common.MyUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.widget.PulToLeftViewGroupl;
import com.lorvivo.greendao.entity.Course;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnRefreshLoadMoreListener so that a pull-down on the SmartRefreshLayout reloads every
 * section, while a pull-up fetches only the next page of majors.
 */
public class CollegeMajorFragment extends BaseLazyFragment implements OnRefreshLoadMoreListener {


    @BindView(R.id.sroll_view)
    NestedScrollView mSrollView;

    @BindView(R.id.rv_banner)
    RecyclerView rvBanner;
    @BindView(R.id.ll_moved_view)
    LinearLayout llMovedView;
    @BindView(R.id.pull_group_ks)
    PulToLeftViewGroupl pull_group_ks;
    @BindView(R.id.rv_hsv_type_content)
    RecyclerView rv_hsv_type_content;


    @BindView(R.id.tv_home_location)
    TextView tv_home_location;
    /**
     * Overwritten from SharedPreferences in initView and on city or login events; getMajorData
     * reads the stored ID again instead of this field.
     */
    private int cityId = 20;//默认是广东省的ID

    private String cityName = "广东省";
    @BindView(R.id.rl_serach)
    RelativeLayout rl_serach;

    @BindView(R.id.rl_one)
    RelativeLayout rl_one;
    @BindView(R.id.rl_two)
    RelativeLayout rl_two;

    @BindView(R.id.tv_major_type)
    TextView tv_major_type;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;
    @BindView(R.id.tv_arrangementName)
    TextView tv_arrangementName;
    @BindView(R.id.tv_modify_two)
    TextView tv_modify_two;

    @BindView(R.id.pull_group)
    PulToLeftViewGroupl pullGroup;
    @BindView(R.id.moved_view)
    LinearLayout moved_view;

    @BindView(R.id.rv_home_college)
    RecyclerView rv_home_college;

    /**
     * Current page of the majors list, starting at 1; getMajorData resets it to 1 on refresh and
     * increments it before each load-more request.
     */
    private int mPage = 1;
    private AllProfessionAdapter mProfessionAdapter;
    private HomeSchoolAdapter mSchoolAdapter;
    /**
     * 默认课程
     */
    private Course onselcourse;
    /**
     * Holds the videos from the last non-empty banner response. startTikTok slices this list, and
     * both banner listeners are set only inside that success callback, so the list is filled
     * before any banner tap or pull reaches it.
     */
    private List<VideoSolutionBean.RecordsBean> videoBeanList = new ArrayList<>();
    private HomeVpBannerAdapter homeVpBannerAdapter;

    private HotProblemAdapter hotProblemAdapter;
    /**
     * 热门问题数据
     */
    private List<QuestionAnswersInfo> hotProblemList = new ArrayList<>();

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.tv_zx_view)
    TextView tvZxView;

    @Override
    public int getLayoutResId() {
        return R.layout.home_college_fragment;
    }

    @Override
    public void finishCreateView(Bundle state) {
        // Only wires views here; data loading waits until the base class calls lazyLoad.
        initView();

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Pull-to-refresh and the city and login events call getdata too, so the first load and
        // every reload take the same path.
        getdata();
    }

    private void initView() {

        // The city is read back from SharedPreferences under the selectedcityId and selectedcity
        // keys, and the location label shows the stored name.
        cityId = SharedPreferencesUtil.getCityID(mContext, "selectedcityId");
        cityName = SharedPreferencesUtil.getCityName(mContext, "selectedcity");
        tv_home_location.setText(cityName);
        onselcourse = ACacheUtil.getInstance().getDeftCourse();
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        initKSRY();
        initHotMajor();
        // View.OnScrollChangeListener exists only from API 23, so on older devices the button is
        // hidden only through the touch listener below.
        if (Build.VERSION.SDK_INT >= 23) {
            mSrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (view, i, i1, i2, i3) -> {
                // Any scroll change collapses the button; noticeAnimation returns early when it is
                // already collapsed, so repeated scroll callbacks start no extra animations.
                noticeAnimation(true);
            });
        }
        mSrollView.setOnTouchListener(new View.OnTouchListener() {
            // 定义手指停止的标志
            private int lastY = 0;
            // Message code that tags this handler's polling messages, so handleMessage ignores any
            // other message.
            private int touchEventId = -9983761;
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    View scroller = (View) msg.obj;
                    if (msg.what == touchEventId) {
                        // The offset matches the previous poll, so the scroll has settled and the
                        // button may expand again.
                        if (lastY == scroller.getScrollY()) {// 停止滚动了
                            handleStop();
                        } else {
                            // Still moving: poll again in 50 ms, remember the offset and keep the
                            // button collapsed. Example: a fling that settles at offset 600 keeps
                            // being polled until two polls in a row both read 600, and then
                            // handleStop runs.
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
                    // A fling keeps scrolling after the finger lifts, so ACTION_UP only starts
                    // polling instead of counting as the stop.
                    handler.sendMessageDelayed(handler.obtainMessage(touchEventId, v), 50);
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.d("TAG", "onTouch: ACTION_DOWN");
                    handleIng();
                }
                // Returning false leaves the event to NestedScrollView, so scrolling itself is
                // unaffected.
                return false;
            }

            private void handleIng() {
                // scrollEndding is false while a width animation runs, so no new animation starts
                // on top of it.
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
        // The empty-intention card shows by default; getMineIntention swaps in the filled card
        // once a cached intention exists.
        rl_one.setVisibility(View.VISIBLE);
        rl_two.setVisibility(View.GONE);


    }

    private void initHotMajor() {
        mProfessionAdapter = new AllProfessionAdapter(R.layout.item_all_profession, new ArrayList<>());
        // Vertical scrolling is turned off so the list lays out at full height inside the
        // NestedScrollView, which then does all the scrolling.
        rv_home_college.setLayoutManager(new LinearLayoutManager(mContext) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }

        });
        rv_home_college.setAdapter(mProfessionAdapter);
        mProfessionAdapter.setOnItemClickListener((adapter, view, position) -> {
            UmengStatisticsUtils.pushClickEvent("HOME_PROFESSION_LIST");

            IntentionBean intention = ACacheUtil.instance.getIntention();

            // With no cached intention the user is sent to fill one in, with the same extras the
            // empty-intention card uses.
            if (intention == null) {
                //未填写意向信息
                mContext.startActivity(new Intent(getActivity(), CitySelectActivity.class)
                        .putExtra("personal_type", 5)
                        .putExtra("editIntention", false));

            } else {

                // The detail URL is the string-resource prefix followed by the tapped major's id,
                // then the intention's province id, arrangement id (sent as courseAttrId) and
                // major id as query parameters.
                mContext.startActivity(new Intent(mContext, CommonX5WebActivity.class)
                        .putExtra("Url", mContext.getString(R.string.home_search_prefession_url) + mProfessionAdapter.getItem(position).getId() + "&provinceId="
                                + intention.getProvince_id() + "&courseAttrId=" + intention.getArrangement_id() + "&majorId=" + intention.getMajorId())
                        .putExtra("Title", mProfessionAdapter.getItem(position).getSchool_major())
                        .putExtra("ShareCon", mContext.getString(R.string.index_share_content))
                        .putExtra("ShareTle", "推荐专业")
                );
            }
        });
    }

    private void initKSRY() {
        // Lets the hot-question strip be pulled left past its end, with llMovedView as the view
        // that moves.
        pull_group_ks.setMoveViews(llMovedView, 80, 112);
        // A fresh list is handed to the adapter here; later responses go through setNewData and do
        // not update this field.
        hotProblemList = new ArrayList<>();
        hotProblemAdapter = new HotProblemAdapter(hotProblemList);
        hotProblemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Opening a question needs a login; when CommonUtils.isLogin returns false,
                // nothing opens here.
                if (CommonUtils.isLogin(getActivity())) {
                    //友盟统计
                    UmengStatisticsUtils.pushClickEvent("HOME_PROFESSION_QUESTION_LIST");
                    Intent answer = new Intent(mContext, AllQuestionAnswersDetailActivity.class);
                    // The tapped item comes from the adapter's current data, which is the latest
                    // response, and is passed to the detail screen as an extra.
                    answer.putExtra("QuestionInfo", (QuestionAnswersInfo) adapter.getData().get(position));
                    startActivity(answer);
                }
            }
        });
        rv_hsv_type_content.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_hsv_type_content.setAdapter(hotProblemAdapter);

        pull_group_ks.setOnPullToLeftListener(new PulToLeftViewGroupl.OnPullToLeftListener() {

            @Override
            public void onStartToUpload() {

            }

            @Override
            public void onReleaseFingerToUpload() {
                // Releasing the pull opens the search screen with type 7, and completeToUpload
                // resets the group so it can be pulled again.
                startActivity(new Intent(mContext, SearchIndexActivity.class).putExtra("searchType", 7));
                pull_group_ks.completeToUpload();
            }

            @Override
            public void onAnEnd() {

            }
        });

    }

    private void getdata() {
        // The intention is read from the local cache at once. The other three calls start separate
        // network requests whose results may arrive in any order, and the majors list always
        // restarts at page one.
        getMineIntention();
        queryVideoList();
        queryGetMajorProblemList();
        getMajorData(false);
    }

    /**
     * 获取我的意向信息
     */
    private void getMineIntention() {


        IntentionBean intention = ACacheUtil.getInstance().getIntention();
        // With no cached intention nothing changes and the empty card stays; this method never
        // switches back to the empty card.
        if (intention != null) {
            //获取到意向信息
            rl_one.setVisibility(View.GONE);
            rl_two.setVisibility(View.VISIBLE);
            initIntentionInfo(intention);

        }
    }

    /**
     * 初始化我的意向信息
     *
     * @param response
     */
    private void initIntentionInfo(IntentionBean response) {
        tv_major_type.setText(response.getMajor_type());
        tv_city.setText("省份: " + response.getProvince_name());
        tv_arrangementName.setText(response.getArrangementName());
        StringBuffer sb = new StringBuffer();
        // Joins subject titles with a trailing "、" after each one. For titles A and B the buffer
        // becomes "A、B、", and the substring below trims it to "A、B".
        for (int i = 0; i < response.getSubjectList().size(); i++) {
            sb.append(((NewMajorTypeBean.SubjectListBean) response.getSubjectList().get(i)).getTitle() + "、");
        }

        // With an empty subject list the buffer stays empty and the previous subject text is kept.
        if (!StringUtils.isEmpty(sb.toString())) {
            tv_subject_name.setText(sb.substring(0, sb.length() - 1).toString());
        }
    }

    /**
     * 视频列表
     */
    private void queryVideoList() {
        pullGroup.setVisibility(View.VISIBLE);
        Map<String, Object> map = new HashMap<>();
        // Asks for the first page of five videos at level 2 with an empty title filter.
        map.put("videoLevelId", 2);
        map.put("userId", ACacheUtil.getInstance().getUserId());
        map.put("limit", 5);
        map.put("page", 1);
        map.put("title", "");

        addSubscribe(HttpManager.getCkApi().queryMainVideoList(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<VideoSolutionBean>() {
                    @Override
                    protected void onSuccess(VideoSolutionBean videoBean) {

                        if (videoBean.getRecords().size() > 0) {
                            videoBeanList = videoBean.getRecords();
                            // Each successful response builds a new layout manager and adapter for
                            // the banner rather than updating the old ones.
                            pullGroup.setMoveViews(llMovedView, 80, 180);
                            HomeVpBannerAdapter mBannerAdapter;
                            rvBanner.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                            mBannerAdapter = new HomeVpBannerAdapter(new ArrayList<>(), getActivity());
                            rvBanner.setAdapter(mBannerAdapter);
                            View addView = View.inflate(mContext, R.layout.item_banner_add, null);
                            // The footer view is inflated fresh and attached after the video
                            // items.
                            mBannerAdapter.setFooterView(addView, 0, 0);
                            mBannerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                    // The tapped position indexes videoBeanList directly.
                                    startTikTok(position);
                                }
                            });
                            mBannerAdapter.setNewData(videoBeanList);
                            pullGroup.setOnPullToLeftListener(new PulToLeftViewGroupl.OnPullToLeftListener() {

                                @Override
                                public void onStartToUpload() {

                                }

                                @Override
                                public void onReleaseFingerToUpload() {
                                    // Pulling the banner past its end plays from the first video.
                                    startTikTok(0);
                                    pullGroup.completeToUpload();
                                }

                                @Override
                                public void onAnEnd() {

                                }
                            });
                        } else {
                            // An empty record list goes to onFail with code 102, so the user sees
                            // the same kind of toast as for a failed request.
                            onFail("暂无数据", 102, false);
                        }
                    }

                    @Override
                    protected void onFail(String errorMsg, int code, boolean isNetWork) {
                        showToast(errorMsg);
                    }
                }));


    }

    /**
     * Opens the video player with the videos from the tapped position up to the end of its page of
     * ten. Because the banner asks for only five videos, tapped positions normally stay on page 1.
     */
    private void startTikTok(int position) {
        int currentPgae = 1;
        String curposition = String.valueOf(position);
        // The page is one plus the position with its last digit dropped, the same as position / 10
        // + 1: position 7 gives page 1, and position 23 gives page 3.
        if (position >= 10) {
            currentPgae = currentPgae + Integer.parseInt(curposition.substring(0, curposition.length() - 1));
        }

        //友盟统计
        UmengStatisticsUtils.pushClickEvent("HOME_SCHOOL_VIDEO_LIST");
        Intent intent = new Intent(mContext, TikTokAct.class);
        intent.putExtra("keyword", "");
        intent.putExtra("page", currentPgae);
        List<VideoSolutionBean.RecordsBean> recordsBeans = new ArrayList<>();
        // size is the end index, exclusive, of that page of ten, and the copied slice stops there
        // or at the end of the list, whichever comes first. With five loaded videos and position
        // 3, size is 10, so items 3 and 4 are sent.
        int size = currentPgae * 10;
        if (size >= videoBeanList.size()) {
            for (int i = position; i < videoBeanList.size(); i++) {
                recordsBeans.add(videoBeanList.get(i));
            }
        } else {
            for (int i = position; i < size; i++) {
                recordsBeans.add(videoBeanList.get(i));
            }
        }
        // The cast picks the Serializable overload of putExtra, so the records must be
        // Serializable for the list to reach TikTokAct.
        intent.putExtra("intent_key_object", (Serializable) recordsBeans);
        startActivity(intent);
    }

    /**
     * 热门问答问题
     */
    private void queryGetMajorProblemList() {
        Map<String, Object> map = new HashMap<>();
        // pageCurrent is sent as a string while pageSize is a number; only the first five hot
        // questions are loaded.
        map.put("pageCurrent", "1");
        map.put("pageSize", 5);
        map.put("userId", ACacheUtil.getInstance().getUserId());

        addSubscribe(HttpManager.getCkApi().getMajorProblemList(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<List<QuestionAnswersInfo>>() {
                    @Override
                    protected void onSuccess(List<QuestionAnswersInfo> questionAnswersInfos) {
                        // Each response replaces the whole strip.
                        hotProblemAdapter.setNewData(questionAnswersInfos);
                        // The pull-left group is reset on both success and failure; the null check
                        // skips this once the view reference is cleared.
                        if (pull_group_ks != null)
                            pull_group_ks.completeToUpload();
                    }

                    @Override
                    protected void onFail(String errorMsg, int code, boolean isNetWork) {
                        // Code 102 is the empty-result code used throughout this class; only it
                        // shows a toast, and other failures pass silently.
                        if (code == 102) ToastUtils.showLong("暂无更多数据");
                        if (pull_group_ks != null)
                            pull_group_ks.completeToUpload();

                    }
                }));
    }

    @OnClick({R.id.tv_home_location, R.id.tv_home_search_school, R.id.img_home_sign,
            R.id.rl_one, R.id.rl_two, R.id.tv_bkzx, R.id.rl_apply_zx, R.id.tv_choice_college, R.id.tv_choice_major, R.id.tv_ks_more, R.id.tv_vip})
    void onClicked(View view) {
        Intent intent = new Intent(getActivity(), CommonNativeWebActivity.class).putExtra("xbtype", 1);
        switch (view.getId()) {
            case R.id.tv_home_location:
                // Tapping the location label opens the city picker without extras.
                startActivity(new Intent(getActivity(), CitySelectActivity.class));
                break;

            case R.id.rl_one:
                // Both intention cards open the same picker with personal_type 5; editIntention is
                // false for the empty card and true for the filled one.
                startActivity(new Intent(getActivity(), CitySelectActivity.class)
                        .putExtra("personal_type", 5)
                        .putExtra("editIntention", false));

                break;
            case R.id.rl_two:
                startActivity(new Intent(getActivity(), CitySelectActivity.class)
                        .putExtra("personal_type", 5)
                        .putExtra("editIntention", true));
                break;
            case R.id.img_home_sign:

                //友盟统计
                if(CommonUtils.isLogin(getActivity())){
                    UmengStatisticsUtils.pushClickEvent("HOME_SIGN");
                    mContext.startActivity(new Intent(mContext, XBCenterAct.class));
                }

                break;

            case R.id.tv_bkzx:
            case R.id.rl_apply_zx:
                // Both consultation views open the customer-service page in the X5 web screen.
                startActivity(new Intent(getActivity(), CommonX5WebActivity.class)
                        .putExtra("xbtype", 1).putExtra("Url", getActivity().getString(R.string.customer_service))
                        .putExtra("Title", getActivity().getString(R.string.home_content_video_advisory_service)));
                break;

            case R.id.tv_home_search_school:
                startActivity(new Intent(mContext, SearchIndexActivity.class).putExtra("searchType", 0));
                break;

            case R.id.tv_choice_college: {
                Intent intent1 = new Intent(mContext, AllSearchAct.class);
                // The tab indexes 6, 7 and 1 pick which tab AllSearchAct opens for the college,
                // major and more-questions links.
                intent1.putExtra("tabIndex", 6);
                startActivity(intent1);
            }
            break;

            case R.id.tv_choice_major: {
                Intent intent2 = new Intent(mContext, AllSearchAct.class);
                intent2.putExtra("tabIndex", 7);
                startActivity(intent2);
            }
            break;
            case R.id.tv_ks_more: {
                Intent intent3 = new Intent(mContext, AllSearchAct.class);
                intent3.putExtra("tabIndex", 1);
                startActivity(intent3);
            }
            break;
            case R.id.tv_vip: {
                // Without a login the click returns at once and no screen opens.
                if (!CommonUtils.isLogin(mContext)) {
                    return;
                }
                Intent intent3 = new Intent(mContext, VipExplanationActivity.class);
                intent3.putExtra("fromType", "vip");
                startActivity(intent3);
            }
            break;

            default:
                break;
        }
    }

    /**
     * 获取专业推荐数据
     *
     * @param isLoadMore 加载
     */
    private void getMajorData(final boolean isLoadMore) {

        // A refresh re-enables load-more, which a failed request may have turned off, and restarts
        // at page 1; a load-more asks for the next page.
        if (!isLoadMore) {
            mSmartRefreshLayout.setEnableLoadMore(true);
            mPage = 1;
        } else {
            mPage++;

        }
        // The province ID is read fresh from SharedPreferences and sent as a string, so a city
        // change applies to the next request.
        String mCityName = "" + SharedPreferencesUtil.getCityID(mContext,
                "selectedcityId");
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", mPage);
        // The majors list is fetched ten at a time; type 2 and collegesLevelId 1 are fixed filters
        // for every page.
        map.put("pageSize", 10);
        map.put("collegesLevelId", 1);
        map.put("key", "");
        map.put("provinceId", mCityName);
        map.put("type", 2);
        addSubscribe(HttpManager.getCkApi().searchSchoolOrMajor(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<HotSchoolBean>() {
                    @Override
                    protected void onSuccess(HotSchoolBean response) {
                        // The refresh or load-more indicator is finished first through the
                        // base-class helper, before the list is touched.
                        finishRefreshOrLoadMore(mSmartRefreshLayout);
                        if (null != rv_home_college)
                            rv_home_college.setVisibility(View.VISIBLE);
                        // Load-more appends the next page, while a refresh replaces the whole
                        // list.
                        if (isLoadMore) {
                            mProfessionAdapter.addData(response.getDataList());
                        } else {
                            mProfessionAdapter.setNewData(response.getDataList());
                        }
                    }

                    @Override
                    protected void onFail(String errorMsg, int code, boolean isNetWork) {
                        // With no layout reference, none of the cleanup below runs.
                        if (mSmartRefreshLayout != null) {
                            // Code 102 means no data: on a first-page load the list is hidden.
                            // Every failure disables load-more until the next refresh turns it
                            // back on.
                            if (code == 102) {
                                if (!isLoadMore)
                                    rv_home_college.setVisibility(View.GONE);
                                mSmartRefreshLayout.setEnableLoadMore(false);
                                mSmartRefreshLayout.finishRefresh();
                                mSmartRefreshLayout.finishLoadMore();
                            } else {
                                mSmartRefreshLayout.finishRefresh();
                                mSmartRefreshLayout.finishLoadMore();
                                mSmartRefreshLayout.setEnableLoadMore(false);

                            }
                        }
                    }
                }));
    }

    /**
     * 1 means tvZxView is collapsed or collapsing, and 2 means it is expanded or expanding; it
     * starts at 2.
     */
    private int mAnimationType = 2;
    /**
     * True while no width animation is running; it gates the touch handlers and startTimer.
     */
    private boolean scrollEndding = true;

    /**
     * Passing true collapses tvZxView's width from 100 dp to 0, and false expands it back. The
     * state check makes the call do nothing when the button is already headed that way.
     */
    private void noticeAnimation(boolean type) {
        if (type) {
            if (mAnimationType == 1)
                return;
            changeViewHeightAnimatorStart(MyUtils.dp2px(getActivity(), 100f), 0);
            mAnimationType = 1;
        } else {
            if (mAnimationType == 2)
                return;
            changeViewHeightAnimatorStart(0, MyUtils.dp2px(getActivity(), 100f));
            mAnimationType = 2;
        }
    }

    /**
     * 用属性动画改变控件宽度
     */
    private void changeViewHeightAnimatorStart(final int startWith, final int endWith) {

        if (tvZxView != null) {
            // Negative bounds are ignored, and no animation starts.
            if (startWith >= 0 && endWith >= 0) {
                // 属性动画改变宽度
                ValueAnimator animator = ValueAnimator.ofInt(startWith, endWith);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // 得到属性动画改变的值
                        int value = (int) animation.getAnimatedValue();
                        ViewGroup.LayoutParams layoutParams = tvZxView.getLayoutParams();
                        // Each animated value is written to the layout width and the params are
                        // set again, so the view lays out at that width on every frame.
                        layoutParams.width = value;
                        tvZxView.setLayoutParams(layoutParams);

                    }
                });
                animator.addListener(new Animator.AnimatorListener() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        scrollEndding = true;
                        // startWith of 0 means an expand has just finished, so the timer is armed
                        // to collapse the button again.
                        if (startWith == 0) {
                            startTimer();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        // A cancel clears the busy flag but does not arm the timer.
                        scrollEndding = true;
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        scrollEndding = false;
                    }
                });
                animator.start();
            }
        } else {
            // With no view bound nothing animates, so the busy flag is cleared and later calls are
            // not blocked.
            scrollEndding = true;
        }
    }


    private CountDownTimer mCountDownTimer;

    private void startTimer() {
        // The countdown runs only when the button is expanded, no animation is running and the
        // view is bound.
        if (mAnimationType != 2 || !scrollEndding || null == tvZxView)
            return;
        if (mCountDownTimer == null) {
            // Only onFinish does anything: three seconds after start it collapses the button, and
            // the ticks are ignored.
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
            // An existing timer is restarted, so its three seconds count again from now.
            mCountDownTimer.start();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        // A city change or a login rereads the stored city and reloads every section, but only
        // while the location label is bound.
        if ("SELECT_CITY_HOME".equals(messageEvent.getEventType()) || "ISlOGIN".equals(messageEvent.getEventType())) {
            cityId = SharedPreferencesUtil.getCityID(mContext, "selectedcityId");
            cityName = SharedPreferencesUtil.getCityName(mContext, "selectedcity");

            if (tv_home_location != null) {
                tv_home_location.setText(cityName);
                getdata();
            }
        } else if ("EVENT_INTENTION".equals(messageEvent.getEventType())) {
            // An intention change refreshes only the intention card, without any network request.
            getMineIntention();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resuming restarts the collapse countdown if the button is expanded and idle.
        startTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer is cancelled and dropped so that no collapse fires while paused; startTimer
        // builds a new one on resume.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Pull-up fetches only the next page of majors.
        getMajorData(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-down reloads the intention card, the banner, the hot questions and the first page
        // of majors.
        getdata();
    }

}
