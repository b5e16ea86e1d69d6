/*
 * Lists provinces by name and marks as selected the one whose id equals the id passed to the
 * constructor. That id is set only there, so changing the highlight means building a new adapter.
 */
package com.solladex.lorvivo.ui.adapter.home;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.home.city.ProvinceListData;
import com.taltevan.common.BaseRecycleNewAdapter;

import java.util.List;

/**
 * 省市适配器  1级 省
 **/
public class HotProvinceAdapter extends BaseRecycleNewAdapter<ProvinceListData.ProvincesBean> {
    private int selectCityId;

    public HotProvinceAdapter(int layoutResId, List<ProvinceListData.ProvincesBean> data, int selectCityId) {
        super(layoutResId, data);
        this.selectCityId = selectCityId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProvinceListData.ProvincesBean item) {
        TextView textView = helper.getView(R.id.rtv_item_rv_choose_location_content);
        textView.setText(item.getProvince_name());
        // Selection is set explicitly in both branches, because recycled rows would otherwise keep
        // a stale highlight.
        if (selectCityId == item.getId()) {
            textView.setSelected(true);
        } else {
            textView.setSelected(false);
        }
    }
}
