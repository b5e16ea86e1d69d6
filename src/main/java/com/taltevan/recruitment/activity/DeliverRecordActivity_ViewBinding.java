/*
 * Binds DeliverRecordActivity's recycler view, empty-state layout, bottom-line text and refresh
 * layout by id. It also routes clicks on the back view through a debouncing listener to the
 * activity's Clicked method. unbind clears those fields and the listener, and throws if it is
 * called a second time.
 */
package com.taltevan.recruitment.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltevan.recruitment.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeliverRecordActivity_ViewBinding implements Unbinder {
  private DeliverRecordActivity target;

  /**
   * Holds the back view so unbind can remove its click listener.
   */
  private View view7f080219;

  @UiThread
  public DeliverRecordActivity_ViewBinding(DeliverRecordActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliverRecordActivity_ViewBinding(final DeliverRecordActivity target, View source) {
    this.target = target;

    View view;
    target.rv_interview = Utils.findRequiredViewAsType(source, R.id.rv_interview, "field 'rv_interview'", RecyclerView.class);
    target.view_no_data_layout = Utils.findRequiredViewAsType(source, R.id.view_no_data_layout, "field 'view_no_data_layout'", LinearLayout.class);
    target.tv_my_bottom_line = Utils.findRequiredViewAsType(source, R.id.tv_my_bottom_line, "field 'tv_my_bottom_line'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // Only the back view gets a listener; its view is passed on so Clicked can check the id.
    view = Utils.findRequiredView(source, R.id.question_answers_back, "method 'Clicked'");
    view7f080219 = view;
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
    DeliverRecordActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_interview = null;
    target.view_no_data_layout = null;
    target.tv_my_bottom_line = null;
    target.smartRefresh = null;

    // The listener is detached before the reference is dropped, so the view no longer holds the
    // activity through it.
    view7f080219.setOnClickListener(null);
    view7f080219 = null;
  }
}
