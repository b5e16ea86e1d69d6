/*
 * Binds course Item entries into item_shop_course rows, showing the cover image, course name,
 * discount price and buyer count, with views cast and set directly rather than through the
 * holder's text helpers.
 */
package com.solladex.lorvivo.ui.activity.shop.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.course.Item;
import com.taltevan.common.BaseRecycleNewAdapter;
import com.taltevan.util.image.GlideUtils;

import java.util.List;

public class ShopCourseRvAdapter extends BaseRecycleNewAdapter<Item> {

    public ShopCourseRvAdapter(List<Item> data) {
        super(R.layout.item_shop_course,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Item data) {
        // bigPicUrl is treated as a path appended to a fixed host prefix, and the buyer text adds
        // the suffix 人付款 to number.
        GlideUtils.loadImage(mContext, "https://www.courses.example/"+data.getBigPicUrl(),(ImageView) helper.getView(R.id.img_product_icon));
        ((TextView)helper.getView(R.id.tv_product_title)).setText(data.getKcname());
        ((TextView)helper.getView(R.id.item_product_price)).setText(data.getDisPrice()+"");
        ((TextView)helper.getView(R.id.tv_product_payment)).setText(data.getNumber()+"人付款");
    }
}
