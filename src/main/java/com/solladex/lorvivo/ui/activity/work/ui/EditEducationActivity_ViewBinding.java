/*
 * Binds the eleven view fields of EditEducationActivity to their layout ids, and clears them again
 * on unbind. Each lookup is a required one, so a missing id or a wrong view type fails during
 * binding rather than later in the activity.
 */
package com.solladex.lorvivo.ui.activity.work.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.ruffian.library.RTextView;

public class EditEducationActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, which is set to null by unbind to mark the bindings as released.
   */
  private EditEducationActivity target;

  @UiThread
  public EditEducationActivity_ViewBinding(EditEducationActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditEducationActivity_ViewBinding(EditEducationActivity target, View source) {
    this.target = target;

    // The description string names the field in the error that is raised when the view is missing
    // or has the wrong type.
    target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.edit_education_back, "field 'mTopBackTv'", TextView.class);
    target.mTopTitleTv = Utils.findRequiredViewAsType(source, R.id.edit_education_title, "field 'mTopTitleTv'", TextView.class);
    target.mSchoolEdit = Utils.findRequiredViewAsType(source, R.id.edit_education_school, "field 'mSchoolEdit'", EditText.class);
    target.mStartTv = Utils.findRequiredViewAsType(source, R.id.edit_education_start, "field 'mStartTv'", TextView.class);
    target.mEndTv = Utils.findRequiredViewAsType(source, R.id.edit_education_end, "field 'mEndTv'", TextView.class);
    target.mMajorEdit = Utils.findRequiredViewAsType(source, R.id.edit_education_major, "field 'mMajorEdit'", EditText.class);
    target.mLevelTv = Utils.findRequiredViewAsType(source, R.id.edit_education_level, "field 'mLevelTv'", TextView.class);
    target.mDeleteTv = Utils.findRequiredViewAsType(source, R.id.edit_education_delete, "field 'mDeleteTv'", RTextView.class);
    target.mSaveTv = Utils.findRequiredViewAsType(source, R.id.edit_education_save, "field 'mSaveTv'", RTextView.class);
    target.tvEducationSchoolNum = Utils.findRequiredViewAsType(source, R.id.tv_education_school_num, "field 'tvEducationSchoolNum'", TextView.class);
    target.tvEducationMajorNum = Utils.findRequiredViewAsType(source, R.id.tv_education_major_num, "field 'tvEducationMajorNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditEducationActivity target = this.target;
    // A second unbind throws, because target has already been set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once the bindings are
    // released.
    target.mTopBackTv = null;
    target.mTopTitleTv = null;
    target.mSchoolEdit = null;
    target.mStartTv = null;
    target.mEndTv = null;
    target.mMajorEdit = null;
    target.mLevelTv = null;
    target.mDeleteTv = null;
    target.mSaveTv = null;
    target.tvEducationSchoolNum = null;
    target.tvEducationMajorNum = null;
  }
}
