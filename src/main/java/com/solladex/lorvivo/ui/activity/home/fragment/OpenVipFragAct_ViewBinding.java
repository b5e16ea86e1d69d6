/*
 * Binds OpenVipFragAct's title and overlay text views, and routes debounced taps on the back
 * button to Clicked. unbind nulls these references and detaches the listener once, and throws if
 * it is called again.
 */
package com.solladex.lorvivo.ui.activity.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

public class OpenVipFragAct_ViewBinding implements Unbinder {
  private OpenVipFragAct target;

  /**
   * Kept only so unbind can detach its listener.
   */
  private View mainTopBackView;

  @UiThread
  public OpenVipFragAct_ViewBinding(OpenVipFragAct target) {
    // Uses the window's decor view as the lookup root, so it must run after the activity's layout
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenVipFragAct_ViewBinding(final OpenVipFragAct target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'tvTitle'", TextView.class);
    target.tv_no_click = Utils.findRequiredViewAsType(source, R.id.tv_no_click, "field 'tv_no_click'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.main_top_back, "method 'Clicked'");
    mainTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenVipFragAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_no_click = null;

    mainTopBackView.setOnClickListener(null);
    mainTopBackView = null;
  }
}
