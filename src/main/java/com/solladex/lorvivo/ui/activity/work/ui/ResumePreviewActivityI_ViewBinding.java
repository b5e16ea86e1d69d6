/*
 * Butter Knife view binding for ResumePreviewActivityI. It fills the activity's view fields with
 * views found in its layout and clears them again in unbind. The constructor looks up each view by
 * its resource id and casts it to the field's declared type, so the layout must contain every id
 * listed here. unbind must run at most once, after the views are no longer needed; a second call
 * throws.
 */
package com.solladex.lorvivo.ui.activity.work.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.taltevan.widget.CircleImageView;
import com.ruffian.library.RTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ResumePreviewActivityI_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  private ResumePreviewActivityI target;

  @UiThread
  public ResumePreviewActivityI_ViewBinding(ResumePreviewActivityI target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run or
    // the lookups will not find the layout's views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumePreviewActivityI_ViewBinding(ResumePreviewActivityI target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, with the quoted field description in
    // its message, when the id is missing or the view is not of the given class. The field is
    // therefore never left null after construction.
    target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.resume_preview_back, "field 'mTopBackTv'", TextView.class);
    target.mTopDownloadTv = Utils.findRequiredViewAsType(source, R.id.resume_preview_download, "field 'mTopDownloadTv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.resume_preview_name, "field 'mNameTv'", TextView.class);
    target.mDetailTv = Utils.findRequiredViewAsType(source, R.id.resume_preview_detail, "field 'mDetailTv'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.resume_preview_phone, "field 'mPhoneTv'", TextView.class);
    target.mEmailTv = Utils.findRequiredViewAsType(source, R.id.resume_preview_email, "field 'mEmailTv'", TextView.class);
    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.resume_preview_head, "field 'mHeadImage'", CircleImageView.class);
    target.mPositionLayout = Utils.findRequiredViewAsType(source, R.id.resume_preview_position_layout, "field 'mPositionLayout'", LinearLayout.class);
    target.mPositionTv = Utils.findRequiredViewAsType(source, R.id.resume_preview_position, "field 'mPositionTv'", TextView.class);
    target.mSalaryLayout = Utils.findRequiredViewAsType(source, R.id.resume_preview_salary_layout, "field 'mSalaryLayout'", LinearLayout.class);
    target.mSalaryTv = Utils.findRequiredViewAsType(source, R.id.resume_preview_salary, "field 'mSalaryTv'", TextView.class);
    target.mCityLayout = Utils.findRequiredViewAsType(source, R.id.resume_preview_city_layout, "field 'mCityLayout'", LinearLayout.class);
    target.mCityTv = Utils.findRequiredViewAsType(source, R.id.resume_preview_city, "field 'mCityTv'", TextView.class);
    target.mAbilityTags = Utils.findRequiredViewAsType(source, R.id.resume_preview_ability, "field 'mAbilityTags'", TagFlowLayout.class);
    target.mSuperiorityTv = Utils.findRequiredViewAsType(source, R.id.resume_preview_superiority, "field 'mSuperiorityTv'", TextView.class);
    target.mExperienceLayout = Utils.findRequiredViewAsType(source, R.id.resume_preview_experience_layout, "field 'mExperienceLayout'", LinearLayout.class);
    target.mEducationLayout = Utils.findRequiredViewAsType(source, R.id.resume_preview_education_layout, "field 'mEducationLayout'", LinearLayout.class);
    target.mTrainingLayout = Utils.findRequiredViewAsType(source, R.id.resume_preview_training_layout, "field 'mTrainingLayout'", LinearLayout.class);
    target.mProjectLayout = Utils.findRequiredViewAsType(source, R.id.resume_preview_project_layout, "field 'mProjectLayout'", LinearLayout.class);
    target.mCertificateTagLayout = Utils.findRequiredViewAsType(source, R.id.resume_preview_certificate_tag, "field 'mCertificateTagLayout'", TagFlowLayout.class);
    target.mSendTv = Utils.findRequiredViewAsType(source, R.id.resume_preview_send, "field 'mSendTv'", RTextView.class);
    target.mShareTv = Utils.findRequiredViewAsType(source, R.id.resume_preview_share, "field 'mShareTv'", RTextView.class);
    // The scroll view field is bound with the untyped lookup, so it only needs to be a View and no
    // cast is checked.
    target.resume_preview_sv = Utils.findRequiredView(source, R.id.resume_preview_sv, "field 'resume_preview_sv'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumePreviewActivityI target = this.target;
    // Guards against a double unbind: the first call clears the target, and every later call fails
    // here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so even a partially finished unbind
    // counts as done.
    this.target = null;

    // Nulling each field drops the activity's references to its views, so they can be collected
    // once the activity is destroyed.
    target.mTopBackTv = null;
    target.mTopDownloadTv = null;
    target.mNameTv = null;
    target.mDetailTv = null;
    target.mPhoneTv = null;
    target.mEmailTv = null;
    target.mHeadImage = null;
    target.mPositionLayout = null;
    target.mPositionTv = null;
    target.mSalaryLayout = null;
    target.mSalaryTv = null;
    target.mCityLayout = null;
    target.mCityTv = null;
    target.mAbilityTags = null;
    target.mSuperiorityTv = null;
    target.mExperienceLayout = null;
    target.mEducationLayout = null;
    target.mTrainingLayout = null;
    target.mProjectLayout = null;
    target.mCertificateTagLayout = null;
    target.mSendTv = null;
    target.mShareTv = null;
    target.resume_preview_sv = null;
  }
}
