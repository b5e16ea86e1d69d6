/*
 * Wraps three calls on the company API. Each result is unwrapped by handleResult, so success
 * yields the data on the main thread and any other code arrives as a CustomHttpException.
 */
package com.solladex.lorvivo.ui.activity.work.ui.model;

import com.solladex.lorvivo.ui.activity.work.ui.bean.CompanyDetailsInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.CompanyDetailsTypeBean;
import com.solladex.lorvivo.ui.activity.work.ui.http.HttpManager;
import com.solladex.lorvivo.ui.activity.work.ui.http.YzbRxSchedulerHepler;
import com.solladex.lorvivo.util.data.ACacheUtil;

import io.reactivex.Flowable;

/**
 * title：company
 */
public class CompanyModel extends BaseModel {
    /**
     * 请求公司详情页面
     * @param compamyId
     * @return
     */
    public Flowable<CompanyDetailsInfo> getCompanyDetailsInfo(int compamyId) {
        // The viewing user's id is read from ACacheUtil when the call is made rather than passed
        // in, so it reflects whichever user is cached at that moment.
        return HttpManager.getCompanyApi().getCompanyDetailsInfo(
                compamyId,
                ACacheUtil.getInstance().getUserId()
                )
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     *  根据type请求 式列表(在招职位/名企风采/委屈体验)
     * @param compamyId r公司id
     * @param cat 哪个标签
     * @param isRecruit //标识是否在招职位（0、名企1、在招）
     * @param state // 0在招中，1已下线
     * @return
     */
    public Flowable<CompanyDetailsTypeBean> getCompanyDetailsTypeInfo(int compamyId, int cat, int isRecruit, int state) {
        return HttpManager.getCompanyApi().getCompanyDetailsTypeInfo(
                compamyId,
                cat,
                isRecruit,
                state
        )
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 取消/屏蔽一家公司
     * @param companyId
     * @param userId
     * @return
     */
    public Flowable<String> shieldCompany(int companyId, int userId) {
        // The third argument is fixed at 2 for every call. On success with no data, the stream
        // emits an empty string.
        return HttpManager.getCompanyApi().shieldCompany(companyId, userId, 2)
                .compose(YzbRxSchedulerHepler.handleResult());
    }
}
