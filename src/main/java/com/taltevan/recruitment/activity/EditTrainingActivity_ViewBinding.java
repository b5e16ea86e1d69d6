/*
 * Connects EditTrainingActivity's ten view fields to the views in its layout and releases them
 * again. The two-argument constructor looks up every field by id under the given root. unbind
 * clears the target reference first and then sets each field to null, so a binding can be unbound
 * only once.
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

/**
 * 编辑培训经历
 **/
public class EditTrainingActivity_ViewBinding implements Unbinder {

    private EditTrainingActivity target;

    @UiThread
    public EditTrainingActivity_ViewBinding(EditTrainingActivity target) {
        // Uses the window's decor view as root so every view in the activity layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditTrainingActivity_ViewBinding(EditTrainingActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different type, and uses the
        // quoted field name in that error. mTopDeleteImg is the only ImageView among the ten
        // fields.
        target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.edit_training_back, "field 'mTopBackTv'", TextView.class);
        target.mTopTitleTv = Utils.findRequiredViewAsType(source, R.id.edit_training_title, "field 'mTopTitleTv'", TextView.class);
        target.mTopDeleteImg = Utils.findRequiredViewAsType(source, R.id.edit_training_delete, "field 'mTopDeleteImg'", ImageView.class);
        target.mMechanismEdit = Utils.findRequiredViewAsType(source, R.id.edit_training_mechanism, "field 'mMechanismEdit'", EditText.class);
        target.mNameEdit = Utils.findRequiredViewAsType(source, R.id.edit_training_name, "field 'mNameEdit'", EditText.class);
        target.mStartTv = Utils.findRequiredViewAsType(source, R.id.edit_training_start, "field 'mStartTv'", TextView.class);
        target.mEndTv = Utils.findRequiredViewAsType(source, R.id.edit_training_end, "field 'mEndTv'", TextView.class);
        target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.edit_training_content, "field 'mContentEdit'", EditText.class);
        target.mContentCount = Utils.findRequiredViewAsType(source, R.id.edit_training_count, "field 'mContentCount'", TextView.class);
        target.mSaveTv = Utils.findRequiredViewAsType(source, R.id.edit_training_save, "field 'mSaveTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditTrainingActivity target = this.target;
        // Calling unbind again throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These nulled fields are why the activity's save callbacks test mSaveTv before touching
        // the UI.
        target.mTopBackTv = null;
        target.mTopTitleTv = null;
        target.mTopDeleteImg = null;
        target.mMechanismEdit = null;
        target.mNameEdit = null;
        target.mStartTv = null;
        target.mEndTv = null;
        target.mContentEdit = null;
        target.mContentCount = null;
        target.mSaveTv = null;
    }
}
