/*
 * Binds and clears the single img_recommend field of RecommendActivity. The one-argument
 * constructor searches the activity's decor view and fails if the id is missing or is not an
 * ImageView. unbind nulls the field and throws if it is called again.
 */
package com.taltevan.recruitment.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltevan.recruitment.R;

public class RecommendActivity_ViewBinding implements Unbinder {
  private RecommendActivity target;

  @UiThread
  public RecommendActivity_ViewBinding(RecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendActivity_ViewBinding(RecommendActivity target, View source) {
    this.target = target;

    target.img_recommend = Utils.findRequiredViewAsType(source, R.id.img_recommend, "field 'img_recommend'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendActivity target = this.target;
    // A second unbind throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_recommend = null;
  }
}
