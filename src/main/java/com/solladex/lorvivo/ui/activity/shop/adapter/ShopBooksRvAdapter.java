/*
 * Binds each ShopBookInfo into one row of a recycler list. It picks the main photo and loads it,
 * then fills in sales, price, title and brief text. A postage tag and a coin-deduction tag are
 * shown or hidden per item, and tapping the more button opens an InviteFriendPop popup. The base
 * adapter calls convert for every row it binds, and mContext comes from that base class.
 */
package com.solladex.lorvivo.ui.activity.shop.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.shop.entity.ShopBookInfo;
import com.solladex.lorvivo.ui.dialog.InviteFriendPop;
import com.lxj.xpopup.XPopup;
import com.taltevan.common.BaseRecycleNewAdapter;
import com.taltevan.util.image.GlideUtils;

import java.util.List;

/**
 * Describtion: 商品适配器
 */
public class ShopBooksRvAdapter extends BaseRecycleNewAdapter<ShopBookInfo> {

    public ShopBooksRvAdapter(int res, List<ShopBookInfo> books) {
        super(res, books);
    }


    @Override
    protected void convert(BaseViewHolder helper, ShopBookInfo item) {
        // The loop has no break, so if several photos have isMainPic 1 the last one wins; if none
        // do, icon stays empty and only the bare host prefix is passed to Glide.
        String icon = "";
        for (int i = 0; i < item.getShopProductPhotoList().size(); i++) {
            if (item.getShopProductPhotoList().get(i).getIsMainPic() == 1) {
                icon = item.getShopProductPhotoList().get(i).getUrl();
            }
        }
        GlideUtils.loadImage(mContext,"https://images.example/"+icon, helper.getView(R.id.item_book_icon));
        helper.setText(R.id.item_book_sales, item.getSales() + "人付款");
        helper.setText(R.id.item_book_price, item.getDiscountPrice() + "");
        helper.setText(R.id.item_book_title, item.getName());
        helper.setText(R.id.item_book_hint, item.getBriefIntroduction());
        // Both branches set visibility explicitly because row views are recycled, so a row that
        // last showed a free-postage item would otherwise keep the tag.
        if (item.getDeliveryMethod()==1){
            helper.getView(R.id.tv_no_postage).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.tv_no_postage).setVisibility(View.GONE);
        }
        // The cast truncates toward zero: a price of 30 with a deduction of 0.15 gives 4.5, shown
        // as 4, and any product below 1 becomes 0 and hides the tag.
        int deduction = (int) (item.getDiscountPrice()*item.getDeduction());
        if(deduction != 0){
            helper.setText(R.id.tv_xkb_deduction,"学币抵"+deduction+"元");
            helper.getView(R.id.tv_xkb_deduction).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.tv_xkb_deduction).setVisibility(View.GONE);
        }
       // The listener is set again on every bind, which replaces the one left on a recycled row by
       // its previous item.
       helper.getView(R.id.item_book_more).setOnClickListener((v)->{
           new XPopup.Builder(mContext)
                   .asCustom(new InviteFriendPop(mContext))
                   .show();
       });

    }


}
