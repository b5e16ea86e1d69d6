/*
 * Shows a paged list of records fetched through the recruitment API's getWillList call, with
 * pull-to-refresh and load-more handled by a SmartRefreshLayout. initData sets the status bar
 * colour, hooks up the refresh listener and loads the first page. getResumeData tracks the page
 * number in mPage. When a reply arrives, it replaces or appends rows in a lazily built adapter, or
 * switches to the empty-state or bottom-line view on failure. Tapping a row opens
 * JobDescriptionActivity with the whole list and the tapped position, except for rows whose job
 * state is 0.
 */
package com.taltevan.recruitment.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solladex.lorvivo.R;
import com.githang.statusbar.StatusBarCompat;
import com.taltevan.common.BaseActivity;
import com.taltevan.recruitment.R2;
import com.taltevan.recruitment.adapter.DeliveRecordAdapter;
import com.taltevan.recruitment.base.RecruitmentConstant;
import com.taltevan.recruitment.entity.ResumeListBean;
import com.taltevan.recruitment.http.CommonSubscriber;
import com.taltevan.recruitment.http.HttpManager;
import com.taltevan.recruitment.http.RxSchedulerHepler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class DeliverRecordActivity extends BaseActivity {


    /**
     * Filled in by ButterKnife from the R2 ids when the views are bound.
     */
    @BindView(R2.id.rv_interview)
    RecyclerView rv_interview;

    @BindView(R2.id.tv_my_bottom_line)
    TextView tv_my_bottom_line;

    @BindView(R2.id.view_no_data_layout)
    LinearLayout view_no_data_layout;
    @BindView(R2.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Created on first use by getAdapter, which is only reached from a successful reply, so it
     * stays null until then.
     */
    private DeliveRecordAdapter interviewAdapter;
    /**
     * 1-based number of the last page requested; reset to 1 on refresh and increased by one before
     * each load-more request.
     */
    int mPage;
    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(com.taltevan.recruitment.R.color.base_white, null));
        // Refresh starts again from page 1; load more asks for the next page.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getResumeData(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getResumeData(false);
            }
        });
        // The first load counts as a refresh.
        getResumeData(false);
    }

    private void getResumeData(boolean isLoadMore) {
        // A refresh turns load more back on, because an earlier failure may have disabled it. For
        // example, after pages 1–3 a refresh sets mPage back to 1 and requests page 1.
        if (!isLoadMore) {
            smartRefresh.setEnableLoadMore(true);
            mPage = 1;
        } else {
            mPage++;
        }
        Map<String, String> params = new HashMap<>();
        // Page size is fixed at 10 rows; the user id and the stored coordinates are sent with
        // every request, all as strings.
        params.put("pageNum", mPage + "");
        params.put("pageSize", "10");
        params.put("userId", RecruitmentConstant.JOB_USER_ID + "");
        params.put("lat", RecruitmentConstant.LATITUDE);
        params.put("lng", RecruitmentConstant.LONGITUDE);
        HttpManager.getRecruitmentApi()
                .getWillList(params)
                .compose(RxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<ResumeListBean>() {
                    @Override
                    protected void onFail(String message, int code, boolean show) {

                        // The null check skips all view updates once the bound fields have been
                        // cleared.
                        if (smartRefresh != null) {
                            // With code 102, a first-page request hides the list and shows the
                            // empty-state layout, while a later page keeps the list and shows the
                            // bottom line. In both cases load more stays off until the next
                            // refresh.
                            if (code == 102) {
                                if (!isLoadMore) {

                                    rv_interview.setVisibility(View.GONE);
                                    view_no_data_layout.setVisibility(View.VISIBLE);
                                    tv_my_bottom_line.setVisibility(View.GONE);
                                } else {
                                    tv_my_bottom_line.setVisibility(View.VISIBLE);
                                }
                                smartRefresh.setEnableLoadMore(false);
                                smartRefresh.finishRefresh();
                                smartRefresh.finishLoadMore();

                            } else {
                                // Any other failure only stops both spinners and disables load
                                // more, leaving the visible views as they were.
                                smartRefresh.finishRefresh();
                                smartRefresh.finishLoadMore();
                                smartRefresh.setEnableLoadMore(false);

                            }
                        }
                    }

                    @Override
                    protected void onSuccess(@NotNull ResumeListBean listBean) {
                        if (smartRefresh != null) {
                            smartRefresh.finishLoadMore();
                            smartRefresh.finishRefresh();
                        }
                        // Every success shows the list and hides the empty-state and bottom-line
                        // views, undoing what an earlier failure set.
                        rv_interview.setVisibility(View.VISIBLE);
                        view_no_data_layout.setVisibility(View.GONE);
                        tv_my_bottom_line.setVisibility(View.GONE);

                        // Load more appends rows after the current ones; a refresh replaces the
                        // whole list, so positions restart at 0.
                        if (isLoadMore) {

                            getAdapter().addData(listBean.getRows());
                        } else {
                            getAdapter().setNewData(listBean.getRows());
                        }
                    }
                });

    }

    private DeliveRecordAdapter getAdapter() {
        // The layout manager, adapter and click handler are set up once; later calls return the
        // same adapter.
        if (interviewAdapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            rv_interview.setLayoutManager(manager);
            rv_interview.setHasFixedSize(true);
            // Turns off nested scrolling for the list, so it does not share scroll events with an
            // enclosing nested-scrolling parent.
            rv_interview.setNestedScrollingEnabled(false);
            // Starts with no data; rows arrive later through setNewData or addData.
            interviewAdapter = new DeliveRecordAdapter(null);
            interviewAdapter.bindToRecyclerView(rv_interview);
            interviewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    List<ResumeListBean.RowsBean> rowsBeanList = adapter.getData();
                    // Rows whose job state is 0 ignore taps.
                    if (rowsBeanList.get(position).getJobState() == 0){
                        return;
                    }
                    Intent intent = new Intent(mContext, JobDescriptionActivity.class);
                    // The whole adapter list goes along with the position so the next screen can
                    // find the tapped row. The cast throws at runtime if the list is not
                    // Serializable.
                    intent.putExtra("data", (Serializable) rowsBeanList);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            });
        }
        return interviewAdapter;
    }


    @Override
    protected int getResViewId() {
        return com.taltevan.recruitment.R.layout.activity_deliver_record;
    }

    @OnClick(R2.id.question_answers_back)
    void Clicked(View view) {
        // Only the back view is bound to this method, and a matching id closes the screen.
        int id = view.getId();
        if (id == com.taltevan.recruitment.R.id.question_answers_back) {
            finish();
        }
    }

}
