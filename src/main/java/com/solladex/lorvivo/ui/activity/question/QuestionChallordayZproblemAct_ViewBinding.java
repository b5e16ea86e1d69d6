/*
 * Connects the question-answering screen's views to the fields of QuestionChallordayZproblemAct
 * and routes taps on nine views to its OnClicks method, following the Butterknife Unbinder
 * contract. The constructor looks up each view by id inside the source view, casts the ones the
 * activity keeps as fields, and keeps its own reference to every clickable view. unbind may run
 * only once; after it the activity's bound fields are null and all nine listeners are removed.
 */
package com.solladex.lorvivo.ui.activity.question;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

public class QuestionChallordayZproblemAct_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private QuestionChallordayZproblemAct target;

  /**
   * References to the clickable views, kept so unbind can detach their listeners, including the
   * two views the activity has no field for.
   */
  private View view7f09076e;

  private View view7f0909f1;

  private View view7f090758;

  private View view7f090c84;

  private View view7f09076d;

  private View view7f0909f5;

  private View view7f0909f2;

  private View view7f090739;

  private View view7f090c6a;

  /**
   * Convenience form for an activity: the window's decor view is the root in which every id is
   * searched.
   */
  public QuestionChallordayZproblemAct_ViewBinding(QuestionChallordayZproblemAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionChallordayZproblemAct_ViewBinding(final QuestionChallordayZproblemAct target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from source, and its message quotes this
    // description so the error names the missing field and method.
    View view = Utils.findRequiredView(source, R.id.question_finish_up_job, "field 'question_finish_up_job' and method 'OnClicks'");
    // castView checks that the found view is a TextView before assigning it to the activity field.
    target.question_finish_up_job = Utils.castView(view, R.id.question_finish_up_job, "field 'question_finish_up_job'", TextView.class);
    view7f09076e = view;
    // Debounced listener that ignores a further tap until the main thread has handled the current
    // one. Every bound view sends its tap to the same OnClicks, which must tell them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicks(p0);
      }
    });
    // Views bound without a listener are only looked up and typed; no reference is kept here for
    // unbind.
    target.question_view_resolution = Utils.findRequiredViewAsType(source, R.id.question_view_resolution, "field 'question_view_resolution'", TextView.class);
    target.question_collection_linear_text = Utils.findRequiredViewAsType(source, R.id.question_collection_linear_text, "field 'question_collection_linear_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.test_setup, "field 'test_setup' and method 'OnClicks'");
    target.test_setup = Utils.castView(view, R.id.test_setup, "field 'test_setup'", TextView.class);
    view7f0909f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_countdown, "field 'question_countdown' and method 'OnClicks'");
    target.question_countdown = Utils.castView(view, R.id.question_countdown, "field 'question_countdown'", LinearLayout.class);
    view7f090758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicks(p0);
      }
    });
    target.zuoti_bomtt = Utils.findRequiredViewAsType(source, R.id.zuoti_bomtt, "field 'zuoti_bomtt'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.zuoti_back, "field 'zuoti_back' and method 'OnClicks'");
    target.zuoti_back = Utils.castView(view, R.id.zuoti_back, "field 'zuoti_back'", RelativeLayout.class);
    view7f090c84 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicks(p0);
      }
    });
    target.question_collection_linear = Utils.findRequiredViewAsType(source, R.id.question_collection_linear, "field 'question_collection_linear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.question_error_correction, "field 'question_error_correction' and method 'OnClicks'");
    target.question_error_correction = Utils.castView(view, R.id.question_error_correction, "field 'question_error_correction'", TextView.class);
    view7f09076d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicks(p0);
      }
    });
    target.question_countdown_img = Utils.findRequiredViewAsType(source, R.id.question_countdown_img, "field 'question_countdown_img'", ImageView.class);
    target.question_countdown_time = Utils.findRequiredViewAsType(source, R.id.question_countdown_time, "field 'question_countdown_time'", Chronometer.class);
    // The id and the field name differ here, and the description uses the field name, so a lookup
    // error points at tvZiti.
    view = Utils.findRequiredView(source, R.id.test_ziti, "field 'tvZiti' and method 'OnClicks'");
    target.tvZiti = Utils.castView(view, R.id.test_ziti, "field 'tvZiti'", TextView.class);
    view7f0909f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.test_setup_night_day, "field 'tvSetUpNightOrDay' and method 'OnClicks'");
    target.tvSetUpNightOrDay = Utils.castView(view, R.id.test_setup_night_day, "field 'tvSetUpNightOrDay'", TextView.class);
    view7f0909f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicks(p0);
      }
    });
    // The answer sheet and share views only get listeners; the activity has no field for them, so
    // these lookups exist solely to feed OnClicks.
    view = Utils.findRequiredView(source, R.id.question_answer_sheet, "method 'OnClicks'");
    view7f090739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_share, "method 'OnClicks'");
    view7f090c6a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local so the field can be cleared first; a second call then finds null
    // and throws.
    QuestionChallordayZproblemAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question_finish_up_job = null;
    target.question_view_resolution = null;
    target.question_collection_linear_text = null;
    target.test_setup = null;
    target.question_countdown = null;
    target.zuoti_bomtt = null;
    target.zuoti_back = null;
    target.question_collection_linear = null;
    target.question_error_correction = null;
    target.question_countdown_img = null;
    target.question_countdown_time = null;
    target.tvZiti = null;
    target.tvSetUpNightOrDay = null;

    // Detaching the listeners means the views no longer hold the anonymous listeners, which
    // reference the activity.
    view7f09076e.setOnClickListener(null);
    view7f09076e = null;
    view7f0909f1.setOnClickListener(null);
    view7f0909f1 = null;
    view7f090758.setOnClickListener(null);
    view7f090758 = null;
    view7f090c84.setOnClickListener(null);
    view7f090c84 = null;
    view7f09076d.setOnClickListener(null);
    view7f09076d = null;
    view7f0909f5.setOnClickListener(null);
    view7f0909f5 = null;
    view7f0909f2.setOnClickListener(null);
    view7f0909f2 = null;
    view7f090739.setOnClickListener(null);
    view7f090739 = null;
    view7f090c6a.setOnClickListener(null);
    view7f090c6a = null;
  }
}
