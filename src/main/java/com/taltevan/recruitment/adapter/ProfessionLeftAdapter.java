package com.taltevan.recruitment.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevan.recruitment.R;
import com.taltevan.recruitment.entity.ProvinceAndCityBean;

/**
 * Left column of the two-level area picker. Each row shows one ProvinceAndCityBean area name.
 */
public class ProfessionLeftAdapter extends BaseQuickAdapter<ProvinceAndCityBean, BaseViewHolder> {

    public ProfessionLeftAdapter() {
        super(R.layout.item_profession_left);
    }

    /**
     * Implement this method and use the helper to adapt the view to the given item.
     *
     * @param helper A fully initialized helper.
     * @param item   The item that needs to be displayed.
     */
    @Override
    protected void convert(BaseViewHolder helper, ProvinceAndCityBean item) {
        helper.setText(R.id.tv_profession_left,item.getAreaName());
        // The row marked TOUCH_TYPE gets grey and every other row gets white. Both branches are
        // needed so recycled rows lose the highlight.
        if (item.isTOUCH_TYPE()){
            helper.getView(R.id.tv_profession_left).setBackgroundColor(Color.parseColor("#F5F5F5"));
        }else {
            helper.getView(R.id.tv_profession_left).setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }
}
