/*
 * Binds a user's delivery-record rows: time, job name, company, round logo, a line of city,
 * experience, education and recruitment text, and a chat button. For job state 0, the shade is
 * hidden, the salary comes from MyUtils.getSalaryValue, and the text and button use the base
 * colors. For any other state, a visible shade, a stop-recruiting salary text and grey button
 * colors mark the job as closed. Tapping the chat button calls MyUtils.startService in either
 * state.
 */
package com.solladex.lorvivo.ui.activity.work.ui.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.work.ui.bean.JobPositionInfo;
import com.solladex.lorvivo.util.DateUtils;
import com.solladex.lorvivo.util.GlideUtils;
import com.solladex.lorvivo.util.common.MyUtils;
import com.ruffian.library.RTextView;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class MineDeliverRecordAdapter extends BaseRecycleAdapter<JobPositionInfo> {
    public MineDeliverRecordAdapter(@Nullable List<JobPositionInfo> data) {
        super(R.layout.mine_deliver_record_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, JobPositionInfo item) {
        Log.d(TAG, "convert: " + item.getCreateTime());
        helper.setText(R.id.item_position_time, DateUtils.getNewChatTime(item.getCreateTime()));
        helper.setText(R.id.item_position_name, item.getJobsName());
        TextView salary = helper.getView(R.id.item_position_salary);
        helper.setText(R.id.item_position_company, item.getCompanyName());
        // The logo value is appended to a fixed URL prefix, so getCompanyLogo is expected to hold
        // a relative path.
        GlideUtils.LoadCircleImage(mContext, "http://img.example/" + item.getCompanyLogo(), (ImageView) helper.getView(R.id.item_position_logo));
        helper.setText(R.id.item_position_desc, item.getCityName() + " | " + item.getExperienceValue() + " | " + item.getEducationValue() + " | " + item.getRecruitStr());
        // Setting a listener, even an empty one, makes the shade clickable, so while it is visible
        // it takes the taps that land on it.
        helper.getView(R.id.view_shade).setOnClickListener(v -> {
        });
        RTextView rtvegister = helper.getView(R.id.rtv_chat);
        //联系tv
        rtvegister.setOnClickListener(v -> {
            MyUtils.startService(mContext);
        });
        // Both branches set the same views, so a recycled row never keeps the other state's text
        // or colors.
        if (item.getJobState() == 0){
            helper.getView(R.id.view_shade).setVisibility(View.GONE);
            salary.setText(MyUtils.getSalaryValue(item));
            salary.setTextColor( mContext.getResources().getColor(R.color.base_color));
            //按钮状态
            rtvegister.setBackgroundColorNormal(mContext.getResources().getColor(R.color.FFEAFAF6));
            rtvegister.setTextColor(mContext.getResources().getColor(R.color.base_color));

        }else {
            helper.getView(R.id.view_shade).setVisibility(View.VISIBLE);
            salary.setText("停止招聘");
            salary.setTextColor(mContext.getResources().getColor(R.color.color_7f7f7f));
            //按钮状态
            rtvegister.setBackgroundColorNormal(mContext.getResources().getColor(R.color.color_f7f7f7));
            rtvegister.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        }

    }
}
