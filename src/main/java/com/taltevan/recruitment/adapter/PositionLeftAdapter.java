package com.taltevan.recruitment.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevan.recruitment.R;
import com.taltevan.recruitment.entity.PositionListBean;

/**
 * Left column of the two-level position picker. Each row shows the name of one PositionListBean.
 */
public class PositionLeftAdapter extends BaseQuickAdapter<PositionListBean, BaseViewHolder> {

    public PositionLeftAdapter() {
        super(R.layout.item_profession_left);
    }

    /**
     * Implement this method and use the helper to adapt the view to the given item.
     *
     * @param helper A fully initialized helper.
     * @param item   The item that needs to be displayed.
     */
    @Override
    protected void convert(BaseViewHolder helper, PositionListBean item) {
        helper.setText(R.id.tv_profession_left,item.getPositionName());
        // PositionPopup sets TOUCH_TYPE on exactly one group. Both branches set a background, so a
        // recycled row never keeps a stale grey highlight.
        if (item.isTOUCH_TYPE()){
            helper.getView(R.id.tv_profession_left).setBackgroundColor(Color.parseColor("#F5F5F5"));
        }else {
            helper.getView(R.id.tv_profession_left).setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }
}
