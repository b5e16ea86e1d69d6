/*
 * Butter Knife binder for HomeFilesBrowseActivity. It fills the title, file container and loading
 * view fields from the view tree, and sends back-button clicks through a debouncing listener to
 * the activity's Clicked method. unbind nulls those fields and detaches the listener.
 */
package com.solladex.lorvivo.ui.activity.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

public class HomeFilesBrowseActivity_ViewBinding implements Unbinder {
  private HomeFilesBrowseActivity target;

  /**
   * Holds the back button so unbind can remove the listener set on it.
   */
  private View view7f09054e;

  @UiThread
  public HomeFilesBrowseActivity_ViewBinding(HomeFilesBrowseActivity target) {
    // With no explicit root the window decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeFilesBrowseActivity_ViewBinding(final HomeFilesBrowseActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'title'", TextView.class);
    target.mSuperFileViewLay = Utils.findRequiredViewAsType(source, R.id.mSuperFileViewLay, "field 'mSuperFileViewLay'", LinearLayout.class);
    target.load_view = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'load_view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.main_top_back, "method 'Clicked'");
    view7f09054e = view;
    // DebouncingOnClickListener drops quick repeated taps, so a fast double tap calls Clicked only
    // once.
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
    HomeFilesBrowseActivity target = this.target;
    // A second call throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mSuperFileViewLay = null;
    target.load_view = null;

    view7f09054e.setOnClickListener(null);
    view7f09054e = null;
  }
}
