/*
 * Binds course records to rows: a rounded cover image, the name, the credit price with a fixed
 * unit suffix, and the number of people who redeemed it.
 */
package com.solladex.lorvivo.ui.adapter.home;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.home.xb.RecordsBean;
import com.taltevan.common.BaseRecycleNewAdapter;
import com.taltevan.util.StringUtils;
import com.taltevan.util.image.GlideUtils;

import java.util.List;

public class XbCenterCourseAdapter extends BaseRecycleNewAdapter<RecordsBean> {
    public XbCenterCourseAdapter(int layoutResId, List<RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordsBean item) {
        ImageView mImgPhoto = helper.getView(R.id.item_img_course);
        // The cover is loaded only when getCoverUrl is non-empty; the value is appended to a fixed
        // CDN prefix, so it must be a path relative to that prefix.
        if (!StringUtils.isEmpty(item.getCoverUrl()))
            GlideUtils.loadRoundCircleImage(mContext, "https://cdn.example/"+item.getCoverUrl(), mImgPhoto, 7, true, true, false, false);
        TextView itemCourseTitle = helper.getView(R.id.item_tv_course_title);
        itemCourseTitle.setText(item.getName());
        TextView itemCouserPrice = helper.getView(R.id.item_tv_couser_price);
        itemCouserPrice.setText(item.getCredit() + "学币");
        TextView itemCourseNums = helper.getView(R.id.item_tv_course_nums);
        // Count and credit are plain concatenations, e.g. count 12 shows as 12 followed by the
        // redeemed suffix.
        itemCourseNums.setText(item.getCount() + " 人兑换");
    }
}
