/*
 * Looks up MyInterviewActivity's views and its back-button click handler inside a root view, then
 * releases them again in unbind. The constructor fills four fields on the target and attaches a
 * listener that calls target.Clicked. unbind clears those fields and the listener, and works only
 * once per binding.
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

public class MyInterviewActivity_ViewBinding implements Unbinder {
  private MyInterviewActivity target;

  private View backView;

  @UiThread
  public MyInterviewActivity_ViewBinding(MyInterviewActivity target) {
    // With no explicit source, the window's decor view is the search root, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInterviewActivity_ViewBinding(final MyInterviewActivity target, View source) {
    this.target = target;

    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rv_interview = Utils.findRequiredViewAsType(source, R.id.rv_interview, "field 'rv_interview'", RecyclerView.class);
    target.view_no_data_layout = Utils.findRequiredViewAsType(source, R.id.view_no_data_layout, "field 'view_no_data_layout'", LinearLayout.class);
    target.tv_my_bottom_line = Utils.findRequiredViewAsType(source, R.id.tv_my_bottom_line, "field 'tv_my_bottom_line'", TextView.class);
    View view;
    // Kept in backView so unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.question_answers_back, "method 'Clicked'");
    backView = view;
    // The debouncing listener passes a click to doClick and suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Clicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInterviewActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.rv_interview = null;
    target.view_no_data_layout = null;
    target.tv_my_bottom_line = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
