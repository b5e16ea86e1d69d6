/*
 * Binds XbDetailsListAct's text views, radio buttons, group and pager to views found under a
 * source view. The get, put and finish views each receive a debouncing click listener that
 * forwards to onViewClicked. unbind nulls the activity's fields and removes those listeners. A
 * second unbind call throws.
 */
package com.solladex.lorvivo.ui.activity.home.xb;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

public class XbDetailsListAct_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here means the binding has already been released.
   */
  private XbDetailsListAct target;

  private View rbXbGetClickView;
  private View rbXbPutClickView;
  private View imgFinishClickView;

  public XbDetailsListAct_ViewBinding(XbDetailsListAct target) {
    // The decor view is the search root, so this must run after the activity's layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public XbDetailsListAct_ViewBinding(final XbDetailsListAct target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type, with the description
    // string in the message.
    target.tvXbNums = Utils.findRequiredViewAsType(source, R.id.tv_xb_nums, "field 'tvXbNums'", TextView.class);
    target.tvXbWinLoseNums = Utils.findRequiredViewAsType(source, R.id.tv_xb_win_lose_nums, "field 'tvXbWinLoseNums'", TextView.class);
    // The get and put buttons are both stored in fields and wired to the shared click handler.
    view = Utils.findRequiredView(source, R.id.rb_xb_get, "field 'rbXbGet' and method 'onViewClicked'");
    target.rbXbGet = Utils.castView(view, R.id.rb_xb_get, "field 'rbXbGet'", RadioButton.class);
    rbXbGetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_xb_put, "field 'rbXbPut' and method 'onViewClicked'");
    target.rbXbPut = Utils.castView(view, R.id.rb_xb_put, "field 'rbXbPut'", RadioButton.class);
    rbXbPutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The group and the pager are bound as fields only, with no listeners.
    target.rgXb = Utils.findRequiredViewAsType(source, R.id.rg_xb, "field 'rgXb'", RadioGroup.class);
    target.vpXb = Utils.findRequiredViewAsType(source, R.id.vp_xb, "field 'vpXb'", ViewPager.class);
    // The finish image has no field on the activity; only its click is wired.
    view = Utils.findRequiredView(source, R.id.img_finish, "method 'onViewClicked'");
    imgFinishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears fields before listeners, leaving no references to the activity's views.
   */
  @Override
  public void unbind() {
    XbDetailsListAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvXbNums = null;
    target.tvXbWinLoseNums = null;
    target.rbXbGet = null;
    target.rbXbPut = null;
    target.rgXb = null;
    target.vpXb = null;

    // Each stored click view has its listener removed and is then dropped.
    rbXbGetClickView.setOnClickListener(null);
    rbXbGetClickView = null;
    rbXbPutClickView.setOnClickListener(null);
    rbXbPutClickView = null;
    imgFinishClickView.setOnClickListener(null);
    imgFinishClickView = null;
  }
}
