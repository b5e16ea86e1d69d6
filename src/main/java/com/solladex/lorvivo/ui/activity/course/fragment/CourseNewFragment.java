/*
 * Shows a course screen built from a three-page banner, up to two live lessons, a row of level
 * tabs, a row of subject chips and a course list, each loaded from the API with an encrypted
 * parameter map. Loading starts in lazyLoad and runs again on pull-to-refresh and on login and
 * intention events. The filter request drives most of the screen: its result rebuilds the tabs and
 * chips, and the chip whose id matches currentThirdID triggers queryCourseList. The fields
 * currentSecondID, currentThirdID and currentTitle hold the selection that tab clicks, chip
 * clicks, highlighting and the query parameters all share.
 */
package com.solladex.lorvivo.ui.activity.course.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.solladex.lorvivo.ui.adapter.video.RecentLiveAdapter;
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
import com.youth.banner.BannerConfig;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseNewFragment extends BaseLazyFragment {

    @BindView(R.id.mlv_course_list)
    MyListView mlv_course_list;
    @BindView(R.id.shop_popup_tags_second)
    RecyclerView mTagSecond;
    @BindView(R.id.shop_filter_content)
    LinearLayout mTagThirdLayout;
    @BindView(R.id.rv_course_live)
    RecyclerView rv_course_live;
    @BindView(R.id.rv_course)
    RecyclerView rv_course;
    @BindView(R.id.course_more_srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bannerView)
    Banner bannerView;
    @BindView(R.id.ll_indicator)
    LinearLayout llIndicator;
    /**
     * Name of the last tapped level tab. It is compared as text with "推荐" and "0元课程" to change how
     * subjects behave, and it picks the highlighted tab once a level has been chosen.
     */
    private String currentTitle = "";
    /**
     * Ids of the selected level and subject. A value of 0 means none is chosen and is left out of
     * the course query. A level of -1 is the "0元课程" tab, which also filters the result down to
     * items with an exercise.
     */
    private int currentSecondID = 0, currentThirdID = 0;
    private BaseRecycleAdapter<ShopFilterInfo> adapter;
    CourseLiveAdapter mCourseLiveAdapter;
    RecentLiveAdapter mAdapter;

    /**
     * Holds at most the first two live lessons of the last response and is replaced, not appended
     * to, on each load.
     */
    private List<VideoTeach> mRecentLiveList;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_course_new;
    }

    @Override
    public void finishCreateView(Bundle state) {
        initView();
    }

    /**
     * Items currently given to the course list adapter: either the whole response or, under the
     * "0元课程" level, only the items with an exercise.
     */
    private List<Item> getCourseItem;
    /**
     * Default course, read only in initView. queryCourseList sends its id, or "490" when no course
     * is cached.
     */
    private Course onselcourse;

    private void initView() {
        onselcourse = ACacheUtil.getInstance().getDeftCourse();
        getCourseItem = new ArrayList<>();
        mRecentLiveList = new ArrayList<>();
        // Pull-to-refresh reloads the same three sources as lazyLoad but not the banner.
        // queryCourseList ends the refresh animation on both success and failure.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getRecentLiveList();

                queryCourseList(true);
                getFilterlist();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();

        getRecentLiveList();

        queryCourseList(true);
        getFilterlist();

        initBannerView();
    }


    @OnClick({R.id.iv_pintuan, R.id.iv_choujiang, R.id.iv_material, R.id.iv_free_material, R.id.tv_more_live})
    void Clicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pintuan:
                StaticUtils.startForApple(getActivity(), getString(R.string.start_applets_group_index));
                break;
            case R.id.iv_choujiang:
                Intent intent = new Intent(mContext, XbLotteryAct.class);
                // The lottery page URL is a string resource with the cached user id appended to
                // it.
                intent.putExtra("Url", getString(R.string.xb_lottery_url) + ACacheUtil.getInstance().getUserId()).putExtra("Title", getString(R.string.xb_lottery));
                startActivity(intent);
                break;
            case R.id.iv_material://资料研发
                startActivity(new Intent(mContext, OpenVipFragAct.class).putExtra("fromType", "material"));
                break;
            case R.id.iv_free_material://免费领资料
                // Returns without navigating when CommonUtils.isLogin reports that no one is
                // logged in.
                if (!CommonUtils.isLogin(mContext)) return;
                String account = ACacheUtil.getInstance().getAccount().getAccount();
                // The numbers parameter is the result of Base64Utils.decode applied to the bytes
                // of the account string.
                StaticUtils.startForApple(mContext, "/pages/exercise/singup/search/index?ai=1&numbers=" + Base64Utils.decode(account.getBytes()));
                break;
            case R.id.tv_more_live:
                // Posts a "moveToCourseLive" event on the default bus instead of starting an
                // activity here.
                EventBus.getDefault().post(new MessageEvent("moveToCourseLive"));
                break;
        }
    }

    /**
     * 新人福利banner
     */
    private void initBannerView() {
        // Three Integer entries make three pages, each passed to BannerImageLoader, and both the
        // click switch and the indicator count rely on there being exactly three. Pages rotate
        // every 3000 ms, and the banner's own indicator is turned off in favour of the one added
        // to llIndicator.
        bannerView.setImages(Arrays.asList(1, 2, 3))
                .setBannerStyle(BannerConfig.NOT_INDICATOR)
                .isAutoPlay(true)
                .setDelayTime(3000)
                .setImageLoader(new BannerImageLoader())
                .setIndicatorGravity(BannerConfig.CENTER)
                .start();
        bannerView.setOnBannerListener(position -> {
            switch (position) {
                case 0:
                    startActivity(new Intent(getActivity(), NewerWelfareActivity.class));
                    break;
                case 1:
                    // Page 1 needs a login first; returning from the lambda simply ignores the
                    // click.
                    if (!CommonUtils.isLogin(mContext)) return;
                    startActivity(new Intent(getActivity(), VipExplanationActivity.class));
                    break;
                case 2:
                    MyUtils.extractedRegistrationEntrance(mContext);
                    break;
            }
        });

        // Custom three-dot indicator that starts at page 0 and is kept in step by the page
        // listener below.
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

            /**
             * 回调接口，当page改变的时候进行回调
             * @param i                     当前页面位置
             * @param positionOffset        当前页面偏移的百分比
             * @param positionOffsetPixels  当前页面偏移的像素位置
             */
            @Override
            public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {
                // Moves the selected dot to page i on every scroll callback, not only when a page
                // is selected.
                indicator.changeIndicator(i);
            }

            /**
             * 回调接口，当page被选定的时候进行回调
             * @param position  当前page的位置标号数
             */
            @Override
            public void onPageSelected(int position) {

            }

            /**
             * 回调接口，当page滚动状态改变的时候进行回调
             * @param state     page滚动的变化状态
             */
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 一级分类
     */
    public void getFilterlist() {

        // The filter request always uses course id 490, whatever default course queryCourseList is
        // using.
        Map<String, Object> map = new HashMap<>();
        map.put("courseId", 490);

        addSubscribe(HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT).queryShopFilter(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<ShopFilterInfoBean>() {
                    @Override
                    protected void onSuccess(ShopFilterInfoBean shopFilterInfoBean) {
                        // A response without a level list changes nothing, and failures are
                        // ignored too, so the previous tabs stay on screen.
                        if (shopFilterInfoBean != null && shopFilterInfoBean.getLevel() != null) {
                            // Re-reads the cached intention on each load; initFilterLayout needs
                            // it later when "推荐" is selected.
                            intentionBean = ACacheUtil.getInstance().getIntention();
                            if (intentionBean != null) {
                                ShopFilterInfo info = new ShopFilterInfo();
                                info.setId(intentionBean.getArrangement_id());
                                info.setName("推荐");
                                info.setLevelId(0);
                                // Index 1 places "推荐" straight after the first server level, or
                                // first in an empty list. Its id is the intention's arrangement id.
                                shopFilterInfoBean.getLevel().add(Math.min(1, shopFilterInfoBean.getLevel().size()), info);
                            }
                            // An added last tab with id -1. Selecting it sets currentSecondID to
                            // -1, which queryCourseList treats as the free-course filter.
                            ShopFilterInfo info = new ShopFilterInfo();
                            info.setId(-1);
                            info.setName("0元课程");
                            info.setLevelId(-1);
                            shopFilterInfoBean.getLevel().add(info);
                            // Both rows are rebuilt on every response, and the current selection
                            // is passed in so that highlighting and the selected chip survive the
                            // reload.
                            getAdapter(shopFilterInfoBean.getLevel(), currentSecondID);
                            initFilterLayout(shopFilterInfoBean, currentThirdID, currentSecondID);

                        }
                    }

                    @Override
                    protected void onFail(String errorMsg, int status, boolean isNetError) {

                    }
                }));
    }

    /**
     * 一级分类更新
     */
    private BaseRecycleAdapter<ShopFilterInfo> getAdapter(List<ShopFilterInfo> filterInfoList, int filterID) {
        // Creates a new horizontal layout manager and a new adapter on each call instead of
        // updating the old ones.
        LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        mTagSecond.setLayoutManager(manager);
        mTagSecond.setHasFixedSize(true);
        mTagSecond.setNestedScrollingEnabled(false);
        adapter = new BaseRecycleAdapter<ShopFilterInfo>(R.layout.course_tag,
                filterInfoList) {
            @Override
            protected void convert(BaseViewHolder helper, ShopFilterInfo item) {
                final TextView view = helper.getView(R.id.resume_checked_tag);
                int layoutPosition = helper.getLayoutPosition();
                view.setTextSize(13);
                view.setText(filterInfoList.get(layoutPosition).getName());
                view.setGravity(Gravity.BOTTOM);
                view.setHeight(MyUtils.dp2px(mContext, 30));
                view.setPadding(20, 12, 20, 12);
                // While no level has been chosen (id 0), the first tab is highlighted. After a
                // tap, highlighting matches by name against currentTitle. Example: tapping "0元课程"
                // gives id -1, which is non-zero, so only the tab named "0元课程" gets black bold
                // 16sp text.
                if (filterID == 0) {
                    if (layoutPosition == 0) {
                        view.setTextColor(getResources().getColor(R.color.color_000000));
                        view.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                        view.setTextSize(16f);
                    } else {
                        view.setTextColor(getResources().getColor(R.color.color_33));
                        view.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                        view.setTextSize(13f);
                    }
                } else {
                    if (currentTitle.equals(item.getName())) {
                        view.setTextColor(getResources().getColor(R.color.color_000000));
                        view.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                        view.setTextSize(16f);
                    } else {
                        view.setTextColor(getResources().getColor(R.color.color_33));
                        view.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                        view.setTextSize(13f);
                    }
                }

            }
        };
        adapter.bindToRecyclerView(mTagSecond);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tab tap clears the subject and fetches the filters again. The course list is
                // requested only if the rebuilt chip row then selects a subject (see
                // initFilterLayout).
                currentSecondID = filterInfoList.get(position).getId();
                currentTitle = filterInfoList.get(position).getName();
                currentThirdID = 0;
                getFilterlist();
            }
        });
        return adapter;
    }

    private IntentionBean intentionBean;

    /**
     * 二级分类
     */
    private void initFilterLayout(ShopFilterInfoBean filterInfoList, int filterID, int levelID) {
        // Clears the chip row and rebuilds it from scratch on each filter response.
        mTagThirdLayout.removeAllViews();
        // For "推荐", the server's subjects are replaced by the cached intention's subject list, and
        // if no subject is chosen the first one becomes selected. Example: with subjects 7 and 9
        // and filterID 0, filterID becomes 7, so chip 7 is selected and the list is queried with
        // subjectId 7.
        if (currentTitle.equals("推荐")) {
            List<ShopFilterInfo> list = new ArrayList<>();
            for (int i = 0; i < intentionBean.getSubjectList().size(); i++) {
                NewMajorTypeBean.SubjectListBean subjectListBean = intentionBean.getSubjectList().get(i);
                ShopFilterInfo info = new ShopFilterInfo();
                info.setId(subjectListBean.getId());
                info.setName(subjectListBean.getTitle());
                list.add(info);
                if (i == 0 && filterID == 0) {
                    filterID = subjectListBean.getId();
                }
            }
            filterInfoList.setSubject(list);
        }
        for (int i = 0; i < filterInfoList.getSubject().size(); i++) {
            TextView view = new TextView(mContext);
            view.setBackgroundResource(R.drawable.filter_green_bg_selector);
            view.setTextColor(getResources().getColorStateList(R.drawable.filter_green_text_selector));
            view.setGravity(Gravity.CENTER);
            view.setPadding(45, 10, 45, 10);
            // Each chip's view id is its subject id.
            view.setId(filterInfoList.getSubject().get(i).getId());
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
            view.setText(filterInfoList.getSubject().get(i).getName());
            // The chip whose id equals filterID is marked selected and triggers a course query for
            // that subject, so every rebuild reloads the list whenever a chip matches.
            if (filterID == filterInfoList.getSubject().get(i).getId()) {
                view.setSelected(true);
                currentThirdID = filterInfoList.getSubject().get(i).getId();
                getDataList();
            }
            // Under "0元课程" only chips with subject id 0 stay visible; the others are still added
            // but set to GONE.
            if (currentTitle.equals("0元课程") && filterInfoList.getSubject().get(i).getId() != 0) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
            final int index = i;
            // A chip tap queries the list at once and also fetches the filters again; that rebuild
            // reselects this chip by id and queries the list a second time.
            view.setOnClickListener(view1 -> {
                currentThirdID = filterInfoList.getSubject().get(index).getId();
                Log.d("TAG", currentSecondID + "initFilterLayout: " + currentThirdID);
                getDataList();
                getFilterlist();
            });

            // Chips fill the row's height and have a 12 px margin on each side.
            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layout.leftMargin = 12;
            layout.rightMargin = 12;
            mTagThirdLayout.addView(view, i, layout);
        }
    }

    /**
     * 获取列表
     */
    private void getDataList() {
        queryCourseList(true);
    }

    /**
     * Builds the query from the shared selection. majorId and subjectId are sent only when they
     * are positive, so "none chosen" (0) and the "0元课程" level (-1) add no filter. Example:
     * currentSecondID -1 with currentThirdID 0 sends only userId, courseId and an empty keyWord.
     */
    private void queryCourseList(boolean needShowLoading) {
        Map map = new HashMap<String, String>();
        map.put("userId", ACacheUtil.getInstance().getUserId());
        map.put("courseId", onselcourse == null ? "490" : onselcourse.getId() + "");
        map.put("keyWord", "");
        if (currentSecondID > 0) {
            map.put("majorId", currentSecondID + "");
        }
        if (currentThirdID > 0) {
            map.put("subjectId", currentThirdID + "");
        }
        addSubscribe(HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT).queryBargainCourseList(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<List<Item>>() {
                    @Override
                    protected void onFail(String errorMsg, int status, boolean isNetError) {
                        // The null check covers responses that arrive after the binding has
                        // cleared the views.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    protected void onSuccess(List<Item> list) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        // An empty or missing list leaves the previous adapter and its items on
                        // screen.
                        if (!StringUtils.isListEmpty(list)) {

                            // Under "0元课程" only items with an exercise are kept; every other level
                            // shows the list as returned.
                            if (currentSecondID == -1) {
                                getCourseItem = new ArrayList<>();
                                for (int i = 0; i < list.size(); i++) {
                                    Item item = list.get(i);
                                    if (item.getItemExercise() != null) {
                                        getCourseItem.add(item);
                                    }
                                }
                            } else {
                                getCourseItem = list;
                            }
                            // A new adapter is set on every successful non-empty load.
                            mlv_course_list.setAdapter(new HomeCourseMoreItemAdt(getActivity(), getCourseItem));
                        }
                    }
                }));
    }

    public void getRecentLiveList() {
        Map map = new HashMap<>();
        // As in the filter request, the course id is fixed at 490. userId is added only when an
        // account is cached.
        map.put("courseId", "490");
        if (ACacheUtil.getInstance().getAccount() != null) {
            map.put("userId", ACacheUtil.getInstance().getAccount().getId() + "");
        }
        Disposable disposable = HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                .getEduAppLiveData(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<VideoTeachs>() {
                    @Override
                    protected void onSuccess(VideoTeachs videoTeachs) {
                        if (videoTeachs != null) {
                            // Keeps at most the first two lessons; an empty response still clears
                            // the adapter.
                            mRecentLiveList = new ArrayList<>();
                            if (videoTeachs.getVideoTeachs().size() > 0) {
                                mRecentLiveList.add(videoTeachs.getVideoTeachs().get(0));
                            }
                            if (videoTeachs.getVideoTeachs().size() > 1) {
                                mRecentLiveList.add(videoTeachs.getVideoTeachs().get(1));
                            }
                            getmCourseLiveAdapter().setNewData(mRecentLiveList);
                            Map<String, Boolean> vmap = new HashMap<>();
                            if (mRecentLiveList != null && mRecentLiveList.size() > 0) {
                                String videoTeachIds = videoTeachs.getVideoTeachIds();
                                if (!StringUtils.isEmpty(videoTeachIds)) {
                                    // The comma-separated id string becomes a map of ids set to
                                    // true, skipping empty pieces; for example "3,,5" gives the
                                    // keys "3" and "5". The map is passed on only when at least
                                    // one lesson is shown.
                                    String[] split = videoTeachIds.split(",");
                                    for (String str : split
                                    ) {
                                        if (!StringUtils.isEmpty(str)) {
                                            vmap.put(str, true);
                                        }
                                    }
                                }
                                getmCourseLiveAdapter().setVmap(vmap);
                            }
                        }

                    }

                    @Override
                    protected void onFail(String errorMsg, int status, boolean isNetError) {
                    }
                });
    }

    private CourseLiveAdapter getmCourseLiveAdapter() {
        // Created on first use and attached to rv_course_live once; later calls reuse it.
        if (mCourseLiveAdapter == null) {
            mCourseLiveAdapter = new CourseLiveAdapter(getActivity(), new ArrayList<VideoTeach>());
            rv_course_live.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv_course_live.setAdapter(mCourseLiveAdapter);
        }
        return mCourseLiveAdapter;
    }

    /**
     * Runs on the main thread, so it can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        switch (messageEvent.getEventType()) {
            // After login everything except the banner is reloaded. An intention change skips the
            // live lessons, and getFilterlist re-reads the intention.
            case "ISlOGIN":
                getRecentLiveList();

                queryCourseList(true);

                getFilterlist();
                break;
            case "EVENT_INTENTION":
                queryCourseList(true);
                getFilterlist();
                break;
        }
    }
}
