/*
 * Looks up the fragment's WebView and its loading overlay in the given root and assigns both to
 * the fragment. unbind nulls both and throws if called twice. No click listeners are attached, so
 * nothing else has to be detached.
 */
package com.solladex.lorvivo.ui.activity.home.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

public class VipProtocolFragment_ViewBinding implements Unbinder {
  private VipProtocolFragment target;

  @UiThread
  public VipProtocolFragment_ViewBinding(VipProtocolFragment target, View source) {
    this.target = target;

    target.vipWebView = Utils.findRequiredViewAsType(source, R.id.main_vip_webView, "field 'vipWebView'", WebView.class);
    target.web_loading = Utils.findRequiredViewAsType(source, R.id.hd_details_loading, "field 'web_loading'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipProtocolFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipWebView = null;
    target.web_loading = null;
  }
}
