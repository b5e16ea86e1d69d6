/*
 * Binds ShopProductListByItemsIdBean records into item_product rows with the main photo, name,
 * discount price and a sales count ending in 人付款. It uses the same main-photo rule as the book
 * adapter, without the postage and deduction tags or the popup.
 */
package com.solladex.lorvivo.ui.activity.shop.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.shop.entity.ShopProductListByItemsIdBean;
import com.taltevan.common.BaseRecycleNewAdapter;
import com.taltevan.util.image.GlideUtils;

import java.util.List;

public class ShopProductRvAdapter extends BaseRecycleNewAdapter<ShopProductListByItemsIdBean.RecordsBean> {

    public ShopProductRvAdapter(List<ShopProductListByItemsIdBean.RecordsBean> data) {
        super(R.layout.item_product,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopProductListByItemsIdBean.RecordsBean data) {
        // The last photo flagged with isMainPic 1 is used; with none flagged, icon stays empty and
        // only the host prefix reaches Glide.
        String icon = "";
        for (int i = 0; i < data.getShopProductPhotoList().size(); i++) {
            if (data.getShopProductPhotoList().get(i).getIsMainPic() == 1) {
                icon = data.getShopProductPhotoList().get(i).getUrl();
            }
        }
        // Unlike the book adapter, the target view is cast to ImageView before being handed to
        // GlideUtils.
        GlideUtils.loadImage(mContext, "https://images.example/"+icon,(ImageView) helper.getView(R.id.img_product_icon));
        helper.setText(R.id.tv_product_title,data.getName());
        helper.setText(R.id.item_product_price,data.getDiscountPrice()+"");
        helper.setText(R.id.tv_product_payment,data.getSales()+"人付款");
    }
}
