/*
 * Lets the user add or edit one work-experience entry of a resume and send it to the server.
 * initData reads an entry ID and a serialized ResumeExperienceInfo from the launching intent. A
 * nonzero ID together with an entry fills the form for editing; otherwise a blank entry is
 * created. Company, position and content are read straight from the views at save time, while the
 * start and end dates live only in experienceInfo, written there by the two picker popups as
 * "year-month-01 00:00:00" strings. updateData validates the form and posts it through the
 * recruitment API, then on success broadcasts a ResumeRefreshEvent and closes the screen.
 */
package com.taltevan.recruitment.activity;

import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.taltevan.recruitment.R;
import com.taltevan.recruitment.R2;
import com.githang.statusbar.StatusBarCompat;
import com.lxj.xpopup.XPopup;
import com.taltevan.common.BaseActivity;
import com.taltevan.recruitment.base.RecruitmentConstant;
import com.taltevan.recruitment.entity.ResumeExperienceInfo;
import com.taltevan.recruitment.event.ResumeRefreshEvent;
import com.taltevan.recruitment.http.CommonSubscriber;
import com.taltevan.recruitment.http.HttpManager;
import com.taltevan.recruitment.http.RxSchedulerHepler;
import com.taltevan.recruitment.util.DateUtils;
import com.taltevan.recruitment.widget.popup.SelectTwoPopupWindow;
import com.taltevan.util.StringUtils;
import com.taltevan.util.TimeFormatUtils;
import com.taltevan.util.ToastUtils;
import com.taltevan.widget.CustomNormalDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EditExperienceActivity extends BaseActivity {
    @BindView(R2.id.edit_experience_back)
    TextView mTopBackTv;
    @BindView(R2.id.edit_experience_title)
    TextView mTopTitleTv;
    @BindView(R2.id.edit_experience_delete)
    ImageView mTopDeleteImg;

    @BindView(R2.id.edit_experience_company)
    EditText mCompanyEdit;
    @BindView(R2.id.edit_experience_start)
    TextView mTimeStartTv;
    @BindView(R2.id.edit_experience_end)
    TextView mTimeEndTv;
    @BindView(R2.id.edit_experience_position)
    EditText mPositionEdit;
    @BindView(R2.id.edit_experience_content)
    EditText mContentEdit;
    @BindView(R2.id.edit_experience_count)
    TextView mContentCount;
    @BindView(R2.id.edit_experience_save)
    TextView mSaveTv;

    /**
     * Server-side ID of the entry being edited, passed to updateResume on save; 0, which is also
     * the default when the extra is absent, selects the "new entry" path.
     */
    private int experienceID;
    /**
     * Holds the picked dates and the "至今" marker; the text fields are not copied into it, so only
     * its start and end values are used when saving.
     */
    ResumeExperienceInfo experienceInfo;

    @Override
    protected int getResViewId() {
        return R.layout.activity_edit_experience;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //沉浸式
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.base_white, null));

        // Listeners are attached before the fields are filled, so setting the content text below
        // already triggers the TextWatcher and the counter shows the loaded length.
        initListener();
        experienceID = getIntent().getIntExtra("experienceID", 0);
        experienceInfo = (ResumeExperienceInfo) getIntent().getSerializableExtra("resumeExperience");
        if (experienceID != 0 && experienceInfo != null) {
            mTopTitleTv.setText("修改工作经历");
            mCompanyEdit.setText(experienceInfo.getCompanyName());
            mPositionEdit.setText(experienceInfo.getJobName());
            mContentEdit.setText(experienceInfo.getJobContent());
            try{
                // An exception from date formatting is caught and printed, leaving the remaining
                // time labels untouched while the text fields stay filled.
                mTimeStartTv.setText(TimeFormatUtils.getFormatYearMonth(experienceInfo.getStartTime()));
                if (experienceInfo.getEndTimeString() != null && experienceInfo
                        .getEndTimeString().equals("至今")){
                    mTimeEndTv.setText("至今");
                    // Copies the marker into endTime so the save check sees a non-empty end time
                    // and "至今" is what gets sent as endTime.
                    experienceInfo.setEndTime("至今");
                }else{
                    mTimeEndTv.setText(TimeFormatUtils.getFormatYearMonth(experienceInfo.getEndTime()));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            mTopTitleTv.setText("新增工作经历");
            experienceInfo = new ResumeExperienceInfo();
        }
    }

    private void initListener() {
        mTopBackTv.setOnClickListener(view -> {
            finish();
        });

        // Confirming replaces experienceInfo with a blank entry and restores the placeholder
        // labels; experienceID is kept, so a later save still targets the same entry.
        mTopDeleteImg.setOnClickListener(view -> {
            CustomNormalDialog customNormalDialog = new CustomNormalDialog(mContext);
            customNormalDialog.setContentText("是否清除所有信息");
            customNormalDialog.setLeftButtonClickListener(v -> {
                customNormalDialog.dismiss();
                experienceInfo = new ResumeExperienceInfo();
                mCompanyEdit.setText("");
                mPositionEdit.setText("");
                mContentEdit.setText("");
                mTimeStartTv.setText("入职时间");
                mTimeEndTv.setText("结束时间");
            });
            customNormalDialog.setRightButtonClickListener(v -> {
                customNormalDialog.dismiss();
            });
            customNormalDialog.show();
        });

        mTimeStartTv.setOnClickListener(view -> {
            hideSoftKeyboard();
            SelectTwoPopupWindow popupWindow = new SelectTwoPopupWindow(mContext,"入职时间",
                    DateUtils.createYears(0),DateUtils.createMonths());
            // With no start stored the picker opens at 1993/01; otherwise the stored string is
            // split on '-' so parts 0 and 1 preselect year and month.
            if (StringUtils.isEmpty(experienceInfo.getStartTime())){
                popupWindow.setCurrentText("1993","01");
            }else{
                String[] str = experienceInfo.getStartTime().split("-");
                popupWindow.setCurrentText(str[0],str[1]);
            }
            popupWindow.setOnSelectedListener(new SelectTwoPopupWindow.onSelectedListener() {
                @Override
                public void onSelected(String startText, int index1, String endText, int index2) {
                    // When an end time is already set and isTimeLarger judges the new start later
                    // than it, the end time is cleared and the old start is kept; if the
                    // comparison throws, the error is printed and the new start is accepted.
                    if (!StringUtils.isEmpty(experienceInfo.getEndTime())){
                        try{
                            if (TimeFormatUtils.isTimeLarger(startText+"-"+endText+"-01 00:00:00",experienceInfo.getEndTime())){
                                ToastUtils.showShort("结束时间不能小于开始时间");
                                experienceInfo.setEndTime("");
                                mTimeEndTv.setText("结束时间");
                                return;
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    // Example: picking 2015 and 03 stores "2015-03-01 00:00:00" and shows
                    // "2015/03" on the label.
                    experienceInfo.setStartTime(startText+"-"+endText+"-01 00:00:00");
                    mTimeStartTv.setText(startText+"/"+endText);
                }
            });
            new XPopup.Builder(mContext).asCustom(popupWindow).show();
        });

        mTimeEndTv.setOnClickListener(view -> {
            hideSoftKeyboard();
            SelectTwoPopupWindow popupWindow = new SelectTwoPopupWindow(mContext,"结束时间",
                    DateUtils.createYears(0),DateUtils.createMonths());
            if (StringUtils.isEmpty(experienceInfo.getEndTime())){
                popupWindow.setCurrentText("1993","01");
            }else {
                if (experienceInfo.getEndTimeString() != null &&
                        experienceInfo.getEndTimeString().equals("至今")){
                    // A stored "至今" end is preselected in the first column, with the month column
                    // at 01.
                    popupWindow.setCurrentText("至今","01");
                }else{
                    String[] str = experienceInfo.getEndTime().split("-");
                    popupWindow.setCurrentText(str[0],str[1]);
                }
            }
            // Adds the "至今" choice to the picker; the listener below recognises it by the first
            // column's text.
            popupWindow.addUntilNowData();

            popupWindow.setOnSelectedListener(new SelectTwoPopupWindow.onSelectedListener() {
                @Override
                public void onSelected(String startText, int index1, String endText, int index2) {
                    // Choosing "至今" sets both endTime and endTimeString to it and skips the
                    // comparison with the start time.
                    if (startText.equals("至今")){
                        experienceInfo.setEndTime("至今");
                        experienceInfo.setEndTimeString("至今");
                        mTimeEndTv.setText(startText);
                    }else{
                        try{
                            // An end judged earlier than the stored start clears both end fields;
                            // if the comparison throws, the error is printed and the pick is
                            // stored anyway.
                            if (TimeFormatUtils.isTimeLarger(experienceInfo.getStartTime(),startText+"-"+endText+"-01 00:00:00")){
                                ToastUtils.showShort("结束时间不能小于开始时间");
                                experienceInfo.setEndTime("");
                                experienceInfo.setEndTimeString("");
                                mTimeEndTv.setText("结束时间");
                                return;
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // Clearing endTimeString drops any earlier "至今" marker, so a reopened
                        // picker and initData treat the end as a concrete date.
                        experienceInfo.setEndTimeString("");
                        experienceInfo.setEndTime(startText+"-"+endText+"-01 00:00:00");
                        mTimeEndTv.setText(startText+"/"+endText);
                    }
                }
            });
            new XPopup.Builder(mContext).asCustom(popupWindow).show();
        });

        //输入工作内容
        mContentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length over 500, e.g. "42/500" after 42 characters.
                mContentCount.setText(editable.length()+"/500");
            }
        });

        mSaveTv.setOnClickListener(view -> {
            updateData();
        });
    }

    private void updateData(){
        // Checks run in order (company, dates, position, content), and only the first failure is
        // reported; the date check needs a start plus either an end time or an end marker.
        if (StringUtils.isEmpty(mCompanyEdit.getText().toString())){
            ToastUtils.showShort("请填写工作单位");
        }else if (StringUtils.isEmpty(experienceInfo.getStartTime()) || (StringUtils
                .isEmpty(experienceInfo.getEndTime()) && StringUtils.isEmpty(experienceInfo
                .getEndTimeString()))){
            ToastUtils.showShort("请选择在职时间");
        }else if (StringUtils.isEmpty(mPositionEdit.getText().toString())){
            ToastUtils.showShort("请填写职位名称");
        }else if (StringUtils.isEmpty(mContentEdit.getText().toString())){
            ToastUtils.showShort("请选择工作内容");
        }else {
            // Text values come from the views at this moment, while the dates come from
            // experienceInfo as the pickers left them.
            Map<String,Object> map = new HashMap<>();
            map.put("companyName",mCompanyEdit.getText().toString());
            map.put("startTime",experienceInfo.getStartTime());
            map.put("endTime",experienceInfo.getEndTime());
            map.put("jobName",mPositionEdit.getText().toString());
            map.put("jobContent",mContentEdit.getText().toString());

            HttpManager.getRecruitmentApi().updateResume(3, RecruitmentConstant.JOB_USER_ID,
                    experienceID,map)
                    .compose(RxSchedulerHepler.handleResult())
                    .subscribeWith(new CommonSubscriber<String>() {
                        @Override
                        protected void onFail(String error, int code, boolean isNetWorkError) {
                            // mSaveTv is nulled when the bindings are cleared, so the toast is
                            // skipped once the views are gone.
                            if (mSaveTv != null){
                                ToastUtils.showShort("保存失败:"+error);
                            }
                        }

                        @Override
                        protected void onSuccess(@NonNull String s) {
                            if (mSaveTv != null){
                                ToastUtils.showShort("保存成功");
                                // The refresh event is posted before finish so that subscribers
                                // reload the resume with the saved entry.
                                EventBus.getDefault().post(new ResumeRefreshEvent(true));
                                finish();
                            }
                        }
                    });
        }
    }
}
