/*
 * Binds company product rows. Each row shows the product's name and introduction, its link as
 * plain text, and a rounded logo loaded from a fixed upload URL prefix plus the logo path.
 */
package com.solladex.lorvivo.ui.activity.work.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.work.ui.bean.CompanyDetailsTypeBean;
import com.taltevan.util.image.GlideUtils;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class CompanyProductAdapter extends BaseRecycleAdapter<CompanyDetailsTypeBean.CompanyProducts> {
    public CompanyProductAdapter(@Nullable List<CompanyDetailsTypeBean.CompanyProducts> data) {
        super(R.layout.company_product_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyDetailsTypeBean.CompanyProducts item) {
        helper.setText(R.id.item_tv_title, item.getProductName());
        helper.setText(R.id.item_tv_content, item.getProductIntroduce());

        TextView urlTv = helper.getView(R.id.item_tv_url);
        // The link is only displayed here. This method does not make it clickable.
        urlTv.setText(item.getProductLink());

        GlideUtils.loadRoundCircleImage(mContext, "https://upload.example/" + item.getProductLogo(), helper.getView(R.id.item_img_logo));

        helper.getView(R.id.rl_item_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }
}
