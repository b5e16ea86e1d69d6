/*
 * Connects EditSuperiorityActivity's seven view fields to the views in its layout and releases
 * them again. The constructor fills every field at once, and unbind sets them all back to null,
 * after which this binding cannot be unbound again.
 */
package com.taltevan.recruitment.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltevan.recruitment.R;

/**
 * 编辑优势
 **/
public class EditSuperiorityActivity_ViewBinding implements Unbinder {

    private EditSuperiorityActivity target;

    @UiThread
    public EditSuperiorityActivity_ViewBinding(EditSuperiorityActivity target) {
        // With no explicit root, lookups search the window's decor view, which holds the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditSuperiorityActivity_ViewBinding(EditSuperiorityActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is missing or the view is of
        // another type, and uses the quoted field name in that error message.
        target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.edit_superiority_back, "field 'mTopBackTv'", TextView.class);
        target.mTopTitleTv = Utils.findRequiredViewAsType(source, R.id.edit_superiority_title, "field 'mTopTitleTv'", TextView.class);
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
        // A second unbind call fails at once, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are null, the activity's network callbacks see a null mSaveTv and skip
        // their UI work.
        target.mTopBackTv = null;
        target.mTopTitleTv = null;
        target.mTopTipsTv = null;
        target.mInputEdit = null;
        target.mExampleHintTv = null;
        target.mExampleTextTv = null;
        target.mSaveTv = null;
    }
}
