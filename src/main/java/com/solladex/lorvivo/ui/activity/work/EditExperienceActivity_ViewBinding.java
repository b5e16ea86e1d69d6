/*
 * Butter Knife view binding for EditExperienceActivity. The constructors look up each view by id
 * under a root view and assign it to the matching activity field, and unbind nulls those fields
 * again. Every lookup is required, so the binding must be created after the activity's layout is
 * set.
 */
package com.solladex.lorvivo.ui.activity.work;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.ruffian.library.RTextView;

public class EditExperienceActivity_ViewBinding implements Unbinder {
    private EditExperienceActivity target;

    @UiThread
    public EditExperienceActivity_ViewBinding(EditExperienceActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditExperienceActivity_ViewBinding(EditExperienceActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or holds another view type; the quoted field
        // name is used in that error.
        target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.edit_experience_back, "field 'mTopBackTv'", TextView.class);
        target.mTopTitleTv = Utils.findRequiredViewAsType(source, R.id.edit_experience_title, "field 'mTopTitleTv'", TextView.class);
        target.mCompanyEdit = Utils.findRequiredViewAsType(source, R.id.edit_experience_company, "field 'mCompanyEdit'", EditText.class);
        target.mTimeStartTv = Utils.findRequiredViewAsType(source, R.id.edit_experience_start, "field 'mTimeStartTv'", TextView.class);
        target.mTimeEndTv = Utils.findRequiredViewAsType(source, R.id.edit_experience_end, "field 'mTimeEndTv'", TextView.class);
        target.mPositionEdit = Utils.findRequiredViewAsType(source, R.id.edit_experience_position, "field 'mPositionEdit'", EditText.class);
        target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.edit_experience_content, "field 'mContentEdit'", EditText.class);
        target.mContentCount = Utils.findRequiredViewAsType(source, R.id.edit_experience_count, "field 'mContentCount'", TextView.class);
        target.mDeleteTv = Utils.findRequiredViewAsType(source, R.id.edit_experience_delete, "field 'mDeleteTv'", RTextView.class);
        target.mSaveTv = Utils.findRequiredViewAsType(source, R.id.edit_experience_save, "field 'mSaveTv'", RTextView.class);
        target.tvExperiencePositionNum = Utils.findRequiredViewAsType(source, R.id.tv_experience_position_num, "field 'tvExperiencePositionNum'", TextView.class);
        target.tvExperienceCompanyNum = Utils.findRequiredViewAsType(source, R.id.tv_experience_company_num, "field 'tvExperienceCompanyNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared first, so a second unbind throws IllegalStateException rather than
        // running twice.
        EditExperienceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.mTopBackTv = null;
        target.mTopTitleTv = null;
        target.mCompanyEdit = null;
        target.mTimeStartTv = null;
        target.mTimeEndTv = null;
        target.mPositionEdit = null;
        target.mContentEdit = null;
        target.mContentCount = null;
        target.mDeleteTv = null;
        target.mSaveTv = null;
        target.tvExperiencePositionNum = null;
        target.tvExperienceCompanyNum = null;
    }
}
