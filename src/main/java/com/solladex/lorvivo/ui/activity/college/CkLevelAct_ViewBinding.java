/*
 * Binds CkLevelAct's four view fields from a root view and clears them again on unbind. The
 * one-argument constructor uses the activity's window decor view as the root.
 * findRequiredViewAsType throws if an id is absent or its view has the wrong type.
 */
package com.solladex.lorvivo.ui.activity.college;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.ruffian.library.RTextView;

public class CkLevelAct_ViewBinding implements Unbinder {
  private CkLevelAct target;

  public CkLevelAct_ViewBinding(CkLevelAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public CkLevelAct_ViewBinding(CkLevelAct target, View source) {
    this.target = target;

    target.main_top_back = Utils.findRequiredViewAsType(source, R.id.main_top_back, "field 'main_top_back'", TextView.class);
    target.rtv_level_one = Utils.findRequiredViewAsType(source, R.id.rtv_level_one, "field 'rtv_level_one'", RTextView.class);
    target.rtv_level_two = Utils.findRequiredViewAsType(source, R.id.rtv_level_two, "field 'rtv_level_two'", RTextView.class);
    target.rtv_level_three = Utils.findRequiredViewAsType(source, R.id.rtv_level_three, "field 'rtv_level_three'", RTextView.class);
  }

  @Override
  public void unbind() {
    CkLevelAct target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_top_back = null;
    target.rtv_level_one = null;
    target.rtv_level_two = null;
    target.rtv_level_three = null;
  }
}
