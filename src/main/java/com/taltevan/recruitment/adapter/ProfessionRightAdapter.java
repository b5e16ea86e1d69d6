package com.taltevan.recruitment.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevan.recruitment.R;
import com.taltevan.recruitment.entity.ProvinceAndCityBean;

/**
 * Right column of the area picker. It lists the ListBean children of the selected left row.
 */
public class ProfessionRightAdapter extends BaseQuickAdapter<ProvinceAndCityBean.ListBean, BaseViewHolder> {

    public ProfessionRightAdapter() {
        super(R.layout.item_profession_right);
    }

    /**
     * Implement this method and use the helper to adapt the view to the given item.
     *
     * @param helper A fully initialized helper.
     * @param item   The item that needs to be displayed.
     */
    @Override
    protected void convert(BaseViewHolder helper, ProvinceAndCityBean.ListBean item) {
        helper.setText(R.id.tv_profession_right,item.getAreaName());
        // Text colour and background are always both set, so a reused cell never keeps the
        // selected green from an earlier item.
        if (item.isTOUCH_TYPE()){
            helper.setTextColor(R.id.tv_profession_right,Color.parseColor("#31C8A8"));
            helper.getView(R.id.tv_profession_right).setBackgroundColor(Color.parseColor("#E0F3EF"));
        }else {
            helper.setTextColor(R.id.tv_profession_right,Color.parseColor("#333333"));
            helper.getView(R.id.tv_profession_right).setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }
}
