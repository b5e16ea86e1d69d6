/*
 * Lets the user add or edit one education entry of a resume: school, start and end month, major
 * and education level. initData reads an ID and a ResumeEducationInfo from the intent. When both
 * are present the form is prefilled for editing; otherwise a blank record is created. The picker
 * popups write dates and level into the shared educationInfo field, while the two EditTexts hold
 * school and major. updateData checks both sources, sends them to the resume API and, on success,
 * posts a ResumeRefreshEvent and closes the screen.
 */
package com.taltevan.recruitment.activity;

import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solladex.lorvivo.R;
import com.githang.statusbar.StatusBarCompat;
import com.lxj.xpopup.XPopup;
import com.taltevan.common.BaseActivity;
import com.taltevan.recruitment.base.RecruitmentConstant;
import com.taltevan.recruitment.entity.EducationBean;
import com.taltevan.recruitment.entity.ResumeEducationInfo;
import com.taltevan.recruitment.event.ResumeRefreshEvent;
import com.taltevan.recruitment.http.CommonSubscriber;
import com.taltevan.recruitment.http.HttpManager;
import com.taltevan.recruitment.http.RxSchedulerHepler;
import com.taltevan.recruitment.util.DateUtils;
import com.taltevan.recruitment.widget.popup.SelectEducationPopupWindow;
import com.taltevan.recruitment.widget.popup.SelectTwoPopupWindow;
import com.taltevan.util.StringUtils;
import com.taltevan.util.TimeFormatUtils;
import com.taltevan.util.ToastUtils;
import com.taltevan.widget.CustomNormalDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 教育经验
 */
public class EditEducationActivity extends BaseActivity {
    @BindView(R.id.edit_education_back)
    TextView mTopBackTv;
    @BindView(R.id.edit_education_title)
    TextView mTopTitleTv;
    @BindView(R.id.edit_education_delete)
    ImageView mTopDeleteImg;

    @BindView(R.id.edit_education_school)
    EditText mSchoolEdit;
    @BindView(R.id.edit_education_start)
    TextView mStartTv;
    @BindView(R.id.edit_education_end)
    TextView mEndTv;
    @BindView(R.id.edit_education_major)
    EditText mMajorEdit;
    @BindView(R.id.edit_education_level)
    TextView mLevelTv;

    @BindView(R.id.edit_education_save)
    TextView mSaveTv;

    /**
     * Zero when the intent carries no ID. It goes unchanged to updateResume, and clearing the form
     * does not reset it.
     */
    private int educationID;  // 教育经历ID
    /**
     * Working copy that the pickers write into and updateData reads from. It is never null after
     * initData, because the add branch creates an empty one.
     */
    ResumeEducationInfo educationInfo; // 教育经历信息

    @Override
    protected int getResViewId() {
        // Fully qualified because the imported R belongs to a different package.
        return com.taltevan.recruitment.R.layout.activity_edit_education;
    }

    @Override
    protected void initData(Bundle mBundle) {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(com.taltevan.recruitment.R.color.base_white, null));
        // Listeners only read educationInfo when clicked, so registering them before the intent
        // data is loaded is harmless.
        initListener();
        educationID = getIntent().getIntExtra("educationID", 0);
        educationInfo = (ResumeEducationInfo) getIntent().getSerializableExtra("resumeEducation");
        // Edit mode needs both extras. If an ID arrives without the object, the form starts blank
        // but saving still sends that nonzero ID.
        if (educationID != 0 && educationInfo != null) {
            // 修改教育经历
            mTopTitleTv.setText("修改教育经历");
            mSchoolEdit.setText(educationInfo.getSchoolName());
            mMajorEdit.setText(educationInfo.getMajor());
            mLevelTv.setText(educationInfo.getEducationName());

            // A failure while formatting a stored time is only printed, and any date view not yet
            // set keeps its current text.
            try {
                mStartTv.setText(TimeFormatUtils.getFormatYearMonth(educationInfo.getStartTime()));
                if (educationInfo.getEndTimeString() != null && educationInfo.getEndTimeString().equals("至今")) {
                    mEndTv.setText("至今");
                    // Copies the marker into endTime so that updateData's empty check passes and
                    // the endTime parameter carries it. It also makes the end picker skip its
                    // empty-value branch.
                    educationInfo.setEndTime("至今");
                } else {
                    mEndTv.setText(TimeFormatUtils.getFormatYearMonth(educationInfo.getEndTime()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // 新增教育经历
            mTopTitleTv.setText("新增教育经历");
            educationInfo = new ResumeEducationInfo();
        }
    }

    private void initListener() {
        // 返回
        mTopBackTv.setOnClickListener(v -> EditEducationActivity.this.finish());
        // 全部清除
        mTopDeleteImg.setOnClickListener(v -> {
            CustomNormalDialog dialog = new CustomNormalDialog(mContext);
            dialog.setContentText("是否清除所有信息");
            dialog.setLeftButtonClickListener(v1 -> {
                dialog.dismiss();
                // A fresh object drops the dates and the level. educationID is kept, so a later
                // save still targets the same record.
                educationInfo = new ResumeEducationInfo();
                mSchoolEdit.setText("");
                mMajorEdit.setText("");
                mLevelTv.setText("");
                mStartTv.setText("入学时间");
                mEndTv.setText("毕业时间");
            });
            dialog.setRightButtonClickListener(v1 -> dialog.dismiss());
            dialog.show();
        });

        // 就读时间
        mStartTv.setOnClickListener(v -> {
            EditEducationActivity.this.hideSoftKeyboard();
            SelectTwoPopupWindow popupWindow = new SelectTwoPopupWindow(mContext, "入学时间", DateUtils.createYears(0), DateUtils.createMonths());
            String[] date;
            if (StringUtils.isEmpty(educationInfo.getStartTime())) {
                // Default wheel position when no start has been chosen yet.
                popupWindow.setCurrentText("1993", "01");
            } else {
                // Stored starts look like "2015-09-01 00:00:00", which splits into "2015", "09",
                // "01 00:00:00", so date[0] and date[1] are year and month.
                date = educationInfo.getStartTime().split("-");
                popupWindow.setCurrentText(date[0], date[1]);
            }
            popupWindow.setOnSelectedListener(new SelectTwoPopupWindow.onSelectedListener() {
                @Override
                public void onSelected(String firstData, int firstIndex, String secondData, int secondIndex) {
                    if (!StringUtils.isEmpty(educationInfo.getEndTime())) {
                        try {
                            // If isTimeLarger returns true for the new start against the stored
                            // end, the end is cleared and the new start is discarded. If the
                            // comparison throws, the exception is printed and the start is saved
                            // anyway.
                            if (TimeFormatUtils.isTimeLarger(firstData + "-" + secondData + "-01 00:00:00", educationInfo.getEndTime())) {
                                ToastUtils.showShort("结束时间不能小于开始时间");
                                educationInfo.setEndTime("");
                                mEndTv.setText("毕业时间");
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Choosing 2015 and 09 stores "2015-09-01 00:00:00" and shows "2015/09". The
                    // day is always the first of the month.
                    educationInfo.setStartTime(firstData + "-" + secondData + "-01 00:00:00");
                    mStartTv.setText(firstData + "/" + secondData);
                }
            });
            new XPopup.Builder(mContext)
                    .asCustom(popupWindow)
                    .show();
        });

        // 毕业时间
        mEndTv.setOnClickListener(v -> {
            EditEducationActivity.this.hideSoftKeyboard();
            SelectTwoPopupWindow popupWindow = new SelectTwoPopupWindow(mContext, "毕业时间", DateUtils.createYears(0), DateUtils.createMonths());
            String[] date;
            if (StringUtils.isEmpty(educationInfo.getEndTime())) {
                popupWindow.setCurrentText("1993", "01");
            } else if (educationInfo.getEndTimeString() != null && educationInfo.getEndTimeString().equals("至今")) {
                // Preselects the "至今" entry, with the month column set to 01.
                popupWindow.setCurrentText("至今", "01");
            } else {
                date = educationInfo.getEndTime().split("-");
                popupWindow.setCurrentText(date[0], date[1]);
            }
            // The listener below expects "至今" to come back as the first column's value.
            popupWindow.addUntilNowData();
            popupWindow.setOnSelectedListener(new SelectTwoPopupWindow.onSelectedListener() {
                @Override
                public void onSelected(String firstData, int firstIndex, String secondData, int secondIndex) {
                    if (firstData.equals("至今")) {
                        // Both fields take the marker: endTimeString is what initData and this
                        // picker test for, and endTime is what gets sent.
                        educationInfo.setEndTime("至今");
                        educationInfo.setEndTimeString("至今");
                        mEndTv.setText(firstData);
                    } else {
                        try {
                            // Mirror of the start picker's rule. When the stored start compares as
                            // later, the end and its marker are both cleared and nothing is
                            // stored.
                            if (TimeFormatUtils.isTimeLarger(educationInfo.getStartTime(), firstData + "-" + secondData + "-01 00:00:00")) {
                                ToastUtils.showShort("结束时间不能小于开始时间");
                                educationInfo.setEndTime("");
                                educationInfo.setEndTimeString("");
                                mEndTv.setText("毕业时间");
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Clears the marker so the next opening of this picker splits the real
                        // date instead of preselecting "至今".
                        educationInfo.setEndTimeString("");
                        educationInfo.setEndTime(firstData + "-" + secondData + "-01 00:00:00");
                        mEndTv.setText(firstData + "/" + secondData);
                    }
                }
            });
            new XPopup.Builder(mContext)
                    .asCustom(popupWindow)
                    .show();
        });

        // 学历层次
        mLevelTv.setOnClickListener(v -> {
            EditEducationActivity.this.hideSoftKeyboard();
            SelectEducationPopupWindow popup = new SelectEducationPopupWindow(mContext);
            // The current label is passed to the popup only when no level has been chosen yet.
            if (TextUtils.isEmpty(educationInfo.getEducationName())) {
                popup.setCurrentText(mLevelTv.getText().toString());
            }
            popup.setOnSelectedListener(new SelectEducationPopupWindow.OnSelectedListener() {
                @Override
                public void onSelected(EducationBean educationName) {
                    educationInfo.setEducationName(educationName.getName());
                    mLevelTv.setText(educationName.getName());
                }
            });
            new XPopup.Builder(mContext)
                    .asCustom(popup)
                    .show();
        });

        // 保存
        mSaveTv.setOnClickListener(v -> EditEducationActivity.this.updateData());
    }

    /**
     * 保存
     */
    private void updateData() {
        String school = mSchoolEdit.getText().toString();
        if (StringUtils.isEmpty(school)) {
            ToastUtils.showShort("请填写学校名称");
            return;
        }
        boolean startIsEmpty = StringUtils.isEmpty(educationInfo.getStartTime());
        boolean endIsEmpty = StringUtils.isEmpty(educationInfo.getEndTime());
        boolean nowIsEmpty = StringUtils.isEmpty(educationInfo.getEndTimeString());
        // The end counts as set when either endTime or the "至今" marker in endTimeString is
        // non-empty.
        if (startIsEmpty || (endIsEmpty && nowIsEmpty)) {
            ToastUtils.showShort("请选择教育时间");
            return;
        }
        String major = mMajorEdit.getText().toString();
        if (StringUtils.isEmpty(major)) {
            ToastUtils.showShort("请填写专业名称");
            return;
        }
        if (StringUtils.isEmpty(educationInfo.getEducationName())) {
            ToastUtils.showShort("请选择学历层次");
            return;
        }
        // School and major are read from the EditTexts at save time; dates and level come from
        // educationInfo. endTime may be "至今".
        Map<String, Object> params = new HashMap<>();
        params.put("schoolName", school);
        params.put("startTime", educationInfo.getStartTime());
        params.put("endTime", educationInfo.getEndTime());
        params.put("major", major);
        params.put("educationName", educationInfo.getEducationName());

        // educationID is zero for a new entry opened without an ID extra.
        HttpManager.getRecruitmentApi()
                .updateResume(4, RecruitmentConstant.JOB_USER_ID, educationID, params)
                .compose(RxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onFail(String message, int code, boolean isNetWorkError) {
                        // mSaveTv becomes null once the binding's unbind runs, so a response
                        // arriving after that shows no toast.
                        if (!(mSaveTv == null)) {
                            ToastUtils.showShort("保存失败:" + message);
                        }
                    }

                    @Override
                    protected void onSuccess(@NonNull String data) {
                        if (!(mSaveTv == null)) {
                            ToastUtils.showShort("保存成功");
                            // The event is posted before finish so that subscribers can reload the
                            // resume.
                            EventBus.getDefault().post(new ResumeRefreshEvent(true));
                            EditEducationActivity.this.finish();
                        }
                    }
                });
    }
}
