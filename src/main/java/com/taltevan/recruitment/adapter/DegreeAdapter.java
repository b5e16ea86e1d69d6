/*
 * Shows one section per ConditionBean: a title plus a nested three-column grid. The grid is filled
 * by a fresh ConditionAdapter that highlights the bean's TOUCH_ID. A tap in a nested grid is
 * passed to the RefreshCommentNum callback with the outer section position and the tapped value's
 * id.
 */
package com.taltevan.recruitment.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevan.recruitment.R;
import com.taltevan.recruitment.entity.ConditionBean;

public class DegreeAdapter extends BaseQuickAdapter<ConditionBean, BaseViewHolder> {

    private int educationId, experienceId, industryId, credentialsId, sizeId;
    private int type_id;

    /**
     * position is the outer section's adapter position; id is the tapped TypeValueBean's id.
     */
    public interface RefreshCommentNum {
        void refreshStateNum(int position, int id);
    }

    private RefreshCommentNum commentNum;

    /**
     * Optional: taps are ignored while no callback has been set.
     */
    public void setItemOnClickInterface(RefreshCommentNum num) {
        this.commentNum = num;
    }

    public DegreeAdapter(int educationId, int experienceId, int industryId, int credentialsId, int sizeId) {
        super(R.layout.item_degree_item);
        this.educationId = educationId;
        this.experienceId = experienceId;
        this.industryId = industryId;
        this.credentialsId = credentialsId;
        this.sizeId = sizeId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConditionBean item) {

        helper.setText(R.id.tv_condition, item.getTypeName());//标题的名称
        RecyclerView view = helper.getView(R.id.rv_condition);
        // A new layout manager and adapter are made on every bind, so the nested grid always
        // matches the item's current TOUCH_ID and values.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        view.setLayoutManager(manager);
        ConditionAdapter adapter = new ConditionAdapter(item.getTOUCH_ID());
        // Attaches the nested adapter to its RecyclerView before setNewData supplies the values.
        adapter.bindToRecyclerView(view);
        adapter.setNewData(item.getTypeValue());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                if (commentNum != null) {
                    // helper.getPosition() is read when the tap happens, not at bind time.
                    // position indexes item.getTypeValue(), the same list handed to the nested
                    // adapter.
                    commentNum.refreshStateNum(helper.getPosition(), item.getTypeValue().get(position).getId());
                }
            }
        });
    }



}
