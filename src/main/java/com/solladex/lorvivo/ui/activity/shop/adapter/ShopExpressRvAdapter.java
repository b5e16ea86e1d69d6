/*
 * Draws parcel tracking entries as a vertical timeline. The layout id comes from the caller, and
 * each entry shows its status text and time. Styling depends only on the row's position: row 0 is
 * green, has no top connector and an unpadded green dot, and every later row is gray with a
 * connector and a padded gray dot.
 */
package com.solladex.lorvivo.ui.activity.shop.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.shop.entity.ShopExpressInfo;
import com.taltevan.common.BaseRecycleNewAdapter;

import java.util.List;

public class ShopExpressRvAdapter extends BaseRecycleNewAdapter<ShopExpressInfo.ExpressDetail> {

    public ShopExpressRvAdapter(int res,List<ShopExpressInfo.ExpressDetail> data) {
        super(res,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopExpressInfo.ExpressDetail data) {
            // Each branch sets the colour, line visibility, padding and dot image, because holders
            // are recycled; a row that once sat at position 0 would otherwise keep the green
            // styling.
            if (helper.getLayoutPosition() == 0) {
                helper.setTextColor(R.id.item_express_content, mContext.getResources().getColor(R.color.color_31C8A8));
                helper.getView(R.id.item_express_topLine).setVisibility(View.INVISIBLE);//top
                helper.getView(R.id.item_express_midDot).setPadding(0, 0, 0, 0);//mid
                helper.setImageResource(R.id.item_express_midDot, R.mipmap.icon_express_green_dot);//mid
            } else {
                helper.setTextColor(R.id.item_express_content, mContext.getResources().getColor(R.color.course_light_gray));//content
                helper.getView(R.id.item_express_topLine).setVisibility(View.VISIBLE);//top
                // setPadding takes pixels, so the gray dot gets 3 pixels of inset on every side
                // inside the same view, unlike the unpadded green one.
                helper.getView(R.id.item_express_midDot).setPadding(3, 3, 3, 3);//mid
                helper.setImageResource(R.id.item_express_midDot, R.mipmap.icon_express_gray_dot);//mid
            }
            helper.setText(R.id.item_express_content, data.getStatus());
            helper.setText(R.id.item_express_time, data.getTime());
    }
}
