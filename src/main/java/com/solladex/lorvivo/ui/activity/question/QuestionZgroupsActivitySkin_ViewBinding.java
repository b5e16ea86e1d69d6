/*
 * Wires the views of a QuestionZgroupsActivitySkin layout into that activity's fields and sends
 * taps on nine of them to its single OnClicks(View) handler. The constructor looks up each view by
 * resource id under a root view and casts it to the field's declared type. For each clickable view
 * it also keeps its own reference, so the listener can be removed later. unbind() reverses both
 * steps and may run only once per binding. After it runs, the activity's view fields stay null
 * until a new binding is made.
 */
package com.solladex.lorvivo.ui.activity.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

public class QuestionZgroupsActivitySkin_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses a null here to detect a second call.
   */
  private QuestionZgroupsActivitySkin target;

  /**
   * Clicked views are kept here rather than read back from the activity. unbind() nulls the
   * activity's fields before it removes the listeners, and question_answer_sheet has no activity
   * field at all.
   */
  private View view7f09076e;

  private View view7f0907aa;

  private View view7f090c84;

  private View view7f090752;

  private View view7f09076d;

  private View view7f0909f2;

  private View view7f0909f5;

  private View view7f090c6a;

  private View view7f090739;

  /**
   * Searches the window's decor view, which holds the layout only once the activity has set its
   * content view. Called earlier, the first required lookup throws.
   */
  public QuestionZgroupsActivitySkin_ViewBinding(QuestionZgroupsActivitySkin target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view that contains the layout. Every lookup here is required: a missing id
   * or a view of the wrong type throws IllegalStateException with a message naming the field.
   * Fields assigned before the failure stay set.
   */
  public QuestionZgroupsActivitySkin_ViewBinding(final QuestionZgroupsActivitySkin target,
                                                 View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps here because the same view also gets a listener; castView
    // checks the view against TextView.
    view = Utils.findRequiredView(source, R.id.question_finish_up_job, "field 'question_finish_up_job' and method 'OnClicks'");
    target.question_finish_up_job = Utils.castView(view, R.id.question_finish_up_job, "field 'question_finish_up_job'", TextView.class);
    view7f09076e = view;
    // The listener is debounced, so a repeat tap is dropped until the main thread has handled the
    // previous one. Every handler in this binding calls OnClicks with the tapped view, so OnClicks
    // must tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_view_resolution, "field 'question_view_resolution' and method 'OnClicks'");
    target.question_view_resolution = Utils.castView(view, R.id.question_view_resolution, "field 'question_view_resolution'", TextView.class);
    view7f0907aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicks(p0);
      }
    });
    // Display-only views get a field but no listener, so unbind() only nulls them.
    target.question_collection_linear_text = Utils.findRequiredViewAsType(source, R.id.question_collection_linear_text, "field 'question_collection_linear_text'", TextView.class);
    target.question_countdown = Utils.findRequiredViewAsType(source, R.id.question_countdown, "field 'question_countdown'", LinearLayout.class);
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
    view = Utils.findRequiredView(source, R.id.question_collection_linear, "field 'question_collection_linear' and method 'OnClicks'");
    target.question_collection_linear = Utils.castView(view, R.id.question_collection_linear, "field 'question_collection_linear'", LinearLayout.class);
    view7f090752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicks(p0);
      }
    });
    target.question_collection_linear_img = Utils.findRequiredViewAsType(source, R.id.question_collection_linear_img, "field 'question_collection_linear_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.question_error_correction, "field 'question_error_correction' and method 'OnClicks'");
    target.question_error_correction = Utils.castView(view, R.id.question_error_correction, "field 'question_error_correction'", TextView.class);
    view7f09076d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicks(p0);
      }
    });
    // The field name differs from the id here (test_setup_night_day feeds tvSetUpNightOrDay).
    // Lookup errors quote the field name, not the id.
    view = Utils.findRequiredView(source, R.id.test_setup_night_day, "field 'tvSetUpNightOrDay' and method 'OnClicks'");
    target.tvSetUpNightOrDay = Utils.castView(view, R.id.test_setup_night_day, "field 'tvSetUpNightOrDay'", TextView.class);
    view7f0909f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicks(p0);
      }
    });
    // The day/night background and its selection icon are plain fields, set by the activity rather
    // than tapped.
    target.llDayNightBG = Utils.findRequiredViewAsType(source, R.id.ll_day_night_bg, "field 'llDayNightBG'", LinearLayout.class);
    target.ivSelectDayOrNight = Utils.findRequiredViewAsType(source, R.id.iv_select_day_night, "field 'ivSelectDayOrNight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.test_ziti, "field 'tvZiti' and method 'OnClicks'");
    target.tvZiti = Utils.castView(view, R.id.test_ziti, "field 'tvZiti'", TextView.class);
    view7f0909f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_share, "field 'tvWxShare' and method 'OnClicks'");
    target.tvWxShare = Utils.castView(view, R.id.wx_share, "field 'tvWxShare'", TextView.class);
    view7f090c6a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicks(p0);
      }
    });
    target.ivSelectZiti = Utils.findRequiredViewAsType(source, R.id.iv_select_ziti, "field 'ivSelectZiti'", ImageView.class);
    target.ivSelectShare = Utils.findRequiredViewAsType(source, R.id.iv_select_share, "field 'ivSelectShare'", ImageView.class);
    target.question_countdown_time = Utils.findRequiredViewAsType(source, R.id.question_countdown_time, "field 'question_countdown_time'", TextView.class);
    // question_answer_sheet is bound only for its click, so it has no activity field; the binding
    // field below is its only stored reference.
    view = Utils.findRequiredView(source, R.id.question_answer_sheet, "method 'OnClicks'");
    view7f090739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicks(p0);
      }
    });
  }

  /**
   * Assumes the constructor finished, since each stored view is dereferenced without a null check.
   */
  @Override
  public void unbind() {
    QuestionZgroupsActivitySkin target = this.target;
    // A second call finds target already null and throws instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 17 fields the constructor set on the activity, so the activity no longer holds the
    // view tree. Activity code that reads them afterwards gets null.
    target.question_finish_up_job = null;
    target.question_view_resolution = null;
    target.question_collection_linear_text = null;
    target.question_countdown = null;
    target.zuoti_bomtt = null;
    target.zuoti_back = null;
    target.question_collection_linear = null;
    target.question_collection_linear_img = null;
    target.question_error_correction = null;
    target.tvSetUpNightOrDay = null;
    target.llDayNightBG = null;
    target.ivSelectDayOrNight = null;
    target.tvZiti = null;
    target.tvWxShare = null;
    target.ivSelectZiti = null;
    target.ivSelectShare = null;
    target.question_countdown_time = null;

    // Each listener is an anonymous class that captures target. Clearing the listeners stops the
    // nine views from keeping the activity reachable.
    view7f09076e.setOnClickListener(null);
    view7f09076e = null;
    view7f0907aa.setOnClickListener(null);
    view7f0907aa = null;
    view7f090c84.setOnClickListener(null);
    view7f090c84 = null;
    view7f090752.setOnClickListener(null);
    view7f090752 = null;
    view7f09076d.setOnClickListener(null);
    view7f09076d = null;
    view7f0909f2.setOnClickListener(null);
    view7f0909f2 = null;
    view7f0909f5.setOnClickListener(null);
    view7f0909f5 = null;
    view7f090c6a.setOnClickListener(null);
    view7f090c6a = null;
    view7f090739.setOnClickListener(null);
    view7f090739 = null;
  }
}
