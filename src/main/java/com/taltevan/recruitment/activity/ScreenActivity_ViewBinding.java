/*
 * Binds a ScreenActivity to its layout. The constructor looks up the degree-condition RecyclerView
 * and three clickable views, and sends each view's debounced click to the activity's Clicked
 * method. unbind reverses this by clearing the listeners and references. The one-argument
 * constructor searches from the window's decor view, so the activity's content must already be set
 * when it runs.
 */
package com.taltevan.recruitment.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltevan.recruitment.R;

public class ScreenActivity_ViewBinding implements Unbinder {
  private ScreenActivity target;

  private View view;

  private View view2;

  private View view3;

  @UiThread
  public ScreenActivity_ViewBinding(ScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenActivity_ViewBinding(final ScreenActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if an id is absent from source, so a layout missing any of
    // these ids fails during binding rather than at the first click.
    target.rv_degree_condition = Utils.findRequiredViewAsType(source, R.id.rv_degree_condition, "field 'rv_degree_condition'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.edit_experience_back, "method 'Clicked'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_replacement, "method 'Clicked'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'Clicked'");
    this.view = view;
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
    ScreenActivity target = this.target;
    // target is set to null right after this check, so a second call to unbind throws here instead
    // of clearing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_degree_condition = null;

    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view.setOnClickListener(null);
    view = null;
  }
}
