/*
 * Drives the company detail screen. Each method subscribes to one CompanyModel Flowable with a
 * CommonSubscriber and forwards the body to the matching ICompanyView success callback. On failure
 * it forwards the message, the code and the network-error flag to the failure callback. All three
 * failure paths pass isNetError on, so the view can tell offline, timeout and HTTP failures (flag
 * true) from server-coded or other errors (flag false).
 */
package com.solladex.lorvivo.ui.activity.work.ui.presenter;

import androidx.annotation.NonNull;

import com.solladex.lorvivo.ui.activity.work.base.BasePresenter;
import com.solladex.lorvivo.ui.activity.work.iview.ICompanyView;
import com.solladex.lorvivo.ui.activity.work.ui.bean.CompanyDetailsInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.CompanyDetailsTypeBean;
import com.solladex.lorvivo.ui.activity.work.ui.model.CompanyModel;

public class CompanyPresenter extends BasePresenter<CompanyModel, ICompanyView> {

    public CompanyPresenter(ICompanyView companyView) {
        initPresenter(companyView, new CompanyModel());
    }

    /**
     * 获取公司详情
     */
    public void getCompanyDetailsInfo(int companyId) {
        addSubscribe(mModel.getCompanyDetailsInfo(companyId).subscribeWith(new CommonSubscriber<CompanyDetailsInfo>() {
            @Override
            protected void onSuccess(@NonNull CompanyDetailsInfo response) {
                mView.getCompanyDetailsInfoSuc(response);
            }

            @Override
            protected void onFail(String msg, int code, boolean isNetError) {
                mView.getCompanyDetailsInfoFail(msg, code, isNetError);
            }
        }));
    }

    /**
     * 获取公司详情类型
     */
    public void getCompanyDetailsTypeInfo(int companyId, int type, int cp, int ps) {
        // cp and ps are passed to the model after companyId and type, in that order; the presenter
        // neither checks nor defaults them, so paging values reach the model exactly as the caller
        // gives them.
        addSubscribe(mModel.getCompanyDetailsTypeInfo(companyId, type, cp, ps).subscribeWith(new CommonSubscriber<CompanyDetailsTypeBean>() {
            @Override
            protected void onSuccess(@NonNull CompanyDetailsTypeBean response) {
                mView.getCompanyDetailsTypeSuc(response);
            }

            @Override
            protected void onFail(String msg, int code, boolean isNetError) {
                mView.getCompanyDetailsTypeFail(msg, code, isNetError);
            }
        }));
    }

    /**
     * 屏蔽公司
     */
    public void shieldCompany(int userId, int companyId) {
        // userId comes first and companyId second here, the reverse of the two calls above where
        // companyId leads. The String result reaches shieldCompanySuc unchanged.
        addSubscribe(mModel.shieldCompany(userId, companyId).subscribeWith(new CommonSubscriber<String>() {
            @Override
            protected void onSuccess(@NonNull String response) {
                mView.shieldCompanySuc(response);
            }

            @Override
            protected void onFail(String msg, int code, boolean isNetError) {
                mView.shieldCompanyFail(msg, code, isNetError);
            }
        }));
    }

}
