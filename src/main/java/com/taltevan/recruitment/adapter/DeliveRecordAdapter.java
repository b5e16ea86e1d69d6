/*
 * Binds one row per delivered application. It fills the job, pay, company and send-time texts, a
 * requirement line joining city, experience, education and a recruit-type label, and a flow layout
 * of welfare tags. When the job state is 0 it switches to an off-shelf look with pay hidden and a
 * shade shown.
 */
package com.taltevan.recruitment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevan.recruitment.R;
import com.taltevan.recruitment.entity.ResumeListBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class DeliveRecordAdapter extends BaseQuickAdapter<ResumeListBean.RowsBean, BaseViewHolder> {

    public DeliveRecordAdapter(List<String> list) {
        super(R.layout.item_delive_record_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeListBean.RowsBean item) {
        helper.setText(R.id.tv_position_name, item.getJobsName());//岗位名称
        helper.setText(R.id.tv_compensation, item.getSalaryValue());//薪酬
        helper.setText(R.id.tv_company_name, item.getCompanyName());//公司名称
        // The creation time is shown exactly as returned, wrapped in 【 and 投递】.
        helper.setText(R.id.tv_deliver_time, "【" + item.getCreateTime() + "投递】");//投递时间
        // Codes 1 to 4 map to a label. Any other code leaves it empty, so the requirement line
        // then ends with " / ". Code 2, for example, gives "<city> / <experience> / <education> /
        // 兼职".
        String recruitType = "";
        switch (item.getRecruitType()) {
            case 1:
                recruitType = "全职";
                break;
            case 2:
                recruitType = "兼职";
                break;
            case 3:
                recruitType = "实习";
                break;
            case 4:
                recruitType = "校园";
                break;
            default:
                break;
        }
        helper.setText(R.id.tv_require, item.getCityName() + " / " + item.getExperienceValue() + " / " + item.getEducationValue() + " / " + recruitType);//需求
        TagFlowLayout search_history_tags = helper.getView(R.id.search_history_tags);

        // getWelfareList() must not be null. The "" + prefix turns a null welfare name into the
        // text "null" rather than failing.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < item.getWelfareList().size(); i++) {
            list.add("" + item.getWelfareList().get(i).getWelfareName());
        }

        // A new TagAdapter is set on every bind, so recycled rows never show another item's tags.
        search_history_tags.setAdapter(new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with attachToRoot false, so the layout params come from
                // search_history_tags while TagFlowLayout adds the view itself.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_welfare_tag,
                        search_history_tags, false);
                TextView tv = view.findViewById(R.id.item_search_history_tag);
                tv.setText(s);
                return view;
            }
        });

        TextView tvCompensation = helper.getView(R.id.tv_compensation);
        // State 0 hides the pay and shows the off-shelf image and shade; any other state reverses
        // all three. Both branches set every view because rows are recycled.
        if (item.getJobState() == 0){
            tvCompensation.setVisibility(View.GONE);
            helper.getView(R.id.img_undercarriage).setVisibility(View.VISIBLE);
            helper.getView(R.id.view_shade).setVisibility(View.VISIBLE);
        }else {
            tvCompensation.setVisibility(View.VISIBLE);
            helper.getView(R.id.img_undercarriage).setVisibility(View.GONE);
            helper.getView(R.id.view_shade).setVisibility(View.GONE);
        }
    }

}
