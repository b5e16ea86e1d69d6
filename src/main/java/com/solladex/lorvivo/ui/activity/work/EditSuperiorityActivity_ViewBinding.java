/*
 * Binds the six view fields of an EditSuperiorityActivity to the views with matching ids and
 * clears them again on unbind. The one-argument constructor searches from the window's decor view,
 * and the two-argument one searches from any given root. Each lookup is required, so a missing
 * view or one of another type throws. unbind works once per binding, because it nulls the stored
 * target first.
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

public class EditSuperiorityActivity_ViewBinding implements Unbinder {
    private EditSuperiorityActivity target;

    @UiThread
    public EditSuperiorityActivity_ViewBinding(EditSuperiorityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditSuperiorityActivity_ViewBinding(EditSuperiorityActivity target, View source) {
        this.target = target;

        // The quoted field name is used in the error raised when the view is missing or has the
        // wrong type.
        target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.edit_superiority_back, "field 'mTopBackTv'", TextView.class);
        target.mTopTipsTv = Utils.findRequiredViewAsType(source, R.id.edit_superiority_tips, "field 'mTopTipsTv'", TextView.class);
        target.mInputEdit = Utils.findRequiredViewAsType(source, R.id.edit_superiority_input, "field 'mInputEdit'", EditText.class);
        target.mExampleHintTv = Utils.findRequiredViewAsType(source, R.id.edit_superiority_example_hint, "field 'mExampleHintTv'", TextView.class);
        target.mExampleTextTv = Utils.findRequiredViewAsType(source, R.id.edit_superiority_example_text, "field 'mExampleTextTv'", TextView.class);
        target.mSaveTv = Utils.findRequiredViewAsType(source, R.id.edit_superiority_save, "field 'mSaveTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditSuperiorityActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated unbind hits the check above and
        // throws IllegalStateException.
        this.target = null;

        target.mTopBackTv = null;
        target.mTopTipsTv = null;
        target.mInputEdit = null;
        target.mExampleHintTv = null;
        target.mExampleTextTv = null;
        target.mSaveTv = null;
    }
}
