/*
 * Connects a PositionTypeActivity's views to its fields and sends taps on the search-delete and
 * back views to its onViewClicked. The constructor looks up each required view by id under a root
 * view and casts it. It keeps the two clickable views in its own fields so that unbind can later
 * detach their listeners. unbind then clears every field it set. unbind may run only once after
 * construction, because a second call throws.
 */
package com.solladex.lorvivo.ui.activity.work.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

public class PositionTypeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound. It is set to null by unbind, and unbind uses that null to
   * detect a repeated call.
   */
  private PositionTypeActivity target;

  /**
   * Holds the back view so unbind can remove its click listener; the activity has no field for
   * this view.
   */
  private View view2131297542;

  /**
   * Holds the search-delete view so unbind can remove its click listener separately from clearing
   * the activity's field.
   */
  private View view2131298677;

  @UiThread
  public PositionTypeActivity_ViewBinding(PositionTypeActivity target) {
    // Searches from the window's decor view, so the activity must already have its content set;
    // otherwise each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PositionTypeActivity_ViewBinding(final PositionTypeActivity target, View source) {
    this.target = target;

    View view;
    target.trades_categories_left_recyclerview = Utils.findRequiredViewAsType(source, R.id.trades_categories_left_recyclerview, "field 'trades_categories_left_recyclerview'", RecyclerView.class);
    target.trades_categories_right_recyclerview = Utils.findRequiredViewAsType(source, R.id.trades_categories_right_recyclerview, "field 'trades_categories_right_recyclerview'", RecyclerView.class);
    target.load_layout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'load_layout'", LinearLayout.class);
    target.search_quick_layout = Utils.findRequiredViewAsType(source, R.id.search_quick_layout, "field 'search_quick_layout'", LinearLayout.class);
    target.search_quick_rv = Utils.findRequiredViewAsType(source, R.id.search_quick_rv, "field 'search_quick_rv'", RecyclerView.class);
    target.search_input = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'search_input'", EditText.class);
    // The description names both the field and the click method, so the error raised for a missing
    // id points to both.
    view = Utils.findRequiredView(source, R.id.search_delete, "field 'search_delete' and method 'onViewClicked'");
    target.search_delete = Utils.castView(view, R.id.search_delete, "field 'search_delete'", ImageView.class);
    view2131298677 = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the first one is
    // handled, which keeps onViewClicked from running twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_course_details_title = Utils.findRequiredViewAsType(source, R.id.tv_course_details_title, "field 'tv_course_details_title'", TextView.class);
    // The back view serves only as a click target, so it is looked up but never assigned to the
    // activity.
    view = Utils.findRequiredView(source, R.id.trades_categories_back, "method 'onViewClicked'");
    view2131297542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PositionTypeActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the binding's own reference first, so a failure partway through still marks it as
    // cleared.
    this.target = null;

    target.trades_categories_left_recyclerview = null;
    target.trades_categories_right_recyclerview = null;
    target.load_layout = null;
    target.search_quick_layout = null;
    target.search_quick_rv = null;
    target.search_input = null;
    target.search_delete = null;
    target.tv_course_details_title = null;

    // Detaching the listeners drops the anonymous listeners, which hold the activity, from views
    // that may outlive this binding.
    view2131298677.setOnClickListener(null);
    view2131298677 = null;
    view2131297542.setOnClickListener(null);
    view2131297542 = null;
  }
}
