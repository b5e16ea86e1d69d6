/*
 * Connects AgreementWebView's annotated fields to its layout and sends clicks on the back and
 * share views to its Clicked method through debounced listeners. The one-argument constructor
 * binds against the window's decor view, so it must run after the activity's content view is set,
 * or the lookups throw. unbind clears the fields and listeners once; a second call throws
 * IllegalStateException.
 */
package com.solladex.lorvivo.ui.activity.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

public class AgreementWebView_ViewBinding implements Unbinder {
  private AgreementWebView target;

  /**
   * Kept so unbind can detach the back view's listener; the share view is kept the same way below.
   */
  private View view2131296380;

  private View view2131299413;

  public AgreementWebView_ViewBinding(AgreementWebView target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgreementWebView_ViewBinding(final AgreementWebView target, View source) {
    this.target = target;

    View view;
    // rlBack is declared as a plain View, so the found view is stored without a cast.
    view = Utils.findRequiredView(source, R.id.ag_back, "field 'rlBack' and method 'Clicked'");
    target.rlBack = view;
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.ag_topname, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.web_share, "field 'tvWebShare' and method 'Clicked'");
    target.tvWebShare = Utils.castView(view, R.id.web_share, "field 'tvWebShare'", TextView.class);
    view2131299413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    AgreementWebView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvWebShare = null;
    target.webView = null;

    // Detaching the listeners drops their reference to the activity held as target.
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131299413.setOnClickListener(null);
    view2131299413 = null;
  }
}
