/*
 * Connects CommonNativeWebActivity's five view fields to its layout. Taps on the share view, the
 * banner, the back view and the banner's hide icon go to the activity's Clicked method through
 * debounced listeners. Lookups throw at bind time if an id is missing or has the wrong type. The
 * one-argument constructor binds against the window decor view, so the content view must already
 * be set. unbind nulls the fields and detaches the four listeners, and it throws if called a
 * second time.
 */
package com.solladex.lorvivo.ui.activity.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

public class CommonNativeWebActivity_ViewBinding implements Unbinder {
  private CommonNativeWebActivity target;

  /**
   * Each clicked view is kept here because ag_back and img_hide_get_word have no field on the
   * activity, yet unbind must still remove their listeners.
   */
  private View view2131296970;

  private View view2131298371;

  private View view2131296380;

  private View view2131297024;

  public CommonNativeWebActivity_ViewBinding(CommonNativeWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonNativeWebActivity_ViewBinding(final CommonNativeWebActivity target, View source) {
    this.target = target;

    View view;
    target.x5Web = Utils.findRequiredViewAsType(source, R.id.hd_details_web, "field 'x5Web'", WebView.class);
    target.ag_topname = Utils.findRequiredViewAsType(source, R.id.hd_details_title, "field 'ag_topname'", TextView.class);
    // hd_details_share is bound both to web_share and to Clicked, so its id must stay in Clicked's
    // switch.
    view = Utils.findRequiredView(source, R.id.hd_details_share, "field 'web_share' and method 'Clicked'");
    target.web_share = Utils.castView(view, R.id.hd_details_share, "field 'web_share'", TextView.class);
    view2131296970 = view;
    // Clicked is package-private; this listener can call it because this class is in the
    // activity's package.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    target.web_loading = Utils.findRequiredViewAsType(source, R.id.hd_details_loading, "field 'web_loading'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_get_word, "field 'rl_get_word' and method 'Clicked'");
    target.rl_get_word = Utils.castView(view, R.id.rl_get_word, "field 'rl_get_word'", RelativeLayout.class);
    view2131298371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ag_back, "method 'Clicked'");
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_hide_get_word, "method 'Clicked'");
    view2131297024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommonNativeWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.x5Web = null;
    target.ag_topname = null;
    target.web_share = null;
    target.web_loading = null;
    target.rl_get_word = null;

    // Removing each listener breaks the reference from the view back to the activity that the
    // listener holds.
    view2131296970.setOnClickListener(null);
    view2131296970 = null;
    view2131298371.setOnClickListener(null);
    view2131298371 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131297024.setOnClickListener(null);
    view2131297024 = null;
  }
}
