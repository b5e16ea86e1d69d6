/*
 * Binds company search results. Each row shows the name, an industry and size line, the job name,
 * a job count and a circular logo that falls back to a default drawable.
 */
package com.solladex.lorvivo.ui.activity.work.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.work.ui.bean.CompanySearchInfo;
import com.taltevan.util.image.GlideUtils;

import java.util.List;

public class CompanySearchRvAdapter extends BaseRecycleAdapter<CompanySearchInfo> {


    public CompanySearchRvAdapter(List<CompanySearchInfo> data) {
        super(R.layout.company_search_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanySearchInfo item) {
        TextView name = helper.getView(R.id.item_company_search_name);
        name.setText(item.getCompanyName());

        TextView desc = helper.getView(R.id.item_company_search_desc);
        // Industry and size are joined by a bar padded with tabs, and 人 is appended. For example,
        // industry "IT" with size "100-499" gives "IT\t\t|\t\t100-499人".
        desc.setText(item.getIndustryName() + "\t\t|\t\t" + item.getSizeValue() + "人");

        TextView position = helper.getView(R.id.item_company_search_position);
        position.setText(item.getJobsName());

        TextView count = helper.getView(R.id.item_company_search_count);
        // A job count of 5 reads "等5个职位".
        count.setText("等" + item.getJobNum() + "个职位");

        ImageView logo = helper.getView(R.id.item_company_search_logo);
        // The same default logo is passed for both fallback drawables, so a missing or failed logo
        // always shows the default.
        GlideUtils.loadCircleImage(mContext, "https://upload.example/" + item.getCompanyLogo(), logo, R.drawable.ic_company_default_logo, R.drawable.ic_company_default_logo);
    }
}
