/*
 * Butter Knife binding for ResumeExampleActivity. The constructor finds the close image and the
 * example image and stores them in the activity's fields. unbind clears them and the stored
 * target, so the binding works once.
 */
package com.taltevan.recruitment.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltevan.recruitment.R;

public class ResumeExampleActivity_ViewBinding implements Unbinder {
  private ResumeExampleActivity target;

  @UiThread
  public ResumeExampleActivity_ViewBinding(ResumeExampleActivity target) {
    // With no source view, lookups search from the window's decor view, so the layout must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeExampleActivity_ViewBinding(ResumeExampleActivity target, View source) {
    this.target = target;

    // Throws when the id is missing or the view is not an ImageView. The field name text only
    // labels that error.
    target.imageClose = Utils.findRequiredViewAsType(source, R.id.resume_example_close, "field 'imageClose'", ImageView.class);
    target.imageExample = Utils.findRequiredViewAsType(source, R.id.resume_example_image, "field 'imageExample'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeExampleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind call throws instead of clearing fields again.
    this.target = null;

    target.imageClose = null;
    target.imageExample = null;
  }
}
