/*
 * Binds job position rows for two registered view types, normal and recommend. convert fills in
 * data only for normal rows, while recommend rows show their layout as it is. Normal rows get
 * badges for new, urgent and VIP, then the name, salary, description, company, match percentage
 * and recruiter line. Welfare tags appear in a flow layout, capped at two plus a "更多" tag.
 * Exceptions raised while binding are caught and printed, so a bad item leaves its row partly
 * bound instead of crashing the list.
 */
package com.solladex.lorvivo.ui.activity.work.ui.adapter;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.work.ui.bean.EmploymentLocalBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.JobPositionInfo;
import com.solladex.lorvivo.util.common.MyUtils;
import com.taltevan.util.StringUtils;
import com.taltevan.widget.CircleImageView;
import com.ruffian.library.RTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 共同岗位
 */
public class EmploymentCommonAdapter extends BaseMultiItemQuickAdapter<EmploymentLocalBean, BaseViewHolder> {


    public EmploymentCommonAdapter(@Nullable List<EmploymentLocalBean> data) {
        super(data);
        addItemType(EmploymentLocalBean.TYPE_NORMAL, R.layout.item_employment_normal);
        addItemType(EmploymentLocalBean.TYPE_RECOMMEND, R.layout.item_employment_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmploymentLocalBean item) {
        // Any exception, such as a null JobPositionInfo or welfare list, is swallowed here. The
        // row then keeps whatever values it had from its last use.
        try {
            if (helper.getItemViewType() == EmploymentLocalBean.TYPE_NORMAL) {
                initNormal(helper, item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 正常样式
    private void initNormal(BaseViewHolder helper, EmploymentLocalBean item) {
        JobPositionInfo info = item.getJobPositionInfo();
        TextView name = helper.getView(R.id.item_position_name);
        TextView desc = helper.getView(R.id.item_position_desc);
        TextView salary = helper.getView(R.id.item_position_salary);

        RTextView proportion = helper.getView(R.id.item_position_matching);

        CircleImageView logo = helper.getView(R.id.item_position_logo);

        TextView company = helper.getView(R.id.item_position_company);

        TagFlowLayout tags = helper.getView(R.id.item_position_tags);

        TextView isurge = helper.getView(R.id.item_position_isurge);
        TextView isnew = helper.getView(R.id.item_position_isnew);
        TextView vip = helper.getView(R.id.item_position_vip);

        // Each badge shows only when its flag is exactly 1. The else branches matter because
        // recycled rows may still have the badge visible.
        if (info.getIsNew() == 1) {
            isnew.setVisibility(View.VISIBLE);
        } else {
            isnew.setVisibility(View.GONE);
        }
        if (info.getRecruitmentState() == 1) {
            isurge.setVisibility(View.VISIBLE);
        } else {
            isurge.setVisibility(View.GONE);
        }
        if (info.getIsVip() == 1) {
            vip.setVisibility(View.VISIBLE);
        } else {
            vip.setVisibility(View.GONE);
        }

        name.setText(info.getJobsName());
        salary.setText(info.getSalaryValue());
        Log.d(TAG, "initNormal: " + info.getCompanyLogo());
        MyUtils.setDescInfo(desc, info);

        company.setText(info.getCompanyName());
        // An adapter degree of 85 displays as "匹配度85%".
        proportion.setText("匹配度" + info.getAdapterDegree() + "%");

        // With no position name, only the user name is shown. Otherwise the two are joined with
        // "·".
        if (StringUtils.isEmpty(info.getPositionName())) {
            helper.setText(R.id.item_user_name, info.getSysUserName());
        } else {
            helper.setText(R.id.item_user_name, info.getSysUserName() + "·" + info.getPositionName());
        }


        List<JobPositionInfo.WelfareInfo> newInfo = new ArrayList<>();
        // At two or more entries, the first two are shown plus "更多". Five welfare items give three
        // tags, and exactly two also gets "更多". Lists with fewer than two are passed through as
        // they are.
        if (info.getWelfareList().size() >= 2) {
            // 复制前两项，避免向原福利列表中插入“更多”
            newInfo = new ArrayList<>(info.getWelfareList().subList(0, 2));
            JobPositionInfo.WelfareInfo welfareInfo = new JobPositionInfo.WelfareInfo();
            welfareInfo.setWelfareName("更多");
            newInfo.add(welfareInfo);
        } else {
            newInfo = info.getWelfareList();
        }
        tags.setAdapter(new TagAdapter<JobPositionInfo.WelfareInfo>(newInfo) {
            @Override
            public View getView(FlowLayout parent, int position, JobPositionInfo.WelfareInfo jobInfo) {
                View v = LayoutInflater.from(mContext).inflate(R.layout.job_position_tag, null);
                RTextView tag = v.findViewById(R.id.job_position_name);
                tag.setText(jobInfo.getWelfareName());
                // Highlighted tags (isHig == 1) set the RTextView normal-state colors. All other
                // tags set only the unable-state colors.
                if (jobInfo.getIsHig() == 1) {
                    tag.setBackgroundColorNormal(Color.parseColor("#ffe8f3ff"));
                    tag.setTextColorNormal(Color.parseColor("#005BC7"));

                } else {
                    tag.setBackgroundColorUnable(Color.parseColor("#80F5F5F5"));
                    tag.setTextColorUnable(Color.parseColor("#FF666666"));
                }

                return tag;
            }
        });
    }


}
