/*
 * Callbacks for the user's own home screen: resume data, personal counts, delivery and browsing
 * records, interview invitations, blocked companies and unblocking, expert suggestions, resume
 * state updates and the personal video. Each is a default no-op, so a screen overrides only what
 * it displays. Failures pass a message and integer state, and the delivery record and blocked
 * company failures also pass isToast.
 */
package com.solladex.lorvivo.ui.activity.work.iview;

import com.solladex.lorvivo.ui.activity.work.base.IBaseView;
import com.solladex.lorvivo.ui.activity.work.ui.bean.BlockCompaniesBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.CompanySearchPage;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ExpertsSuggest;
import com.solladex.lorvivo.ui.activity.work.ui.bean.FindVideoInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.InterviewWindowsBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.JobPositionPage;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeInfoBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.UserNumberInfo;

import java.util.List;

/**
 * Description：自己首页
 */
public interface IPersonalMineView extends IBaseView {

    //    个人简历数据
    default void onResumeInfoSuccess(ResumeInfoBean resumeInfoBean) {
    }

    default void onResumeInfoFailure(String msg, int state) {

    }

    //    个人数字信息
    default void getUserNumberInfoSuc(UserNumberInfo userNumberInfo) {

    }

    default void getUserNumberInfoFail(String msg, int state) {

    }

    //    简历投递记录
    default void getDeliverRecordListSuc(JobPositionPage page) {

    }

    default void getDeliverRecordListFail(String msg, int state, boolean isToast) {

    }

    //    已查看简历企业
    default void getBrowsingMeRecordSuc(CompanySearchPage page) {

    }

    default void getBrowsingMeRecordFail(String msg, int state) {

    }

    //    面试邀请信息
    default void getInterviewWindowsFail(String msg, int state) {

    }

    /**
     * getInterviewNumSuc and getInterviewWindowsSuc have no failure methods of their own beyond
     * getInterviewWindowsFail. The count is a boxed Integer, so unboxing a null throws.
     */
    default void getInterviewNumSuc(Integer data) {

    }

    default void getInterviewWindowsSuc(InterviewWindowsBean interviewWindowsBean) {

    }

    //   屏蔽企业列表
    default void getBlockCompaniesListSuc(BlockCompaniesBean blockCompaniesBean) {

    }


    default void getBlockCompaniesListFail(String msg, int state, boolean isToast) {

    }

    //取消屏蔽企业
    default void deleteShieldCompanySuc(String s) {

    }

    default void deleteShieldCompanyFail(String msg, int state) {

    }

    //    专家建议
    default void expertsSuggestSucc(List<ExpertsSuggest> data) {
    }

    default void expertsSuggestFail(String msg, int state) {

    }

//更新简历状态
    default void updateResumeStateSuc(String result) {
    }

    default void updateResumeStateFail(String msg, int state) {

    }

//    个人视频
    default void getPersonalVideoSuc(FindVideoInfo findVideoInfo) {
    }

    default void getPersonalVideoFail(String msg, int state) {

    }
    /**
     * Deleting the video reports a result string on success, the same shape as
     * updateResumeStateSuc.
     */
    default void deletePersonalVideoSuc(String result) {
    }

    default void deletePersonalVideoFail(String msg, int state) {

    }
}
