/*
 * Wires six views of the answer screen into the activity's fields, and clears them again. The
 * constructor looks up each view by id under one root view and casts it to the stated widget type.
 * unbind drops the target and nulls those same fields, so it can run only once per binding.
 */
package com.solladex.lorvivo.ui.activity.question.problem;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

public class LookAnswerActivitySkin_ViewBinding implements Unbinder {
  private LookAnswerActivitySkin target;

  public LookAnswerActivitySkin_ViewBinding(LookAnswerActivitySkin target) {
    // The window's decor view is the search root, so the activity must have set its content view
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public LookAnswerActivitySkin_ViewBinding(LookAnswerActivitySkin target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view has another
    // type, so the layout must hold all six views.
    target.question_finish_up_job = Utils.findRequiredViewAsType(source, R.id.question_finish_up_job, "field 'question_finish_up_job'", TextView.class);
    target.question_answer_sheet = Utils.findRequiredViewAsType(source, R.id.question_answer_sheet, "field 'question_answer_sheet'", TextView.class);
    target.question_view_resolution = Utils.findRequiredViewAsType(source, R.id.question_view_resolution, "field 'question_view_resolution'", TextView.class);
    target.question_error_correction = Utils.findRequiredViewAsType(source, R.id.question_error_correction, "field 'question_error_correction'", TextView.class);
    target.question_countdown = Utils.findRequiredViewAsType(source, R.id.question_countdown, "field 'question_countdown'", LinearLayout.class);
    target.question_collection_linear = Utils.findRequiredViewAsType(source, R.id.question_collection_linear, "field 'question_collection_linear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LookAnswerActivitySkin target = this.target;
    // A second unbind finds the target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question_finish_up_job = null;
    target.question_answer_sheet = null;
    target.question_view_resolution = null;
    target.question_error_correction = null;
    target.question_countdown = null;
    target.question_collection_linear = null;
  }
}
