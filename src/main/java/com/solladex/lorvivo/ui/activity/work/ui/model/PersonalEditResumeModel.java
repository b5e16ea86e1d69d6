/*
 * Wraps the resume-editing calls on the personal API: ability and certificate lists, wanted
 * positions, resume details, resume updates and experience deletion. A single-image upload goes
 * through the upload API instead. Each call passes through handleResult, so subscribers get
 * unwrapped data on the main thread and server error codes as CustomHttpException.
 */
package com.solladex.lorvivo.ui.activity.work.ui.model;

import com.solladex.lorvivo.ui.activity.work.ui.bean.ImageUploadBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.PositionListBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeCertificateInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeInfoBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeIntentionInfo;
import com.solladex.lorvivo.ui.activity.work.ui.http.HttpManager;
import com.solladex.lorvivo.ui.activity.work.ui.http.YzbRxSchedulerHepler;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 个人-编辑简历
 */
public class PersonalEditResumeModel extends BaseModel {
    /**
     * 查询职位列表类别
     *
     * @param jobId
     * @return
     */
    public Flowable<List<PositionListBean>> queryAbilityList(int jobId) {
        // jobId is the only argument forwarded, and the personal API method called is
        // getAbilityList.
        return HttpManager.getPersonalApi().getAbilityList(
                jobId
        )
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 查询证书列表
     *
     * @return
     */
    public Flowable<List<ResumeCertificateInfo>> queryCertificate() {
        // No arguments are sent from here; the unwrapped list arrives on the main thread.
        return HttpManager.getPersonalApi().queryCertificate()
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 上传编辑简历
     *
     * @return
     */
    public Flowable<String> updateResumeInfo(int num, int userId, Map<String, Object> params) {
        // num and userId are positional; params supplies the edited fields.
        return HttpManager.getPersonalApi().updateResume(num, userId, params)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 职位搜索cat为6时 筛选
     *
     * @param userId
     * @return
     */
    public Flowable<List<ResumeIntentionInfo>> selectWantList(int userId) {
        // Only the user id is sent, and the resulting list is unwrapped like every other call in
        // this class.
        return HttpManager.getPersonalApi().selectWantList(userId)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 删除项目经历
     *
     * @param num
     * @param userId
     * @return
     */
    public Flowable<String> deleteExperience(int num, int id, int userId) {
        // id and userId are forwarded together with num, in this order.
        return HttpManager.getPersonalApi().deleteExperience(num, id, userId)
                .compose(YzbRxSchedulerHepler.handleResult());
    }


    /**
     * 详细简历信息
     *
     * @return
     */
    public Flowable<ResumeInfoBean> queryResumeInfo(int userId) {
        // Same endpoint as queryResumeInfo in the home and mine models.
        return HttpManager.getPersonalApi().queryResumeInfo(userId)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 上传单张图片
     *
     * @param file
     * @return
     */
    public Flowable<ImageUploadBean> uploadImage(MultipartBody.Part file) {
        // Goes through the upload API rather than the personal API. The caller builds the
        // multipart part, and handleResult unwraps BaseResponse<ImageUploadBean> to the bean
        // itself.
        return HttpManager.getUpLoadApi().uploadSingleImage(file)
                .compose(YzbRxSchedulerHepler.handleResult());
    }
}
