/*
 * Binds four views of SecretFilesActivity into its fields and routes clicks on tv_back to
 * onViewClicked; unbind undoes both. Construct it after the layout is set, and call unbind at most
 * once.
 */
package com.solladex.lorvivo.ui.activity.course.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solladex.lorvivo.R;

public class SecretFilesActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as released.
   */
  private SecretFilesActivity target;

  private View viewBack;

  public SecretFilesActivity_ViewBinding(SecretFilesActivity target) {
    // Looks up views under the window's decor view, so every id must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public SecretFilesActivity_ViewBinding(final SecretFilesActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, quoting the field name, when the id is missing or the view has another
    // type, so layout changes fail at bind time.
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_secret_file = Utils.findRequiredViewAsType(source, R.id.rv_secret_file, "field 'rv_secret_file'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewBack = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SecretFilesActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_view = null;
    target.smart_refresh = null;
    target.tv_title = null;
    target.rv_secret_file = null;

    // The listener holds the activity, so it is removed to keep the view from holding the activity
    // after unbinding.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
