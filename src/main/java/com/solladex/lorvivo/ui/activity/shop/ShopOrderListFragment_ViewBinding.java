/*
 * A ButterKnife view binding for ShopOrderListFragment. It looks up the same six view ids as the
 * comment fragment's binding and assigns them to fields of the same names, so the list fragment
 * must declare all six fields with the types used here. Each lookup fails if its view is missing
 * or has the wrong type. unbind sets those fields back to null.
 */
package com.solladex.lorvivo.ui.activity.shop;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.taltevan.widget.CustomLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopOrderListFragment_ViewBinding implements Unbinder {
    private ShopOrderListFragment target;

    public ShopOrderListFragment_ViewBinding(ShopOrderListFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.shop_order_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.shop_order_loading, "field 'loadingView'", CustomLoadingView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.shop_order_scrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.shop_order_rv, "field 'mRecyclerView'", RecyclerView.class);
        target.rv_may_like = Utils.findRequiredViewAsType(source, R.id.rv_may_like, "field 'rv_may_like'", RecyclerView.class);
        target.view_no_data_layout = Utils.findRequiredViewAsType(source, R.id.view_no_data_layout, "field 'view_no_data_layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ShopOrderListFragment target = this.target;
        // Calling unbind a second time throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.loadingView = null;
        target.nestedScrollView = null;
        target.mRecyclerView = null;
        target.rv_may_like = null;
        target.view_no_data_layout = null;
    }
}
