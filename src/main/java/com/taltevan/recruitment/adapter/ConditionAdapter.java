/*
 * Lists the option values of one condition group as labels, highlighting the one whose id equals
 * the type_id given at construction.
 */
package com.taltevan.recruitment.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevan.recruitment.R;
import com.taltevan.recruitment.entity.ConditionBean;

public class ConditionAdapter extends BaseQuickAdapter<ConditionBean.TypeValueBean, BaseViewHolder> {

    /**
     * The selected id is fixed for each adapter instance. DegreeAdapter builds a new one on every
     * bind to reflect a changed selection.
     */
    private int type_id;

    public ConditionAdapter(int type_id) {
        super(R.layout.item_condition_item);
        this.type_id = type_id;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConditionBean.TypeValueBean item) {

        helper.setText(R.id.tv_require, item.getName());//条件的名称

        // Both branches set the background and text colour, so a recycled view never keeps an
        // earlier item's highlight.
        if (type_id == item.getId()) {
            helper.getView(R.id.tv_require).setBackgroundColor(Color.parseColor("#E0F3EF"));
            helper.setTextColor(R.id.tv_require, Color.parseColor("#31C8A8"));
        } else {
            helper.getView(R.id.tv_require).setBackgroundColor(Color.parseColor("#F5F5F5"));
            helper.setTextColor(R.id.tv_require,Color.parseColor("#333333"));
        }
    }
}
