/*
 * Binds service-hall categories to list rows: each row shows the category name as a title and its
 * sub-entries as tappable tags in a TagFlowLayout. The row's recommend flag picks green or gray
 * styling for the circle, title, tag area and tag text. Tapping a tag opens CommonX5WebActivity
 * with that sub-entry's link and name, plus share text built from the name.
 */
package com.solladex.lorvivo.ui.adapter.home;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.home.ServiceHallData;
import com.solladex.lorvivo.ui.activity.web.CommonX5WebActivity;
import com.solladex.lorvivo.widget.ImaginaryLineView;
import com.taltevan.common.BaseRecycleNewAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class ServiceHallAdapter extends BaseRecycleNewAdapter<ServiceHallData> {
    public ServiceHallAdapter(int layoutResId, List<ServiceHallData> data) {
        super(layoutResId, data);
    }

    /**
     * Runs on every row bind and builds a new TagAdapter over item.getSubList() each time, so the
     * tags follow the bound item rather than whatever category the recycled row showed before.
     */
    @Override
    protected void convert(BaseViewHolder helper, final ServiceHallData item) {
        ImaginaryLineView itemTopLine = helper.getView(R.id.item_top_line);
        ImageView itemImgCircle = helper.getView(R.id.item_img_circle);
        TextView itemTvTitle = helper.getView(R.id.item_tv_title);
        itemTvTitle.setText(item.getName());

        final TagFlowLayout tagFlowLayout = helper.getView(R.id.item_tag_layout);
        TagAdapter<ServiceHallData.SubListBean> adapter = new TagAdapter<ServiceHallData.SubListBean>(item.getSubList()) {
            @Override
            public View getView(FlowLayout parent, int position, ServiceHallData.SubListBean s) {
                // Inflated with attachToRoot false so the FlowLayout adds the view itself; the
                // layout's root must be a TextView or this cast fails.
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_service_hall_tag_tv,
                        tagFlowLayout, false);
                tv.setText(s.getName());

                // Tag colour depends on the parent category, not on the sub-entry, so every tag in
                // a recommended row gets base_color.
                if (isRecommend(item.getIsRecommend())) {
                    tv.setTextColor(mContext.getResources().getColor(R.color.base_color));
                } else {
                    tv.setTextColor(mContext.getResources().getColor(R.color.color_000000));
                }
                return tv;
            }
        };

        // The connector line above the circle is hidden only on the first row, so nothing is drawn
        // above the topmost item.
        itemTopLine.setVisibility(helper.getLayoutPosition() == 0 ? View.INVISIBLE : View.VISIBLE);

        // Both branches set all four views, which matters because recycled rows keep whatever
        // styling the previous item left.
        if(isRecommend(item.getIsRecommend())){
            itemImgCircle.setImageResource(R.drawable.ic_service_hall_circle_green);
            itemTvTitle.setBackgroundResource(R.drawable.bg_service_hall_green);
            itemTvTitle.setTextColor(mContext.getResources().getColor(R.color.white));
            tagFlowLayout.setBackgroundColor(mContext.getResources().getColor(R.color.color_d6f4ee));
        }else{
            itemImgCircle.setImageResource(R.drawable.ic_service_hall_circle_gray);
            itemTvTitle.setBackgroundResource(R.drawable.bg_service_hall_gray);
            itemTvTitle.setTextColor(mContext.getResources().getColor(R.color.color_000000));
            tagFlowLayout.setBackgroundColor(mContext.getResources().getColor(R.color.color_gray_f8f8f8));
        }

        tagFlowLayout.setAdapter(adapter);
        // The position indexes item.getSubList(), the same list handed to the TagAdapter, so tag n
        // maps to sub-entry n. The share text is the name followed by the index_share_content
        // string.
        tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
            ServiceHallData.SubListBean bean = item.getSubList().get(position);
            Log.d(TAG, "convert: "+bean.getLinkUrl());
            mContext.startActivity(new Intent(mContext, CommonX5WebActivity.class)
                    .putExtra("Url", bean.getLinkUrl())
                    .putExtra("Title", bean.getName())
                    .putExtra("ShareCon", bean.getName()+mContext.getString(R.string.index_share_content))
                    .putExtra("ShareTle",bean.getName()));
            return false;
        });

    }

    /**
     * Only the value 1 counts as recommended; 0 or any other number gets the gray style.
     */
    private boolean isRecommend(int is_recommend) {
        return is_recommend == 1;
    }
}
