/*
 * Connects ForgetAct to its layout: it finds each required view by id and assigns it to the
 * activity's field. For the four clickable views it also installs a debouncing click listener that
 * forwards to Clicked. Those views are kept here so unbind can detach their listeners after
 * nulling every activity field; unbind works only once.
 */
package com.solladex.lorvivo.ui.activity.personal.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

public class ForgetAct_ViewBinding implements Unbinder {
  private ForgetAct target;

  /**
   * Held only so unbind can remove the click listener from this view; the same holds for the three
   * fields below.
   */
  private View forgetGetiponenumView;

  private View loginView;

  private View loginBackView;

  private View btnOldUserView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  public ForgetAct_ViewBinding(ForgetAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view must contain all twelve ids; the first missing one stops binding with an
   * error.
   */
  public ForgetAct_ViewBinding(final ForgetAct target, View source) {
    this.target = target;

    target.forget_input = Utils.findRequiredViewAsType(source, R.id.login_ipnumber, "field 'forget_input'", EditText.class);
    target.forget_pwd = Utils.findRequiredViewAsType(source, R.id.login_pwd, "field 'forget_pwd'", EditText.class);
    target.forget_code = Utils.findRequiredViewAsType(source, R.id.regist_code, "field 'forget_code'", EditText.class);
    View view;
    // findRequiredView fails with an error naming both the field and Clicked if the id is absent;
    // castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.rg_getiponenum, "field 'forget_getiponenum' and method 'Clicked'");
    target.forget_getiponenum = Utils.castView(view, R.id.rg_getiponenum, "field 'forget_getiponenum'", TextView.class);
    forgetGetiponenumView = view;
    // DebouncingOnClickListener drops a click that arrives while the previous one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login_view' and method 'Clicked'");
    target.login_view = Utils.castView(view, R.id.login, "field 'login_view'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_back, "field 'login_back' and method 'Clicked'");
    target.login_back = Utils.castView(view, R.id.login_back, "field 'login_back'", TextView.class);
    loginBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    target.login_title = Utils.findRequiredViewAsType(source, R.id.login_title, "field 'login_title'", TextView.class);
    // regist_codeview is bound as a plain View, so no cast is done.
    target.regist_codeview = Utils.findRequiredView(source, R.id.regist_codeview, "field 'regist_codeview'");
    target.forget_regist = Utils.findRequiredViewAsType(source, R.id.forget_regist, "field 'forget_regist'", RelativeLayout.class);
    target.login_pwd_checkbox = Utils.findRequiredViewAsType(source, R.id.login_pwd_checkbox, "field 'login_pwd_checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_old_user, "field 'btn_old_user' and method 'Clicked'");
    target.btn_old_user = Utils.castView(view, R.id.btn_old_user, "field 'btn_old_user'", TextView.class);
    btnOldUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    target.user_agreement_new = Utils.findRequiredViewAsType(source, R.id.user_agreement_new, "field 'user_agreement_new'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgetAct target = this.target;
    // A second unbind throws because the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forget_input = null;
    target.forget_pwd = null;
    target.forget_code = null;
    target.forget_getiponenum = null;
    target.login_view = null;
    target.login_back = null;
    target.login_title = null;
    target.regist_codeview = null;
    target.forget_regist = null;
    target.login_pwd_checkbox = null;
    target.btn_old_user = null;
    target.user_agreement_new = null;

    // Listeners are removed so the views no longer reference the activity through the listener
    // objects.
    forgetGetiponenumView.setOnClickListener(null);
    forgetGetiponenumView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    loginBackView.setOnClickListener(null);
    loginBackView = null;
    btnOldUserView.setOnClickListener(null);
    btnOldUserView = null;
  }
}
