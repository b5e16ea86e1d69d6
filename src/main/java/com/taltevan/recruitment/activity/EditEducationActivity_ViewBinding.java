/*
 * Fills the activity's view fields from views found by id, and nulls them again on unbind. The
 * one-argument constructor searches the activity's decor view, while the two-argument one accepts
 * any root. findRequiredViewAsType gets each field's name for its error message when an id is
 * missing or has the wrong type.
 */
package com.taltevan.recruitment.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltevan.recruitment.R;

/** 教育经历 **/
public class EditEducationActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind, and also serves as the guard against a second unbind.
     */
    private EditEducationActivity target;

    @UiThread
    public EditEducationActivity_ViewBinding(EditEducationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditEducationActivity_ViewBinding(EditEducationActivity target, View source) {
        this.target = target;

        target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.edit_education_back, "field 'mTopBackTv'", TextView.class);
        target.mTopTitleTv = Utils.findRequiredViewAsType(source, R.id.edit_education_title, "field 'mTopTitleTv'", TextView.class);
        target.mTopDeleteImg = Utils.findRequiredViewAsType(source, R.id.edit_education_delete, "field 'mTopDeleteImg'", ImageView.class);
        target.mSchoolEdit = Utils.findRequiredViewAsType(source, R.id.edit_education_school, "field 'mSchoolEdit'", EditText.class);
        target.mStartTv = Utils.findRequiredViewAsType(source, R.id.edit_education_start, "field 'mStartTv'", TextView.class);
        target.mEndTv = Utils.findRequiredViewAsType(source, R.id.edit_education_end, "field 'mEndTv'", TextView.class);
        target.mMajorEdit = Utils.findRequiredViewAsType(source, R.id.edit_education_major, "field 'mMajorEdit'", EditText.class);
        target.mLevelTv = Utils.findRequiredViewAsType(source, R.id.edit_education_level, "field 'mLevelTv'", TextView.class);

        target.mSaveTv = Utils.findRequiredViewAsType(source, R.id.edit_education_save, "field 'mSaveTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditEducationActivity target = this.target;
        // A repeated unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these is what lets the activity's network callbacks detect, through mSaveTv,
        // that the views are gone.
        target.mTopBackTv = null;
        target.mTopTitleTv = null;
        target.mTopDeleteImg = null;
        target.mSchoolEdit = null;
        target.mStartTv = null;
        target.mEndTv = null;
        target.mMajorEdit = null;
        target.mLevelTv = null;

        target.mSaveTv = null;
    }
}
