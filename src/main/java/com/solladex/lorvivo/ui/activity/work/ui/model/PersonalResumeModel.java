/*
 * Builds the resume-screen requests: each method gets the personal API from HttpManager for one
 * call and passes the resulting Flowable through YzbRxSchedulerHepler.handleResult() before
 * returning it unsubscribed, so no request runs until a caller subscribes.
 */
package com.solladex.lorvivo.ui.activity.work.ui.model;

import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeInfoBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.UserTrainingInfo;
import com.solladex.lorvivo.ui.activity.work.ui.http.HttpManager;
import com.solladex.lorvivo.ui.activity.work.ui.http.YzbRxSchedulerHepler;

import io.reactivex.Flowable;

import java.util.List;

public class PersonalResumeModel extends BaseModel {

    // 查询简历信息
    public Flowable<ResumeInfoBean> queryResumeInfo(int resumeId) {
        // getPersonalApi() is called on every request rather than kept in a field, and resumeId is
        // forwarded unchanged.
        return HttpManager.getPersonalApi()
                .queryResumeInfo(resumeId)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    // 查询专业培训
    public Flowable<List<UserTrainingInfo>> queryTrainingList(int resumeId) {
        return HttpManager.getPersonalApi()
                .queryTrainingList(resumeId)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    // 发送简历邮件
    public Flowable<String> sendResumeEmail(int userId, String content) {
        return HttpManager.getPersonalApi()
                .sendResumeEmail(userId, content)
                .compose(YzbRxSchedulerHepler.handleResult());
    }
}
