/*
 * Binds SecretFilesBean items into item_secret_file rows through BaseQuickAdapter, showing the
 * file name, the number of files included, and either the price with a buy icon or, once bought, a
 * view icon with the price hidden.
 */
package com.solladex.lorvivo.ui.adapter.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.course.SecretFilesBean;

public class SecretFilesAdapter extends BaseQuickAdapter<SecretFilesBean, BaseViewHolder> {
    public SecretFilesAdapter() {
        super(R.layout.item_secret_file);
    }

    @Override
    protected void convert(BaseViewHolder helper, SecretFilesBean item) {
        helper.setText(R.id.tv_name, item.getFileName() + "");
        helper.setText(R.id.tv_exchanges_num, String.format("包含%s份资料", item.getCount() + ""));
        ImageView iv_action = helper.getView(R.id.iv_action);
        TextView tv_price = helper.getView(R.id.tv_price);
        // The price is multiplied by 0.01 as a double before display: 2500 shows as "￥ 25.0".
        tv_price.setText(String.format("￥ %s", item.getPrice() * 0.01 + ""));
        // Only an isBuy of 1 counts as bought. Both branches set visibility and icon, because rows
        // are recycled.
        if (item.getIsBuy() == 1) {
            tv_price.setVisibility(View.GONE);
            iv_action.setImageResource(R.mipmap.ic_secret_look);
        } else {
            tv_price.setVisibility(View.VISIBLE);
            iv_action.setImageResource(R.mipmap.ic_secret_buy);
        }
    }
}
