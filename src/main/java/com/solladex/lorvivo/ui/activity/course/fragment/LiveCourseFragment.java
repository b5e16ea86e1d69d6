/*
 * Shows a course page made of a three-slide banner with its own dot indicator, up to two recent
 * live sessions, a horizontal row of second-level filter tags with a row of subject chips below
 * it, and a course list. lazyLoad builds the banner and starts the three network requests.
 * Pull-to-refresh and the "ISlOGIN" event repeat all three requests, and "EVENT_INTENTION" repeats
 * the course and filter requests. The fields currentSecondID, currentThirdID and currentTitle hold
 * the filter selection: tag and chip clicks set them, getFilterlist rebuilds both filter rows from
 * them, and queryCourseList sends them as majorId and subjectId. Each request is registered
 * through addSubscribe, and its callbacks write to the views directly.
 */
package com.solladex.lorvivo.ui.activity.course.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.solladex.lorvivo.entity.course.IntentionBean;
import com.solladex.lorvivo.entity.course.Item;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.live.VideoTeach;
import com.solladex.lorvivo.entity.live.VideoTeachs;
import com.solladex.lorvivo.entity.search.NewMajorTypeBean;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.home.fragment.OpenVipFragAct;
import com.solladex.lorvivo.ui.activity.home.imageloader.BannerImageLoader;
import com.solladex.lorvivo.ui.activity.home.imageloader.IndicatorView;
import com.solladex.lorvivo.ui.activity.home.xb.XbLotteryAct;
import com.solladex.lorvivo.ui.activity.personal.NewerWelfareActivity;
import com.solladex.lorvivo.ui.activity.question.VipExplanationActivity;
import com.solladex.lorvivo.ui.activity.shop.entity.ShopFilterInfo;
import com.solladex.lorvivo.ui.activity.shop.entity.ShopFilterInfoBean;
import com.solladex.lorvivo.ui.adapter.course.CourseLiveAdapter;
import com.solladex.lorvivo.ui.adapter.home.HomeCourseMoreItemAdt;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.common.MyUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.encryption.Base64Utils;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.solladex.lorvivo.widget.listview.MyListView;
import com.lorvivo.greendao.entity.Course;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends BaseLazyFragment: finishCreateView only prepares state, and the first data load waits
 * for the lazyLoad hook.
 */
public class LiveCourseFragment extends BaseLazyFragment {

    @BindView(R.id.mlv_course_list)
    MyListView mlv_course_list;
    @BindView(R.id.rv_course_live)
    RecyclerView rv_course_live;
    @BindView(R.id.rv_course)
    RecyclerView rv_course;
    @BindView(R.id.bannerView)
    Banner bannerView;
    @BindView(R.id.ll_indicator)
    LinearLayout llIndicator;
    @BindView(R.id.course_more_srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.shop_popup_tags_second)
    RecyclerView mTagSecond;
    @BindView(R.id.shop_filter_content)
    LinearLayout mTagThirdLayout;
    /**
     * Items now shown in mlv_course_list. Each non-empty course response replaces them, keeping
     * only items with an exercise while the "0元课程" tag (id -1) is selected.
     */
    private List<Item> getCourseItem;
    /**
     * Cached default course, read only in initView. Every queryCourseList sends its id as
     * courseId, or "490" when nothing is cached.
     */
    private Course onselcourse;
    /**
     * Name of the last clicked second-level tag, empty until the first click. It picks the
     * highlighted tag once currentSecondID is non-zero, triggers the "推荐" subject swap, and hides
     * chips under "0元课程".
     */
    private String currentTitle = "";
    /**
     * Re-read from the cache on each filter response. It gives the "推荐" tag its id and, while that
     * tag is selected, supplies the subject chips.
     */
    private IntentionBean intentionBean;
    /**
     * Id of the selected second-level tag. 0 means none chosen, so the first tag is highlighted
     * and no majorId is sent; -1 is the "0元课程" tag.
     */
    private int currentSecondID = 0;
    /**
     * Id of the selected subject chip, 0 when none. Each tag click resets it, and it is sent as
     * subjectId only when positive.
     */
    private int currentThirdID = 0;
    private BaseRecycleAdapter<ShopFilterInfo> adapter;
    /**
     * Holds at most the first two sessions of the latest live response.
     */
    private List<VideoTeach> mRecentLiveList;
    /**
     * Created on first use by getmCourseLiveAdapter.
     */
    CourseLiveAdapter mCourseLiveAdapter;

    @Override
    public void finishCreateView(Bundle state) {
        initView();
    }

    /**
     * Makes no requests. It sets up state and the refresh listener, leaving the loading to
     * lazyLoad.
     */
    private void initView() {
        onselcourse = ACacheUtil.getInstance().getDeftCourse();
        getCourseItem = new ArrayList<>();
        mRecentLiveList = new ArrayList<>();
        // Pull-to-refresh repeats the three requests from lazyLoad but leaves the banner alone.
        // Only queryCourseList's callbacks end the refresh animation, on success or on failure.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getRecentLiveList();
                queryCourseList();
                getFilterlist();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        getRecentLiveList();
        queryCourseList();
        getFilterlist();
        // initBannerView adds a fresh indicator to llIndicator each time it runs, so it is called
        // only from here.
        initBannerView();
    }


    /**
     * Bound to five views. The switch matches the clicked view's id, and any other id does
     * nothing.
     */
    @OnClick({R.id.iv_pintuan, R.id.iv_choujiang, R.id.iv_material, R.id.iv_free_material, R.id.tv_more_live})
    void Clicked(View v) {
        switch (v.getId()) {
            case R.id.iv_pintuan: // 拼团
                StaticUtils.startForApple(getActivity(), getString(R.string.start_applets_group_index));
                break;
            case R.id.iv_choujiang: // 抽奖
                Intent intent = new Intent(mContext, XbLotteryAct.class);
                // The lottery page gets the configured URL with the cached user id appended, plus
                // a title extra.
                intent.putExtra("Url", getString(R.string.xb_lottery_url) + ACacheUtil.getInstance().getUserId()).putExtra("Title", getString(R.string.xb_lottery));
                startActivity(intent);
                break;
            case R.id.iv_material: // VIP资料
                startActivity(new Intent(mContext, OpenVipFragAct.class).putExtra("fromType", "material"));
                break;

            case R.id.iv_free_material: // 免费资料
                // Returns before the cached account is read when CommonUtils.isLogin reports no
                // login.
                if (!CommonUtils.isLogin(mContext))
                    return;
                String account = ACacheUtil.getInstance().getAccount().getAccount();
                // Builds the path with a numbers parameter taken from the cached account string
                // passed through Base64Utils.decode, then opens it with StaticUtils.startForApple.
                String freeMaterial = "/pages/exercise/singup/search/index?ai=1&numbers=" + Base64Utils.decode(account.getBytes());
                StaticUtils.startForApple(mContext,freeMaterial);
                break;
            case R.id.tv_more_live://更多直播
                // Posts an event rather than navigating; the subscriber that handles
                // "moveToCourseLive" performs the switch.
                EventBus.getDefault().post(new MessageEvent("moveToCourseLive"));
                break;
        }
    }


    /**
     * The banner gets the plain values 1, 2 and 3 as its images, so BannerImageLoader decides what
     * each slide shows. Slide clicks are dispatched by index 0 to 2.
     */
    private void initBannerView() {
        bannerView.setImages(Arrays.asList(1, 2, 3))
                .setBannerStyle(0)
                .isAutoPlay(true)
                .setDelayTime(3000)
                .setImageLoader(new BannerImageLoader())
                .setIndicatorGravity(6)
                .start();
        // Index 0 opens NewerWelfareActivity. Index 1 opens VipExplanationActivity, but only after
        // the login check. Index 2 hands off to MyUtils.extractedRegistrationEntrance.
        bannerView.setOnBannerListener(i -> {
            switch (i) {
                case 0:
                    startActivity(new Intent(getActivity(), NewerWelfareActivity.class));
                    break;
                case 1:
                    if (!CommonUtils.isLogin(mContext))
                        return;
                    startActivity(new Intent(getActivity(), VipExplanationActivity.class));
                    break;
                case 2:
                    MyUtils.extractedRegistrationEntrance(mContext);
                    break;
            }
        });


        // The count of 3 matches the three banner images, so there is one dot per slide.
        IndicatorView indicator = new IndicatorView.Builder()
                .setContext(mContext)
                .setIndicatorCount(3)
                .setSelectPosition(0)
                .setSelectColor(getResources().getDrawable(R.drawable.shape_point_select))
                .setNormalColor(getResources().getDrawable(R.drawable.shape_point_normal))
                .setNormalAlpha(1)
                .builder();


        llIndicator.addView(indicator);

        bannerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // The dots follow onPageScrolled's position, so they change while a swipe is still
                // in progress, not only once a page is selected.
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

    /**
     * Fetches filter tags with courseId 490, sent as an int here while the other requests send
     * strings. It then rebuilds both filter rows from the current selection. Failures are ignored,
     * leaving the rows as they were.
     */
    public void getFilterlist() {

        Map<String, Object> map = new HashMap<>();
        map.put("courseId", 490);
        addSubscribe(HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT).queryShopFilter(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.<ShopFilterInfoBean>handleResult())
                .subscribeWith(new CommonSubscriber<ShopFilterInfoBean>() {
                    @Override
                    protected void onFail(String errorMsg, int code, boolean isNetWorkError) {

                    }

                    @Override
                    protected void onSuccess(ShopFilterInfoBean shopFilterInfoBean) {
                        // Nothing is rebuilt when the response or its level list is null.
                        if (shopFilterInfoBean != null) {
                            if (shopFilterInfoBean.getLevel() != null) {
                                // Read again on every response, so a changed intention shows up on
                                // the next filter load.
                                intentionBean = ACacheUtil.getInstance().getIntention();
                                if (intentionBean != null) {
                                    ShopFilterInfo shopFilterInfo = new ShopFilterInfo();
                                    shopFilterInfo.setId(intentionBean.getArrangement_id());
                                    shopFilterInfo.setName("推荐");
                                    shopFilterInfo.setLevelId(0);
                                    // Index 1 places "推荐" right after the first server tag. An
                                    // empty level list gets it at index 0. The tag is
                                    // added only while an intention is cached.
                                    shopFilterInfoBean.getLevel().add(Math.min(1, shopFilterInfoBean.getLevel().size()), shopFilterInfo);
                                }
                                //处理0元学习课程过滤，当二级有数据获取具体课程三级选项时，用来预处理
                                ShopFilterInfo shopFilterInfo = new ShopFilterInfo();
                                // The added "0元课程" tag always goes last, with id and level -1.
                                // Selecting it sets currentSecondID to -1, which makes
                                // queryCourseList keep only items with an exercise.
                                // initFilterLayout also checks its name to hide chips.
                                shopFilterInfo.setId(-1);
                                shopFilterInfo.setName("0元课程");
                                shopFilterInfo.setLevelId(-1);
                                shopFilterInfoBean.getLevel().add(shopFilterInfo);
                                // Both rows are rebuilt from scratch on every response, with a new
                                // tag adapter each time.
                                getAdapter(shopFilterInfoBean.getLevel(), currentSecondID);
                                // currentThirdID is passed as the chip to select, and
                                // currentSecondID as levelID.
                                initFilterLayout(shopFilterInfoBean, currentThirdID, currentSecondID);
                            }
                        }
                    }
                }));
    }

    /**
     * Gives mTagSecond a fresh horizontal layout manager and adapter over filterInfoList. filterID
     * is the selected tag id, captured when the method is called. Example: with filterID 0 the tag
     * at position 0 is bold 16sp black; with filterID 5 and currentTitle "推荐", the tag named "推荐"
     * is styled that way instead.
     */
    private BaseRecycleAdapter<ShopFilterInfo> getAdapter(List<ShopFilterInfo> filterInfoList, int filterID) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mTagSecond.setLayoutManager(linearLayoutManager);
        mTagSecond.setHasFixedSize(true);
        mTagSecond.setNestedScrollingEnabled(false);
        (adapter = new BaseRecycleAdapter<ShopFilterInfo>(R.layout.course_tag, filterInfoList) {
            @Override
            protected void convert(BaseViewHolder helper, ShopFilterInfo item) {

                TextView main = helper.getView(R.id.resume_checked_tag);
                int postion = helper.getLayoutPosition();
                main.setTextSize(13);
                main.setText(filterInfoList.get(postion).getName());
                main.setGravity(Gravity.BOTTOM);
                main.setHeight(MyUtils.dp2px(mContext, 30));
                main.setPadding(20, 12, 20, 12);
                // With no tag chosen, the first tag is drawn as selected even though currentTitle
                // stays empty.
                if (filterID == 0) {
                    if (postion == 0) {
                        main.setTextColor(getResources().getColor(R.color.color_000000));
                        main.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                        main.setTextSize(16);
                    } else {
                        main.setTextColor(getResources().getColor(R.color.color_33));
                        main.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                        main.setTextSize(13);
                    }

                } else {
                    // The selected tag is matched by name, not by id.
                    if (currentTitle.equals(item.getName())) {
                        main.setTextColor(getResources().getColor(R.color.color_000000));
                        main.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                        main.setTextSize(16);
                    } else {
                        main.setTextColor(getResources().getColor(R.color.color_33));
                        main.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                        main.setTextSize(13);
                    }
                }
            }
        }).bindToRecyclerView(mTagSecond);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int positon) {
                // A tag click stores the tag's id and name, clears the chip choice, and fetches
                // the filters again. The course list reloads only if the rebuilt chip row finds a
                // chip to select.
                currentSecondID = filterInfoList.get(positon).getId();
                currentTitle = filterInfoList.get(positon).getName();
                currentThirdID = 0;
                getFilterlist();
            }
        });
        return adapter;
    }

    /**
     * Empties mTagThirdLayout and refills it with one TextView per subject in filterInfoList.
     * filterID is the chip to select.
     */
    private void initFilterLayout(ShopFilterInfoBean filterInfoList, int filterID, int levelID) {
        mTagThirdLayout.removeAllViews();
        // For "推荐", the server's subjects are replaced by the cached intention's subject list, and
        // with no chip chosen the first of them becomes the selection. Example: subject ids 11 and
        // 12 with filterID 0 make filterID 11, so chip 11 is selected and courses reload for
        // subject 11.
        if (currentTitle.equals("推荐")) {
            List<ShopFilterInfo> list = new ArrayList<>();
            for (int i = 0; i < intentionBean.getSubjectList().size(); i++) {
                NewMajorTypeBean.SubjectListBean subjectListBean = intentionBean.getSubjectList().get(i);
                ShopFilterInfo shopFilterInfo = new ShopFilterInfo();
                shopFilterInfo.setId(subjectListBean.getId());
                shopFilterInfo.setName(subjectListBean.getTitle());
                list.add(shopFilterInfo);
                if (i == 0) {
                    if (filterID == 0)
                        filterID = subjectListBean.getId();
                }
            }
            filterInfoList.setSubject(list);
        }

        for (int i = 0; i < filterInfoList.getSubject().size(); i++) {
            TextView main = new TextView(mContext);
            main.setBackgroundResource(R.drawable.filter_green_bg_selector);
            main.setTextColor(getResources().getColorStateList(R.drawable.filter_green_text_selector));
            main.setGravity(Gravity.CENTER);
            main.setPadding(45, 10, 45, 10);
            main.setId(filterInfoList.getSubject().get(i).getId());
            main.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            main.setText(filterInfoList.getSubject().get(i).getName());
            // Every chip that matches filterID is marked selected, stored in currentThirdID and
            // triggers getDataList, so one rebuild starts one course request per match.
            if (filterID == filterInfoList.getSubject().get(i).getId()) {
                main.setSelected(true);
                currentThirdID = filterInfoList.getSubject().get(i).getId();
                getDataList();
            }
            // Under "0元课程" only a chip with id 0 stays visible. Under any other tag every chip is
            // shown.
            if (!currentTitle.equals("0元课程") || filterInfoList.getSubject().get(i).getId() == 0) {
                main.setVisibility(View.VISIBLE);
            } else {
                main.setVisibility(View.GONE);
            }
            int poi = i;
            // A chip click reloads courses for that chip at once, then fetches the filters. The
            // rebuilt row selects the same chip and calls getDataList again.
            main.setOnClickListener(view -> {
                currentThirdID = filterInfoList.getSubject().get(poi).getId();
                Log.d("TAG", currentSecondID + "initFilterLayout: " + currentThirdID);
                getDataList();
                getFilterlist();
            });
            // Chips fill the row's height and are inserted at index i, keeping the subject order.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.leftMargin = 12;
            layoutParams.rightMargin = 12;
            mTagThirdLayout.addView(main, i, layoutParams);
        }
    }

    /**
     * Used by the chip row. The course request reads the selection fields at the moment it is
     * called.
     */
    private void getDataList() {
        queryCourseList();
    }

    /**
     * Requests courses for the current selection and swaps mlv_course_list's adapter on a
     * non-empty result. An empty or null result leaves the old list on screen.
     */
    private void queryCourseList() {
        Map map = new HashMap<>();
        map.put("userId", ACacheUtil.getInstance().getUserId());
        map.put("courseId", onselcourse == null ? "490" : onselcourse.getId() + "");
        map.put("keyWord", "");
        // Ids of 0 or -1 are left out, so the "0元课程" tag requests the unfiltered list and the
        // filtering happens below on the client.
        if (currentSecondID > 0) {
            map.put("majorId", currentSecondID + "");
        }
        if (currentThirdID > 0) {
            map.put("subjectId", currentThirdID + "");
        }
        addSubscribe(HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT).queryBargainCourseList(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.<List<Item>>handleResult())
                .subscribeWith(new CommonSubscriber<List<Item>>() {
                    @Override
                    protected void onFail(String errorMsg, int status, boolean isNetError) {
                        // refreshLayout is null-checked because the callback can arrive after
                        // unbind has cleared the view fields.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    protected void onSuccess(List<Item> items) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        if (!StringUtils.isListEmpty(items)) {
                            // Example: for three items where only the second has an exercise, one
                            // item is shown when currentSecondID is -1 and all three otherwise.
                            if (currentSecondID == -1) {
                                getCourseItem = new ArrayList<>();
                                for (int i = 0; i < items.size(); i++) {
                                    Item item = items.get(i);
                                    if (item.getItemExercise() != null) {
                                        getCourseItem.add(item);
                                    }
                                }
                            } else {
                                getCourseItem = items;
                            }
                            // Each success sets a new HomeCourseMoreItemAdt instead of updating
                            // the old one.
                            mlv_course_list.setAdapter(new HomeCourseMoreItemAdt(getActivity(), getCourseItem));
                        }
                    }
                }));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_live_course;
    }

    /**
     * 查询近期直播
     */
    public void getRecentLiveList() {
        // Sends courseId "490", and a userId only when an account is cached. Failures are ignored.
        Map map = new HashMap();
        map.put("courseId", "490");
        if (ACacheUtil.getInstance().getAccount() != null) {
            map.put("userId", ACacheUtil.getInstance().getAccount().getId() + "");
        }
        addSubscribe(HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT).getEduAppLiveData(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.<VideoTeachs>handleResult())
                .subscribeWith(new CommonSubscriber<VideoTeachs>() {
                    @Override
                    protected void onFail(String errorMsg, int status, boolean isNetError) {

                    }

                    @Override
                    protected void onSuccess(VideoTeachs videoTeachs) {
                        // Keeps at most the first two sessions; a response with one session shows
                        // one.
                        if (videoTeachs != null) {
                            mRecentLiveList = new ArrayList<>();
                            if (videoTeachs.getVideoTeachs().size() > 0) {
                                mRecentLiveList.add(videoTeachs.getVideoTeachs().get(0));
                            }
                            if (videoTeachs.getVideoTeachs().size() > 1) {
                                mRecentLiveList.add(videoTeachs.getVideoTeachs().get(1));
                            }
                            // The first successful response creates and binds the live adapter.
                            getmCourseLiveAdapter().setNewData(mRecentLiveList);

                            //播放状态
                            Map<String, Boolean> vmap = new HashMap<>();
                            // The play-state map is set only when at least one session is kept;
                            // otherwise the adapter keeps its previous map.
                            if (mRecentLiveList != null && mRecentLiveList.size() > 0) {
                                String vstr = videoTeachs.getVideoTeachIds();

                                if (!StringUtils.isEmpty(vstr)) {
                                    // Example: "3,,7" splits into "3", "" and "7". The empty piece
                                    // is skipped, leaving keys "3" and "7", each mapped to true.
                                    String[] pstrs = vstr.split(",");
                                    for (int i = 0; i < pstrs.length; i++) {
                                        String pstr = pstrs[i];
                                        if (!StringUtils.isEmpty(pstr))
                                            vmap.put(pstr, true);
                                    }

                                }
                                getmCourseLiveAdapter().setVmap(vmap);
                            }
                        }
                    }
                }));
    }

    /**
     * 创建近期直播
     */
    private CourseLiveAdapter getmCourseLiveAdapter() {
        // Binds rv_course_live with a vertical LinearLayoutManager once; later calls return the
        // same adapter.
        if (mCourseLiveAdapter == null) {
            mCourseLiveAdapter = new CourseLiveAdapter(getActivity(), new ArrayList<>());
            rv_course_live.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv_course_live.setAdapter(mCourseLiveAdapter);
        }
        return mCourseLiveAdapter;
    }


    /**
     * Handled on the main thread. "EVENT_INTENTION" leaves the live list alone, and the filter
     * reload picks up the new intention from the cache.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEven) {
        switch (messageEven.getEventType()) {
            case "ISlOGIN":
                getRecentLiveList();
                queryCourseList();
                getFilterlist();
                break;
            case "EVENT_INTENTION":
                queryCourseList();
                getFilterlist();
                break;
        }
    }


}
