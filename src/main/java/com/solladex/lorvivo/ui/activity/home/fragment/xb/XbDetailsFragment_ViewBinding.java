/*
 * Runs every lookup in the constructor and throws when an id is missing from the inflated view or
 * holds another type, with the quoted field name in the message. The fragment's layout must
 * therefore carry all three ids. unbind may run only once, and the fields are null afterwards.
 */
package com.solladex.lorvivo.ui.activity.home.fragment.xb;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solladex.lorvivo.R;

/**
 * Binds the record list, its refresh layout and the loading view; unbind clears those fields.
 */
public class XbDetailsFragment_ViewBinding implements Unbinder {
  private XbDetailsFragment target;

  public XbDetailsFragment_ViewBinding(XbDetailsFragment target, View source) {
    this.target = target;

    target.rvXbDetails = Utils.findRequiredViewAsType(source, R.id.rv_xb_details, "field 'rvXbDetails'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.loadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'loadView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    XbDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvXbDetails = null;
    target.smartRefresh = null;
    target.loadView = null;
  }
}
