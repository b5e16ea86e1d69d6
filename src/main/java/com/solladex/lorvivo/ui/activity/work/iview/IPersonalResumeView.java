/*
 * Callbacks for the home resume screen: loading resume info and sending the resume by email, each
 * with a default no-op success and a failure taking message and state.
 */
package com.solladex.lorvivo.ui.activity.work.iview;

import com.solladex.lorvivo.ui.activity.work.base.IBaseView;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeInfoBean;

/**
 * Description：首页个人简历
 */
public interface IPersonalResumeView extends IBaseView {

    default void onResumeInfoSuccess(ResumeInfoBean resumeInfoBean) {
    }

    default void onResumeInfoFailure(String msg, int state) {

    }

    default void onSendResumeEmailSuccess(String msg) {

    }

    default void onSendResumeEmailFailure(String msg, int state) {

    }
}
