/*
 * Looks up each view of the personal resume screen by its resource id inside a root view and
 * stores it into the matching field of a PersonalResumeActivity. On unbind it clears those same
 * fields. The one-argument constructor uses the activity window's decor view as that root, so it
 * can only run once the activity's content view is set. Binding must happen before any activity
 * code touches these fields. unbind may run only once per binding, and after it the fields read as
 * null.
 */
package com.solladex.lorvivo.ui.activity.work;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.taltevan.widget.CircleImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Implements Unbinder, so an owner that holds it only as an Unbinder can release the views without
 * knowing the activity type.
 */
public class PersonalResumeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; a null value marks a binding that has already been released.
     */
    private PersonalResumeActivity target;

    /**
     * This is the form used when binding from inside the activity: the decor view spans the whole
     * window, so each id below is searched across the full view tree.
     */
    @UiThread
    public PersonalResumeActivity_ViewBinding(PersonalResumeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any given root. Each lookup below is required, so if the layout lacks one of
     * these ids, or holds it with a different view class, ButterKnife throws with the quoted field
     * name in its message and the constructor never finishes.
     */
    @UiThread
    public PersonalResumeActivity_ViewBinding(PersonalResumeActivity target, View source) {
        // Stored first so unbind can later find the activity whose fields it must clear.
        this.target = target;

        // Each line pairs one resource id with one activity field. To add a view, add its lookup
        // here and its reset in unbind; otherwise the field keeps a reference to the old view tree
        // after unbinding.
        target.mBackTv =  (TextView) Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mBackTv'", TextView.class);
        target.mTitleTv =  (TextView) Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
        target.mTipsTv =  (TextView) Utils.findRequiredViewAsType(source, R.id.personal_resume_tips, "field 'mTipsTv'", TextView.class);
        target.mScrollView =  (ScrollView) Utils.findRequiredViewAsType(source, R.id.personal_resume_scrollview, "field 'mScrollView'", ScrollView.class);
        target.mContentLayout =  (LinearLayout) Utils.findRequiredViewAsType(source, R.id.personal_resume_content_layout, "field 'mContentLayout'", LinearLayout.class);
        target.mPersonalLayout =  (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.personal_resume_personal_layout, "field 'mPersonalLayout'", RelativeLayout.class);
        target.mIntentionLayout =  (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.personal_resume_intention_layout, "field 'mIntentionLayout'", RelativeLayout.class);
        target.mSuperiorityLayout =  (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.personal_resume_superiority_layout, "field 'mSuperiorityLayout'", RelativeLayout.class);
        target.mExperienceLayout =  (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.personal_resume_experience_layout, "field 'mExperienceLayout'", RelativeLayout.class);
        target.mEducationLayout =  (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.personal_resume_education_layout, "field 'mEducationLayout'", RelativeLayout.class);
        target.mTrainingLayout =  (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.personal_resume_training_layout, "field 'mTrainingLayout'", RelativeLayout.class);
        target.mCertificateLayout =  (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.personal_resume_certificate_layout, "field 'mCertificateLayout'", RelativeLayout.class);
        target.mProjectLayout =  (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.personal_resume_project_layout, "field 'mProjectLayout'", RelativeLayout.class);
        // The four add containers are typed as LinearLayout, so the layout must declare those ids
        // with that class or a subclass of it.
        target.mExperienceAdd =  (LinearLayout) Utils.findRequiredViewAsType(source, R.id.personal_resume_experience_add, "field 'mExperienceAdd'", LinearLayout.class);
        target.mEducationAdd =  (LinearLayout) Utils.findRequiredViewAsType(source, R.id.personal_resume_education_add, "field 'mEducationAdd'", LinearLayout.class);
        target.mTrainingAdd =  (LinearLayout) Utils.findRequiredViewAsType(source, R.id.personal_resume_training_add, "field 'mTrainingAdd'", LinearLayout.class);
        target.mProjectAdd =  (LinearLayout) Utils.findRequiredViewAsType(source, R.id.personal_resume_project_add, "field 'mProjectAdd'", LinearLayout.class);
        // TagFlowLayout and CircleImageView come from widget libraries, and the lookup checks the
        // view against that class. Swapping the widget in XML therefore means changing the type
        // here and in the activity.
        target.mCertificateTagLayout =  (TagFlowLayout) Utils.findRequiredViewAsType(source, R.id.personal_resume_certificate_tags, "field 'mCertificateTagLayout'", TagFlowLayout.class);
        target.mNameTv =  (TextView) Utils.findRequiredViewAsType(source, R.id.personal_resume_name, "field 'mNameTv'", TextView.class);
        target.mDetailTv =  (TextView) Utils.findRequiredViewAsType(source, R.id.personal_resume_detail, "field 'mDetailTv'", TextView.class);
        target.mHeadImage =  (CircleImageView) Utils.findRequiredViewAsType(source, R.id.personal_resume_head, "field 'mHeadImage'", CircleImageView.class);
        target.mIntentionTv =  (TextView) Utils.findRequiredViewAsType(source, R.id.personal_resume_intention, "field 'mIntentionTv'", TextView.class);
        target.mSuperiorityTv =  (TextView) Utils.findRequiredViewAsType(source, R.id.personal_resume_superiority, "field 'mSuperiorityTv'", TextView.class);
        target.mExperienceTv =  (TextView) Utils.findRequiredViewAsType(source, R.id.personal_resume_experience, "field 'mExperienceTv'", TextView.class);
        target.mProjectTv =  (TextView) Utils.findRequiredViewAsType(source, R.id.personal_resume_project, "field 'mProjectTv'", TextView.class);
        target.mEducationTv =  (TextView) Utils.findRequiredViewAsType(source, R.id.personal_resume_education, "field 'mEducationTv'", TextView.class);
        target.mTrainingTV =  (TextView) Utils.findRequiredViewAsType(source, R.id.personal_resume_training, "field 'mTrainingTV'", TextView.class);
        target.mSelectTv =  (TextView) Utils.findRequiredViewAsType(source, R.id.personal_resume_training_select, "field 'mSelectTv'", TextView.class);
        target.mCertificateTv =  (TextView) Utils.findRequiredViewAsType(source, R.id.personal_resume_certificate, "field 'mCertificateTv'", TextView.class);
        target.mIntentionTagLayout =  (TagFlowLayout) Utils.findRequiredViewAsType(source, R.id.personal_resume_intention_tags, "field 'mIntentionTagLayout'", TagFlowLayout.class);
        target.mSendTv =  (TextView) Utils.findRequiredViewAsType(source, R.id.personal_resume_send, "field 'mSendTv'", TextView.class);
        target.mSaveTv =  (TextView) Utils.findRequiredViewAsType(source, R.id.personal_resume_save, "field 'mSaveTv'", TextView.class);
        target.mPreviewTv =  (TextView) Utils.findRequiredViewAsType(source, R.id.personal_resume_preview, "field 'mPreviewTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the field to a local so that the guard and the resets act on one reference, even
        // though the field is nulled right after.
        PersonalResumeActivity target = this.target;
        // A second unbind finds target null and throws IllegalStateException, so callers must
        // unbind exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so this binding stops holding the activity.
        this.target = null;

        // Resets every field set in the constructor, in the same order, so the old views can be
        // collected while the activity object itself lives on.
        target.mBackTv = null;
        target.mTitleTv = null;
        target.mTipsTv = null;
        target.mScrollView = null;
        target.mContentLayout = null;
        target.mPersonalLayout = null;
        target.mIntentionLayout = null;
        target.mSuperiorityLayout = null;
        target.mExperienceLayout = null;
        target.mEducationLayout = null;
        target.mTrainingLayout = null;
        target.mCertificateLayout = null;
        target.mProjectLayout = null;
        target.mExperienceAdd = null;
        target.mEducationAdd = null;
        target.mTrainingAdd = null;
        target.mProjectAdd = null;
        target.mCertificateTagLayout = null;
        target.mNameTv = null;
        target.mDetailTv = null;
        target.mHeadImage = null;
        target.mIntentionTv = null;
        target.mSuperiorityTv = null;
        target.mExperienceTv = null;
        target.mProjectTv = null;
        target.mEducationTv = null;
        target.mTrainingTV = null;
        target.mSelectTv = null;
        target.mCertificateTv = null;
        target.mIntentionTagLayout = null;
        target.mSendTv = null;
        target.mSaveTv = null;
        target.mPreviewTv = null;
    }
}
