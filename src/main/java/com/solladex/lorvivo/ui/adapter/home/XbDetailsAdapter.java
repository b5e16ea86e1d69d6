/*
 * Lists credit history records with name, signed credit amount and creation time; the
 * constructor's type fixes the sign for the whole list.
 */
package com.solladex.lorvivo.ui.adapter.home;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.home.XBDetailData;
import com.taltevan.common.BaseRecycleNewAdapter;

import java.util.List;

public class XbDetailsAdapter extends BaseRecycleNewAdapter<XBDetailData.RecordsBean> {
    private String mTypeStr = "+";

    public XbDetailsAdapter(int layoutResId, int type, List<XBDetailData.RecordsBean> data) {
        super(layoutResId, data);
        // Type 1 gives a plus sign and any other value gives a minus, e.g. type 2 with credit 5
        // shows -5 followed by the unit suffix.
        mTypeStr = type == 1 ? "+" : "-";
    }

    @Override
    protected void convert(BaseViewHolder helper, XBDetailData.RecordsBean item) {
        TextView tv_title = helper.getView(R.id.item_tv_title);
        tv_title.setText(item.getName());
        TextView tv_nums = helper.getView(R.id.item_tv_xb_num);
        tv_nums.setText(mTypeStr + item.getCredit() + "学币");
        TextView tv_time = helper.getView(R.id.item_tv_time);
        tv_time.setText(item.getCreateTime());
    }
}
