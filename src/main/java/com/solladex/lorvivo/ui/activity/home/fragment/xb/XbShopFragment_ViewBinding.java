/*
 * Binds the fragment's RecyclerView from the inflated layout by id and clears it on unbind.
 * findRequiredViewAsType fails if the view is missing or has another type.
 */
package com.solladex.lorvivo.ui.activity.home.fragment.xb;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

public class XbShopFragment_ViewBinding implements Unbinder {
  private XbShopFragment target;

  public XbShopFragment_ViewBinding(XbShopFragment target, View source) {
    this.target = target;

    target.rvXbDetails = Utils.findRequiredViewAsType(source, R.id.rv_xb_details, "field 'rvXbDetails'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    XbShopFragment target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvXbDetails = null;
  }
}
