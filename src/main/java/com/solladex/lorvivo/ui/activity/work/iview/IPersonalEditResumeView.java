/*
 * Callbacks for resume editing: loading the resume, uploading an image, listing job intentions,
 * deleting an experience entry, updating the resume, and querying certificates and abilities. Each
 * request has a success method carrying its data or message and a failure method with a message
 * and integer state.
 */
package com.solladex.lorvivo.ui.activity.work.iview;

import com.solladex.lorvivo.ui.activity.work.base.IBaseView;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ImageUploadBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.PositionListBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeCertificateInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeInfoBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeIntentionInfo;

import java.util.List;

/**
 * Description：
 * 编辑简历的回调方法，不需要处理的不需要实现
 */
public interface IPersonalEditResumeView extends IBaseView {


    default void onResumeInfoSuccess(ResumeInfoBean bean) {

    }

    default void onResumeInfoFailure(String msg, int state) {

    }

    default void onUploadSuccess(ImageUploadBean bean) {

    }

    default void onUploadFailure(String msg, int state) {

    }

    default void onSelectWantListSuccess(List<ResumeIntentionInfo> list) {

    }

    default void onSelectWantListFailure(String msg, int state) {

    }

    default void onDeleteExperienceSuccess(String msg) {

    }

    default void onDeleteExperienceFailure(String msg, int state) {

    }

    default void onUpdateResumeSuccess(String msg) {

    }

    default void onUpdateResumeFailure(String msg, int state) {

    }

    /**
     * Certificates arrive as a list; a failure sends only the message and state, with no isToast
     * flag as some other views use.
     */
    default void queryCertificateSuccess(List<ResumeCertificateInfo> list) {

    }

    default void queryCertificateFailure(String msg, int state) {

    }

    default void queryAbilitySuccess(List<PositionListBean> list) {

    }

    default void queryAbilityFailure(String msg, int state) {

    }
}
