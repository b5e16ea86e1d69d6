/*
 * Renders each SalaryBean as one salary-range label. Its text is derived from the start and end
 * values in thousands, and its colours show whether the item is flagged as touched.
 */
package com.taltevan.recruitment.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevan.recruitment.R;
import com.taltevan.recruitment.entity.SalaryBean;

public class CompensationAdapter extends BaseQuickAdapter<SalaryBean, BaseViewHolder> {

    public CompensationAdapter() {
        super(R.layout.item_compensation);
    }

    @Override
    protected void convert(BaseViewHolder helper, SalaryBean item) {
        // Order matters. Start 0 and end 0 must be tested first, or it would also match the
        // below-2 case. Start 1 with end 2 gives "2k以下", and start 25 gives "20k以上". Start 5 with
        // end 8 falls through to "5k - 8k".
        if (item.getStartSalary() == 0 && item.getEndSalary() == 0){
            helper.setText(R.id.tv_profession_left,"全部");
        }else if (item.getStartSalary() < 2 && item.getEndSalary() <= 2){
            helper.setText(R.id.tv_profession_left, "2k以下");
        }else if (item.getStartSalary() >= 20){
            helper.setText(R.id.tv_profession_left, "20k以上");
        } else {
            helper.setText(R.id.tv_profession_left, item.getStartSalary() + "k" + " - " + item.getEndSalary() + "k");
        }

        // The touched flag picks green text on a mint background. Both branches set colours
        // because a recycled view would otherwise keep the previous item's style.
        if (item.isTOUCH_TYPE()){
            helper.getView(R.id.tv_profession_left).setBackgroundColor(Color.parseColor("#E0F3EF"));
            helper.setTextColor(R.id.tv_profession_left,Color.parseColor("#31C8A8"));
        }else {
            helper.getView(R.id.tv_profession_left).setBackgroundColor(Color.parseColor("#FFFFFF"));
            helper.setTextColor(R.id.tv_profession_left,Color.parseColor("#333333"));
        }
    }
}
