/*
 * Binds each UserTrainingInfo to a training row showing its name, its course text, and a checked
 * or unchecked circle icon chosen by isChecked. This class only reads the checked flag and sets no
 * click handling, so the icon changes only when the item is bound again.
 */
package com.solladex.lorvivo.ui.activity.work.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.work.ui.bean.UserTrainingInfo;

import java.util.List;

public class ResumeTrainRvAdapter extends BaseRecycleAdapter<UserTrainingInfo> {
    public ResumeTrainRvAdapter(List<UserTrainingInfo> list) {
        super(R.layout.resume_train_dialog_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserTrainingInfo item) {
        TextView title = helper.getView(R.id.item_train_check_title);
        TextView content=helper.getView(R.id.item_train_check_desc);
        title.setText(item.getName());
        content.setText(item.getKcname());
        ImageView statue = helper.getView(R.id.item_resume_train_check);
        // Both branches set an icon, so a recycled row never keeps the previous item's check mark.
        if (item.isChecked()){

            statue.setImageResource(R.mipmap.icon_green_circle_checked);
        }else {

            statue.setImageResource(R.mipmap.icon_green_circle_uncheck);
        }


    }
}
