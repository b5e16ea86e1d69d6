/*
 * Binds each job posting row into a list item: title, salary, company, a distance line, a one-line
 * summary of city, experience, education and recruit type, and a flow of welfare tags. The
 * distance line shows only when the shared RecruitmentConstant.LONGITUDE is non-empty and the row
 * has a distance, and that static field is read again on every bind, so changing it affects rows
 * bound afterwards.
 */
package com.taltevan.recruitment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevan.recruitment.R;
import com.taltevan.recruitment.base.RecruitmentConstant;
import com.taltevan.recruitment.entity.ResumeListBean;
import com.taltevan.util.StringUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ProfessionAdapter extends BaseQuickAdapter<ResumeListBean.RowsBean, BaseViewHolder> {

    public ProfessionAdapter() {
        super(R.layout.item_profession_item);
    }

    /**
     * Implement this method and use the helper to adapt the view to the given item.
     *
     * @param helper A fully initialized helper.
     * @param item   The item that needs to be displayed.
     */
    @Override
    protected void convert(BaseViewHolder helper, ResumeListBean.RowsBean item) {

        helper.setText(R.id.tv_position_name,item.getJobsName());
        helper.setText(R.id.tv_compensation,item.getSalaryValue());
        helper.setText(R.id.tv_company_name,item.getCompanyName());
        // String concatenation turns a null distance into the text null, but the check just below
        // hides the whole location row in that case.
        helper.setText(R.id.tv_distance_km,"距离您"+item.getDistanceKm()+"km");

        // Hidden when StringUtils.isEmpty reports no stored longitude, or when the row carries no
        // distance.
        if (StringUtils.isEmpty(RecruitmentConstant.LONGITUDE) || item.getDistanceKm() == null){
            helper.getView(R.id.layout_location).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.layout_location).setVisibility(View.VISIBLE);
        }

        // Starts empty so codes other than 1 to 4 get no label; e.g. recruitType 5 produces "city
        // / exp / edu / " with a trailing separator.
        String recruitTypeName = "";

        switch (item.getRecruitType()){
            case 1:
                recruitTypeName = "全职";
                break;
            case 2:
                recruitTypeName = "兼职";
                break;
            case 3:
                recruitTypeName = "实习";
                break;
            case 4:
                recruitTypeName = "校园";
                break;
        }
        //cityName experienceValue educationValue recruitType
        helper.setText(R.id.tv_require,item.getCityName()+" / "+item.getExperienceValue()+" / "+item.getEducationValue()+" / "+recruitTypeName);

        // The tag layout is reused along with the holder, so a new TagAdapter is set on every bind
        // to replace the previous row's tags.
        TagFlowLayout search_history_tags = helper.getView(R.id.search_history_tags);
        //福利
        List<String> sampleTags = new ArrayList<>();
        for (int i = 0;i< item.getWelfareList().size();i++){
            // The "" prefix makes each entry a String, so a null welfare name shows as the text
            // null.
            sampleTags.add(""+item.getWelfareList().get(i).getWelfareName());
        }
        search_history_tags.setAdapter(new TagAdapter<String>(sampleTags){
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with the tag layout as parent but not attached, so layout params
                // resolve while the flow layout adds the view itself.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_welfare_tag,search_history_tags,false);
                TextView item_search_history_tag = view.findViewById(R.id.item_search_history_tag);
                item_search_history_tag.setText(s);

                return view;
            }
        });
    }

}
