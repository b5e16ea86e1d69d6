/*
 * Connects CommonNativeWebCustomActivity's bound fields and its Clicked handler to the views in
 * its layout, and later undoes that. The constructor looks up each view by id, failing with a
 * message that names the field if it is missing or of the wrong type. It assigns the view to the
 * activity and, for the five clickable ids, installs a listener that forwards to Clicked. unbind
 * clears those fields and listeners, and only one call is allowed.
 */
package com.solladex.lorvivo.ui.activity.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.youth.banner.Banner;

public class CommonNativeWebCustomActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private CommonNativeWebCustomActivity target;

  /**
   * Kept only so unbind can detach their listeners later.
   */
  private View tvShareView;
  private View rlGzhView;
  private View rlApplyZxView;
  private View ivGotoTopView;
  private View tvBackView;

  @UiThread
  public CommonNativeWebCustomActivity_ViewBinding(CommonNativeWebCustomActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonNativeWebCustomActivity_ViewBinding(final CommonNativeWebCustomActivity target,
      View source) {
    this.target = target;

    target.x5Web = Utils.findRequiredViewAsType(source, R.id.hd_details_web, "field 'x5Web'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Looked up as a plain View and then cast, because the same view serves both as a field and as
    // a click source.
    View view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'Clicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    // The debouncing listener filters rapid repeat clicks before passing the view to Clicked,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    target.web_loading = Utils.findRequiredViewAsType(source, R.id.hd_details_loading, "field 'web_loading'", RelativeLayout.class);
    target.mSrollView = Utils.findRequiredViewAsType(source, R.id.sroll_view, "field 'mSrollView'", androidx.core.widget.NestedScrollView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", Banner.class);
    target.llIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'llIndicator'", LinearLayout.class);
    target.tvZxView = Utils.findRequiredViewAsType(source, R.id.tv_zx_view, "field 'tvZxView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_gzh, "field 'rlGzh' and method 'Clicked'");
    target.rlGzh = Utils.castView(view, R.id.rl_gzh, "field 'rlGzh'", RelativeLayout.class);
    rlGzhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_apply_zx, "field 'rlApplyZx' and method 'Clicked'");
    target.rlApplyZx = Utils.castView(view, R.id.rl_apply_zx, "field 'rlApplyZx'", RelativeLayout.class);
    rlApplyZxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goto_top, "field 'ivGotoTop' and method 'Clicked'");
    target.ivGotoTop = Utils.castView(view, R.id.iv_goto_top, "field 'ivGotoTop'", ImageView.class);
    ivGotoTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    // tv_back has no field in the activity, only a click binding, so it is kept here for unbinding
    // alone.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'Clicked'");
    tvBackView = view;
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
    CommonNativeWebCustomActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, which is why onDestroy null-checks x5Web.
    target.x5Web = null;
    target.tvTitle = null;
    target.tvShare = null;
    target.web_loading = null;
    target.mSrollView = null;
    target.bannerView = null;
    target.llIndicator = null;
    target.tvZxView = null;
    target.rlGzh = null;
    target.rlBanner = null;
    target.rlApplyZx = null;
    target.ivGotoTop = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // handler.
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    rlGzhView.setOnClickListener(null);
    rlGzhView = null;
    rlApplyZxView.setOnClickListener(null);
    rlApplyZxView = null;
    ivGotoTopView.setOnClickListener(null);
    ivGotoTopView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
