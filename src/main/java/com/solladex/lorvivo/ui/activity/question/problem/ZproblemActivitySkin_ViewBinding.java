/*
 * Binds eleven views of the problem screen to fields of the activity, and releases them later.
 * Construction searches one root view for each id and casts the match to its widget type. unbind
 * drops the target and then resets every bound field to null, which makes a repeated unbind an
 * error.
 */
package com.solladex.lorvivo.ui.activity.question.problem;

import android.view.View;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

public class ZproblemActivitySkin_ViewBinding implements Unbinder {
  private ZproblemActivitySkin target;

  public ZproblemActivitySkin_ViewBinding(ZproblemActivitySkin target) {
    // The decor view is the root here, so the content view has to be in place before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ZproblemActivitySkin_ViewBinding(ZproblemActivitySkin target, View source) {
    this.target = target;

    // An id missing from the layout, or bound to a view of another type, makes this lookup throw
    // with the quoted field name. The first six ids are the same ones the answer screen binds.
    target.question_finish_up_job = Utils.findRequiredViewAsType(source, R.id.question_finish_up_job, "field 'question_finish_up_job'", TextView.class);
    target.question_answer_sheet = Utils.findRequiredViewAsType(source, R.id.question_answer_sheet, "field 'question_answer_sheet'", TextView.class);
    target.question_view_resolution = Utils.findRequiredViewAsType(source, R.id.question_view_resolution, "field 'question_view_resolution'", TextView.class);
    target.question_error_correction = Utils.findRequiredViewAsType(source, R.id.question_error_correction, "field 'question_error_correction'", TextView.class);
    target.question_countdown = Utils.findRequiredViewAsType(source, R.id.question_countdown, "field 'question_countdown'", LinearLayout.class);
    target.question_collection_linear = Utils.findRequiredViewAsType(source, R.id.question_collection_linear, "field 'question_collection_linear'", LinearLayout.class);
    target.question_all_bottom = Utils.findRequiredViewAsType(source, R.id.question_all_bottom, "field 'question_all_bottom'", LinearLayout.class);
    target.question_countdown_time = Utils.findRequiredViewAsType(source, R.id.question_countdown_time, "field 'question_countdown_time'", Chronometer.class);
    // From here on, the field names differ from their ids. The quoted description uses the field
    // name, which is the name an error message will report.
    target.tvSetUpNightOrDay = Utils.findRequiredViewAsType(source, R.id.test_setup_night_day, "field 'tvSetUpNightOrDay'", TextView.class);
    target.tvZiti = Utils.findRequiredViewAsType(source, R.id.test_ziti, "field 'tvZiti'", TextView.class);
    target.tvWxShare = Utils.findRequiredViewAsType(source, R.id.wx_share, "field 'tvWxShare'", TextView.class);
  }

  @Override
  public void unbind() {
    ZproblemActivitySkin target = this.target;
    // Once target is null the binding is spent, so clearing twice throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question_finish_up_job = null;
    target.question_answer_sheet = null;
    target.question_view_resolution = null;
    target.question_error_correction = null;
    target.question_countdown = null;
    target.question_collection_linear = null;
    target.question_all_bottom = null;
    target.question_countdown_time = null;
    target.tvSetUpNightOrDay = null;
    target.tvZiti = null;
    target.tvWxShare = null;
  }
}
