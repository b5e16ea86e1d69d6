/*
 * Callbacks for the personal home screen, covering resume loading, job and company search,
 * filters, position, industry and credential trees, recommended jobs, tasks, city and province
 * lists, QR code, training money and collections. Every method is a default no-op, so a screen
 * overrides only the results it shows. Most failure methods carry a message, an integer state and
 * an isToast flag. The resume, quick search, job search, filter, company search, city list and add
 * collection failures carry no flag.
 */
package com.solladex.lorvivo.ui.activity.work.iview;

import com.solladex.lorvivo.ui.activity.work.base.IBaseView;
import com.solladex.lorvivo.ui.activity.work.ui.bean.CityInfoResponse;
import com.solladex.lorvivo.ui.activity.work.ui.bean.CompanySearchPage;
import com.solladex.lorvivo.ui.activity.work.ui.bean.CredentialsByTreeBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ImageUploadBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.IndustryTypeBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.JobPositionInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.JobPositionPage;
import com.solladex.lorvivo.ui.activity.work.ui.bean.MakeTaskBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.PositionListBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ProvinceAndCityBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeInfoBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.SearchFilterBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.SearchQuickInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.UserWantBean;

import java.util.List;

/**
 * Description： .首页个人简历接口回调
 */
public interface IPersonalHomeView extends IBaseView {

    /**
     * 获取个人简历信息回调
     */
    default void onResumeInfoSuccess(ResumeInfoBean resumeInfoBean) {
    }

    default void onResumeInfoFailure(String msg, int state) {

    }

    /**
     * 搜索职业 下拉
     */
    default void onQuickSearchSuccess(List<SearchQuickInfo> suggestList) {
    }

    default void onQuickSearchFailure(String msg, int state) {

    }

    /**
     * 搜索职业
     */
    default void onJobSearchSuccess(JobPositionPage page) {
    }

    default void onJobSearchFailure(String msg, int state) {

    }

    /**
     * 获取筛选条件
     */
    default void onFilterInfoSuccess(List<SearchFilterBean> list) {
    }

    default void onFilterInfoFailure(String msg, int state) {

    }

    /**
     * 搜索企业
     */
    default void onCompanySearchSuccess(CompanySearchPage page) {
    }

    default void onCompanySearchFailure(String msg, int state) {
    }

    /**
     * The isToast flag is passed on both the success and the failure of this request, so the
     * caller's choice reaches either outcome.
     */
    default void onJobListSuccess(JobPositionPage page, boolean isToast) {
    }

    default void onJobListFailure(String msg, int state, boolean isToast) {
    }

    default void onJobDetailSuccess(JobPositionInfo data) {
    }

    default void onJobDetailFailure(String msg, int state, boolean isToast) {
    }

    default void getPositionListSuccess(List<PositionListBean> positionListBeanList) {
    }

    default void getPositionListFailure(String msg, int state, boolean isToast) {

    }

    /**
     * Search results here are the innermost nested type of PositionListBean, not the top-level
     * beans that getPositionListSuccess receives.
     */
    default void searchPositionSuccess(List<PositionListBean.ListBean.ListBeanX> list) {
    }

    default void searchPositionFailure(String msg, int state, boolean isToast) {
    }

    /**
     * Industry search returns child entries of IndustryTypeBean, whereas getIndustryListSuccess
     * receives the top-level list.
     */
    default void searchIndustrySuccess(List<IndustryTypeBean.ChildListBean> list) {
    }

    default void searchIndustryFailure(String msg, int state, boolean isToast) {

    }

    default void getIndustryListSuccess(List<IndustryTypeBean> industryTypeBeanList) {
    }

    default void getIndustryListFailure(String msg, int state, boolean isToast) {
    }

    default void quickCredentialsSearchSuccess(List<CredentialsByTreeBean.JobCredentialsListBean> list) {
    }

    default void quickCredentialsSearchFailure(String msg, int state, boolean isToast) {

    }

    /**
     * Unlike onJobListSuccess, the success flag here is isLoadMore rather than isToast, while the
     * failure still carries isToast.
     */
    default void onRemmendJobListSuccess(JobPositionPage jobPositionPage, boolean isLoadMore) {
    }

    default void onRemmendJobListFailure(String msg, int state, boolean isToast) {
    }

    /**
     * The result is typed as Object, so an implementer must cast it to use any of its content.
     */
    default void addUserTaskRecordSuccess(Object object) {
    }

    default void addUserTaskRecordFailure(String msg, int state, boolean isToast) {
    }

    default void getTaskListSuccess(MakeTaskBean makeTaskBean) {
    }

    default void getTaskListFailure(String msg, int state, boolean isToast) {
    }

    default void getCredentialsByTreeSuccess(List<CredentialsByTreeBean> credentialsByTreeBeans) {

    }

    default void getCredentialsByTreeFailure(String msg, int state, boolean isToast) {
    }

    default void getJobPhoneSuccess(String phone) {
    }

    default void getJobPhoneFailure(String msg, int state, boolean isToast) {

    }

    /**
     * A class implementing both this interface and CityLocationView must override these two
     * methods, and one override then serves both interfaces.
     */
    default void queryCityListSuccess(CityInfoResponse cityInfoResponse) {
    }

    default void queryCityListFailure(String msg, int state) {
    }


    default void getProvinceAndCitySuccess(List<ProvinceAndCityBean> list) {
    }

    default void getProvinceAndCityFailure(String msg, int state, boolean isToast) {

    }


    default void selectUserWantByAccountSuccess(List<UserWantBean> userWantBeans) {
    }

    default void selectUserWantByAccountFailure(String msg, int state, boolean isToast) {
    }

    default void getQRCodeSuccess(ImageUploadBean bean) {
    }

    default void getQRCodeFailure(String msg, int state, boolean isToast) {
    }

    /**
     * The amount is a boxed Integer; unboxing it to int throws if a null arrives.
     */
    default void getTrainingMoneySuccess(Integer money) {
    }

    default void getTrainingMoneyFailure(String msg, int state, boolean isToast) {
    }


    /**
     * Success reports two values, a boxed type and a primitive collectType, while the matching
     * failure carries no isToast flag.
     */
    default void onAddCollectionSuccess(Integer type, int collectType) {

    }

    default void onAddCollectionFailure(String msg, int state) {
    }


}
