/*
 * Wraps the calls behind the personal Mine screen: resume details and share state, interview
 * counts, records and details, and blocked companies. It also covers delivered, collected and
 * browsed jobs, personal videos, statistics, who viewed the resume and expert suggestions. All but
 * one go to the personal API; the video list goes to the company API. Each method passes its
 * arguments through unchanged and unwraps the result with handleResult, delivering data on the
 * main thread and non-200 codes as CustomHttpException.
 */
package com.solladex.lorvivo.ui.activity.work.ui.model;

import com.solladex.lorvivo.ui.activity.work.ui.bean.BlockCompaniesBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.CompanySearchPage;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ExpertsSuggest;
import com.solladex.lorvivo.ui.activity.work.ui.bean.FindVideoInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.InterviewWindowsBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.JobPositionPage;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeInfoBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.UserNumberInfo;
import com.solladex.lorvivo.ui.activity.work.ui.http.HttpManager;
import com.solladex.lorvivo.ui.activity.work.ui.http.YzbRxSchedulerHepler;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

/**
 * title：Mine
 */
public class PersonalMineModel extends BaseModel {
    /**
     * Same endpoint as queryResumeInfo in the home and edit-resume models.
     */
    public Flowable<ResumeInfoBean> queryResumeInfo(int userId) {
        return HttpManager.getPersonalApi().queryResumeInfo(userId)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 个人通知所有面试邀请 (消息通知)
     *
     * @param userId
     * @return
     */
    public Flowable<Integer> getInterviewNum(int userId) {
        // The count is the Integer data of the response, emitted as it is.
        return HttpManager.getPersonalApi().getInterviewNum(userId)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 个人屏蔽公司列表
     *
     * @param talentId
     * @param page
     * @param rows
     * @param id       pullteyp
     * @return
     */
    public Flowable<BlockCompaniesBean> getBlockCompaniesList(int talentId, int page, int rows, int id) {
        // Arguments go out in the order talentId, page, rows, id; the collect and browsing lists
        // below use the same order.
        return HttpManager.getPersonalApi().getBlockCompaniesList(talentId, page, rows, id)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 人才删除屏蔽公司
     *
     * @param comId
     * @param talentId
     * @param type     pullteyp
     * @param pull     pull
     * @return
     */
    public Flowable<String> deleteShieldCompany(int comId, int talentId, int type, int pull) {
        // All four ints are forwarded in the order comId, talentId, type, pull. On success with no
        // data, the stream emits an empty string.
        return HttpManager.getPersonalApi().deleteShieldCompany(comId, talentId, type, pull)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 个人投递过的职位列表
     *
     * @return
     */
    public Flowable<JobPositionPage> getDeliverRecordList(Map<String, Integer> params) {
        // Takes an Integer map, so every parameter value must be an int; getInterviewRecordList
        // and getBrowsingMeRecord take the same map type.
        return HttpManager.getPersonalApi().getDeliverRecordList(params)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 个人投递的收藏和取消职位列表
     *
     * @param talentId
     * @param page
     * @param rows
     * @param id
     * @return
     */
    public Flowable<JobPositionPage> getCollectRecordList(int talentId, int page, int rows, int id) {
        // Same argument order as the blocked-company list: talentId, page, rows, id.
        return HttpManager.getPersonalApi().getCollectRecordList(talentId, page, rows, id)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 人才浏览过的职位
     *
     * @param talentId
     * @param page     page
     * @param rows     rows
     * @param id       Ptype
     * @return
     */
    public Flowable<JobPositionPage> getBrowsingRecordList(int talentId, int page, int rows, int id) {
        return HttpManager.getPersonalApi().getBrowsingRecordList(talentId, page, rows, id)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 人才查询待面试或者面试者职位
     *
     * @param params
     * @return
     */
    public Flowable<JobPositionPage> getInterviewRecordList(Map<String, Integer> params) {
        return HttpManager.getPersonalApi().getInterviewRecordList(params)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 查看对方面试详情
     *
     * @param parid
     * @param userid
     * @return
     */
    public Flowable<InterviewWindowsBean> getInterviewWindow(int parid, int userid) {
        // parid goes first and userid second, exactly as given.
        return HttpManager.getPersonalApi().getInterviewWindow(parid,userid)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    public Flowable<FindVideoInfo> getPersonalVideoList(int mPage, int mTalentId, int mPageSize, int mJobStatu) {
        // Unlike the other paged lists here, the arguments go out as page, talent id, page size,
        // job status, and the call goes to the company API.
        return HttpManager.getCompanyApi().getPersonalVideoList(mPage,mTalentId,mPageSize,mJobStatu)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    public Flowable<String> deletePersonalVideo(int id, int talentId) {
        // The video id goes first and the talent id second. An empty string is emitted when the
        // server returns no data.
        return HttpManager.getPersonalApi().deletePersonalVideo(id,talentId)
                .compose(YzbRxSchedulerHepler.handleResult());
    }



    /**
     * 招聘者个人统计
     *
     * @param talentId
     * @return
     */
    public Flowable<UserNumberInfo> getUserNumberInfo(int talentId) {
        return HttpManager.getPersonalApi().getUserNumberInfo(talentId)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 更新简历分享状态
     *
     * @param talentId
     * @return
     */
    public Flowable<String> updateResumeState(int talentId, int state) {
        // state is forwarded without range checks, in second position after talentId.
        return HttpManager.getPersonalApi().updateResumeState(talentId, state)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 招聘者谁看过我的简历
     *
     * @param params
     * @return
     */
    public Flowable<CompanySearchPage> getBrowsingMeRecord(Map<String, Integer> params) {
        return HttpManager.getPersonalApi().getBrowsingMeRecord(params)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 查询职业诊断
     * @param mparam
     * @return
     */
    public Flowable<List<ExpertsSuggest>> expertsSuggest(Map<String, String> mparam) {
        // The parameters are a String map forwarded unchanged, and the result is a list of
        // ExpertsSuggest.
        return HttpManager.getPersonalApi().expertsSuggest(mparam)
                .compose(YzbRxSchedulerHepler.handleResult());
    }
}
