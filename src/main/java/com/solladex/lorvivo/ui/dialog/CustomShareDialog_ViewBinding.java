/*
 * Binds and clears the view fields of CustomShareDialog by resource id. The one-argument
 * constructor searches the dialog window's decor view, so the content must already be set. Each
 * required lookup throws if its view is missing or of the wrong type. unbind nulls every field
 * once and drops the target, so a second call throws IllegalStateException.
 */
package com.solladex.lorvivo.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CustomShareDialog_ViewBinding implements Unbinder {
  private CustomShareDialog target;

  public CustomShareDialog_ViewBinding(CustomShareDialog target) {
    // getWindow() must not be null here, because the decor view is read from it directly.
    this(target, target.getWindow().getDecorView());
  }

  public CustomShareDialog_ViewBinding(CustomShareDialog target, View source) {
    this.target = target;

    target.mCoverView = Utils.findRequiredView(source, R.id.custom_dialog_share_cover, "field 'mCoverView'");
    target.mShareLayout = Utils.findRequiredViewAsType(source, R.id.custom_dialog_share_layout, "field 'mShareLayout'", LinearLayout.class);
    target.mScreeningLayout = Utils.findRequiredViewAsType(source, R.id.custom_dialog_screening_layout, "field 'mScreeningLayout'", LinearLayout.class);
    target.mShareVxTv = Utils.findRequiredViewAsType(source, R.id.custom_dialog_share_wx, "field 'mShareVxTv'", TextView.class);
    target.mSharePyqTv = Utils.findRequiredViewAsType(source, R.id.custom_dialog_share_pyq, "field 'mSharePyqTv'", TextView.class);
    target.mShareUninterestedTv = Utils.findRequiredViewAsType(source, R.id.custom_dialog_share_uninterested, "field 'mShareUninterestedTv'", TextView.class);
    target.mShareTagsLayout = Utils.findRequiredViewAsType(source, R.id.custom_dialog_share_tags, "field 'mShareTagsLayout'", TagFlowLayout.class);
    target.mShareCanceTv = Utils.findRequiredViewAsType(source, R.id.custom_dialog_share_cancel, "field 'mShareCanceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomShareDialog target = this.target;
    // A null target serves as the already-unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverView = null;
    target.mShareLayout = null;
    target.mScreeningLayout = null;
    target.mShareVxTv = null;
    target.mSharePyqTv = null;
    target.mShareUninterestedTv = null;
    target.mShareTagsLayout = null;
    target.mShareCanceTv = null;
  }
}
