/*
 * Butter Knife binding for RecruitmentWebActivity. The constructor looks up the back text, title
 * text and WebView and writes them into the activity's fields. unbind nulls those fields and the
 * stored target, so the binding can be used only once.
 */
package com.taltevan.recruitment.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltevan.recruitment.R;

public class RecruitmentWebActivity_ViewBinding implements Unbinder {
  private RecruitmentWebActivity target;

  @UiThread
  public RecruitmentWebActivity_ViewBinding(RecruitmentWebActivity target) {
    // With no source view given, lookups start from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitmentWebActivity_ViewBinding(RecruitmentWebActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not of the given class.
    // The quoted field name is used in that error message.
    target.mBackTv = Utils.findRequiredViewAsType(source, R.id.recruitment_web_back, "field 'mBackTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.recruitment_web_title, "field 'mTitleTv'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.recruitment_web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitmentWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call hit the IllegalStateException
    // above.
    this.target = null;

    target.mBackTv = null;
    target.mTitleTv = null;
    target.mWebView = null;
  }
}
