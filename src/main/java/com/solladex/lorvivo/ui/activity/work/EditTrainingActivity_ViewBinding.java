/*
 * Binds the ten view fields of an EditTrainingActivity to the views with matching ids and clears
 * them on unbind. The one-argument constructor searches from the window's decor view, and the
 * two-argument one from any given root. Each lookup is required: a missing view, or one of another
 * type, throws with the field name in the message, so the layout must keep all ten ids. unbind
 * works once per binding and nulls every field, after which the activity must not touch them.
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

public class EditTrainingActivity_ViewBinding implements Unbinder {
    private EditTrainingActivity target;

    @UiThread
    public EditTrainingActivity_ViewBinding(EditTrainingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditTrainingActivity_ViewBinding(EditTrainingActivity target, View source) {
        this.target = target;

        target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.edit_training_back, "field 'mTopBackTv'", TextView.class);
        target.mTopTitleTv = Utils.findRequiredViewAsType(source, R.id.edit_training_title, "field 'mTopTitleTv'", TextView.class);
        target.mMechanismEdit = Utils.findRequiredViewAsType(source, R.id.edit_training_mechanism, "field 'mMechanismEdit'", EditText.class);
        target.mNameEdit = Utils.findRequiredViewAsType(source, R.id.edit_training_name, "field 'mNameEdit'", EditText.class);
        target.mStartTv = Utils.findRequiredViewAsType(source, R.id.edit_training_start, "field 'mStartTv'", TextView.class);
        target.mEndTv = Utils.findRequiredViewAsType(source, R.id.edit_training_end, "field 'mEndTv'", TextView.class);
        target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.edit_training_content, "field 'mContentEdit'", EditText.class);
        target.mContentCount = Utils.findRequiredViewAsType(source, R.id.edit_training_count, "field 'mContentCount'", TextView.class);
        // The delete and save buttons are looked up as RTextView, matching their field type, so a
        // plain TextView at these ids fails the lookup.
        target.mDeleteTv = Utils.findRequiredViewAsType(source, R.id.edit_training_delete, "field 'mDeleteTv'", RTextView.class);
        target.mSaveTv = Utils.findRequiredViewAsType(source, R.id.edit_training_save, "field 'mSaveTv'", RTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditTrainingActivity target = this.target;
        // A second unbind throws, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBackTv = null;
        target.mTopTitleTv = null;
        target.mMechanismEdit = null;
        target.mNameEdit = null;
        target.mStartTv = null;
        target.mEndTv = null;
        target.mContentEdit = null;
        target.mContentCount = null;
        target.mDeleteTv = null;
        target.mSaveTv = null;
    }
}
