package com.taltevan.recruitment.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevan.recruitment.R;
import com.taltevan.recruitment.entity.PositionListBean;

/**
 * Right column of the position picker. It lists the ListBean children of the left row that is
 * currently selected.
 */
public class PositionRightAdapter extends BaseQuickAdapter<PositionListBean.ListBean, BaseViewHolder> {

    public PositionRightAdapter() {
        super(R.layout.item_profession_right);
    }

    /**
     * Implement this method and use the helper to adapt the view to the given item.
     *
     * @param helper A fully initialized helper.
     * @param item   The item that needs to be displayed.
     */
    @Override
    protected void convert(BaseViewHolder helper, PositionListBean.ListBean item) {
        helper.setText(R.id.tv_profession_right,item.getPositionName());
        // Both branches set the text colour and the background, so a recycled cell always drops
        // the selected styling. Clicking a child clears this flag on every other child.
        if (item.isTOUCH_TYPE()){
            helper.setTextColor(R.id.tv_profession_right,Color.parseColor("#31C8A8"));
            helper.getView(R.id.tv_profession_right).setBackgroundColor(Color.parseColor("#E0F3EF"));
        }else {
            helper.setTextColor(R.id.tv_profession_right,Color.parseColor("#333333"));
            helper.getView(R.id.tv_profession_right).setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }
}
