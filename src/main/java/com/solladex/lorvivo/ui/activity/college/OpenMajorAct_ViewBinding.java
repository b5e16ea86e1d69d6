/*
 * Binds OpenMajorAct's title and list views from a root view and routes clicks on the back view to
 * clicked. The one-argument constructor uses the window decor view as the root. A missing view, or
 * one of the wrong type, raises an exception while binding.
 */
package com.solladex.lorvivo.ui.activity.college;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

public class OpenMajorAct_ViewBinding implements Unbinder {
  private OpenMajorAct target;

  /**
   * Kept so that unbind can detach the click listener from the back view afterwards.
   */
  private View mainTopBackView;

  public OpenMajorAct_ViewBinding(OpenMajorAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenMajorAct_ViewBinding(final OpenMajorAct target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'tvTitle'", TextView.class);
    target.rv_major_type = Utils.findRequiredViewAsType(source, R.id.rv_major_type, "field 'rv_major_type'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.main_top_back, "method 'clicked'");
    mainTopBackView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before doClick forwards the click
    // to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenMajorAct target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rv_major_type = null;

    mainTopBackView.setOnClickListener(null);
    mainTopBackView = null;
  }
}
