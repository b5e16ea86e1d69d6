/*
 * Binds IntenttionListActivity's list, load area, counter, add row and state label, and routes
 * clicks on the add row, state label and back view to its onClick. The constructor keeps the three
 * clickable views so that unbind can detach their listeners after clearing the fields. unbind may
 * run only once.
 */
package com.solladex.lorvivo.ui.activity.work.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

public class IntenttionListActivity_ViewBinding implements Unbinder {
  private IntenttionListActivity target;

  /**
   * Kept only so that unbind can remove the listener. The back view is kept the same way, though
   * the activity has no field for it.
   */
  private View llAddIntenttionView;

  private View tvUserStateView;

  private View tvBackView;

  @UiThread
  public IntenttionListActivity_ViewBinding(IntenttionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntenttionListActivity_ViewBinding(final IntenttionListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.load_layout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'load_layout'", LinearLayout.class);
    target.tv_intenttion_num = Utils.findRequiredViewAsType(source, R.id.tv_intenttion_num, "field 'tv_intenttion_num'", TextView.class);
    // findRequiredView followed by castView lets one view fill the field and also take the
    // listener. The description names both uses in any error.
    view = Utils.findRequiredView(source, R.id.ll_add_intenttion, "field 'll_add_intenttion' and method 'onClick'");
    target.ll_add_intenttion = Utils.castView(view, R.id.ll_add_intenttion, "field 'll_add_intenttion'", LinearLayout.class);
    llAddIntenttionView = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread has run
    // again after the first, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_state, "field 'tvUserState' and method 'onClick'");
    target.tvUserState = Utils.castView(view, R.id.tv_user_state, "field 'tvUserState'", TextView.class);
    tvUserStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view is wired for clicks only; nothing is assigned to the activity.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntenttionListActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.load_layout = null;
    target.tv_intenttion_num = null;
    target.ll_add_intenttion = null;
    target.tvUserState = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the unbound activity.
    llAddIntenttionView.setOnClickListener(null);
    llAddIntenttionView = null;
    tvUserStateView.setOnClickListener(null);
    tvUserStateView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
