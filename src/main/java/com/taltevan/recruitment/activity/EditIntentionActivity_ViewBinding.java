/*
 * Finds each of the activity's seven TextView fields by view ID, in a given root view or in the
 * window's decor view, and assigns them to the activity. unbind clears them again.
 */
package com.taltevan.recruitment.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltevan.recruitment.R;

public class EditIntentionActivity_ViewBinding implements Unbinder {
  private EditIntentionActivity target;

  @UiThread
  public EditIntentionActivity_ViewBinding(EditIntentionActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditIntentionActivity_ViewBinding(EditIntentionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type, and the quoted
    // field name goes into that error message.
    target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.edit_intention_back, "field 'mTopBackTv'", TextView.class);
    target.mTopTitleTv = Utils.findRequiredViewAsType(source, R.id.edit_intention_title, "field 'mTopTitleTv'", TextView.class);
    target.mStationTv = Utils.findRequiredViewAsType(source, R.id.edit_intention_station, "field 'mStationTv'", TextView.class);
    target.mSalaryTv = Utils.findRequiredViewAsType(source, R.id.edit_intention_salary, "field 'mSalaryTv'", TextView.class);
    target.mCityTv = Utils.findRequiredViewAsType(source, R.id.edit_intention_city, "field 'mCityTv'", TextView.class);
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.edit_intention_type, "field 'mTypeTv'", TextView.class);
    target.mSaveTv = Utils.findRequiredViewAsType(source, R.id.edit_intention_save, "field 'mSaveTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditIntentionActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what lets the activity's network callbacks see, through their
    // mSaveTv checks, that the views are gone.
    target.mTopBackTv = null;
    target.mTopTitleTv = null;
    target.mStationTv = null;
    target.mSalaryTv = null;
    target.mCityTv = null;
    target.mTypeTv = null;
    target.mSaveTv = null;
  }
}
