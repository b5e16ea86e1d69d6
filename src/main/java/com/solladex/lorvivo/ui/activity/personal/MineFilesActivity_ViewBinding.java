/*
 * Binds MineFilesActivity's title, two lists, refresh layout and three containers, and routes taps
 * on the back view to onViewClicked. The one-argument constructor binds against the window's decor
 * view, so the content view must be set first. Every lookup throws when an id is missing or holds
 * another type, naming the field or method in the message.
 */
package com.solladex.lorvivo.ui.activity.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solladex.lorvivo.R;

public class MineFilesActivity_ViewBinding implements Unbinder {
  private MineFilesActivity target;

  /**
   * Kept only so unbind can detach the click listener, which holds the activity.
   */
  private View viewBack;

  public MineFilesActivity_ViewBinding(MineFilesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineFilesActivity_ViewBinding(final MineFilesActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_secret_file = Utils.findRequiredViewAsType(source, R.id.rv_secret_file, "field 'rv_secret_file'", RecyclerView.class);
    target.rv_material = Utils.findRequiredViewAsType(source, R.id.rv_material, "field 'rv_material'", RecyclerView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewBack = view;
    // DebouncingOnClickListener drops further taps until the main thread has handled its next
    // message, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFilesActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_secret_file = null;
    target.rv_material = null;
    target.smart_refresh = null;
    target.ll_view = null;
    target.ll1 = null;
    target.ll2 = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
