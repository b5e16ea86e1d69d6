/*
 * Loads resume data and sends the resume by email on behalf of IPersonalResumeView. Each method
 * starts one request on PersonalResumeModel, hands the subscriber to addSubscribe, and passes
 * failure or success to the matching view callback. The model and view come from initPresenter in
 * the constructor, and the two requests share no other state.
 */
package com.solladex.lorvivo.ui.activity.work.ui.presenter;

import androidx.annotation.NonNull;

import com.solladex.lorvivo.ui.activity.work.base.BasePresenter;
import com.solladex.lorvivo.ui.activity.work.iview.IPersonalResumeView;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeInfoBean;
import com.solladex.lorvivo.ui.activity.work.ui.model.PersonalResumeModel;

public class PersonalResumePresenter extends BasePresenter<PersonalResumeModel, IPersonalResumeView> {

    public PersonalResumePresenter(IPersonalResumeView mView) {
        this.initPresenter(mView,new PersonalResumeModel());
    }

    /**
     * userId goes to the model unchanged. The failure path drops the network-error flag and passes
     * only the message and code.
     */
    public void queryResumeInfo(int userId) {
        addSubscribe(mModel.queryResumeInfo(userId)
                .subscribeWith(new CommonSubscriber<ResumeInfoBean>() {
                    @Override
                    protected void onFail(String errorMsg, int errorCode, boolean isNetWorkError) {
                        mView.onResumeInfoFailure(errorMsg,errorCode);
                    }

                    @Override
                    protected void onSuccess(@NonNull ResumeInfoBean resumeInfoBean) {
                        mView.onResumeInfoSuccess(resumeInfoBean);
                    }
                }));
    }

    /**
     * userId and email go to the model unchanged. The view receives the server's string
     * reply.
     */
    public void sendResumeEmail(int userId,String email) {
        addSubscribe(mModel.sendResumeEmail(userId,email).subscribeWith(new CommonSubscriber<String>() {
            @Override
            protected void onFail(String errorMsg, int errorCode, boolean isNetWorkError) {
                mView.onSendResumeEmailFailure(errorMsg,errorCode);
            }

            @Override
            protected void onSuccess(@NonNull String jobCollectStatus) {
                mView.onSendResumeEmailSuccess(jobCollectStatus);
            }
        }));
    }
}
