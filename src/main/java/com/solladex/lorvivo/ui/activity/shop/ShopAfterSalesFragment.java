/*
 * Shows the after-sales tab, whose service text opens the phone dialer with a fixed number filled
 * in; the view is bound before finishCreateView wires the click.
 */
package com.solladex.lorvivo.ui.activity.shop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseLazyFragment;
import com.taltevan.util.ClickUtil;

/**
 * 售后界面
 */
public class ShopAfterSalesFragment extends BaseLazyFragment {

    @BindView(R.id.shop_after_sale_service)
    TextView mAfterServiceTv;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_shop_after_sale;
    }

    @Override
    public void finishCreateView(Bundle state) {

        mAfterServiceTv.setOnClickListener(v -> {
            // The dialer opens only when ClickUtil.isFastClick returns true for this tap.
            if (ClickUtil.isFastClick()) {
                // ACTION_DIAL only opens the dialer and does not place the call, so no call
                // permission is needed.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-555-0100"));
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when mContext is not an
                // Activity context.
                dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(dialIntent);
            }
        });
    }
}
