/*
 * Shows the signed-in user's notices as a paged list, fetching ten rows per request and either
 * refreshing from the start or appending the next page. lazyLoad, pull-to-refresh and the error
 * view's retry all call queryData(false), which clears the list and resets to page 1. Load-more
 * calls queryData(true), which moves currentPage forward. The response callback either fills or
 * extends rvListData, which also serves item clicks, or switches the loading view to its empty or
 * error state. Reaching the last page adds a bottom-line footer and turns off load-more until the
 * next refresh.
 */
package com.solladex.lorvivo.ui.activity.personal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseLazyFragment;
import com.solladex.lorvivo.entity.personal.PersonalNoticeBean;
import com.solladex.lorvivo.entity.personal.PersonalNoticeInfo;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.web.CommonX5WebActivity;
import com.solladex.lorvivo.ui.adapter.personal.PersonalNoticeAdapter;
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

public class PersonalNoticeFragment extends BaseLazyFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.question_answers_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.question_answers_loading)
    CustomLoadingView loadingView;
    @BindView(R.id.question_answers_rvlist)
    RecyclerView recyclerView;
    private PersonalNoticeAdapter adapter;
    /**
     * 1-based page number sent as pageCurrent; each fresh load resets it to 1 and each load-more
     * raises it before the request goes out.
     */
    private int currentPage = 1;
    private final String pageSize = "10";
    /**
     * Rows currently shown; item clicks read from it by adapter position, so it has to stay in
     * step with the adapter's data.
     */
    private List<PersonalNoticeInfo> rvListData = new ArrayList<>();;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_question_answers_base;
    }

    @Override
    public void finishCreateView(Bundle state) {
        // The layout manager refuses vertical scrolling, so the list does not scroll by itself.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(this);

        adapter = new PersonalNoticeAdapter(R.layout.item_personal_notice, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the tapped notice's jump URL in the web activity, passing its title, under the
            // extras "Url" and "Title".
            mContext.startActivity(new Intent(mContext, CommonX5WebActivity.class).putExtra("Url", rvListData.get(position).getJumpUrl()).putExtra("Title", rvListData.get(position).getTitle()));
        });

        // Retry from the error view shows the spinner again and reloads from page 1.
        loadingView.setErrorListener(view -> {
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

        // A fresh load drops the old rows and footer and turns refresh and load-more back on,
        // since a last page or a failure may have turned load-more off.
        if (!isLoadMore) {
            adapter.removeAllFooterView();
            adapter.setNewData(new ArrayList<>());
            rvListData.clear();
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
            currentPage = 1;
        } else {
            // Load-more asks for the page after the last one requested; after pages 1 and 2, for
            // example, this sends 3.
            currentPage++;
        }

        String userId = String.valueOf(ACacheUtil.getInstance().getUserId());

        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("pageCurrent", String.valueOf(currentPage));
        map.put("pageSize", pageSize);

        // The parameters pass through CommonEncryptionUtils.getEncryptionMap before the call, and
        // CkRxSchedulerHepler.handleResult routes the reply to onSuccess or onFail.
        HttpManager.getCkApi().searchPersonalNitice(CommonEncryptionUtils.getEncryptionMap(map)).compose(CkRxSchedulerHepler.handleResult()).subscribeWith(new CommonSubscriber<PersonalNoticeBean>() {
            @Override
            protected void onFail( String errorMsg, int status, boolean isNetError) {
                // The view binding sets refreshLayout to null on unbind, so a reply that arrives
                // after that is only logged.
                if (refreshLayout != null) {
                    // status 102: no data returned
                    if (status == 102) {
                        // The empty view replaces the list only on a first page; on load-more the
                        // rows already shown stay.
                        if (!isLoadMore) {
                            loadingView.setShowEmptyView();
                            recyclerView.setVisibility(View.GONE);
                        }
                        refreshLayout.setEnableLoadMore(false);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    } else {
                        // Any other failure stops both spinners, blocks load-more and shows the
                        // error view, whose retry restarts from page 1.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        refreshLayout.setEnableLoadMore(false);
                        loadingView.setShowErrorView();
                    }
                } else {
                    Log.e("PersonalNoticeFragment", "Activity has destroy");
                }
            }

            @Override
            protected void onSuccess(PersonalNoticeBean responseBean) {
                if (refreshLayout != null) {
                    loadingView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (!isLoadMore) {
                        // A first page replaces rvListData with the returned records so click
                        // positions match the new rows; later pages are appended and the adapter
                        // is told to redraw.
                        rvListData = responseBean.getRecords();
                        adapter.setNewData(rvListData);
                    } else {
                        rvListData.addAll(responseBean.getRecords());
                        adapter.notifyDataSetChanged();
                    }
                    // The server's page count ends paging. With getPages() of 3, the footer
                    // appears once currentPage reaches 3; with a single page it appears right
                    // after the first load.
                    if (responseBean.getPages() <= currentPage) {
                        adapter.addFooterView(View.inflate(mContext, R.layout.view_footer_bottom_line, null));
                        refreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    Log.e("PersonalNoticeFragment", "Activity has destroy");
                }
            }
        });
    }
}
