/*
 * Connects XbCourseDetailsAct's view fields and its onViewClicked handler to views found under a
 * source view, and undoes all of it in unbind. The rules, cheats, submit and back views each get a
 * DebouncingOnClickListener that forwards to onViewClicked. Each of these views is also kept in a
 * field, so unbind can detach the listener from the same view. The one-argument constructor
 * searches the window's decor view, so it only works once the activity's content is in place.
 */
package com.solladex.lorvivo.ui.activity.home.xb;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

public class XbCourseDetailsAct_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private XbCourseDetailsAct target;

  /**
   * These four views are kept only so unbind can remove their click listeners.
   */
  private View rbXbRulesClickView;
  private View rbXbCheatsClickView;
  private View tvSubmitClickView;
  private View mainTopBackClickView;

  public XbCourseDetailsAct_ViewBinding(XbCourseDetailsAct target) {
    // Uses the whole window as the search root, so every id must be somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public XbCourseDetailsAct_ViewBinding(final XbCourseDetailsAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method for that failure message.
    view = Utils.findRequiredView(source, R.id.rb_xb_rules, "field 'rbXbRules' and method 'onViewClicked'");
    // castView checks the found view against RadioButton before it is assigned to the field.
    target.rbXbRules = Utils.castView(view, R.id.rb_xb_rules, "field 'rbXbRules'", RadioButton.class);
    rbXbRulesClickView = view;
    // The debouncing listener drops rapid repeat clicks, then passes the clicked view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_xb_cheats, "field 'rbXbCheats' and method 'onViewClicked'");
    target.rbXbCheats = Utils.castView(view, R.id.rb_xb_cheats, "field 'rbXbCheats'", RadioButton.class);
    rbXbCheatsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The group is bound as a field without a listener; clicks reach the handler through its two
    // radio buttons.
    target.rgXb = Utils.findRequiredViewAsType(source, R.id.rg_xb, "field 'rgXb'", RadioGroup.class);
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.imgCourseBg = Utils.findRequiredViewAsType(source, R.id.img_course_bg, "field 'imgCourseBg'", ImageView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvCoursePutNums = Utils.findRequiredViewAsType(source, R.id.tv_course_put_nums, "field 'tvCoursePutNums'", TextView.class);
    target.tvXbNumsOne = Utils.findRequiredViewAsType(source, R.id.tv_xb_nums_one, "field 'tvXbNumsOne'", TextView.class);
    target.tvXbNumsTwo = Utils.findRequiredViewAsType(source, R.id.tv_xb_nums_two, "field 'tvXbNumsTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCourseDetails = Utils.findRequiredViewAsType(source, R.id.tv_course_details, "field 'tvCourseDetails'", TextView.class);
    target.llCheatsRootView = Utils.findRequiredViewAsType(source, R.id.ll_cheats_root_view, "field 'llCheatsRootView'", LinearLayout.class);
    target.llRulesRootView = Utils.findRequiredViewAsType(source, R.id.ll_rules_root_view, "field 'llRulesRootView'", LinearLayout.class);
    target.crad_submit = Utils.findRequiredViewAsType(source, R.id.crad_submit, "field 'crad_submit'", CardView.class);
    // The back view gets only a click listener, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.main_top_back, "method 'onViewClicked'");
    mainTopBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the activity's view fields first, then detaches and forgets each click view, so the
   * activity holds no views after this returns.
   */
  @Override
  public void unbind() {
    XbCourseDetailsAct target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbXbRules = null;
    target.rbXbCheats = null;
    target.rgXb = null;
    target.mainTopTitle = null;
    target.imgCourseBg = null;
    target.tvCourseTitle = null;
    target.tvCoursePutNums = null;
    target.tvXbNumsOne = null;
    target.tvXbNumsTwo = null;
    target.tv_submit = null;
    target.tvCourseDetails = null;
    target.llCheatsRootView = null;
    target.llRulesRootView = null;
    target.crad_submit = null;

    // Removing the listener breaks the view's reference back to this binding and through it to the
    // activity.
    rbXbRulesClickView.setOnClickListener(null);
    rbXbRulesClickView = null;
    rbXbCheatsClickView.setOnClickListener(null);
    rbXbCheatsClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
    mainTopBackClickView.setOnClickListener(null);
    mainTopBackClickView = null;
  }
}
