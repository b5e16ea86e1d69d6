/*
 * Shows the signed-in user's reply records as a paged list with pull-to-refresh and load-more.
 * Both refresh gestures and the loading view's retry all lead into queryData. It either resets to
 * page one or advances the page, then posts an encrypted request for ten records of type 2 for the
 * cached user id. The response callbacks switch between the loading view (empty or error) and the
 * list, and close the refresh or load-more animation. rvListData mirrors the rows the adapter
 * shows, because item clicks look up the tapped row by position in it.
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
import com.solladex.lorvivo.entity.personal.PersonalReplyBean;
import com.solladex.lorvivo.entity.personal.PersonalReplyInfo;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.search.AllQuestionAnswersDetailActivity;
import com.solladex.lorvivo.ui.adapter.personal.PersonalReplyRvAdapter;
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

public class PersonalReplyFragment extends BaseLazyFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.question_answers_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.question_answers_loading)
    CustomLoadingView loadingView;
    @BindView(R.id.question_answers_rvlist)
    RecyclerView recyclerView;

    /**
     * Page number sent as pageCurrent; queryData resets it to 1 on refresh and increments it
     * before each load-more, so a refresh followed by two load-mores asks for pages 1, 2 and 3.
     */
    private int currentPage = 1;
    private final String pageSize = "10";
    private List<PersonalReplyInfo> rvListData = new ArrayList<>();
    private PersonalReplyRvAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_question_answers_base;
    }

    @Override
    public void finishCreateView(Bundle state) {
        // Vertical scrolling is turned off on the list's own layout manager, so the RecyclerView
        // never scrolls by itself.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter = new PersonalReplyRvAdapter(R.layout.item_personal_answers, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // The position indexes rvListData, so that list must hold the rows in the adapter's order;
        // the tapped record's deTypeId is passed on as answersId.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            Intent intent = new Intent(mContext, AllQuestionAnswersDetailActivity.class);
            intent.putExtra("answersId", rvListData.get(position).getDeTypeId());
            startActivity(intent);
        });

        // A retry from the error view reloads from page one.
        loadingView.setErrorListener(v -> {
            loadingView.setShowLoading();
            queryData(false);
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadingView.setShowLoading();
        queryData(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        queryData(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        queryData(false);
    }

    private void queryData(final boolean isLoadMore) {
        // A refresh clears the footer, the adapter rows and rvListData and re-enables both
        // gestures before asking for page one, because an earlier end-of-data result turns
        // load-more off.
        if (!isLoadMore) {
            adapter.removeAllFooterView();
            adapter.setNewData(new ArrayList<>());
            rvListData.clear();
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
            currentPage = 1;
        } else
            currentPage++;
        Map<String, Object> map = new HashMap<>();
        map.put("deUserId", String.valueOf(ACacheUtil.getInstance().getUserId()));
        map.put("type", "2");
        map.put("pageSize", pageSize);
        map.put("pageCurrent", String.valueOf(currentPage));

        addSubscribe(HttpManager.getCkApi()
                .getPersonalReplyData(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<PersonalReplyBean>() {
                    @Override
                    protected void onFail(String msg, int status, boolean isNetError) {
                        // Status 102 ends paging: on load-more a bottom-line footer is appended
                        // under the rows already shown, while on a first page the empty view
                        // replaces the list. Load-more stays off until the next refresh turns it
                        // back on.
                        if (status == 102) {
                            if (isLoadMore)
                                adapter.addFooterView(View.inflate(mContext, R.layout.view_footer_bottom_line, null));
                            else {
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

                            if (rvListData.size() <= 0)
                                loadingView.setVisibility(View.GONE);
                            loadingView.setShowErrorView();
                        }
                    }

                    @Override
                    protected void onSuccess(PersonalReplyBean response) {
                        if (response != null) {
                            loadingView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();

                            // A first page replaces rvListData with the response's record list and
                            // hands it to the adapter; later pages are appended to rvListData and
                            // the adapter is told to redraw.
                            if (!isLoadMore) {
                                rvListData = response.getCkJpushRecordDtoPage().getRecords();
                                adapter.setNewData(rvListData);
                            } else {
                                rvListData.addAll(response.getCkJpushRecordDtoPage().getRecords());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }));
    }
}
