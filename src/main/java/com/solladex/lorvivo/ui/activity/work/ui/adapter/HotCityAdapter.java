/*
 * Binds each city's area name into item_rtv_name. The caller chooses the item layout, and that
 * layout must contain this id.
 */
package com.solladex.lorvivo.ui.activity.work.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.work.ui.bean.CityInfo;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class HotCityAdapter extends BaseRecycleAdapter<CityInfo> {
    public HotCityAdapter(int layoutResId, @Nullable List<CityInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityInfo item) {
        helper.setText(R.id.item_rtv_name, item.getAreaName());
    }
}
