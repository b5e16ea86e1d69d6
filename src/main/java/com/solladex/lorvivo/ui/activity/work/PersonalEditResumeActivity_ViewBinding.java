/*
 * Connects the back text, both tag layouts and the save text of PersonalEditResumeActivity to
 * their views by id, and sets them back to null on unbind; a second unbind throws.
 */
package com.solladex.lorvivo.ui.activity.work;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.ruffian.library.RTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PersonalEditResumeActivity_ViewBinding implements Unbinder {
  private PersonalEditResumeActivity target;

  @UiThread
  public PersonalEditResumeActivity_ViewBinding(PersonalEditResumeActivity target) {
    // Without a source view, the lookups run under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalEditResumeActivity_ViewBinding(PersonalEditResumeActivity target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type throws, and the message names the field.
    target.mBackTv = Utils.findRequiredViewAsType(source, R.id.edit_ability_back, "field 'mBackTv'", TextView.class);
    target.uncheckTagLayout = Utils.findRequiredViewAsType(source, R.id.edit_ability_uncheckedTag, "field 'uncheckTagLayout'", TagFlowLayout.class);
    target.checkedTagLayout = Utils.findRequiredViewAsType(source, R.id.edit_ability_checkedTag, "field 'checkedTagLayout'", TagFlowLayout.class);
    target.mSaveTv = Utils.findRequiredViewAsType(source, R.id.edit_ability_save, "field 'mSaveTv'", RTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalEditResumeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.mBackTv = null;
    target.uncheckTagLayout = null;
    target.checkedTagLayout = null;
    target.mSaveTv = null;
  }
}
