/*
 * Connects DetailsHd fields to views in its layout, sends clicks on four views to
 * DetailsHd.Clicked, and undoes all of this in unbind. The one-argument constructor searches the
 * activity's decor view. The two-argument one looks up each required view by id and fails, naming
 * the quoted field, when a view is missing or has the wrong type. The clicked views are also kept
 * here so that unbind can remove their listeners.
 */
package com.solladex.lorvivo.ui.activity.web;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

public class DetailsHd_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call throws.
   */
  private DetailsHd target;

  private View view7f0902a1;

  private View view7f0907e9;

  private View view7f090059;

  private View view7f0902da;

  @UiThread
  public DetailsHd_ViewBinding(DetailsHd target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsHd_ViewBinding(final DetailsHd target, View source) {
    this.target = target;

    target.wv1 = Utils.findRequiredViewAsType(source, R.id.hd_details_wv1, "field 'wv1'", WebView.class);
    target.ag_topname = Utils.findRequiredViewAsType(source, R.id.hd_details_title, "field 'ag_topname'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.hd_details_share, "field 'web_share' and method 'Clicked'");
    target.web_share = Utils.castView(view, R.id.hd_details_share, "field 'web_share'", TextView.class);
    view7f0902a1 = view;
    // DebouncingOnClickListener is used so a quick double tap does not call Clicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    target.web_loading = Utils.findRequiredViewAsType(source, R.id.hd_details_loading, "field 'web_loading'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_get_word, "field 'rl_get_word' and method 'Clicked'");
    target.rl_get_word = Utils.castView(view, R.id.rl_get_word, "field 'rl_get_word'", RelativeLayout.class);
    view7f0907e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    // The back view and the hide view are looked up only for their clicks, so no DetailsHd field
    // is set for them.
    view = Utils.findRequiredView(source, R.id.ag_back, "method 'Clicked'");
    view7f090059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_hide_get_word, "method 'Clicked'");
    view7f0902da = view;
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
    DetailsHd target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and removing the listeners means the views no longer hold a reference to
    // the activity.
    target.wv1 = null;
    target.ag_topname = null;
    target.web_share = null;
    target.web_loading = null;
    target.rl_get_word = null;

    view7f0902a1.setOnClickListener(null);
    view7f0902a1 = null;
    view7f0907e9.setOnClickListener(null);
    view7f0907e9 = null;
    view7f090059.setOnClickListener(null);
    view7f090059 = null;
    view7f0902da.setOnClickListener(null);
    view7f0902da = null;
  }
}
