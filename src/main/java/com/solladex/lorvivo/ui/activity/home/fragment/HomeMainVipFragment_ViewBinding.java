/*
 * Binds HomeMainVipFragment's WebView and loading layout by id through findRequiredViewAsType, and
 * clears both fields on unbind, which throws if it is called a second time.
 */
package com.solladex.lorvivo.ui.activity.home.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

public class HomeMainVipFragment_ViewBinding implements Unbinder {
  private HomeMainVipFragment target;

  public HomeMainVipFragment_ViewBinding(HomeMainVipFragment target, View source) {
    this.target = target;

    target.vipWebView = Utils.findRequiredViewAsType(source, R.id.main_vip_webView, "field 'vipWebView'", WebView.class);
    target.web_loading = Utils.findRequiredViewAsType(source, R.id.hd_details_loading, "field 'web_loading'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeMainVipFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the fragment's hold on the WebView and loading layout.
    target.vipWebView = null;
    target.web_loading = null;
  }
}
