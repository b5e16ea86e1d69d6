/*
 * Connects the views of the resume screen to fields of PersonalResumeActivity and later clears
 * them again. The one-argument constructor uses the activity window's decor view as the search
 * root and delegates to the two-argument constructor. That constructor looks up each view by
 * resource id, casts it to the declared class and stores it in the matching activity field. unbind
 * may run once after binding: it drops the stored activity and nulls every field it set, so the
 * activity stops holding the views.
 */
package com.taltevan.recruitment.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltevan.recruitment.R;
import com.taltevan.widget.CustomLoadingView;
import com.taltevan.widget.RoundImageView;

public class PersonalResumeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set in the constructor and nulled by unbind, which
   * treats null as proof that unbinding already happened.
   */
  private PersonalResumeActivity target;

  @UiThread
  public PersonalResumeActivity_ViewBinding(PersonalResumeActivity target) {
    // The activity's content view must already be set, because every lookup below searches the
    // decor view tree starting here.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalResumeActivity_ViewBinding(PersonalResumeActivity target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the result to the given class; the quoted
    // text names the field in the exception raised when the view is absent, so a missing id fails
    // at bind time rather than later as a null field.
    target.mBackTv = Utils.findRequiredViewAsType(source, R.id.personal_resume_back, "field 'mBackTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.personal_resume_title, "field 'mTitleTv'", TextView.class);
    target.mMoreImage = Utils.findRequiredViewAsType(source, R.id.personal_resume_more, "field 'mMoreImage'", ImageView.class);
    target.mMorLayout = Utils.findRequiredViewAsType(source, R.id.personal_resume_more_layout, "field 'mMorLayout'", LinearLayout.class);
    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.personal_resume_tips, "field 'mTipsTv'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.personal_resume_scrollview, "field 'mScrollView'", ScrollView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.personal_resume_loading_layout, "field 'mLoadingLayout'", RelativeLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.personal_resume_loading, "field 'mLoadingView'", CustomLoadingView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.personal_resume_content_layout, "field 'mContentLayout'", LinearLayout.class);
    // The section containers are bound as RelativeLayout and the three add views below as
    // LinearLayout; if the layout changes a view's tag, the class here must change too or the cast
    // fails while binding.
    target.mPersonalLayout = Utils.findRequiredViewAsType(source, R.id.personal_resume_personal_layout, "field 'mPersonalLayout'", RelativeLayout.class);
    target.mIntentionLayout = Utils.findRequiredViewAsType(source, R.id.personal_resume_intention_layout, "field 'mIntentionLayout'", RelativeLayout.class);
    target.mSuperiorityLayout = Utils.findRequiredViewAsType(source, R.id.personal_resume_superiority_layout, "field 'mSuperiorityLayout'", RelativeLayout.class);
    target.mExperienceLayout = Utils.findRequiredViewAsType(source, R.id.personal_resume_experience_layout, "field 'mExperienceLayout'", RelativeLayout.class);
    target.mEducationLayout = Utils.findRequiredViewAsType(source, R.id.personal_resume_education_layout, "field 'mEducationLayout'", RelativeLayout.class);
    target.mTrainingLayout = Utils.findRequiredViewAsType(source, R.id.personal_resume_training_layout, "field 'mTrainingLayout'", RelativeLayout.class);
    target.mQualificationLayout = Utils.findRequiredViewAsType(source, R.id.personal_resume_qualification_layout, "field 'mQualificationLayout'", RelativeLayout.class);
    target.mExperienceAdd = Utils.findRequiredViewAsType(source, R.id.personal_resume_experience_add, "field 'mExperienceAdd'", LinearLayout.class);
    target.mEducationAdd = Utils.findRequiredViewAsType(source, R.id.personal_resume_education_add, "field 'mEducationAdd'", LinearLayout.class);
    target.mTrainingAdd = Utils.findRequiredViewAsType(source, R.id.personal_resume_training_add, "field 'mTrainingAdd'", LinearLayout.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.personal_resume_name, "field 'mNameTv'", TextView.class);
    target.mDetailTv = Utils.findRequiredViewAsType(source, R.id.personal_resume_detail, "field 'mDetailTv'", TextView.class);
    // The layout must declare this view as RoundImageView or a subclass of it, otherwise the typed
    // lookup fails.
    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.personal_resume_head, "field 'mHeadImage'", RoundImageView.class);
    target.mIntentionTv = Utils.findRequiredViewAsType(source, R.id.personal_resume_intention, "field 'mIntentionTv'", TextView.class);
    target.mSuperiorityTv = Utils.findRequiredViewAsType(source, R.id.personal_resume_superiority, "field 'mSuperiorityTv'", TextView.class);
    target.mExperienceTv = Utils.findRequiredViewAsType(source, R.id.personal_resume_experience, "field 'mExperienceTv'", TextView.class);
    target.mEducationTv = Utils.findRequiredViewAsType(source, R.id.personal_resume_education, "field 'mEducationTv'", TextView.class);
    target.mTrainingTV = Utils.findRequiredViewAsType(source, R.id.personal_resume_training, "field 'mTrainingTV'", TextView.class);
    target.mSelectTv = Utils.findRequiredViewAsType(source, R.id.personal_resume_training_select, "field 'mSelectTv'", TextView.class);
    target.mQualificationTv = Utils.findRequiredViewAsType(source, R.id.personal_resume_qualification, "field 'mQualificationTv'", TextView.class);
    target.mSendTv = Utils.findRequiredViewAsType(source, R.id.personal_resume_send, "field 'mSendTv'", TextView.class);
    target.mSaveTv = Utils.findRequiredViewAsType(source, R.id.personal_resume_save, "field 'mSaveTv'", TextView.class);
    target.mPreviewTv = Utils.findRequiredViewAsType(source, R.id.personal_resume_preview, "field 'mPreviewTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local so its fields can still be cleared after the instance reference
    // is reset.
    PersonalResumeActivity target = this.target;
    // A second call throws instead of quietly doing nothing, which exposes double unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Resetting the reference first makes any later call hit the check above.
    this.target = null;

    // Every field assigned in the constructor is cleared here; a binding added above needs a
    // matching null here, or the activity keeps a reference to that view.
    target.mBackTv = null;
    target.mTitleTv = null;
    target.mMoreImage = null;
    target.mMorLayout = null;
    target.mTipsTv = null;
    target.mScrollView = null;
    target.mLoadingLayout = null;
    target.mLoadingView = null;
    target.mContentLayout = null;
    target.mPersonalLayout = null;
    target.mIntentionLayout = null;
    target.mSuperiorityLayout = null;
    target.mExperienceLayout = null;
    target.mEducationLayout = null;
    target.mTrainingLayout = null;
    target.mQualificationLayout = null;
    target.mExperienceAdd = null;
    target.mEducationAdd = null;
    target.mTrainingAdd = null;
    target.mNameTv = null;
    target.mDetailTv = null;
    target.mHeadImage = null;
    target.mIntentionTv = null;
    target.mSuperiorityTv = null;
    target.mExperienceTv = null;
    target.mEducationTv = null;
    target.mTrainingTV = null;
    target.mSelectTv = null;
    target.mQualificationTv = null;
    target.mSendTv = null;
    target.mSaveTv = null;
    target.mPreviewTv = null;
  }
}
