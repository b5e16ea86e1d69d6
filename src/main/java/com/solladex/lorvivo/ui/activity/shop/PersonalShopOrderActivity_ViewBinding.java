/*
 * Fills PersonalShopOrderActivity's six view fields by looking up each id in a source view, and
 * nulls them again in unbind. The one-argument constructor takes the window's decor view as that
 * source. findRequiredViewAsType fails at bind time if an id is missing or its view has the wrong
 * type, so the layout must contain all six views.
 */
package com.solladex.lorvivo.ui.activity.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.widget.tablelayout.TabLayout;

public class PersonalShopOrderActivity_ViewBinding implements Unbinder {
    private PersonalShopOrderActivity target;

    public PersonalShopOrderActivity_ViewBinding(PersonalShopOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PersonalShopOrderActivity_ViewBinding(PersonalShopOrderActivity target, View source) {
        this.target = target;

        target.mBackTv = Utils.findRequiredViewAsType(source, R.id.shop_order_back, "field 'mBackTv'", TextView.class);
        target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.shop_order_search_ed, "field 'mSearchEdit'", EditText.class);
        target.mSearchBtn = Utils.findRequiredViewAsType(source, R.id.shop_order_search_button, "field 'mSearchBtn'", TextView.class);
        target.mOrderTabLayout = Utils.findRequiredViewAsType(source, R.id.shop_order_tabLayout, "field 'mOrderTabLayout'", TabLayout.class);
        target.mOrderVipImg = Utils.findRequiredViewAsType(source, R.id.shop_order_vip, "field 'mOrderVipImg'", ImageView.class);
        target.mOrderViewPager = Utils.findRequiredViewAsType(source, R.id.shop_order_viewPager, "field 'mOrderViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        PersonalShopOrderActivity target = this.target;
        // unbind may run only once, because target is cleared on the first call and any later call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These fields become null here, which is why the activity's network callback checks
        // mOrderTabLayout before using it.
        target.mBackTv = null;
        target.mSearchEdit = null;
        target.mSearchBtn = null;
        target.mOrderTabLayout = null;
        target.mOrderVipImg = null;
        target.mOrderViewPager = null;
    }
}
