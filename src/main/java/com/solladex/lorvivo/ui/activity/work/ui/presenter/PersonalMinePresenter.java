/*
 * Sends requests through PersonalMineModel and delivers each outcome to IPersonalMineView. Each
 * public method starts one request, registers the resulting subscriber with addSubscribe from the
 * base presenter, and routes failure or success to a matching pair of view callbacks. Between
 * calls the class keeps only the model and view handed to initPresenter in the constructor, and
 * nothing here orders one request after another. The four record-list requests share one callback
 * pair. The interview-count request reports nothing on failure, and most failure paths drop the
 * network-error flag.
 */
package com.solladex.lorvivo.ui.activity.work.ui.presenter;

import android.annotation.SuppressLint;
import androidx.annotation.NonNull;

import com.solladex.lorvivo.ui.activity.work.base.BasePresenter;
import com.solladex.lorvivo.ui.activity.work.iview.IPersonalMineView;
import com.solladex.lorvivo.ui.activity.work.ui.bean.BlockCompaniesBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.CompanySearchPage;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ExpertsSuggest;
import com.solladex.lorvivo.ui.activity.work.ui.bean.FindVideoInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.InterviewWindowsBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.JobPositionPage;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeInfoBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.UserNumberInfo;
import com.solladex.lorvivo.ui.activity.work.ui.model.PersonalMineModel;
import com.solladex.lorvivo.util.data.ACacheUtil;

import java.util.List;
import java.util.Map;

public class PersonalMinePresenter extends BasePresenter<PersonalMineModel, IPersonalMineView> {

    /**
     * initPresenter receives the view and a new model. Every request method reads mModel and
     * mView, so both must be set here before any request is made.
     */
    public PersonalMinePresenter(IPersonalMineView mView) {
        this.initPresenter(mView, new PersonalMineModel());
    }

    /**
     * resumeId goes to the model unchanged. The failure path passes only the message and code, so
     * the view cannot tell a network error from a server error here.
     */
    public void queryResumeInfo(int resumeId) {
        addSubscribe(mModel.queryResumeInfo(resumeId)
                .subscribeWith(new CommonSubscriber<ResumeInfoBean>() {
                    @Override
                    protected void onFail(String errorMsg, int errorCode, boolean isNetWorkError) {
                        mView.onResumeInfoFailure(errorMsg, errorCode);
                    }

                    // @NonNull only informs tooling. It adds no runtime null check before the bean
                    // reaches the view.
                    @Override
                    protected void onSuccess(@NonNull ResumeInfoBean resumeInfoBean) {
                        mView.onResumeInfoSuccess(resumeInfoBean);
                    }
                }));
    }

    /**
     * This annotation only silences Android lint's unused-result warning. The subscriber that
     * subscribeWith returns still goes to addSubscribe, as it does in the unannotated methods.
     */
    @SuppressLint("CheckResult")
    public void getInterviewNum() {
        // The user id is read from ACacheUtil at call time rather than passed in, so the count
        // belongs to whichever user is cached when this runs.
        addSubscribe(mModel.getInterviewNum(ACacheUtil.getInstance().getUserId())
                .subscribeWith(new CommonSubscriber<Integer>() {
                    @Override
                    protected void onSuccess(Integer msg) {
                        mView.getInterviewNumSuc(msg);
                    }

                    // Failure is swallowed and the view gets no callback, so whatever count it
                    // showed before stays unchanged.
                    @Override
                    protected void onFail(String errorMsg, int errorCode, boolean isNetWorkError) {
                    }
                }));
    }

    /**
     * All four arguments pass to the model unchanged. This is one of the few failure paths that
     * forwards the network-error flag to the view, letting it treat connectivity problems
     * differently.
     */
    @SuppressLint("CheckResult")
    public void getBlockCompaniesList(int page, int pageNum, int userId, int type) {
        addSubscribe(mModel.getBlockCompaniesList(page, pageNum, userId, type)
                .subscribeWith(new CommonSubscriber<BlockCompaniesBean>() {
                    @Override
                    protected void onFail(String errorMsg, int errorCode, boolean isNetWorkError) {
                        mView.getBlockCompaniesListFail(errorMsg, errorCode, isNetWorkError);
                    }

                    @Override
                    protected void onSuccess(BlockCompaniesBean result) {
                        mView.getBlockCompaniesListSuc(result);
                    }
                }));
    }

    /**
     * The view receives the server's string reply as is. This method does not reload the block
     * list afterwards, so a shown list stays stale unless the view asks again.
     */
    @SuppressLint("CheckResult")
    public void deleteShieldCompany(int userId, int companyId, int type, int targetId) {
        addSubscribe(mModel.deleteShieldCompany(userId, companyId, type, targetId)
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onFail(String errorMsg, int errorCode, boolean isNetWorkError) {
                        mView.deleteShieldCompanyFail(errorMsg, errorCode);
                    }

                    @Override
                    protected void onSuccess(String result) {
                        mView.deleteShieldCompanySuc(result);
                    }
                }));
    }

    /**
     * The map is forwarded as the request parameters without checks. Its keys and paging values
     * are set by the caller.
     */
    @SuppressLint("CheckResult")
    public void getDeliverRecordList(Map<String, Integer> maps) {
        addSubscribe(mModel.getDeliverRecordList(maps)
                .subscribeWith(new CommonSubscriber<JobPositionPage>() {
                    @Override
                    protected void onFail(String errorMsg, int errorCode, boolean isNetWorkError) {
                        mView.getDeliverRecordListFail(errorMsg, errorCode, isNetWorkError);
                    }

                    @Override
                    protected void onSuccess(JobPositionPage jobPositionPage) {
                        mView.getDeliverRecordListSuc(jobPositionPage);
                    }
                }));
    }

    @SuppressLint("CheckResult")
    public void getCollectRecordList(int currentPage, int pageSize, int userId, int targetId) {
        addSubscribe(mModel.getCollectRecordList(currentPage, pageSize, userId, targetId)
                .subscribeWith(new CommonSubscriber<JobPositionPage>() {
                    @Override
                    protected void onFail(String errorMsg, int errorCode, boolean isNetWorkError) {
                        // The collect, browsing and interview record lists report through the
                        // delivery-record callbacks. From the callback alone, the view cannot tell
                        // which of the four lists a page belongs to.
                        mView.getDeliverRecordListFail(errorMsg, errorCode, isNetWorkError);
                    }

                    @Override
                    protected void onSuccess(JobPositionPage jobPositionPage) {
                        mView.getDeliverRecordListSuc(jobPositionPage);
                    }
                }));
    }

    @SuppressLint("CheckResult")
    public void getBrowsingRecordList(int currentPage, int pageSize, int userId, int targetId) {
        addSubscribe(mModel.getBrowsingRecordList(currentPage, pageSize, userId, targetId)
                .subscribeWith(new CommonSubscriber<JobPositionPage>() {
                    @Override
                    protected void onFail(String errorMsg, int errorCode, boolean isNetWorkError) {
                        mView.getDeliverRecordListFail(errorMsg, errorCode, isNetWorkError);
                    }

                    @Override
                    protected void onSuccess(JobPositionPage jobPositionPage) {
                        mView.getDeliverRecordListSuc(jobPositionPage);
                    }
                }));
    }


    /**
     * Like getDeliverRecordList, this forwards the caller's map unchanged and reports through the
     * same callback pair.
     */
    @SuppressLint("CheckResult")
    public void getInterviewRecordList(Map<String, Integer> maps) {
        addSubscribe(mModel.getInterviewRecordList(maps)
                .subscribeWith(new CommonSubscriber<JobPositionPage>() {
                    @Override
                    protected void onFail(String errorMsg, int errorCode, boolean isNetWorkError) {
                        mView.getDeliverRecordListFail(errorMsg, errorCode, isNetWorkError);
                    }

                    @Override
                    protected void onSuccess(JobPositionPage jobPositionPage) {
                        mView.getDeliverRecordListSuc(jobPositionPage);
                    }
                }));
    }


    /**
     * Both arguments go to the model unchanged. Failure reports only the message and code.
     */
    @SuppressLint("CheckResult")
    public void getInterviewWindow(int id, int userId) {
        addSubscribe(mModel.getInterviewWindow(id, userId)
                .subscribeWith(new CommonSubscriber<InterviewWindowsBean>() {
                    @Override
                    protected void onFail(String errorMsg, int errorCode, boolean isNetWorkError) {
                        mView.getInterviewWindowsFail(errorMsg, errorCode);
                    }

                    @Override
                    protected void onSuccess(InterviewWindowsBean interviewWindowsBean) {
                        mView.getInterviewWindowsSuc(interviewWindowsBean);
                    }
                }));
    }

    /*
    用户视频列表；最后一个参数固定传 2，userId 参数未使用
     */

    public void getPersonalVideoList(int currentPage, int pageSize, int targetUserId, int userId) {
        // currentPage, pageSize and targetUserId pass through unchanged, so targetUserId alone
        // selects whose videos are loaded.
        addSubscribe(mModel.getPersonalVideoList(currentPage, pageSize, targetUserId, 2)
                .subscribeWith(new CommonSubscriber<FindVideoInfo>() {
                    @Override
                    protected void onFail(String errorMsg, int errorCode, boolean isNetWorkError) {

                        mView.getPersonalVideoFail(errorMsg, errorCode);
                    }

                    @Override
                    protected void onSuccess(@NonNull FindVideoInfo findVideoInfo) {

                        mView.getPersonalVideoSuc(findVideoInfo);

                    }
                }));
    }

    /*
        删除视频
     */

    public void deletePersonalVideo(int id, int userId) {
        addSubscribe(mModel.deletePersonalVideo(id, userId)
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onFail(String errorMsg, int errorCode, boolean isNetWorkError) {
                        mView.deletePersonalVideoFail(errorMsg, errorCode);
                    }

                    @Override
                    protected void onSuccess(@NonNull String findVideoInfo) {
                        // Only the server's string reply reaches the view, not the deleted id, so
                        // matching the reply to a list item is left to the view.
                        mView.deletePersonalVideoSuc(findVideoInfo);
                    }
                }));
    }

    /**
     * targetUserId goes to the model unchanged, and the counts come back together as one
     * UserNumberInfo.
     */
    public void getUserNumberInfo(int targetUserId) {
        addSubscribe(mModel.getUserNumberInfo(targetUserId)
                .subscribeWith(new CommonSubscriber<UserNumberInfo>() {
                    @Override
                    protected void onFail(String errorMsg, int errorCode, boolean isNetWorkError) {
                        mView.getUserNumberInfoFail(errorMsg, errorCode);
                    }

                    @Override
                    protected void onSuccess(@NonNull UserNumberInfo userNumberInfo) {
                        mView.getUserNumberInfoSuc(userNumberInfo);
                    }
                }));
    }

    /**
     * Both arguments are forwarded as given. On success the view receives the server's string
     * reply, and on failure only the message and code.
     */
    public void updateResumeState(int userId, int type) {
        addSubscribe(mModel.updateResumeState(userId, type)
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onFail(String errorMsg, int errorCode, boolean isNetWorkError) {
                        mView.updateResumeStateFail(errorMsg, errorCode);

                    }

                    @Override
                    protected void onSuccess(@NonNull String orderList) {
                        mView.updateResumeStateSuc(orderList);
                    }
                }));
    }

    /**
     * The map is forwarded unchanged. Unlike the other record lists, the result is a
     * CompanySearchPage, and it has its own callback pair.
     */
    public void getBrowsingMeRecord(Map<String, Integer> obj) {
        addSubscribe(mModel.getBrowsingMeRecord(obj)
                .subscribeWith(new CommonSubscriber<CompanySearchPage>() {
                    @Override
                    protected void onFail(String errorMsg, int errorCode, boolean isNetWorkError) {
                        mView.getBrowsingMeRecordFail(errorMsg, errorCode);
                    }

                    @Override
                    protected void onSuccess(@NonNull CompanySearchPage companySearchPage) {
                        mView.getBrowsingMeRecordSuc(companySearchPage);
                    }
                }));
    }
    /**
     * Unlike the other map-based requests, this one takes String values. The returned list goes to
     * expertsSuggestSucc as received.
     */
    public void expertsSuggest(Map<String, String> obj) {
        addSubscribe(mModel.expertsSuggest(obj)
                .subscribeWith(new CommonSubscriber<List<ExpertsSuggest>>() {
                    @Override
                    protected void onFail(String errorMsg, int errorCode, boolean isNetWorkError) {
                        mView.expertsSuggestFail(errorMsg,errorCode);
                    }

                    @Override
                    protected void onSuccess(List<ExpertsSuggest> result) {
                        mView.expertsSuggestSucc(result);
                    }
                })
        );
    }
}
