/*
 * Binds interview-record rows and wires their action buttons back to the owning
 * MineInterviewRecordActivity. convert fills the job, salary, company, logo, description and
 * interview time, and shows a state label and a shade when the job state is not 0. It then hands
 * the action views to setInterViewStateInfo. That method hides the refuse, agree and call buttons,
 * attaches listeners that call into the activity, reveals buttons by will state, and styles them
 * through setDefaultButtomStyle. It always applies the active style first, then switches to grey
 * when the job state is not 0.
 */
package com.solladex.lorvivo.ui.activity.work.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.work.MineInterviewRecordActivity;
import com.solladex.lorvivo.ui.activity.work.ui.bean.JobPositionInfo;
import com.solladex.lorvivo.util.common.MyUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.taltevan.util.image.GlideUtils;
import com.ruffian.library.RTextView;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class MineInterviewRecordAdapter extends BaseRecycleAdapter<JobPositionInfo> {


    /**
     * Held so button taps can call updataInterviewState and getCompanyPhone on the activity that
     * shows this list.
     */
    private MineInterviewRecordActivity mActivity;

    public MineInterviewRecordAdapter(MineInterviewRecordActivity activity, @Nullable List<JobPositionInfo> data) {
        super(R.layout.mine_interview_record_item, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, JobPositionInfo item) {
        helper.setText(R.id.item_position_name, item.getJobsName());
        helper.setText(R.id.item_position_salary, item.getSalaryValue());
        helper.setText(R.id.item_position_company, item.getCompanyName());
        // The logo value is appended to a fixed URL prefix, and the company default logo drawable
        // is passed for both fallback arguments.
        GlideUtils.loadCircleImage(mContext, "https://upload.example/" + item.getCompanyLogo(), (ImageView) helper.getView(R.id.item_position_logo), R.drawable.ic_company_default_logo, R.drawable.ic_company_default_logo);
        helper.setText(R.id.item_position_desc, item.getCityName() + " / " + item.getExperienceValue() + " / " + item.getEducationValue() + " / " + item.getRecruitStr());
        helper.getView(R.id.view_shade).setOnClickListener(v -> {
        });
        // trim is called on getInterviewTime, so the interview time must be non-null. Surrounding
        // spaces are removed before it is shown after the label.
        helper.setText(R.id.item_interview_time,"面试时间："+ item.getInterviewTime().trim());
        // Both branches set the label and shade, so a recycled row reflects only the current
        // item's job state.
        if (item.getJobState() == 0) {
            helper.setVisible(R.id.item_tv_state,false);
            helper.getView(R.id.view_shade).setVisibility(View.GONE);
        } else {
            helper.setVisible(R.id.item_tv_state,true);
            helper.getView(R.id.view_shade).setVisibility(View.VISIBLE);
        }
        setInterViewStateInfo(helper.getView(R.id.item_view_line),helper.getView(R.id.item_rtv_refuse_interview), helper.getView(R.id.item_rtv_agree_interview), helper.getView(R.id.item_rtv_call_phone), item);
    }

    private void setInterViewStateInfo(View lineView, RTextView tvRefuseInterview, RTextView tvAgreeInterview, RTextView tvCallPhone, JobPositionInfo item) {
        // All three buttons start hidden because rows are recycled. The will-state switch below
        // then shows only the ones that apply.
        tvRefuseInterview.setVisibility(View.GONE);
        tvCallPhone.setVisibility(View.GONE);
        tvAgreeInterview.setVisibility(View.GONE);
        tvRefuseInterview.setOnClickListener((view) -> {
            // Taps inside MyUtils.isFastClick's interval are ignored. Refuse sends state 0 and agree
            // sends state 1.
            if (MyUtils.isFastClick()) {
                mActivity.updataInterviewState(item.getId(), 0);
            }
        });
        tvAgreeInterview.setOnClickListener((view) -> {
            if (MyUtils.isFastClick()) {
                mActivity.updataInterviewState(item.getId(), 1);
            }
        });
        // Passes the job's user id together with the user id cached in ACacheUtil.
        tvCallPhone.setOnClickListener((view) -> {
            if (MyUtils.isFastClick()) {
                mActivity.getCompanyPhone(item.getUserId(),ACacheUtil.getInstance().getUserId());
            }
        });

        // Style 1 is applied on every bind, so a row recycled from a stopped job returns to the
        // active colors before the job-state check below.
        setDefaultButtomStyle(tvAgreeInterview, tvCallPhone,1);
        // Will states 1 and 2 show refuse and agree, and 4 shows only the call button. State 3 and
        // any other value leave all three hidden.
        switch (item.getWillState()) {
            case 1:
            case 2:
                tvRefuseInterview.setVisibility(View.VISIBLE);
                tvAgreeInterview.setVisibility(View.VISIBLE);
                break;
            case 3:
                break;
            case 4:
                tvCallPhone.setVisibility(View.VISIBLE);

                break;
            default:
                break;
        }
        // A non-zero job state replaces the colors with the grey style but keeps the visibility
        // chosen by the switch.
        if (item.getJobState() != 0) {
            setDefaultButtomStyle(tvAgreeInterview, tvCallPhone,2);
        }
    }

    /**
     * Type 1 fills the agree button with the base color and white text and outlines the call
     * button in the base color. Any other type turns the agree button white with a grey border and
     * text, and greys the call button's border and text. Dimensions (14 dp corners, 1 dp borders)
     * are converted to pixels through MyUtils.dip2px.
     */
    private void setDefaultButtomStyle(RTextView tvAgreeInterview, RTextView tvCallPhone,int type) {
        if (type==1){
            tvAgreeInterview.setBackgroundColorNormal(mContext.getResources().getColor(R.color.base_color));
            tvAgreeInterview.setTextColor(mContext.getResources().getColor(R.color.white));
            tvAgreeInterview.setCornerRadius(MyUtils.dip2px(mContext, 14));
            tvAgreeInterview.setBorderWidthNormal(0);
            tvCallPhone.setBorderWidthNormal(MyUtils.dip2px(mContext,1));
            tvCallPhone.setBorderColorNormal(mContext.getResources().getColor(R.color.base_color));
            tvCallPhone.setTextColor(mContext.getResources().getColor(R.color.base_color));
        }else {
            tvAgreeInterview.setBackgroundColorNormal(mContext.getResources().getColor(R.color.white));
            tvAgreeInterview.setBorderWidthNormal(MyUtils.dip2px(mContext,1));
            tvAgreeInterview.setBorderColorNormal(mContext.getResources().getColor(R.color.color_7b7e8c));
            tvAgreeInterview.setCornerRadius(MyUtils.dip2px(mContext, 14));
            tvAgreeInterview.setTextColor(mContext.getResources().getColor(R.color.color_7b7e8c));
            tvCallPhone.setBorderWidthNormal(MyUtils.dip2px(mContext,1));
            tvCallPhone.setBorderColorNormal(mContext.getResources().getColor(R.color.color_7b7e8c));
            tvCallPhone.setTextColor(mContext.getResources().getColor(R.color.color_7b7e8c));
        }

    }
}
