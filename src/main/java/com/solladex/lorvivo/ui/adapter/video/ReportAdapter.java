/*
 * Shows each report reason string in the tv_content text of the item_report layout. An exception
 * thrown while setting the text is printed, and the row keeps whatever text it had.
 */
package com.solladex.lorvivo.ui.adapter.video;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;

import java.util.List;

public class ReportAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;

    public ReportAdapter(Context mContext, List<String> data) {
        super(R.layout.item_report, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final String item) {
        try {
            helper.setText(R.id.tv_content, item);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
