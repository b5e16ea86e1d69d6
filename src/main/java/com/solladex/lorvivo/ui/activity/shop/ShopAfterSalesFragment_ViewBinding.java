/*
 * Binds the fragment's one service text view from the source view passed in, and nulls it in
 * unbind. There is no single-argument constructor, so the caller must supply the fragment's view.
 */
package com.solladex.lorvivo.ui.activity.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

public class ShopAfterSalesFragment_ViewBinding implements Unbinder {
    private ShopAfterSalesFragment target;

    public ShopAfterSalesFragment_ViewBinding(ShopAfterSalesFragment target, View source) {
    	this.target = target;

		target.mAfterServiceTv = Utils.findRequiredViewAsType(source, R.id.shop_after_sale_service, "field 'mAfterServiceTv'", TextView.class);
	}

	@Override
    public void unbind() {
    	ShopAfterSalesFragment target = this.target;
    	// As in the activity binding, a second unbind throws because target is already null.
    	if (target == null) throw new IllegalStateException("Bindings already cleared.");
    	this.target = null;

		target.mAfterServiceTv = null;
	}
}
