/*
 * Binds one interview row: job, pay and company texts, a requirement line with a recruit-type
 * label, and a status text. The status is written into two labels. tv_interview_type shows it with
 * a state colour for live jobs. tv_interview_type_removed takes its place when the job state is 0,
 * which also hides the pay and shows an off-shelf image and shade.
 */
package com.taltevan.recruitment.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevan.recruitment.R;
import com.taltevan.recruitment.entity.InterviewBean;
import com.taltevan.util.StringUtils;

import java.util.List;

public class InterviewAdapter extends BaseQuickAdapter<InterviewBean.RowsBean, BaseViewHolder> {

    public InterviewAdapter(List<String> list) {
        super(R.layout.item_interview_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, InterviewBean.RowsBean item) {
        helper.setText(R.id.tv_profession_name, item.getPostName());//岗位名称
        helper.setText(R.id.tv_compensation, item.getSalaryRange());//薪酬
        helper.setText(R.id.tv_company_name, item.getCompanyName());//公司名称
        // Codes 1 to 4 map to a label. Other codes leave it empty, so the requirement line ends
        // with " / ".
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
        TextView tv_require = helper.getView(R.id.tv_require);
        tv_require.setText(item.getCityName() + " / " + item.getExperienceRequirements() + " / " + item.getEducationLevel() + " / " + recruitType);//需求
        TextView tv_interview_type = helper.getView(R.id.tv_interview_type);
        TextView tv_interview_type_removed = helper.getView(R.id.tv_interview_type_removed);
        // State 1 is pending, 2 or 4 interview start, 3 or 8 rejected, 5 or 7 ended, and 6
        // success. Any other state sets neither text nor colour, so both labels keep what they
        // last showed. Only tv_interview_type is recoloured; the removed label keeps its layout
        // colour.
        if (item.getState() == 1) {
            tv_interview_type.setText("待接受");//面试状态
            tv_interview_type_removed.setText("待接受");
            tv_interview_type.setTextColor(Color.parseColor("#DF1919"));
        } else if (item.getState() == 2 || item.getState() == 4) {
            // Only the text before the first space is kept, so a date-and-time value shows just
            // its date part. A value with no space is used whole. When the time is empty the texts
            // are left untouched, yet the colour below is still applied.
            if (!StringUtils.isEmpty(item.getInterviewTime())){
                String[] split = item.getInterviewTime().split(" ");
                tv_interview_type.setText(split[0] + "开始面试");
                tv_interview_type_removed.setText(split[0] + "开始面试");
            }
            tv_interview_type.setTextColor(Color.parseColor("#31C8A8"));
        } else if (item.getState() == 3 || item.getState() == 8 ) {
            tv_interview_type.setText("已拒绝");
            tv_interview_type_removed.setText("已拒绝");
            tv_interview_type.setTextColor(Color.parseColor("#999999"));
        } else if (item.getState() == 5 || item.getState() == 7 ) {
            // Same date extraction as the start case, with the ended suffix. An empty time again
            // leaves the text from the previous bind.
            if (!StringUtils.isEmpty(item.getInterviewTime())){
                String[] split = item.getInterviewTime().split(" ");
                tv_interview_type.setText(split[0] +"结束面试");
                tv_interview_type_removed.setText(split[0] +"结束面试");
           }
            tv_interview_type.setTextColor(Color.parseColor("#999999"));
        } else if (item.getState() == 6 ) {
            // Same extraction, with the success suffix. The colour matches the ended and rejected
            // states.
            if (!StringUtils.isEmpty(item.getInterviewTime())){
                String[] split = item.getInterviewTime().split(" ");
                tv_interview_type.setText(split[0] +"面试成功");
                tv_interview_type_removed.setText(split[0] +"面试成功");
            }
            tv_interview_type.setTextColor(Color.parseColor("#999999"));
        }

        TextView tvCompensation = helper.getView(R.id.tv_compensation);
        // Both labels already hold the same text, so this only decides which one is visible. Every
        // view's visibility is set in both branches because rows are recycled.
        if (item.getJobState() == 0){
            tvCompensation.setVisibility(View.GONE);
            helper.getView(R.id.img_undercarriage).setVisibility(View.VISIBLE);
            tv_interview_type_removed.setVisibility(View.VISIBLE);
            tv_interview_type.setVisibility(View.GONE);
            helper.getView(R.id.view_shade).setVisibility(View.VISIBLE);
        }else {
            tvCompensation.setVisibility(View.VISIBLE);
            helper.getView(R.id.img_undercarriage).setVisibility(View.GONE);
            tv_interview_type_removed.setVisibility(View.GONE);
            tv_interview_type.setVisibility(View.VISIBLE);
            helper.getView(R.id.view_shade).setVisibility(View.GONE);
        }

    }

}
