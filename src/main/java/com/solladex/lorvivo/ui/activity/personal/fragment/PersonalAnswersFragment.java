/*
 * Shows the current user's question-and-answer comments as a paged list inside a pull-to-refresh
 * layout. The first load waits for lazyLoad. Pull-to-refresh, the error view's retry and load-more
 * all go through queryData, which either resets to page 1 or advances the page counter, then
 * requests one page of ten records using an encrypted parameter map. On success the records
 * replace or extend rvListData, which item clicks index by position. Status 102 is treated as the
 * end of the data, and other failures show the error view.
 */
package com.solladex.lorvivo.ui.activity.personal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseLazyFragment;
import com.solladex.lorvivo.entity.personal.PersonalCommentBean;
import com.solladex.lorvivo.entity.personal.PersonalCommentInfo;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.search.AllQuestionAnswersDetailActivity;
import com.solladex.lorvivo.ui.adapter.personal.PersonalAnswersRvAdapter;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.widget.CustomLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的评论 - 问答
 */
public class PersonalAnswersFragment extends BaseLazyFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.question_answers_rvlist)
    RecyclerView recyclerView;
    @BindView(R.id.question_answers_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.question_answers_loading)
    CustomLoadingView loadingView;

    /**
     * 1-based page index; every query that is not a load-more resets it to 1, and each load-more
     * request increments it before sending.
     */
    private int currentPage = 1;
    /**
     * Kept as a string, like every request parameter below.
     */
    private final String pageSize = "10";
    private PersonalAnswersRvAdapter adapter;
    /**
     * Records received so far, in display order; the item click handler reads the tapped record
     * from it by position.
     */
    private List<PersonalCommentInfo> rvListData = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_question_answers_base;
    }

    @Override
    public void finishCreateView(Bundle state) {
        // Vertical scrolling is turned off on the list itself, so it never scrolls on its own;
        // paging comes from the refresh layout's callbacks registered next.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(this);

        adapter = new PersonalAnswersRvAdapter(R.layout.item_personal_answers, new ArrayList<>());
        recyclerView.setAdapter(adapter);

        // Opens the detail screen for the tapped record, passing its multimedia id under the key
        // "answersId".
        adapter.setOnItemClickListener((adapter, view, i) -> {
            Intent intent = new Intent(mContext, AllQuestionAnswersDetailActivity.class);
            intent.putExtra("answersId", rvListData.get(i).getMultimediaId());
            startActivity(intent);
        });

        // Retry after an error reloads from page 1, showing the loading state first.
        loadingView.setErrorListener(view -> {
            loadingView.setShowLoading();
            queryData(false);
        });
    }

    /**
     * The first load runs only when the base class calls lazyLoad, not in finishCreateView.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadingView.setShowLoading();
        queryData(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        queryData(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        queryData(false);
    }

    /**
     * With isLoadMore false it starts over: the footer, adapter contents and rvListData are
     * cleared, both gestures are re-enabled and the page is set to 1. With true it fetches the
     * next page; with pageSize 10, the second load-more after a refresh sends pageCurrent "3".
     */
    private void queryData(final boolean isLoadMore) {
        if (!isLoadMore) {
            adapter.removeAllFooterView();
            adapter.setNewData(new ArrayList<>());
            rvListData.clear();
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
            currentPage = 1;
        } else {
            currentPage++;
        }

        // The parameters go through CommonEncryptionUtils.getEncryptionMap before the call; "type"
        // is fixed at "2" for every request from this screen, and userId comes from the cache.
        Map<String, Object> map = new HashMap<>();
        map.put("type", "2");
        map.put("pageSize", pageSize);
        map.put("pageCurrent", String.valueOf(currentPage));
        map.put("userId", String.valueOf(ACacheUtil.getInstance().getUserId()));

        HttpManager.getCkApi().getPersonalCommentData(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<PersonalCommentBean>() {
                    @Override
                    protected void onFail(String message, int statusCode, boolean isNetError) {
                        // Status 102 ends paging. On a load-more it appends a bottom-line footer
                        // under the rows already shown; on a first page it shows the empty view
                        // and hides the list. In both cases load-more stays off until the next
                        // refresh turns it back on.
                        if (statusCode == 102) {
                            if (isLoadMore) {
                                adapter.addFooterView(View.inflate(mContext, R.layout.view_footer_bottom_line, null));
                            } else {
                                loadingView.setShowEmptyView();
                                recyclerView.setVisibility(View.GONE);
                            }
                            refreshLayout.setEnableLoadMore(false);
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        } else if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            refreshLayout.setEnableLoadMore(false);
                            if (rvListData.size() <= 0) {
                                loadingView.setVisibility(View.GONE);
                            }
                            loadingView.setShowErrorView();
                        }
                    }

                    @Override
                    protected void onSuccess(PersonalCommentBean personalCommentBean) {
                        if (personalCommentBean != null) {
                            loadingView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);

                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();

                            // A first page replaces rvListData with the returned records; a later
                            // page appends to it and redraws the whole adapter.
                            if (!isLoadMore) {
                                rvListData = personalCommentBean.getRecords();
                                adapter.setNewData(rvListData);
                            } else {
                                rvListData.addAll(personalCommentBean.getRecords());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }
}
