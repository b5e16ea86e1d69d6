/*
 * Binds `WCLgoinAct`'s view fields and sends clicks on four views to its `Clicked` method. Views
 * that are both fields and click targets are first looked up with `findRequiredView`, then cast
 * with `castView`. Click-only views get no field and are only looked up. Each clickable view is
 * kept in a private field, so `unbind` can remove its listener after nulling the activity's
 * fields. A missing view or wrong type fails while binding.
 */
package com.solladex.lorvivo.ui.activity.personal.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.ruffian.library.RTextView;

public class WCLgoinAct_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`, which marks the binding as cleared.
   */
  private WCLgoinAct target;

  /**
   * The clickable views are kept here only so `unbind` can detach their listeners.
   */
  private View btnOldUserView;

  private View rgGetiponenumView;

  private View loginTopViewView;

  private View bindWcView;

  public WCLgoinAct_ViewBinding(WCLgoinAct target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WCLgoinAct_ViewBinding(final WCLgoinAct target, View source) {
    this.target = target;

    target.login_wc_code = Utils.findRequiredViewAsType(source, R.id.login_wc_code, "field 'login_wc_code'", TextView.class);
    View view;
    // The same looked-up view is both assigned to the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_old_user, "field 'btn_old_user' and method 'Clicked'");
    target.btn_old_user = Utils.castView(view, R.id.btn_old_user, "field 'btn_old_user'", TextView.class);
    btnOldUserView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap does not trigger
    // `Clicked` twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rg_getiponenum, "field 'rg_getiponenum' and method 'Clicked'");
    target.rg_getiponenum = Utils.castView(view, R.id.rg_getiponenum, "field 'rg_getiponenum'", RTextView.class);
    rgGetiponenumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    target.login_wc_pwd_edit = Utils.findRequiredViewAsType(source, R.id.login_wc_pwd_edit, "field 'login_wc_pwd_edit'", EditText.class);
    target.login_wc_phone_edit = Utils.findRequiredViewAsType(source, R.id.login_wc_phone_edit, "field 'login_wc_phone_edit'", EditText.class);
    target.login_wc_code_edit = Utils.findRequiredViewAsType(source, R.id.login_wc_code_edit, "field 'login_wc_code_edit'", EditText.class);
    target.regist_codeview = Utils.findRequiredViewAsType(source, R.id.regist_codeview, "field 'regist_codeview'", LinearLayout.class);
    target.login_pwd_checkbox = Utils.findRequiredViewAsType(source, R.id.login_pwd_checkbox, "field 'login_pwd_checkbox'", CheckBox.class);
    // `login_top_view` and `bind_wc` are click targets only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.login_top_view, "method 'Clicked'");
    loginTopViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_wc, "method 'Clicked'");
    bindWcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WCLgoinAct target = this.target;
    // A second `unbind` throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_wc_code = null;
    target.btn_old_user = null;
    target.rg_getiponenum = null;
    target.login_wc_pwd_edit = null;
    target.login_wc_phone_edit = null;
    target.login_wc_code_edit = null;
    target.regist_codeview = null;
    target.login_pwd_checkbox = null;

    // Removes each listener before dropping the reference, so the views no longer hold callbacks
    // into the activity.
    btnOldUserView.setOnClickListener(null);
    btnOldUserView = null;
    rgGetiponenumView.setOnClickListener(null);
    rgGetiponenumView = null;
    loginTopViewView.setOnClickListener(null);
    loginTopViewView = null;
    bindWcView.setOnClickListener(null);
    bindWcView = null;
  }
}
