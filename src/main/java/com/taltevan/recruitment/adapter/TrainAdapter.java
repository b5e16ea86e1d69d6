package com.taltevan.recruitment.adapter;

import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevan.common.BaseRecycleNewAdapter;
import com.taltevan.recruitment.R;
import com.taltevan.recruitment.entity.SelectJobsBean;

import java.util.List;

/**
 * Course grid for SelectJobsBean items. Each cell only loads its picture.
 */
public class TrainAdapter extends BaseRecycleNewAdapter<SelectJobsBean.ItemVoListBean> {
    public TrainAdapter(@Nullable List<SelectJobsBean.ItemVoListBean> data) {
        super(R.layout.item_train_layout,data);
    }

    /**
     * Implement this method and use the helper to adapt the view to the given item.
     *
     * @param helper A fully initialized helper.
     * @param item   The item that needs to be displayed.
     */
    @Override
    protected void convert(BaseViewHolder helper, SelectJobsBean.ItemVoListBean item) {
        // getPicUrl() is appended to a fixed media-host prefix, so it has to be a relative path.
        // Glide loads the result into the cell's image view.
        Glide.with(mContext).load("http://www.media-host.example//"+item.getPicUrl()).into((ImageView) helper.getView(R.id.img_course));
    }
}
