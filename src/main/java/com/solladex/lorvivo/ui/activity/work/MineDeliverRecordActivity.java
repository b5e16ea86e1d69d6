/*
 * Shows the job application records for the user id held in ACacheUtil as a paged list, filtered
 * by a state picked in a radio group. initData sets up the list and listeners, then starts the
 * first load. Every load goes through getInterviewListData, which resets or advances the shared
 * page counter and asks the presenter. The presenter answers through getDeliverRecordListSuc or
 * getDeliverRecordListFail, which read that same counter to choose between replacing rows,
 * appending them, or showing the empty, error or no-more state. The public methods send an
 * interview decision, or fetch a company phone number and open the dialer.
 */
package com.solladex.lorvivo.ui.activity.work;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.work.base.BaseEmploymentActivity;
import com.solladex.lorvivo.ui.activity.work.iview.IPersonalMineView;
import com.solladex.lorvivo.ui.activity.work.ui.adapter.MineDeliverRecordAdapter;
import com.solladex.lorvivo.ui.activity.work.ui.bean.JobPositionPage;
import com.taltevan.loadsir.EmptyCallback;
import com.taltevan.loadsir.ErrorCallback;
import com.solladex.lorvivo.ui.activity.work.ui.http.HttpManager;
import com.taltevan.loadsir.LoadingCallback;
import com.taltevan.loadsir.NetWorkErrorCallback;
import com.solladex.lorvivo.ui.activity.work.ui.http.YzbRxSchedulerHepler;
import com.solladex.lorvivo.ui.activity.work.ui.presenter.CommonSubscriber;
import com.solladex.lorvivo.ui.activity.work.ui.presenter.PersonalMinePresenter;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.taltevan.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MineDeliverRecordActivity extends BaseEmploymentActivity<PersonalMinePresenter> implements IPersonalMineView {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rg_interview_state)
    RadioGroup rgInterviewState;

    /**
     * 1-based page number. It is reset to 1 on refresh and raised by one on load-more, and the
     * result callbacks read it to tell the first page from later ones.
     */
    private int mPageIndex = 1;

    private final int mPageSize = 10;

    /**
     * State filter sent as "type". It starts at 1, the code of rb_to_be_viewed, and changes only
     * through selectRadioButtom.
     */
    private int mDeliverState = 1;

    private MineDeliverRecordAdapter mAdapter;

    /**
     * Wraps smartRefresh so loading, empty, error and success views can be swapped over it. It is
     * created in initListener and stays null before then.
     */
    protected LoadService mLoadService;


    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTitle.setText("投递记录");
        // initRv and initListener must run before the first load, because the result callbacks use
        // mAdapter and mLoadService.
        initRv();
        initListener();
        getInterviewListData(false);
    }

    private void initRv() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MineDeliverRecordAdapter(new ArrayList<>());
        rvList.setAdapter(mAdapter);
        // Only rows whose job state is 0 open the detail screen. That screen receives the whole
        // current list plus the tapped index, not just the tapped row.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mAdapter.getData().get(position).getJobState()==0) {
                Intent intent = new Intent(mContext, JobDetailActivity.class);
                intent.putExtra("data", (Serializable) mAdapter.getData());
                intent.putExtra("position", position);
                mContext.startActivity(intent);
            }
        });
    }

    private void initListener() {
        // Tapping a load-state view, such as the error view, switches to loading and reloads from
        // page 1.
        mLoadService = LoadSir.getDefault().register(smartRefresh, v -> {
            mLoadService.showCallback(LoadingCallback.class);
            getInterviewListData(false);
        });
        tvBack.setOnClickListener(v -> finish());
        rgInterviewState.setOnCheckedChangeListener((group, checkedId) -> {
            // Radio ids map to state codes: rb_to_be_viewed 1, rb_viewed 2, rb_to_be_interviewed
            // 3, rb_inappropriate 4.
            switch (checkedId) {
                case R.id.rb_to_be_interviewed:
                    selectRadioButtom(3);
                    break;
                case R.id.rb_viewed:
                    selectRadioButtom(2);
                    break;
                case R.id.rb_inappropriate:
                    selectRadioButtom(4);
                    break;
                case R.id.rb_to_be_viewed:
                    selectRadioButtom(1);
                    break;
            }
        });

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getInterviewListData(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getInterviewListData(false);
            }
        });

    }

    private void selectRadioButtom(int type) {
        // Picking the state already shown does nothing, so no second request is sent for the same
        // list.
        if (mDeliverState == type) {
            return;
        }
        mDeliverState = type;
        mLoadService.showCallback(LoadingCallback.class);
        getInterviewListData(false);
    }

    /**
     * 获取投递列表
     */
    private void getInterviewListData(boolean isLoadMore) {
        // Load-more asks for the next page, and any other load restarts at 1. For example, after
        // pages 1 and 2 have loaded, load-more requests page 3 and a pull-to-refresh requests page
        // 1.
        mPageIndex = isLoadMore ? mPageIndex + 1 : 1;
        Map<String, Integer> params = new HashMap<>();
        params.put("pageNum", mPageIndex);
        params.put("pageSize", mPageSize);
        params.put("type", mDeliverState);
        params.put("userId", ACacheUtil.getInstance().getUserId());
        // courseId is always sent as the fixed value 490, whatever state is chosen.
        params.put("courseId", 490);
        mPresenter.getDeliverRecordList(params);
    }

    @Override
    protected PersonalMinePresenter initPresenter() {
        return new PersonalMinePresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.mine_deliver_record_activity;
    }

    @Override
    public void getDeliverRecordListSuc(JobPositionPage bean) {
        // Load-more is turned back on after every success. Only a short first page or an empty
        // later page turns it off again below.
        smartRefresh.setEnableLoadMore(true);
        finishRefresh(smartRefresh);
        // Empty rows on page 1 show the empty state. On later pages the rows stay and load-more stops.
        if (StringUtils.isListEmpty(bean.getRows())) {
            if (mPageIndex == 1) {
                mLoadService.showCallback(EmptyCallback.class);
            } else {
                smartRefresh.setEnableLoadMore(false);
            }
            return;
        }
        // Later pages are appended. Page 1 replaces all rows, removes any no-more footer left by
        // an earlier failure, and shows the content. A first page shorter than mPageSize, such as
        // 7 rows of 10, means nothing more exists, so load-more is switched off.
        if (mPageIndex > 1) {
            mAdapter.addData(bean.getRows());
        } else {
            if (bean.getRows().size() < mPageSize) {
                smartRefresh.setEnableLoadMore(false);
            }
            mAdapter.removeAllFooterView();
            mAdapter.notifyChangeData(bean.getRows());
            mLoadService.showSuccess();
        }
    }

    @Override
    public void getDeliverRecordListFail(String err, int errCode, boolean isNetWorkError) {
        finishRefresh(smartRefresh);
        // Network failures show the network error view. Any other code except 102 toasts the
        // message and shows the error view.
        if (isNetWorkError) {
            mLoadService.showCallback(NetWorkErrorCallback.class);
        } else {
            if (errCode != 102) {
                showToast(err);
                mLoadService.showCallback(ErrorCallback.class);
                return;
            }
            // Code 102 is handled like an empty result: the empty view on page 1, otherwise a
            // no-data footer and load-more disabled.
            if (mPageIndex == 1) {
                mLoadService.showCallback(EmptyCallback.class);
            } else {
                mAdapter.addFooterView(View.inflate(mContext, R.layout.list_nodata_footview, null));
                smartRefresh.setEnableLoadMore(false);
            }
        }
    }

    /**
     * 修改面试状态
     *
     * @param flag 0--->面试拒绝；1--->接受面试；
     */
    @SuppressLint("CheckResult")
    public void updataInterviewState(int id, int flag) {
        // id and flag are sent as strings. On success a toast names the choice, and autoRefresh
        // reloads page 1 through onRefresh so the changed state shows.
        Map<String, String> param = new HashMap<>();
        param.put("id", id + "");
        param.put("flag", flag + "");
        HttpManager.getPersonalApi().updateInterviewState(param)
                .compose(YzbRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onSuccess(String res) {
                        if (flag == 0) {
                            Toast.makeText(mContext, "您已拒绝面试", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "您已接受面试", Toast.LENGTH_SHORT).show();
                        }
                        smartRefresh.autoRefresh();
                    }

                    @Override
                    protected void onFail(String err, int errorCode, boolean isNetWork) {

                    }
                });
    }


    public void callCompanyPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The tel: URI makes ACTION_DIAL open the dialer with the number filled in, so the user
        // still places the call.
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 获取公司联系电话
     */
    @SuppressLint("CheckResult")
    public void getCompanyPhone(int cid, int pid) {
        // Looks up the phone number for cid and pid. An empty result toasts instead of dialing,
        // and a failure toasts a retry message.
        HttpManager.getPersonalApi().queryJobPhone(cid, pid)
                .compose(YzbRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onFail(String err, int errCode, boolean isNetWorkError) {
                        showToast("获取电话失败，请重试！");
                    }

                    @Override
                    protected void onSuccess(String res) {
                        if (StringUtils.isEmpty(res)) {
                            showToast("暂无联系电话");
                            return;
                        }
                        callCompanyPhone(res);
                    }
                });
    }
}
