/*
 * Binds EditExperienceActivity's @BindView fields to their views and clears them again, following
 * ButterKnife's Unbinder contract. The one-argument constructor searches the activity window's
 * decor view. The two-argument one looks up each ID in the given root, and findRequiredViewAsType
 * fails if a view is missing or of the wrong type. unbind nulls every bound field and the stored
 * target, so a second call throws.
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

public class EditExperienceActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, which also serves as the already-unbound flag.
     */
    private EditExperienceActivity target;

    @UiThread
    public EditExperienceActivity_ViewBinding(EditExperienceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditExperienceActivity_ViewBinding(EditExperienceActivity target, View source) {
        this.target = target;

        target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.edit_experience_back, "field 'mTopBackTv'", TextView.class);
        target.mTopTitleTv = Utils.findRequiredViewAsType(source, R.id.edit_experience_title, "field 'mTopTitleTv'", TextView.class);
        target.mTopDeleteImg = Utils.findRequiredViewAsType(source, R.id.edit_experience_delete, "field 'mTopDeleteImg'", ImageView.class);
        target.mCompanyEdit = Utils.findRequiredViewAsType(source, R.id.edit_experience_company, "field 'mCompanyEdit'", EditText.class);
        target.mTimeStartTv = Utils.findRequiredViewAsType(source, R.id.edit_experience_start, "field 'mTimeStartTv'", TextView.class);
        target.mTimeEndTv = Utils.findRequiredViewAsType(source, R.id.edit_experience_end, "field 'mTimeEndTv'", TextView.class);
        target.mPositionEdit = Utils.findRequiredViewAsType(source, R.id.edit_experience_position, "field 'mPositionEdit'", EditText.class);
        target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.edit_experience_content, "field 'mContentEdit'", EditText.class);
        target.mContentCount = Utils.findRequiredViewAsType(source, R.id.edit_experience_count, "field 'mContentCount'", TextView.class);
        target.mSaveTv = Utils.findRequiredViewAsType(source, R.id.edit_experience_save, "field 'mSaveTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditExperienceActivity target = this.target;
        // A repeated unbind finds target null and throws IllegalStateException instead of touching
        // the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields releases the views and is what the activity's mSaveTv null
        // checks detect after unbinding.
        target.mTopBackTv = null;
        target.mTopTitleTv = null;
        target.mTopDeleteImg = null;
        target.mCompanyEdit = null;
        target.mTimeStartTv = null;
        target.mTimeEndTv = null;
        target.mPositionEdit = null;
        target.mContentEdit = null;
        target.mContentCount = null;
        target.mSaveTv = null;
    }
}
