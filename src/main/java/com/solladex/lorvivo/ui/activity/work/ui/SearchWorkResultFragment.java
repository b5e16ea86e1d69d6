/*
 * Fetches job listings that match a search keyword from a paged endpoint and shows them in a list,
 * appending pages as the user scrolls and replacing them on pull-to-refresh or on a new keyword.
 * The fields pagerIndex and isRefresh are shared state: each trigger sets them before calling
 * loadData, and onSuccess reads isRefresh to choose between replacing and appending. LoadSir wraps
 * the refresh layout to show loading, empty and error views, and its reload reruns the request.
 * Tapping a row gathers every normal-type job in the list and opens the detail screen at the
 * tapped job's index in that list.
 */
package com.solladex.lorvivo.ui.activity.work.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.work.JobDetailActivity;
import com.solladex.lorvivo.ui.activity.work.ui.adapter.EmploymentCommonAdapter;
import com.solladex.lorvivo.ui.activity.work.ui.bean.EmploymentLocalBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.JobPositionInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.JobPositionPage;
import com.taltevan.loadsir.EmptyCallback;
import com.taltevan.loadsir.ErrorCallback;
import com.solladex.lorvivo.ui.activity.work.ui.http.HttpManager;
import com.taltevan.loadsir.LoadingCallback;
import com.solladex.lorvivo.ui.activity.work.ui.http.YzbRxSchedulerHepler;
import com.solladex.lorvivo.ui.activity.work.ui.presenter.CommonSubscriber;
import com.solladex.lorvivo.util.MMKVUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.taltevan.common.BaseSearchFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Shows paged job search results for mKeyWord. Paging is driven by the adapter's load-more, and
 * pull-to-refresh reloads from the first page.
 */
public class SearchWorkResultFragment extends BaseSearchFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Starts empty so that finishCreateView can fill it from the arguments; refreshData compares
     * new keywords against it.
     */
    private String mKeyWord = "";

    private EmploymentCommonAdapter mEmploymentCommonAdapter;
    /**
     * Assigned in finishCreateView; loadData's callbacks call it, so it must exist before a
     * response arrives.
     */
    private LoadService mLoadService;
    // 分页
    protected int pagerIndex = 1;
    // 是否刷新;
    protected boolean isRefresh = true;

    @Override
    public int getLayoutResId() {
        return R.layout.search_work_fragment;
    }

    /**
     * Builds the adapter lazily on first call and attaches it to recyclerView, so every later call
     * returns the same instance; recyclerView must already be bound.
     */
    protected EmploymentCommonAdapter getAdapter() {
        if (mEmploymentCommonAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            mEmploymentCommonAdapter = new EmploymentCommonAdapter(null);
            mEmploymentCommonAdapter.bindToRecyclerView(recyclerView);
            // Load-more fires once the list is scrolled to within one item of its end.
            mEmploymentCommonAdapter.setPreLoadNumber(1);
            mEmploymentCommonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    toJobDetails(position);
                }
            });
            // Switches to append mode and requests the next page, e.g. after page 1 has loaded
            // this sends num=2 and onSuccess adds those rows to the existing ones.
            mEmploymentCommonAdapter.setOnLoadMoreListener(() -> {
                isRefresh = false;
                pagerIndex++;
                loadData();
            }, recyclerView);
        }

        return mEmploymentCommonAdapter;
    }

    /**
     * 跳转到职位详情
     *
     * @param clickPosition
     */
    private void toJobDetails(int clickPosition) {

        // Only TYPE_NORMAL entries are passed on, so the index sent is a position in this filtered
        // list, not the adapter position: for data [job A, header, job B], tapping B at position 2
        // gives list [A, B] and selectPos 1.
        List<JobPositionInfo> jobPositionInfoList = new ArrayList<>();
        // Stays 0 if no job id in the list matches the tapped one.
        int selectPos = 0;

        for (int i = 0; i < getAdapter().getData().size(); i++) {
            if (getAdapter().getData().get(i).getItemType() == EmploymentLocalBean.TYPE_NORMAL) {
                // 获取所有职位列表
                jobPositionInfoList.add(getAdapter().getItem(i).getJobPositionInfo());
            }
        }

        for (int i = 0; i < jobPositionInfoList.size(); i++) {
            // Matches by id, and the first equal id wins when ids repeat.
            if (getAdapter().getItem(clickPosition).getJobPositionInfo().getId() == jobPositionInfoList.get(i).getId()) {
                // 循环便利集合 获取点击的信息
                selectPos = i;
                break;
            }
        }

        Intent mIntent = new Intent(mContext, JobDetailActivity.class);
        // The cast selects the Serializable overload of putExtra; the list is an ArrayList, which
        // implements it.
        mIntent.putExtra("data", (Serializable) jobPositionInfoList);
        mIntent.putExtra("position", selectPos);
        mContext.startActivity(mIntent);
    }

    protected void loadData() {
        Map<String, String> map = new HashMap<>();
        // refreshData can store a null keyword, e.g. refreshData(null) sets mKeyWord to null, and
        // this resets it to "" before it is sent.
        if (mKeyWord == null) mKeyWord = "";

        // All values go out as strings, with a fixed page size of 10.
        map.put("type", "2");
        map.put("num", pagerIndex + "");//页码
        map.put("size", "10");//每页数量int
        map.put("userId", ACacheUtil.getInstance().getUserId() + "");//用户id int
        map.put("lat", MMKVUtils.getInstance().getLat() + "");//纬度
        map.put("lng", MMKVUtils.getInstance().getLng() + "");//经度
        map.put("searchWord", mKeyWord + "");//关键词  搜索框搜索

        HttpManager.getPersonalApi()
                .getDataByAll(map)
                .compose(YzbRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<JobPositionPage>() {
                    @Override
                    protected void onFail(String NetError, int code, boolean NetWork) {
                        // Stops the pull-to-refresh indicator whatever the error.
                        smartRefresh.finishRefresh();
                        // Code 102 on the first page shows the empty view. Any other error on page
                        // 1 shows the error view, while on a later page (including code 102 there)
                        // it only ends load-more, so the rows already shown stay visible.
                        if (code == 102 && pagerIndex == 1) {
                            mLoadService.showCallback(EmptyCallback.class);
                            getAdapter().loadMoreEnd();
                        } else {
                            if (pagerIndex <= 1) {
                                mLoadService.showCallback(ErrorCallback.class);
                            } else {
                                getAdapter().loadMoreEnd();
                            }
                        }

                    }

                    @Override
                    protected void onSuccess(@NonNull JobPositionPage jobPositionPage) {
                        smartRefresh.finishRefresh();
                        mLoadService.showSuccess();

                        // Replaces the list for a first-page load and appends for load-more.
                        if (isRefresh) {
                            getAdapter().setNewData(changeData(jobPositionPage.getRows(), false));
                        } else {
                            getAdapter().addData(changeData(jobPositionPage.getRows(), false));
                        }

                        // Re-arms load-more for the next page; paging stops only through
                        // loadMoreEnd in onFail.
                        getAdapter().loadMoreComplete();

                    }
                });

    }

    @Override
    public void refreshData(String keyword) {
        // The same keyword again is ignored. If the view is not created yet, the keyword is only
        // stored, and finishCreateView then keeps it rather than the argument.
        if (mKeyWord.equals(keyword)) return;
        mKeyWord = keyword;
        if (smartRefresh != null) {
            pagerIndex = 1;
            isRefresh = true;
            smartRefresh.setEnableRefresh(true);
            loadData();
            // Returns to the top so the new first page is in view.
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void finishCreateView(Bundle state) {
        // Reads the argument only when no keyword has been set yet.
        if (getArguments() != null && mKeyWord.isEmpty()) {
            mKeyWord = getArguments().getString("keyword", "");
        }
        // The layout's own load-more is off because paging is driven by the adapter's load-more
        // listener.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(this);


        // Reload shows the loading view and reruns the request with the current pagerIndex and
        // isRefresh.
        mLoadService = LoadSir.getDefault().register(smartRefresh, (Callback.OnReloadListener) v -> {
            mLoadService.showCallback(LoadingCallback.class);
            loadData();
        });

        // The first load uses the defaults, page 1 in replace mode.
        loadData();
    }


    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1 in replace mode.
        pagerIndex = 1;
        isRefresh = true;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {

    }

    /**
     * Wraps each row in an EmploymentLocalBean in the same order; an empty page gives an empty
     * list.
     */
    private List<EmploymentLocalBean> changeData(List<JobPositionInfo> jobPositionPage, boolean isRefresh) {
        List<EmploymentLocalBean> mEmploymentLocalBeanList = new ArrayList<>();
        for (JobPositionInfo jobPositionPageInfo : jobPositionPage) {
            mEmploymentLocalBeanList.add(new EmploymentLocalBean(jobPositionPageInfo));
        }
        return mEmploymentLocalBeanList;
    }
}
