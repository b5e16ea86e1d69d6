/*
 * Binds XBCenterAct to its layout. The constructor looks up five views into the activity's fields
 * and attaches a click listener to fourteen ids, each of which forwards to onViewClicked; unbind
 * undoes both steps. Every lookup is required, so a layout missing any of these ids fails at bind
 * time rather than on first use. The binding keeps the target and each clickable view so unbind
 * can detach the listeners, and it may be released only once.
 */
package com.solladex.lorvivo.ui.activity.home.xb;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

public class XBCenterAct_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the binding has already been
   * released.
   */
  private XBCenterAct target;

  /**
   * Each View field holds a clickable view only so that unbind can remove its listener.
   */
  private View imgFinish;

  private View tvXbDetailsList;

  private View tvXbShop;

  private View tvSignRules;

  private View tvXbRules;

  private View tvTaskRules;

  private View tvTaskMore;

  private View tvXbExchangeList;

  private View slActivitysThree;

  private View tvLookMoreCourse;

  private View tvActivityRules;

  private View slActivitysOne;

  private View slActivitysTwo;

  private View tvXbExchangeRules;

  public XBCenterAct_ViewBinding(XBCenterAct target) {
    // Without a source view, the activity's window decor view is the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public XBCenterAct_ViewBinding(final XBCenterAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted text names the field in that error.
    target.tvXbNum = Utils.findRequiredViewAsType(source, R.id.tv_xb_num, "field 'tvXbNum'", TextView.class);
    target.tvSignDayNums = Utils.findRequiredViewAsType(source, R.id.tv_sign_day_nums, "field 'tvSignDayNums'", TextView.class);
    target.rvSign = Utils.findRequiredViewAsType(source, R.id.rv_sign, "field 'rvSign'", RecyclerView.class);
    target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rvTask'", RecyclerView.class);
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
    // One local is reused for each clickable view in turn.
    View view;
    view = Utils.findRequiredView(source, R.id.img_finish, "method 'onViewClicked'");
    imgFinish = view;
    // DebouncingOnClickListener drops clicks that arrive before its shared debounce flag resets,
    // so a fast double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xb_details_list, "method 'onViewClicked'");
    tvXbDetailsList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xb_shop, "method 'onViewClicked'");
    tvXbShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_rules, "method 'onViewClicked'");
    tvSignRules = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xb_rules, "method 'onViewClicked'");
    tvXbRules = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task_rules, "method 'onViewClicked'");
    tvTaskRules = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task_more, "method 'onViewClicked'");
    tvTaskMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xb_exchange_list, "method 'onViewClicked'");
    tvXbExchangeList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sl_activitys_three, "method 'onViewClicked'");
    slActivitysThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_more_course, "method 'onViewClicked'");
    tvLookMoreCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_rules, "method 'onViewClicked'");
    tvActivityRules = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sl_activitys_one, "method 'onViewClicked'");
    slActivitysOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sl_activitys_two, "method 'onViewClicked'");
    slActivitysTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xb_exchange_rules, "method 'onViewClicked'");
    tvXbExchangeRules = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XBCenterAct target = this.target;
    // A second call fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields releases the views; activity code that runs later must
    // null-check them, as several of its callbacks do.
    target.tvXbNum = null;
    target.tvSignDayNums = null;
    target.rvSign = null;
    target.rvTask = null;
    target.rvCourse = null;

    // Listeners are detached before the references are dropped, so the views stop holding the
    // anonymous listeners, which capture the activity.
    imgFinish.setOnClickListener(null);
    imgFinish = null;
    tvXbDetailsList.setOnClickListener(null);
    tvXbDetailsList = null;
    tvXbShop.setOnClickListener(null);
    tvXbShop = null;
    tvSignRules.setOnClickListener(null);
    tvSignRules = null;
    tvXbRules.setOnClickListener(null);
    tvXbRules = null;
    tvTaskRules.setOnClickListener(null);
    tvTaskRules = null;
    tvTaskMore.setOnClickListener(null);
    tvTaskMore = null;
    tvXbExchangeList.setOnClickListener(null);
    tvXbExchangeList = null;
    slActivitysThree.setOnClickListener(null);
    slActivitysThree = null;
    tvLookMoreCourse.setOnClickListener(null);
    tvLookMoreCourse = null;
    tvActivityRules.setOnClickListener(null);
    tvActivityRules = null;
    slActivitysOne.setOnClickListener(null);
    slActivitysOne = null;
    slActivitysTwo.setOnClickListener(null);
    slActivitysTwo = null;
    tvXbExchangeRules.setOnClickListener(null);
    tvXbExchangeRules = null;
  }
}
