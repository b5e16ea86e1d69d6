/*
 * Looks up each of the dialog's ten bound views by id and assigns it to the matching
 * package-visible field; unbind clears them again. The one-argument constructor searches the
 * window's decor view, so the dialog's content must already be set when it runs. Every lookup is
 * required, so a missing id or a view of the wrong type fails at bind time with a message naming
 * the field. unbind works only once: it drops the target reference first, and a second call
 * throws.
 */
package com.solladex.lorvivo.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.taltevan.widget.CustomLoadingView;

public class ShopExpressDialog_ViewBinding implements Unbinder {
  private ShopExpressDialog target;

  public ShopExpressDialog_ViewBinding(ShopExpressDialog target) {
    // Calls getWindow() on the target, so this path needs a dialog whose window already exists.
    this(target, target.getWindow().getDecorView());
  }

  public ShopExpressDialog_ViewBinding(ShopExpressDialog target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is absent or the view is not
    // the expected type.
    target.mExpressTitle = Utils.findRequiredViewAsType(source, R.id.shop_express_title, "field 'mExpressTitle'", TextView.class);
    target.mExpressHead = Utils.findRequiredViewAsType(source, R.id.shop_express_head, "field 'mExpressHead'", ImageView.class);
    target.mExpressName = Utils.findRequiredViewAsType(source, R.id.shop_express_name, "field 'mExpressName'", TextView.class);
    target.mExpressId = Utils.findRequiredViewAsType(source, R.id.shop_express_id, "field 'mExpressId'", TextView.class);
    target.mExpressCopy = Utils.findRequiredViewAsType(source, R.id.shop_express_copy, "field 'mExpressCopy'", TextView.class);
    target.mExpressAddress = Utils.findRequiredViewAsType(source, R.id.shop_express_address, "field 'mExpressAddress'", TextView.class);
    target.mExpressOrderId = Utils.findRequiredViewAsType(source, R.id.shop_express_orderId, "field 'mExpressOrderId'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.shop_express_loading, "field 'loadingView'", CustomLoadingView.class);
    target.mExpressRv = Utils.findRequiredViewAsType(source, R.id.shop_express_rv, "field 'mExpressRv'", RecyclerView.class);
    target.mExpressClose = Utils.findRequiredViewAsType(source, R.id.shop_express_close, "field 'mExpressClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopExpressDialog target = this.target;
    // The target is null after the first unbind, so a repeated unbind fails loudly instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so the guard above catches any later
    // call.
    this.target = null;

    target.mExpressTitle = null;
    target.mExpressHead = null;
    target.mExpressName = null;
    target.mExpressId = null;
    target.mExpressCopy = null;
    target.mExpressAddress = null;
    target.mExpressOrderId = null;
    target.loadingView = null;
    target.mExpressRv = null;
    target.mExpressClose = null;
  }
}
