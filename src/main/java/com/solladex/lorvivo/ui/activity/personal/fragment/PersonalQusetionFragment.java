/*
 * Lists the signed-in user's own questions and answers in pages of ten. Tapping a row opens a
 * detail screen, and a row can be deleted after a confirmation dialog. queryData(false) clears the
 * list and restarts at page 1, queryData(true) asks for the next page, and the callbacks either
 * fill rvListData or hand off to showNoData. A failure status of 102, a null reply and an empty
 * records list all count as no more data. A confirmed delete posts the id and user id and, on
 * success, removes the row from the adapter, and an EventBus event with a refresh flag reloads
 * from page 1.
 */
package com.solladex.lorvivo.ui.activity.personal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseLazyFragment;
import com.solladex.lorvivo.entity.event.SearchQuestionAnswerEvent;
import com.solladex.lorvivo.entity.search.QuestionAnswersBean;
import com.solladex.lorvivo.entity.search.QuestionAnswersInfo;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.search.AllQuestionAnswersDetailActivity;
import com.solladex.lorvivo.ui.adapter.search.MineQuestionAnswerAdapter;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.widget.CustomLoadingView;
import com.taltevan.widget.CustomNormalDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalQusetionFragment extends BaseLazyFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.question_answers_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.question_answers_loading)
    CustomLoadingView loadingView;
    @BindView(R.id.question_answers_rvlist)
    RecyclerView recyclerView;
    private MineQuestionAnswerAdapter adapter;
    /**
     * 1-based page sent as pageCurrent; every fresh load resets it to 1 and each load-more raises
     * it by one before the request.
     */
    private int currentPage = 1;
    private final String pageSize = "10";
    /**
     * Item clicks read from this list by position, so it has to match the adapter's rows.
     */
    private List<QuestionAnswersInfo> rvListData = new ArrayList<>();;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_question_answers_base;
    }

    @Override
    public void finishCreateView(Bundle state) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(this);

        adapter = new MineQuestionAnswerAdapter(R.layout.item_question_and_answers, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // Delete asks for confirmation first. Only the right-hand button calls deleteData, and
        // either button closes the dialog.
        adapter.setItemDeleteListener(id -> {
            CustomNormalDialog dialog = new CustomNormalDialog(mContext);
            dialog.setContentText("确认删除？");
            dialog.setLeftButtonText("取消");
            dialog.setRightButtonText("确认");
            dialog.setLeftButtonClickListener(view -> dialog.dismiss());
            dialog.setRightButtonClickListener(view -> {
                deleteData(id);
                dialog.dismiss();
            });
            dialog.show();
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, AllQuestionAnswersDetailActivity.class);
            // The whole QuestionAnswersInfo goes into the Intent under "QuestionInfo", so that
            // type has to be Serializable or Parcelable.
            intent.putExtra("QuestionInfo", rvListData.get(position));
            startActivity(intent);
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

        // A fresh load clears the rows and footer and turns refresh and load-more back on, since
        // showNoData or a failure may have turned load-more off.
        if (!isLoadMore) {
            adapter.removeAllFooterView();
            adapter.setNewData(new ArrayList<>());
            rvListData.clear();
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
            currentPage = 1;
        } else {
            // After pages 1 and 2 have loaded, for example, load-more requests page 3.
            currentPage++;
        }

        String userId = String.valueOf(ACacheUtil.getInstance().getUserId());
        Map<String, Object> map = new HashMap<>();

        map.put("userId", userId);
        map.put("pageSize", pageSize);
        map.put("pageCurrent", String.valueOf(currentPage));

        // Parameters pass through CommonEncryptionUtils.getEncryptionMap,
        // CkRxSchedulerHepler.handleResult routes the reply to onSuccess or onFail, and the
        // subscription is handed to addSubscribe.
        addSubscribe(HttpManager.getCkApi().getQuestionAnswersByUserData(CommonEncryptionUtils.getEncryptionMap(map)).compose(CkRxSchedulerHepler.handleResult()).subscribeWith(new CommonSubscriber<QuestionAnswersBean>() {
            @Override
            protected void onFail( String errorMsg, int status, boolean isNetError) {
                // status 102: no data returned
                if (status == 102) {
                    showNoData(isLoadMore);
                } else {
                    // Other failures stop both spinners, block load-more and show the error view;
                    // the refreshLayout check skips all of this once the views are unbound.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        refreshLayout.setEnableLoadMore(false);
                        if (rvListData.size() <= 0)
                            loadingView.setVisibility(View.GONE);
                        loadingView.setShowErrorView();
                    }
                }
            }

            @Override
            protected void onSuccess(QuestionAnswersBean questionAnswersBean) {
                // A null bean or an empty records list is handled like status 102 (no data).
                if (questionAnswersBean != null && questionAnswersBean.getRecords() != null && questionAnswersBean.getRecords().size() > 0) {
                    loadingView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // A first page replaces rvListData with the returned records; later pages are
                    // appended and the adapter is told to redraw.
                    if (!isLoadMore) {
                        rvListData = questionAnswersBean.getRecords();
                        adapter.setNewData(rvListData);
                    } else {
                        rvListData.addAll(questionAnswersBean.getRecords());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // No page count is checked here, so paging stops only when a request returns
                    // no records or status 102. With 25 rows, for example, pages 1 to 3 load and
                    // the request for page 4 ends the list.
                    showNoData(isLoadMore);
                }
            }
        }));
    }

    /** No (more) rows: the empty view on a first page, the bottom line after the last one. */
    private void showNoData(boolean isLoadMore) {
        // On a first page the empty view replaces the list; on load-more the existing rows stay
        // and a bottom-line footer marks the end. Both cases stop the spinners and block load-more
        // until the next fresh load.
        if (!isLoadMore) {
            loadingView.setShowEmptyView();
            recyclerView.setVisibility(View.GONE);
        } else {
            adapter.addFooterView(View.inflate(mContext, R.layout.view_footer_bottom_line, null));
        }
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Sends the row id with the user id. The row leaves the adapter only after the server replies
     * with success, and a failure shows a short toast instead.
     */
    private void deleteData(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("userId", String.valueOf(ACacheUtil.getInstance().getUserId()));
        addSubscribe(HttpManager.getCkApi().postDeleteProblemData(CommonEncryptionUtils.getEncryptionMap(map)).compose(CkRxSchedulerHepler.handleResult()).subscribeWith(new CommonSubscriber<String>() {
            @Override
            protected void onFail( String errorMsg, int status, boolean isNetError) {
                if (refreshLayout != null) {
                    Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected void onSuccess(String s) {
                adapter.removeById(id);
            }
        }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setListRefresh(SearchQuestionAnswerEvent event) {
        // Only an event with its refresh flag set reloads, on the main thread as ThreadMode.MAIN
        // requires, and only while this instance is registered with EventBus.
        if (event != null && event.isRefresh()) {
            queryData(false);
        }
    }

}
