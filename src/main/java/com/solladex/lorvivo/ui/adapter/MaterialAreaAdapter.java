/*
 * Binds talent-plan items to item_material_area rows. Each row shows a title, an exchange count
 * and a buy-or-view label. One adapter-wide flag controls whether the count is shown on every row.
 */
package com.solladex.lorvivo.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.course.GetTalentPlansBean;
import com.solladex.lorvivo.util.common.MyUtils;
import com.ruffian.library.RTextView;

public class MaterialAreaAdapter extends BaseQuickAdapter<GetTalentPlansBean.TalentPlansBean, BaseViewHolder> {


    /**
     * When true, the exchange count is hidden on all rows. When false (the default), it is shown.
     */
    private boolean  visiableNum = false;

    public MaterialAreaAdapter(GetTalentPlansBean.TalentPlansBean data) {
        super(R.layout.item_material_area);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetTalentPlansBean.TalentPlansBean item) {
        helper.setText(R.id.tv_name,"" +  item.getTitle());
        RTextView rtLook  = helper.getView(R.id.rt_look);
        TextView tvExchangesNum  = helper.getView(R.id.tv_exchanges_num);
        tvExchangesNum.setText(item.getCount()+"人已兑换");
        tvExchangesNum.setVisibility(visiableNum?View.GONE:View.VISIBLE);
        // The label reads "立即查看" (view now) when the item is bought (isBuy == 1) or the user holds
        // question VIP. Otherwise it reads "立即购买" (buy now).
        if(!(item.getIsBuy() == 1 || MyUtils.isBuyQuestionVip()))  {
            rtLook.setText("立即购买");
        }else {
            rtLook.setText("立即查看");
        }
    }


    /**
     * Stores the flag and rebinds every row, so rows already on screen pick up the new count
     * visibility.
     */
    public void visiableNum(boolean i){
        visiableNum = i;
        notifyDataSetChanged();
    }
}
