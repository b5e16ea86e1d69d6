/*
 * Binds `LoginAct`'s three view fields by looking each one up by id in a source view and casting
 * it to its field type; `unbind` clears them again. A missing view or wrong type fails while
 * binding, through ButterKnife's `findRequiredViewAsType`.
 */
package com.solladex.lorvivo.ui.activity.personal.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.widget.group.NoScrollViewPager;
import com.solladex.lorvivo.widget.tablelayout.TabLayout;

public class LoginAct_ViewBinding implements Unbinder {
  private LoginAct target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public LoginAct_ViewBinding(LoginAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginAct_ViewBinding(LoginAct target, View source) {
    this.target = target;

    target.login_back = Utils.findRequiredViewAsType(source, R.id.login_back, "field 'login_back'", TextView.class);
    target.login_tablayout = Utils.findRequiredViewAsType(source, R.id.login_tablayout, "field 'login_tablayout'", TabLayout.class);
    target.login_vPager = Utils.findRequiredViewAsType(source, R.id.login_vPager, "field 'login_vPager'", NoScrollViewPager.class);
  }

  /**
   * Can run once only: `target` is cleared first, so a second call throws `IllegalStateException`
   * instead of touching the activity again.
   */
  @Override
  public void unbind() {
    LoginAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_back = null;
    target.login_tablayout = null;
    target.login_vPager = null;
  }
}
