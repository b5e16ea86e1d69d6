/*
 * Connects CommonX5WebActivity to its layout. The constructor looks up each annotated view by id,
 * stores it in the activity's field, and routes clicks from the share, get-word, back and hide
 * views to Clicked through debouncing listeners. It keeps its own references to those four views,
 * so unbind can detach their listeners after nulling the activity fields.
 */
package com.solladex.lorvivo.ui.activity.web;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.widget.X5WebView;

public class CommonX5WebActivity_ViewBinding implements Unbinder {
  private CommonX5WebActivity target;

  private View viewShare;

  private View viewGetWord;

  private View viewBack;

  private View viewHideGetWord;

  public CommonX5WebActivity_ViewBinding(CommonX5WebActivity target) {
    // Searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CommonX5WebActivity_ViewBinding(final CommonX5WebActivity target, View source) {
    this.target = target;

    View view;
    target.x5Web = Utils.findRequiredViewAsType(source, R.id.hd_details_x5web, "field 'x5Web'", X5WebView.class);
    target.ag_topname = Utils.findRequiredViewAsType(source, R.id.hd_details_title, "field 'ag_topname'", TextView.class);
    // The share and get-word views are both fields and click targets, so one lookup serves both
    // roles.
    view = Utils.findRequiredView(source, R.id.hd_details_share, "field 'web_share' and method 'Clicked'");
    target.web_share = Utils.castView(view, R.id.hd_details_share, "field 'web_share'", TextView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    target.web_loading = Utils.findRequiredViewAsType(source, R.id.hd_details_loading, "field 'web_loading'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_get_word, "field 'rl_get_word' and method 'Clicked'");
    target.rl_get_word = Utils.castView(view, R.id.rl_get_word, "field 'rl_get_word'", RelativeLayout.class);
    viewGetWord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    // The back and hide views are only click targets and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.ag_back, "method 'Clicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_hide_get_word, "method 'Clicked'");
    viewHideGetWord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommonX5WebActivity target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.x5Web = null;
    target.ag_topname = null;
    target.web_share = null;
    target.web_loading = null;
    target.rl_get_word = null;

    viewShare.setOnClickListener(null);
    viewShare = null;
    viewGetWord.setOnClickListener(null);
    viewGetWord = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewHideGetWord.setOnClickListener(null);
    viewHideGetWord = null;
  }
}
