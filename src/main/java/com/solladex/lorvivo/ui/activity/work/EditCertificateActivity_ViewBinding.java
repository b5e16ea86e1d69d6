/*
 * Assigns EditCertificateActivity's four @BindView fields from views found under a root view, and
 * clears them on unbind. It wires no click handlers, because the activity sets its own listeners
 * in initData.
 */
package com.solladex.lorvivo.ui.activity.work;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.ruffian.library.RTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class EditCertificateActivity_ViewBinding implements Unbinder {
  private EditCertificateActivity target;

  @UiThread
  public EditCertificateActivity_ViewBinding(EditCertificateActivity target) {
    // With no root given, the activity window's decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCertificateActivity_ViewBinding(EditCertificateActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or has another view type, so a broken layout fails
    // during binding.
    target.mBackTv = Utils.findRequiredViewAsType(source, R.id.edit_certificate_back, "field 'mBackTv'", TextView.class);
    target.uncheckTagLayout = Utils.findRequiredViewAsType(source, R.id.edit_certificate_uncheckedTag, "field 'uncheckTagLayout'", TagFlowLayout.class);
    target.checkedTagLayout = Utils.findRequiredViewAsType(source, R.id.edit_certificate_checkedTag, "field 'checkedTagLayout'", TagFlowLayout.class);
    target.mSaveTv = Utils.findRequiredViewAsType(source, R.id.edit_certificate_save, "field 'mSaveTv'", RTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCertificateActivity target = this.target;
    // target is nulled right after, so unbind succeeds once and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackTv = null;
    target.uncheckTagLayout = null;
    target.checkedTagLayout = null;
    target.mSaveTv = null;
  }
}
