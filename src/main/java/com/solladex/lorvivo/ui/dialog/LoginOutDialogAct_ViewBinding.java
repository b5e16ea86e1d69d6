/*
 * Binds LoginOutDialogAct's fields to views found in its window and routes clicks on the confirm
 * and close buttons to onViewClicked, in the ButterKnife pattern. The two view fields keep the
 * clickable views so unbind can remove their listeners and release every reference.
 */
package com.solladex.lorvivo.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

public class LoginOutDialogAct_ViewBinding implements Unbinder {
  private LoginOutDialogAct target;

  private View view7f090a29;

  private View view7f090a28;

  public LoginOutDialogAct_ViewBinding(LoginOutDialogAct target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LoginOutDialogAct_ViewBinding(final LoginOutDialogAct target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if the id is missing from the layout, so every bound id must
    // exist there.
    target.push_msg = Utils.findRequiredViewAsType(source, R.id.push_msg, "field 'push_msg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_sure, "field 'to_sure' and method 'onViewClicked'");
    target.to_sure = Utils.castView(view, R.id.to_sure, "field 'to_sure'", TextView.class);
    view7f090a29 = view;
    // DebouncingOnClickListener filters out rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_close, "field 'to_close' and method 'onViewClicked'");
    target.to_close = Utils.castView(view, R.id.to_close, "field 'to_close'", ImageView.class);
    view7f090a28 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginOutDialogAct target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.push_msg = null;
    target.to_sure = null;
    target.to_close = null;

    view7f090a29.setOnClickListener(null);
    view7f090a29 = null;
    view7f090a28.setOnClickListener(null);
    view7f090a28 = null;
  }
}
