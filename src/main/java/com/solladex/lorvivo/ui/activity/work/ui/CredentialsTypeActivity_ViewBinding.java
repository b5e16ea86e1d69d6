/*
 * Binds CredentialsTypeActivity's annotated fields and click handlers to views in its layout, and
 * later releases them. The constructor finds each required view under a root view, casts it,
 * assigns it to the activity's field, and attaches debouncing click listeners. Both the back
 * button and the delete icon forward their clicks to onViewClicked. The two clickable views are
 * kept in fields so that unbind can detach their listeners after nulling the activity's view
 * fields.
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

public class CredentialsTypeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private CredentialsTypeActivity target;

  private View view7f090857;

  private View view7f09099a;

  @UiThread
  public CredentialsTypeActivity_ViewBinding(CredentialsTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CredentialsTypeActivity_ViewBinding(final CredentialsTypeActivity target, View source) {
    this.target = target;

    View view;
    target.trades_categories_left_recyclerview = Utils.findRequiredViewAsType(source, R.id.trades_categories_left_recyclerview, "field 'trades_categories_left_recyclerview'", RecyclerView.class);
    target.trades_categories_right_recyclerview = Utils.findRequiredViewAsType(source, R.id.trades_categories_right_recyclerview, "field 'trades_categories_right_recyclerview'", RecyclerView.class);
    target.load_layout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'load_layout'", LinearLayout.class);
    target.search_quick_layout = Utils.findRequiredViewAsType(source, R.id.search_quick_layout, "field 'search_quick_layout'", LinearLayout.class);
    target.search_quick_rv = Utils.findRequiredViewAsType(source, R.id.search_quick_rv, "field 'search_quick_rv'", RecyclerView.class);
    target.search_input = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'search_input'", EditText.class);
    // search_delete is both a field and a click target, so the view is found once, cast to
    // ImageView, and also held here for unbind.
    view = Utils.findRequiredView(source, R.id.search_delete, "field 'search_delete' and method 'onViewClicked'");
    target.search_delete = Utils.castView(view, R.id.search_delete, "field 'search_delete'", ImageView.class);
    view7f090857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_course_details_title = Utils.findRequiredViewAsType(source, R.id.tv_course_details_title, "field 'tv_course_details_title'", TextView.class);
    // The back button has only a click binding and no field, so its view is kept only to remove
    // its listener later.
    view = Utils.findRequiredView(source, R.id.trades_categories_back, "method 'onViewClicked'");
    view7f09099a = view;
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
    CredentialsTypeActivity target = this.target;
    // A second call finds target null and throws, so unbind can succeed only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trades_categories_left_recyclerview = null;
    target.trades_categories_right_recyclerview = null;
    target.load_layout = null;
    target.search_quick_layout = null;
    target.search_quick_rv = null;
    target.search_input = null;
    target.search_delete = null;
    target.tv_course_details_title = null;

    // Removing the listeners stops these views from calling back into the released activity.
    view7f090857.setOnClickListener(null);
    view7f090857 = null;
    view7f09099a.setOnClickListener(null);
    view7f09099a = null;
  }
}
