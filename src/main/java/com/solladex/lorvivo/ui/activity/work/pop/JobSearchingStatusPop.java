/*
 * A job-search-state chooser built on an inherited wheel popup. When initData runs, it requests
 * the state list from the personal API, appends each state's name to the inherited list, and sets
 * a wheel adapter over those names. On confirm, the wheel's current index picks the matching bean
 * from mPositionList, which is handed to the callback from the constructor. This relies on the
 * names being appended in the same order as the beans.
 */
package com.solladex.lorvivo.ui.activity.work.pop;

import android.content.Context;
import androidx.annotation.NonNull;

import com.solladex.lorvivo.ui.activity.work.ui.bean.JobStatePopBean;
import com.solladex.lorvivo.ui.activity.work.ui.http.HttpManager;
import com.solladex.lorvivo.ui.activity.work.ui.http.YzbRxSchedulerHepler;
import com.solladex.lorvivo.ui.activity.work.ui.presenter.CommonSubscriber;
import com.taltevan.util.StringUtils;

import java.util.List;

/**
 * 求职状态弹窗
 */
public class JobSearchingStatusPop extends BasePostPositionChoicePop {

    /**
     * Full beans from the server, kept so a wheel index can be mapped back to a bean. Null until
     * the request succeeds.
     */
    private List<JobStatePopBean> mPositionList;
    private OnConfirmClick mClick;

    public JobSearchingStatusPop(@NonNull Context context, OnConfirmClick pClick) {
        super(context);
        mClick = pClick;
    }

    /**
     * Starts loading the state list. Confirm does nothing until a callback was given and the list
     * has loaded with at least one entry; then it hands the state under the wheel to the callback.
     */
    @Override
    protected void initData() {
        getJobStateList();
        tvConfirm.setOnClickListener(view -> {
            if (mClick != null && !StringUtils.isListEmpty(mPositionList)) {
                mClick.onClick(mPositionList.get(wheelView.getCurrentItem()));
                dismiss();
            }
        });
    }

    private void getJobStateList() {
        // If the request fails, it is silently ignored: the wheel stays empty, mPositionList stays
        // null, and confirm remains a no-op.
        HttpManager.getPersonalApi().getJobStateList().compose(YzbRxSchedulerHepler.handleResult()).subscribeWith(new CommonSubscriber<List<JobStatePopBean>>() {
            @Override
            protected void onSuccess(@NonNull List<JobStatePopBean> jobStatePopBeans) {
                mPositionList = jobStatePopBeans;
                for (JobStatePopBean bean : jobStatePopBeans) {
                    list.add(bean.getStateName());
                }
                wheelView.setViewAdapter(new SelectTwoPopupWindow.SelectAdapter(getContext(), list, 0, 24, 14));
            }

            @Override
            protected void onFail(String s, int i, boolean b) {

            }
        });
    }


    @Override
    protected String getTitle() {
        return "求职状态";
    }

    /**
     * Receives the bean under the wheel when confirm is tapped; the popup closes after it returns.
     */
    public interface OnConfirmClick {
        void onClick(JobStatePopBean pBean);
    }
}
