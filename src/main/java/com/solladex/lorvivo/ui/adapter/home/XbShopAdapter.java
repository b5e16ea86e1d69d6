/*
 * Binds shop records to rows showing a rounded cover, the name, the credit price and the
 * redemption count, the same fields XbCenterCourseAdapter shows.
 */
package com.solladex.lorvivo.ui.adapter.home;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.home.xb.RecordsBean;
import com.taltevan.common.BaseRecycleNewAdapter;
import com.taltevan.util.image.GlideUtils;

import java.util.List;

public class XbShopAdapter extends BaseRecycleNewAdapter<RecordsBean> {
    public XbShopAdapter(int layoutResId, List<RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordsBean item) {
        ImageView mImgPhoto = helper.getView(R.id.item_img_course);
        // The cover path is appended to the fixed CDN prefix and loaded without an empty check;
        // the radius 7 and the flags match XbCenterCourseAdapter.
        GlideUtils.loadRoundCircleImage(mContext, "https://cdn.example/"+item.getCoverUrl(), mImgPhoto, 7, true, true, false, false);

        TextView itemCourseTitle = helper.getView(R.id.item_tv_course_title);
        itemCourseTitle.setText(item.getName());

        TextView itemCouserPrice = helper.getView(R.id.item_tv_couser_price);
        // Price and count are plain concatenations, e.g. credit 30 shows as 30 followed by the
        // unit suffix.
        itemCouserPrice.setText(item.getCredit() + "学币");

        TextView itemCourseNums = helper.getView(R.id.item_tv_course_nums);
        itemCourseNums.setText(item.getCount() + " 人兑换");
    }
}
