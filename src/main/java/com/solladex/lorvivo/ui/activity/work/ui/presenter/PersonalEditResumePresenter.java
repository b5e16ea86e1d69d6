/*
 * Runs the resume-editing requests for an IPersonalEditResumeView. Each method starts one
 * PersonalEditResumeModel Flowable, subscribes with a CommonSubscriber, and hands the result to
 * the view's matching success method or the message and code to its failure method. The
 * network-error flag from CommonSubscriber is dropped in every failure callback, so offline and
 * timeout failures reach the view only as a message with code -1. The requests are independent:
 * nothing here orders them or keeps state between them beyond the view and model set in the
 * constructor.
 */
package com.solladex.lorvivo.ui.activity.work.ui.presenter;

import androidx.annotation.NonNull;

import com.solladex.lorvivo.ui.activity.work.base.BasePresenter;
import com.solladex.lorvivo.ui.activity.work.iview.IPersonalEditResumeView;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ImageUploadBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.PositionListBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeCertificateInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeInfoBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeIntentionInfo;
import com.solladex.lorvivo.ui.activity.work.ui.model.PersonalEditResumeModel;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalEditResumePresenter
        extends BasePresenter<PersonalEditResumeModel, IPersonalEditResumeView> {

    public PersonalEditResumePresenter(IPersonalEditResumeView view) {
        initPresenter(view, new PersonalEditResumeModel());
    }

    // 查询岗位
    public void queryAbilityInfo(int postId) {
        // The presenter's queryAbilityInfo calls the model's queryAbilityList, passing postId
        // through untouched.
        addSubscribe(mModel.queryAbilityList(postId)
                .subscribeWith(new CommonSubscriber<List<PositionListBean>>() {
                    @Override
                    protected void onSuccess(@NonNull List<PositionListBean> list) {
                        mView.queryAbilitySuccess(list);
                    }

                    @Override
                    protected void onFail(String msg, int code, boolean isNetError) {
                        mView.queryAbilityFailure(msg, code);
                    }
                }));
    }

    // 获取证书
    public void queryCertificate() {
        addSubscribe(mModel.queryCertificate()
                .subscribeWith(new CommonSubscriber<List<ResumeCertificateInfo>>() {
                    @Override
                    protected void onSuccess(@NonNull List<ResumeCertificateInfo> list) {
                        mView.queryCertificateSuccess(list);
                    }

                    @Override
                    protected void onFail(String msg, int code, boolean isNetError) {
                        mView.queryCertificateFailure(msg, code);
                    }
                }));
    }

    // 修改简历
    public void updateResumeInfo(int num, int userId, Map<String, Object> body) {
        // num is forwarded ahead of userId and the body map. The map is handed to the model as it
        // is, without being copied or checked here, so changes the caller makes before the request
        // is sent may show up in it.
        addSubscribe(mModel.updateResumeInfo(num, userId, body)
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onSuccess(@NonNull String data) {
                        mView.onUpdateResumeSuccess(data);
                    }

                    @Override
                    protected void onFail(String msg, int code, boolean isNetError) {
                        mView.onUpdateResumeFailure(msg, code);
                    }
                }));
    }

    // 查询用户期望岗位
    public void selectWantList(int postId) {
        addSubscribe(mModel.selectWantList(postId)
                .subscribeWith(new CommonSubscriber<List<ResumeIntentionInfo>>() {
                    @Override
                    protected void onSuccess(@NonNull List<ResumeIntentionInfo> list) {
                        mView.onSelectWantListSuccess(list);
                    }

                    @Override
                    protected void onFail(String msg, int code, boolean isNetError) {
                        mView.onSelectWantListFailure(msg, code);
                    }
                }));
    }

    // 查询求职信息
    public void queryResumeInfo(int resumeId) {
        addSubscribe(mModel.queryResumeInfo(resumeId)
                .subscribeWith(new CommonSubscriber<ResumeInfoBean>() {
                    @Override
                    protected void onSuccess(@NonNull ResumeInfoBean data) {
                        mView.onResumeInfoSuccess(data);
                    }

                    @Override
                    protected void onFail(String msg, int code, boolean isNetError) {
                        mView.onResumeInfoFailure(msg, code);
                    }
                }));
    }

    // 上传图片
    public void uploadImage(String filePath) {
        // The path is not checked here. OkHttp reads the file only when it writes the request
        // body, so a missing or unreadable file surfaces later through onError, normally as onFail
        // with the exception's message and code -1.
        File file = new File(filePath);
        // The part is always labelled image/png, whatever the file contains or is named.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/png"), file);
        // The part uses the form field name myFile and the file's own name as its filename; for
        // example, the path /sdcard/a/photo.jpg gives photo.jpg.
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("myFile", file.getName(), requestFile);

        addSubscribe(mModel.uploadImage(body)
                .subscribeWith(new CommonSubscriber<ImageUploadBean>() {
                    @Override
                    protected void onSuccess(@NonNull ImageUploadBean data) {
                        mView.onUploadSuccess(data);
                    }

                    @Override
                    protected void onFail(String msg, int code, boolean isNetError) {
                        mView.onUploadFailure(msg, code);
                    }
                }));
    }

    // 删除经历
    public void deleteExperience(int num, int id, int userId) {
        // num, id and userId go to the model in that order, with num first as in updateResumeInfo.
        // The caller learns of the outcome only through the two view callbacks.
        addSubscribe(mModel.deleteExperience(num, id, userId)
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onSuccess(@NonNull String data) {
                        mView.onDeleteExperienceSuccess(data);
                    }

                    @Override
                    protected void onFail(String msg, int code, boolean isNetError) {
                        mView.onDeleteExperienceFailure(msg, code);
                    }
                }));
    }
}
