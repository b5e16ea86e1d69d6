/*
 * Shows a course's comments as a paged list with a rating summary header, and lets the user post a
 * comment and like one. finishCreateView starts the first load through challengepagerLoading,
 * whose response either replaces the list or appends to it. Which one depends on two shared
 * fields: the page number indexp and the isRefresh flag. Pull-to-refresh, refresh() and a
 * successful post reset both fields to page 1 and replace the list; the adapter's load-more
 * callback clears isRefresh and advances the page. The adapter is built lazily in getAdapter the
 * first time it is needed after the RecyclerView has been bound.
 */
package com.solladex.lorvivo.ui.activity.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseLazyFragment;
import com.solladex.lorvivo.entity.course.Item;
import com.solladex.lorvivo.entity.question.CommentListRsData;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.adapter.course.CourseCommentAdapter;
import com.solladex.lorvivo.ui.dialog.SpotsDialog;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.ui.LoadingHelper;
import com.solladex.lorvivo.widget.StarProgressView;
import com.lorvivo.greendao.entity.Course;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.http.xkw.XkwRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Needs item and selCourse set via newInstance before it loads, since the request guards on
 * selCourse and sends item's id.
 */
public class HomeCoursecommentsFgmt extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.edu_ccmt_post)
    TextView edu_ccmt_post;
    @BindView(R.id.edu_ccmt_txt)
    TextView edu_ccmt_txt;
    @BindView(R.id.edu_ccmt_postview)
    View edu_ccmt_postview;
    private CourseCommentAdapter courseCommentAdapter;
    private TextView tvCommentNumber;
    private TextView tvCommentScore;
    private StarProgressView spvFive;
    private StarProgressView spvFour;
    private StarProgressView spvThree;
    private StarProgressView spvTwo;
    private StarProgressView spvOne;
    private View headerView;
    private Item item;
    private Course selCourse;
    private LoadingHelper lohelper;
    @BindView(R.id.rv_course_comment)
    RecyclerView rvCourseComment;
    @BindView(R.id.srl_course_comment)
    SwipeRefreshLayout srlCourseComment;
    /**
     * One-based page number sent as pageIndex; reset to 1 on every refresh and incremented on each
     * load-more.
     */
    private int indexp = 1;
    private Map<String, Object> pMap = null;
    /**
     * Holds only the most recent page returned, not the accumulated list; stays null until the
     * first successful response, which onFail uses to tell "never loaded" apart.
     */
    private List<CommentListRsData.AppCommentsListBean> alllistComments;
    private SpotsDialog spdialog;
    /**
     * True when the next response should replace the list and rebuild the header, false when it
     * should be appended as a further page.
     */
    private boolean isRefresh = true;
    @BindView(R.id.load_view)
    View load_view;


    public HomeCoursecommentsFgmt newInstance(Item item, Course selCourse) {
        HomeCoursecommentsFgmt fragment = new HomeCoursecommentsFgmt();
        fragment.selCourse = selCourse;
        fragment.item = item;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps this instance across configuration changes, so item and selCourse, which are set
        // directly on fields rather than in an arguments Bundle, are not lost.
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRefresh() {
        // Stops load-more from firing while page 1 is being fetched, so a load-more callback
        // cannot bump indexp mid-refresh.
        getAdapter().setEnableLoadMore(false);
        indexp = 1;
        isRefresh = true;
        challengepagerLoading();
    }

    /**
     * Inflates the rating header once and caches it with its child views, so later refreshes
     * re-add the same view rather than inflating a new one.
     */
    private View getHeaderView() {
        if (null == headerView) {
            headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_header_course_details_comment, null);
            tvCommentNumber = headerView.findViewById(R.id.tv_layout_header_course_details_comment_comment_number);
            tvCommentScore = headerView.findViewById(R.id.tv_layout_header_course_details_comment_score);
            spvFive = headerView.findViewById(R.id.spv_layout_header_course_details_comment_five);
            spvFour = headerView.findViewById(R.id.spv_layout_header_course_details_comment_four);
            spvThree = headerView.findViewById(R.id.spv_layout_header_course_details_comment_three);
            spvTwo = headerView.findViewById(R.id.spv_layout_header_course_details_comment_two);
            spvOne = headerView.findViewById(R.id.spv_layout_header_course_details_comment_one);
        }

        return headerView;
    }


    @Override
    public void finishCreateView(Bundle state) {
        getHeaderView();
        srlCourseComment.setOnRefreshListener(this);
        lohelper = new LoadingHelper(getActivity(), load_view);
        // The retry button repeats the first load only when a network is available; otherwise the
        // error state stays visible.
        lohelper.setListener(new LoadingHelper.LoadingListener() {//重新加载策略
            @Override
            public void OnRetryClick() {
                if (LorvivoGetUtil.isNetWorkConnected(getActivity())) {
                    lohelper.showLoading();
                    challengepagerLoading();
                } else {
                    lohelper.showError();

                }
            }
        });
        if (LorvivoGetUtil.isNetWorkConnected(getActivity())) {
            lohelper.showLoading();
            challengepagerLoading();
        } else {
            lohelper.showError();
        }
    }

    @OnClick(R.id.edu_ccmt_post)
    void Clicked(View v) {
        switch (v.getId()) {
            case R.id.edu_ccmt_post:
                if (!CommonUtils.isLogin(getActivity())) {
                    return;
                }
                // The empty check trims whitespace, but the length check below counts the
                // untrimmed text, so trailing spaces count toward the five characters.
                if (edu_ccmt_txt.getText().toString().trim().equals("") || selCourse == null) {
                    ToastUtils.showShort("不能为空！");
                    return;
                }
                if (edu_ccmt_txt.getText().toString().length() < 5) {
                    ToastUtils.showShort("不少于5个字！");
                    return;
                }
                spdialog = new SpotsDialog(getActivity());
                spdialog.show();
                // Hides the soft keyboard, if one is showing, while the progress dialog is up.
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager.isActive()) {
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                commitData();
                break;
        }

    }

    /**
     * @description：  上传数据
     */
    private void commitData() {
        // Request fields are all sent as strings; itemsId is sent empty and the map is passed
        // through CommonEncryptionUtils before the call.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", ACacheUtil.getInstance().getUserId() + "");
        map.put("itemsId", "");
        map.put("courseId", selCourse.getId() + "");
        map.put("content", edu_ccmt_txt.getText().toString());
        HttpManager.getCkApi()
                .updateCourseComment(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onFail(String errorMsg, int status, boolean isNetError) {
                        if (spdialog != null) {
                            spdialog.dismiss();
                        }
                    }

                    @Override
                    protected void onSuccess(String data) {
                        // The null check skips the reload once the view bindings have been cleared
                        // by unbind, for example after the view is destroyed.
                        if (edu_ccmt_txt != null) {
                            // After a successful post, the list goes back to page 1 as a full
                            // refresh so the new comment is included.
                            indexp = 1;
                            isRefresh = true;
                            edu_ccmt_txt.setText("");
                            challengepagerLoading();
                            spdialog.dismiss();
                        }
                    }
                });

    }

    /**
     * Fetches page indexp of comments; the response handlers below read isRefresh to decide
     * between empty state, replacing the list or appending to it.
     */
    public void challengepagerLoading() {
        if (selCourse == null) {
            lohelper.showError();
            return;
        }

        pMap = new HashMap<>();
        pMap.put("pageIndex", indexp + "");
        pMap.put("ItemsId", item.getId() + "");
        pMap.put("state", "true");
        HttpManager.getXkwApi(BaseApiConstant.TYPE_SECERT)
                .getEduCComtListNewData(CommonEncryptionUtils.getEncryptionMap(pMap))
                .compose(XkwRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<CommentListRsData>() {
                    @Override
                    protected void onFail(String errorMsg, int status, boolean isNetError) {
                        if (srlCourseComment != null) {
                            srlCourseComment.setRefreshing(false);
                        }
                        // Status 2000 before any page has ever loaded shows the empty state; any
                        // other failure shows the error view and, during load-more, ends paging so
                        // the footer stops spinning.
                        if (status == 2000 && alllistComments == null) {
                            lohelper.showEmptyData("暂无评论！说两句吧！");
                            getAdapter().loadMoreEnd();
                            lohelper.hideLoading(View.GONE);
                        } else {
                            lohelper.showError();
                            if (!isRefresh) {
                                getAdapter().loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(CommentListRsData data) {
                        if (srlCourseComment != null) {
                            srlCourseComment.setRefreshing(false);
                        }
                        // A null response only stops the refresh spinner and leaves the list
                        // unchanged.
                        if (data != null) {
                            lohelper.hideLoading(View.GONE);
                            alllistComments = data.getAppCommentsList();
                            //下拉刷新数据为空时缺省页面
                            if (isRefresh && alllistComments.size() == 0) {
                                lohelper.showEmptyData("暂无评论！说两句吧！");
                                return;
                            }
                            if (getAdapter() == null) {
                                return;
                            }
                            //进行页面刷新，当isRefresh为true时，进行页面填充和数据填充
                            if (isRefresh) {
                                if (getAdapter() != null) {
                                    getAdapter().setNewData(alllistComments);
                                }
                            } else {
                                // An empty later page marks the end of paging; a non-empty one is
                                // appended and load-more is re-armed.
                                if (alllistComments.size() > 0) {
                                    getAdapter().addData(alllistComments);
                                    getAdapter().loadMoreComplete();
                                } else {
                                    getAdapter().loadMoreEnd();
                                }
                            }

                            //进行行头填充
                            try {
                                // The existing header is removed on refresh before one is added
                                // again, so the list never holds two headers.
                                if (getAdapter().getHeaderViewsCount() > 0 && isRefresh) {
                                    getAdapter().removeAllHeaderView();
                                }
                                if (isRefresh && alllistComments.size() > 0) {
                                    try {
                                        getAdapter().addHeaderView(getHeaderView());
                                        tvCommentScore.setText(data.getScort());
                                        tvCommentNumber.setText("有" + data.getTotal() + "人评价");
                                        int total = data.getTotal();
                                        List<CommentListRsData.NumberBean> numberlist = data.getNumber();
                                        // Entry 0 feeds the one-star bar and entry 4 the five-star
                                        // bar, each measured against total. For example, with
                                        // total 10 and entry 4 equal to "4", the five-star bar
                                        // gets 4 of 10. Bars are filled only when at least five
                                        // entries arrive; a non-numeric entry is caught below.
                                        if (numberlist.size() >= 5) {
                                            spvFive.setNumberAndCount(Integer.parseInt(data.getNumber().get(4).getNumber()), total);
                                            spvFour.setNumberAndCount(Integer.parseInt(data.getNumber().get(3).getNumber()), total);
                                            spvThree.setNumberAndCount(Integer.parseInt(data.getNumber().get(2).getNumber()), total);
                                            spvTwo.setNumberAndCount(Integer.parseInt(data.getNumber().get(1).getNumber()), total);
                                            spvOne.setNumberAndCount(Integer.parseInt(data.getNumber().get(0).getNumber()), total);
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.lorvivo_search_lsitview;
    }

    /**
     * Public entry point that behaves exactly like a pull-to-refresh.
     */
    public void refresh() {
        onRefresh();
    }

    /**
     * Returns null until rvCourseComment has been bound; the first call after binding creates the
     * adapter, attaches it and wires its listeners.
     */
    private CourseCommentAdapter getAdapter() {
        if (null == courseCommentAdapter && rvCourseComment != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            rvCourseComment.setLayoutManager(layoutManager);
            // 配置适配器
            courseCommentAdapter = new CourseCommentAdapter(null);
            // 开启动画
            courseCommentAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            // 每次显示都有动画效果
            courseCommentAdapter.isFirstOnly(false);
            rvCourseComment.setAdapter(courseCommentAdapter);
            // 预加载
            courseCommentAdapter.setPreLoadNumber(2);
            // 配置上拉加载更多的监听
            courseCommentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Marks the next response as a further page and advances the page number
                    // before fetching.
                    isRefresh = false;
                    indexp++;
                    challengepagerLoading();
                }
            });
            courseCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.like: {
                            // A comment can be liked only once locally; the flag and count change
                            // before giveLike runs its login check.
                            if (!getAdapter().getItem(position).isZan()) {
                                getAdapter().getItem(position).setZan(true);
                                getAdapter().getItem(position).setDiggUp(getAdapter().getData().get(position).getDiggUp() + 1);
                                // Adapter position is offset by one because the rating header
                                // occupies row 0 after a non-empty refresh.
                                getAdapter().notifyItemChanged(position + 1);
                                giveLike(getAdapter().getItem(position));
                            }
                        }
                        break;
                    }

                }
            });
        }
        return courseCommentAdapter;
    }

    /**
     * Sends the like for one comment; a failure is ignored and the locally raised count is kept.
     */
    private void giveLike(CommentListRsData.AppCommentsListBean appComment) {
        if (!CommonUtils.isLogin(getActivity())) {
            return;
        }
        if (null != appComment) {
            Map<String, Object> map = new HashMap<>();
            map.put("id", appComment.getId());
            HttpManager.getCkApi()
                    .queryDiggUp(CommonEncryptionUtils.getEncryptionMap(map))
                    .compose(CkRxSchedulerHepler.handleResult())
                    .subscribeWith(new CommonSubscriber<String>() {
                        @Override
                        protected void onFail(String errorMsg, int status, boolean isNetError) {
                        }

                        @Override
                        protected void onSuccess(String data) {
                            showToast("点赞成功");
                        }
                    });
        }
    }
}
