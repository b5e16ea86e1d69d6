/*
 * Binds PayResultSuccessAct's five text view fields to the layout and sends taps on the study,
 * back and home views to onViewClicked through debouncing listeners. The study view is both a
 * field and a click target. The back and home views are kept only in private fields so that unbind
 * can remove their listeners. unbind nulls the activity's fields, clears the three listeners, and
 * throws if called a second time.
 */
package com.solladex.lorvivo.ui.activity.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

public class PayResultSuccessAct_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run; that null is the guard against a repeated unbind.
   */
  private PayResultSuccessAct target;

  private View view7f0908ab;

  private View view7f0908ae;

  private View view7f0908ad;

  /**
   * Uses the decor view, so the layout returned by getResViewId must already be set as content.
   */
  public PayResultSuccessAct_ViewBinding(PayResultSuccessAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayResultSuccessAct_ViewBinding(final PayResultSuccessAct target, View source) {
    this.target = target;

    View view;
    target.pay_result_course_name = Utils.findRequiredViewAsType(source, R.id.pay_result_course_name, "field 'pay_result_course_name'", TextView.class);
    target.pay_result_pay_type = Utils.findRequiredViewAsType(source, R.id.pay_result_pay_type, "field 'pay_result_pay_type'", TextView.class);
    target.pay_result_order_time = Utils.findRequiredViewAsType(source, R.id.pay_result_order_time, "field 'pay_result_order_time'", TextView.class);
    // The field and the listener share this one lookup. The id pay_result_goto_study is stored in
    // the field named pay_result_study.
    view = Utils.findRequiredView(source, R.id.pay_result_goto_study, "field 'pay_result_study' and method 'onViewClicked'");
    target.pay_result_study = Utils.castView(view, R.id.pay_result_goto_study, "field 'pay_result_study'", TextView.class);
    view7f0908ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field pay_course_hint is filled from the id pay_result_course_hint; the field name and
    // the id name differ.
    target.pay_course_hint = Utils.findRequiredViewAsType(source, R.id.pay_result_course_hint, "field 'pay_course_hint'", TextView.class);
    // The back and home views are listener-only, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.pay_result_top_back, "method 'onViewClicked'");
    view7f0908ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_result_goto_home, "method 'onViewClicked'");
    view7f0908ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayResultSuccessAct target = this.target;
    // Rejects a second call because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's text view fields are null, and init or onViewClicked code that
    // touches them would throw.
    target.pay_result_course_name = null;
    target.pay_result_pay_type = null;
    target.pay_result_order_time = null;
    target.pay_result_study = null;
    target.pay_course_hint = null;

    // Detaching the listeners drops the views' references to the anonymous listeners that capture
    // the activity.
    view7f0908ae.setOnClickListener(null);
    view7f0908ae = null;
    view7f0908ab.setOnClickListener(null);
    view7f0908ab = null;
    view7f0908ad.setOnClickListener(null);
    view7f0908ad = null;
  }
}
