/*
 * Shows a "more courses" screen built from several remote requests: a two-book list in a
 * non-scrolling grid, a course list filtered by search keyword and two filter rows, and a bargain
 * list shown only when an account is cached. lazyLoad sets up the views and then sends every
 * request; pull-to-refresh, EventBus messages, a new search keyword and filter taps send them
 * again. The filter and search state lives in mKeyWord, currentSecondID and currentThirdID, and
 * queryCourseList reads all three on each call, so they must be set before a reload starts. The
 * course and bargain callbacks check refreshLayout first, because it is null once the views are
 * unbound, and return early in that case.
 */
package com.solladex.lorvivo.ui.activity.course.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.course.Bargain;
import com.solladex.lorvivo.entity.course.Item;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.event.SearchActSelectedEvent;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.search.AllSearchAct;
import com.solladex.lorvivo.ui.activity.shop.ShopBooksDetailActivity;
import com.solladex.lorvivo.ui.activity.shop.adapter.ShopBooksRvAdapter;
import com.solladex.lorvivo.ui.activity.shop.entity.ShopBookInfo;
import com.solladex.lorvivo.ui.activity.shop.entity.ShopBooksInfoBean;
import com.solladex.lorvivo.ui.activity.shop.entity.ShopFilterInfo;
import com.solladex.lorvivo.ui.activity.shop.entity.ShopFilterInfoBean;
import com.solladex.lorvivo.ui.adapter.home.HomeCourseActiveItemAdt;
import com.solladex.lorvivo.ui.adapter.home.HomeCourseMoreItemAdt;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.solladex.lorvivo.util.ui.LoadingHelper;
import com.solladex.lorvivo.widget.listview.MyListView;
import com.lorvivo.greendao.entity.Course;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.common.BaseSearchFragment;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.http.xkw.XkwRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

/**
 * 说明 : 更多课程的页面
 */

public class HomeCourseMoreFgmt extends BaseSearchFragment {

    @BindView(R.id.course_active_top)
    View course_active_top;
    @BindView(R.id.course_active_list)
    MyListView course_active_list;
    @BindView(R.id.home_files_list)
    MyListView home_files_list;
    @BindView(R.id.course_more_view_line)
    View course_more_view_line;
    @BindView(R.id.mycourse_add_group)
    GifImageView mycourse_add_group;
    @BindView(R.id.course_more_srl)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.course_more_srcoll_view)
    NestedScrollView course_more_srcoll_view;
    @BindView(R.id.course_result_rv)
    RecyclerView mSearchResultRv;
    @BindView(R.id.tv_examine_more)
    TextView tv_examine_more;
    @BindView(R.id.shop_popup_tags_second)
    TagFlowLayout mTagSecond;
    @BindView(R.id.shop_filter_content)
    LinearLayout mTagThirdLayout;

    /**
     * Last course list received; replaced on each successful course query and handed to a new list
     * adapter.
     */
    private List<Item> getCourseItem;
    /**
     * Last bargain list received; replaced on each successful bargain query.
     */
    private List<Bargain> bargains;
    /**
     * Default course read from the cache in initData; when it is null, queryCourseList shows the
     * error state instead of sending a request.
     */
    private Course onselcourse;

    /**
     * Stores the list under the "ItemCourse" key in a new instance's arguments; the cast needs the
     * passed List to be Serializable at runtime, or it throws ClassCastException.
     */
    public Fragment newInstance(List<Item> getCourseItem) {
        HomeCourseMoreFgmt studyFragment = new HomeCourseMoreFgmt();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ItemCourse", (Serializable) getCourseItem);
        studyFragment.setArguments(bundle);
        return studyFragment;
    }

    /**
     * initView must run before initData, because initData sets a retry listener on the
     * LoadingHelper that initView creates.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        initView();
        initData();
    }
    /**
     * Created in initView around load_view; it switches between the loading, error, empty and
     * content states, and its retry listener re-runs the course and bargain queries.
     */
    private LoadingHelper lohelper;
    @BindView(R.id.load_view)
    LinearLayout load_view;

    /**
     * One handler serves two bound views and picks the branch by view id. The "see more" branch
     * compares the host activity's simple class name: inside AllSearchAct it posts an event asking
     * that screen to select tab 4, and anywhere else it opens AllSearchAct with tabIndex 4.
     */
    @OnClick({R.id.mycourse_add_group, R.id.tv_examine_more})
    public void Onclicks(View v) {
        if (v.getId() == R.id.mycourse_add_group) {/*加群活动*/
            StaticUtils.startForApple(getContext(), getString(R.string.start_applets_group_index));
        } else if (v.getId() == R.id.tv_examine_more) {
            if(getActivity().getClass().getSimpleName().equals("AllSearchAct")){
                EventBus.getDefault().post(new SearchActSelectedEvent(4));
            }else {
                startActivity(new Intent(mContext, AllSearchAct.class).putExtra("tabIndex", 4));
            }

        }
    }

    private void initView() {
        lohelper = new LoadingHelper(getActivity(), load_view);
        refreshLayout.setColorSchemeResources(R.color.personal_report_analysis, R.color.course_black);
        // A pull-to-refresh reloads books, courses and bargains without the full-screen loading
        // state; the course and bargain callbacks stop the spinner.
        refreshLayout.setOnRefreshListener(() -> {
            queryBookShopList();
            queryCourseList(false);
            getMyBargainCourseList();
        });
        /*更多界面滑动监听*/
        course_more_srcoll_view.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // dsc is the vertical change since the last callback, and only changes larger than
                // 50 in either direction post an event. For example, a move from 300 to 360 gives
                // 60 and hides the icon, 360 to 300 gives -60 and shows it, and a 30-pixel move
                // does nothing. The Event method below handles these same event types.
                int dsc = scrollY - oldScrollY;
                if (dsc > 50) {/*向下滑*/
                    EventBus.getDefault().post(new MessageEvent("HIDE_COURSE_ICON", null));
                }
                if (dsc < -50) {/*向上滑*/
                    EventBus.getDefault().post(new MessageEvent("SHOW_COURSE_ICON", null));
                }
            }
        });
    }

    private void initData() {
        // Must be read before queryCourseList runs, because that method takes courseId from it.
        onselcourse = ACacheUtil.getInstance().getDeftCourse();
        // Retrying from the error view reloads courses with the loading state, plus bargains, but
        // not the filters or books.
        lohelper.setListener(() -> {
            queryCourseList(true);
            getMyBargainCourseList();
        });
        // All four requests are sent one after another without waiting on each other.
        getFilterlist();
        queryBookShopList();
        queryCourseList(true);
        getMyBargainCourseList();
    }


    /***
     * 获取畅销榜
     */
    private void queryBookShopList() {
        // The query is fixed: page 1 with a page size of 2, a fixed course id and an empty
        // keyword, so the grid ignores the search keyword and the filter selection.
        Map<String, Object> params = new HashMap<>();
        params.put("courseId", "490");
        params.put("keyWord", "");
        params.put("sort", 0);
        params.put("topOrDown", false);
        params.put("majorId", 0);
        params.put("subCourseId", 0);
        params.put("pageCurrent",1);
        params.put("pageSize", 2);
        // The parameters pass through CommonEncryptionUtils.getEncryptionMap before the call. On
        // success the adapter's data is replaced; a failure leaves the grid as it was.
        // booksRvAdapter is created in finishCreateView.
        HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT).queryShopBooksList(CommonEncryptionUtils.getEncryptionMap(params)).compose(CkRxSchedulerHepler.handleResult()).subscribeWith(new CommonSubscriber<ShopBooksInfoBean>() {
            @Override
            protected void onSuccess(ShopBooksInfoBean mListbook) {
                booksRvAdapter.setNewData(mListbook.getRecords());
            }

            @Override
            protected void onFail(String message, int code, boolean isNetWork) {
            }
        });
    }

    /*查询课件列表*/
    private void queryCourseList(boolean showLoading) {
        // Without a default course nothing is requested and the error state is shown, even when
        // showLoading is false.
        if (onselcourse == null) {
            lohelper.showError();
            return;
        }
        if (showLoading) {
            lohelper.showLoading();
        }
        Log.d("TAG", onselcourse.getId() + "queryCourseList: "+mKeyWord);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", ACacheUtil.getInstance().getUserId());
        map.put("courseId", onselcourse.getId() + "");
        map.put("keyWord", mKeyWord + "");
        // An id of 0 means no selection, so majorId and subjectId are sent only after a tag is
        // chosen. For example, second 3 and third 0 sends only majorId "3". The appended extra
        // level has id -1, which is not 0, so it is sent as "-1".
        if (currentSecondID!=0) {
            map.put("majorId", currentSecondID + "");
        }
        if (currentThirdID!=0) {
            map.put("subjectId", currentThirdID + "");
        }
        Log.e("queryCourseList",map.toString());
        HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                .queryBargainCourseList(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<List<Item>>() {
                    @Override
                    protected void onSuccess(List<Item> courseItem) {
                        // Once the views are unbound, refreshLayout is null, and the callback
                        // returns before touching any view.
                        if (refreshLayout != null) {
                            refreshLayout.setRefreshing(false);
                        } else {
                            return;
                        }
                        getCourseItem = courseItem;
                        home_files_list.setAdapter(new HomeCourseMoreItemAdt(getActivity(), getCourseItem));
                        home_files_list.setVisibility(View.VISIBLE);
                        lohelper.hideLoading(View.GONE);
                    }

                    @Override
                    protected void onFail(String message, int code, boolean isNetWork) {
                        if (refreshLayout != null) {
                            refreshLayout.setRefreshing(false);
                        } else {
                            return;
                        }
                        // Codes 102 and 2000 show the empty state and any other failure shows the
                        // error state; the list is hidden in both cases.
                        if (code == 102||code == 2000) {
                            lohelper.showEmptyData();
                        } else {
                            lohelper.showError();
                        }
                        home_files_list.setVisibility(View.GONE);
                    }
                });
    }


    /***
     * 获取砍价
     */
    private void getMyBargainCourseList() {
        // With no cached account, the bargain section is hidden and no request is made; the null
        // checks let this run while the views are not bound.
        if (ACacheUtil.getInstance().getAccount() == null) {
            if(course_active_top!=null) {
                course_active_top.setVisibility(View.GONE);
            }
            if (course_active_list!=null) {
                course_active_list.setVisibility(View.GONE);
            }
            return;
        }
        // With no network nothing happens, so the section and any refresh spinner stay as they
        // were.
        if (LorvivoGetUtil.isNetWorkConnected(getActivity())) {
            Map<String, Object> params = new HashMap<>();
            params.put("account", ACacheUtil.getInstance().getAccount().getAccount());
            HttpManager.getXkwApi(BaseApiConstant.TYPE_SECERT).queryCourseListInfo(CommonEncryptionUtils.getEncryptionMap(params)).compose(XkwRxSchedulerHepler.handleResult()).subscribeWith(new CommonSubscriber<List<Bargain>>() {
                @Override
                protected void onSuccess(List<Bargain> bargain) {
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                    } else {
                        return;
                    }
                    bargains = bargain;
                    // A null or empty list hides the header and the list, the same as a failure
                    // does.
                    if (bargains != null && bargains.size() > 0) {
                        course_active_top.setVisibility(View.VISIBLE);
                        course_active_list.setVisibility(View.VISIBLE);
                        course_active_list.setAdapter(new HomeCourseActiveItemAdt(getActivity(), bargains));
                    } else {
                        course_active_top.setVisibility(View.GONE);
                        course_active_list.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onFail(String message, int code, boolean isNetWork) {
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                    } else {
                        return;
                    }
                    course_active_top.setVisibility(View.GONE);
                    course_active_list.setVisibility(View.GONE);

                }
            });
        }
    }

    //EventBus接收数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        // "REFRESH_COURSE_MORE" and "ISlOGIN" reload books, courses with the loading state, and
        // bargains, but not the filters. The two icon events toggle the join-group gif and are
        // guarded against unbound views.
        if (event.getEventType() != null) {
            if ("REFRESH_COURSE_MORE".equals(event.getEventType()) || ("ISlOGIN".equals(event.getEventType()))) {
                queryBookShopList();
                queryCourseList(true);
                getMyBargainCourseList();
            } else if ("HIDE_COURSE_ICON".equals(event.getEventType())) {
                if (mycourse_add_group != null) {
                    mycourse_add_group.setVisibility(View.GONE);
                }

            } else if ("SHOW_COURSE_ICON".equals(event.getEventType())) {
                if (mycourse_add_group != null) {
                    mycourse_add_group.setVisibility(View.VISIBLE);
                }
            }
        }

    }




    //畅销榜
    private ShopBooksRvAdapter booksRvAdapter;

    @Override
    public void finishCreateView(Bundle state) {
        // A two-column grid with vertical scrolling turned off, so the outer NestedScrollView does
        // the scrolling.
        mSearchResultRv.setLayoutManager(new GridLayoutManager(mContext, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Starts with no data; queryBookShopList fills it later.
        booksRvAdapter = new ShopBooksRvAdapter(R.layout.item_shop_books_info, null);

        mSearchResultRv.setAdapter(booksRvAdapter);
        booksRvAdapter.setOnItemClickListener((adapter, view1, position) -> {
            //go to books detail
            Intent intent = new Intent(mContext, ShopBooksDetailActivity.class);
            // Reads the ShopBookInfo at the tapped position and passes its id as "BookID".
            intent.putExtra("BookID", ((ShopBookInfo) booksRvAdapter.getData().get(position)).getId());
            startActivity(intent);
        });
    }


    /**
     * Search and filter state read by queryCourseList; 0 in either id means no filter.
     */
    private String mKeyWord = "";
    private int currentSecondID = 0;
    private int currentThirdID = 0;

    @Override
    public void refreshData(String searchKeyword) {
        // The same keyword does nothing. Otherwise the keyword is stored and, if the views are
        // bound, initView and initData run again, which re-creates the LoadingHelper and reloads
        // filters, books, courses and bargains.
        if (mKeyWord.equals(searchKeyword)) return;
        mKeyWord = searchKeyword;
        if (refreshLayout != null) {
            initView();
            initData();
        }


    }

    /**
     * Loads the filter tags for a fixed course id and rebuilds both filter rows from the current
     * selection. Each tag tap calls this method again, so every selection change fetches the
     * filters anew. This is the only request registered through addSubscribe.
     */
    public void getFilterlist() {
        Map<String, Object> params = new HashMap<>();
        params.put("courseId", 490);
        addSubscribe(HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT).queryShopFilter(CommonEncryptionUtils.getEncryptionMap(params)).compose(CkRxSchedulerHepler.handleResult()).subscribeWith(new CommonSubscriber<ShopFilterInfoBean>() {
            @Override
            protected void onSuccess(ShopFilterInfoBean shopFilterInfoBean) {
                // A null response or a missing level list leaves both rows unchanged.
                if (shopFilterInfoBean == null || shopFilterInfoBean.getLevel() == null) return;
                // Appends an extra level entry with id -1 and level id -1 after the server's
                // entries in the fetched list.
                ShopFilterInfo shopFilterInfo = new ShopFilterInfo();
                shopFilterInfo.setId(-1);
                shopFilterInfo.setName("0元课程");
                shopFilterInfo.setLevelId(-1);
                shopFilterInfoBean.getLevel().add(shopFilterInfo);
                mTagSecond.setAdapter(initAdapter(shopFilterInfoBean.getLevel(), currentSecondID));
                mTagSecond.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // Choosing a level resets the subject to 0, then fetches the filters again
                        // and reloads courses and bargains with the new majorId.
                        currentSecondID = shopFilterInfoBean.getLevel().get(position).getId();
                        currentThirdID = 0;
                        getFilterlist();
                        getDataList();
                        return false;
                    }
                });
                initFilterLayout(shopFilterInfoBean, currentThirdID, currentSecondID);
            }

            @Override
            protected void onFail(String message, int code, boolean isNetWork) {

            }
        }));
    }

    /**
     * Builds a plain text tag for each entry and highlights one. When currentID is 0, the first
     * entry is highlighted as the default; otherwise the entry whose id equals currentID is
     * highlighted. For example, currentID -1 highlights the appended entry. Padding values are in
     * pixels.
     */
    private TagAdapter<ShopFilterInfo> initAdapter(List<ShopFilterInfo> filterInfoList, int currentID) {
        return new TagAdapter<ShopFilterInfo>(filterInfoList) {
            @Override
            public View getView(FlowLayout parent, int position, ShopFilterInfo shopFilterInfo) {
                TextView tv = new TextView(mContext);
                tv.setTextSize(13);
                tv.setText(filterInfoList.get(position).getName());
                tv.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(20, 12, 20, 12);
                if (currentID == 0) {
                    if (position == 0) {
                        tv.setBackgroundResource(R.drawable.shape_school_filter);
                        tv.setTextColor(getResources().getColor(R.color.color_31C8A8));
                    } else {
                        tv.setBackgroundColor(getResources().getColor(R.color.white));
                        tv.setTextColor(getResources().getColor(R.color.color_000000));
                    }
                } else if (currentID == filterInfoList.get(position).getId()) {
                    tv.setBackgroundResource(R.drawable.shape_school_filter);
                    tv.setTextColor(getResources().getColor(R.color.color_31C8A8));
                } else {
                    tv.setBackgroundColor(getResources().getColor(R.color.white));
                    tv.setTextColor(getResources().getColor(R.color.color_000000));
                }
                return tv;
            }
        };
    }


    /**
     * Rebuilds the subject row from scratch: one TextView per subject, using the subject's id as
     * the view id and marked selected when it matches currentID.
     */
    private void initFilterLayout(ShopFilterInfoBean filterInfoList, int currentID, int majorLevel) {
        mTagThirdLayout.removeAllViews();
        for (int i = 0; i < filterInfoList.getSubject().size(); i++) {
            TextView childView = new TextView(mContext);
            childView.setBackgroundResource(R.drawable.filter_green_bg_selector);
            childView.setTextColor(getResources().getColorStateList(R.drawable.filter_green_text_selector));
            childView.setGravity(Gravity.CENTER);
            childView.setPadding(45, 10, 45, 10);
            childView.setId(filterInfoList.getSubject().get(i).getId());
            childView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            childView.setText(filterInfoList.getSubject().get(i).getName());
            if (currentID == filterInfoList.getSubject().get(i).getId()) childView.setSelected(true);
            childView.setOnClickListener(view -> {
                for (int j = 0; j < mTagThirdLayout.getChildCount(); j++) {
                    View selectChildView = mTagThirdLayout.getChildAt(j);
                    if (selectChildView == view) {
                        selectChildView.setSelected(true);
                    } else {
                        selectChildView.setSelected(false);
                    }

                }

            });
            // When a level is chosen, subjects of other levels are hidden unless their id is 0;
            // with no level chosen, all subjects stay visible. For example, with majorLevel 3, a
            // subject with levelId 3 is shown, one with levelId 5 and id 8 is hidden, and one with
            // id 0 is shown.
            if (majorLevel != 0) {
                if (majorLevel == filterInfoList.getSubject().get(i).getLevelId()) {
                    childView.setVisibility(View.VISIBLE);
                } else {
                    if (filterInfoList.getSubject().get(i).getId() != 0) {
                        childView.setVisibility(View.GONE);
                    }
                }
            }
            int finalI = i;
            // Tapping a subject stores its id, reloads courses and bargains, and fetches the
            // filters again; the rebuilt row then marks that subject as selected through
            // currentThirdID.
            childView.setOnClickListener(view -> {
                currentThirdID = filterInfoList.getSubject().get(finalI).getId();
                Log.d("TAG", currentSecondID + "initFilterLayout: " + currentThirdID);
                getDataList();
                getFilterlist();
            });
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.leftMargin = 12;
            layoutParams.rightMargin = 12;
            // Inserted at index i to keep the server's order; margins are in pixels.
            mTagThirdLayout.addView(childView, i, layoutParams);
        }

    }

    /**
     * Reloads courses with the loading state, plus bargains; books and filters are left alone.
     */
    private void getDataList() {

        queryCourseList(true);
        getMyBargainCourseList();
    }

    /**
     * The base class takes its layout from this resource.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.fgmt_course_more;
    }
}
