/*
 * Binds a company product: a logo loaded through Glide from a fixed host prefix plus the product's
 * logo path, and the name, introduction and link as plain text.
 */
package com.taltevan.recruitment.adapter;

import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevan.common.BaseRecycleNewAdapter;
import com.taltevan.recruitment.R;
import com.taltevan.recruitment.entity.CompanyBean;

import java.util.List;

public class IntroduceAdapter extends BaseRecycleNewAdapter<CompanyBean.CompanyProductsBean> {

    public IntroduceAdapter(@Nullable List<CompanyBean.CompanyProductsBean> data) {
        super(R.layout.item_introduce_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyBean.CompanyProductsBean item) {
        // default_logo shows while loading and when the load fails. Fallback applies only to a
        // null model, and the concatenated address below is never null.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.default_logo)
                .fallback(R.drawable.default_logo)
                .error(R.drawable.default_logo);
        // The logo path is appended to the host prefix as is. A null path becomes the text "null"
        // in the address, and the load then fails to the error image.
        Glide.with(mContext).load("http://s1.s.cdn.example/" + item.getProductLogo()).apply(requestOptions).into((ImageView) helper.getView(R.id.img_product_icon));

        helper.setText(R.id.tv_product_name, item.getProductName());//产品名
        helper.setText(R.id.tv_product_introduce, item.getProductIntroduce());//产品介绍
        // The link is set as plain text; nothing here makes it clickable.
        helper.setText(R.id.tv_product_url, item.getProductLink());//产品链接
    }
}
