/*
 * Lets the user add a new education entry to a resume or edit or delete an existing one, chosen by
 * the intent extras read in initData. The school and major come straight from their text boxes,
 * while start time, end time and level are picked in popups and stored in the shared educationInfo
 * object. Listeners must be attached before the form is filled, and they only read educationInfo
 * when clicked. Save and delete go through PersonalEditResumePresenter, whose results arrive in
 * the four IPersonalEditResumeView callbacks, each of which shows a toast and on success also
 * closes the screen.
 */
package com.solladex.lorvivo.ui.activity.work.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.talkfun.utils.EventBusUtil;
import com.solladex.lorvivo.ui.activity.work.base.BaseEmploymentActivity;
import com.solladex.lorvivo.ui.activity.work.iview.IPersonalEditResumeView;
import com.solladex.lorvivo.base.CommonCenterPopup;
import com.solladex.lorvivo.ui.activity.work.pop.SelectEducationPopupWindow;
import com.solladex.lorvivo.ui.activity.work.pop.SelectTwoPopupWindow;
import com.solladex.lorvivo.ui.activity.work.ui.bean.EducationBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeEducationInfo;
import com.solladex.lorvivo.ui.activity.work.ui.presenter.PersonalEditResumePresenter;
import com.solladex.lorvivo.util.DateUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.lxj.xpopup.XPopup;
import com.taltevan.util.StringUtils;
import com.taltevan.util.ToastUtils;
import com.ruffian.library.RTextView;

import java.util.HashMap;
import java.util.Map;

public class EditEducationActivity extends BaseEmploymentActivity<PersonalEditResumePresenter> implements IPersonalEditResumeView {
    @BindView(R.id.edit_education_back)
    TextView mTopBackTv;
    @BindView(R.id.edit_education_title)
    TextView mTopTitleTv;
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
    @BindView(R.id.edit_education_delete)
    RTextView mDeleteTv;
    @BindView(R.id.edit_education_save)
    RTextView mSaveTv;
    @BindView(R.id.tv_education_school_num)
    TextView tvEducationSchoolNum;
    @BindView(R.id.tv_education_major_num)
    TextView tvEducationMajorNum;
    /**
     * Working copy of the entry: holds the picked times and level between popup picks and save,
     * and is never null once initData has run.
     */
    ResumeEducationInfo educationInfo;
    /**
     * Server id of the entry being edited; stays 0 for a new entry and is sent as "id" on save.
     */
    private int educationID;

    @Override
    protected PersonalEditResumePresenter initPresenter() {
        return new PersonalEditResumePresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initListener();
        educationID = getIntent().getIntExtra("educationID", 0);
        educationInfo = (ResumeEducationInfo) getIntent().getSerializableExtra("resumeEducation");

        // Edit mode needs both a non-zero id and a passed entry; if either is missing the screen
        // falls back to add mode with an empty entry.
        if (educationID != 0 && educationInfo != null) {
            mDeleteTv.setVisibility(View.VISIBLE);
            mTopTitleTv.setText("修改教育经历");
            if (!StringUtils.isEmpty(educationInfo.getSchoolName())) {
                mSchoolEdit.setText(educationInfo.getSchoolName());
                // The counter shows length over a 25-character limit, so a 6-character name gives
                // "6/25".
                tvEducationSchoolNum.setText("" + educationInfo.getSchoolName().length() + "/25");
            }
            if (!StringUtils.isEmpty(educationInfo.getMajor())) {
                mMajorEdit.setText(educationInfo.getMajor());
                tvEducationMajorNum.setText("" + educationInfo.getMajor().length() + "/25");
            }
            if (!StringUtils.isEmpty(educationInfo.getEducationName())) {
                mLevelTv.setText(educationInfo.getEducationName());
            }
            try {
                mStartTv.setText(DateUtils.getFormatYearMonth(educationInfo.getStartTime()));
                // A "至今" end marker is copied into endTime too, so that the later emptiness checks
                // in the end picker and updateData count the end as set.
                if (educationInfo.getEndTimeString() != null && educationInfo.getEndTimeString().equals("至今")) {
                    mEndTv.setText("至今");
                    educationInfo.setEndTime("至今");
                } else {
                    mEndTv.setText(DateUtils.getFormatYearMonth(educationInfo.getEndTime()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else {
            mDeleteTv.setVisibility(View.GONE);
            mTopTitleTv.setText("添加教育经历");
            educationInfo = new ResumeEducationInfo();
        }
    }

    private void initListener() {
        mTopBackTv.setOnClickListener((v) -> {
            finish();
        });

        mSchoolEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the "n/25" counter in step with every edit, including the setText calls
                // made in initData.
                tvEducationSchoolNum.setText("" + s.length() + "/25");
            }
        });

        mMajorEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvEducationMajorNum.setText("" + s.length() + "/25");
            }
        });

        mDeleteTv.setOnClickListener((v -> {
            CommonCenterPopup deleteEducationPop = new CommonCenterPopup(mContext);
            deleteEducationPop.setTitle("是否删除该信息");
            deleteEducationPop.setLeftText("取消");
            deleteEducationPop.setRightText("确认 ");
            deleteEducationPop.setRightButtomClick(() -> {
                deleteEducationPop.dismiss();
                // Sends the delete for educationID under the cached user id; the outcome comes
                // back through onDeleteExperienceSuccess or onDeleteExperienceFailure.
                mPresenter.deleteExperience(4, educationID, ACacheUtil.getInstance().getUserId());
            });
            deleteEducationPop.setLeftButtomClick(() -> {
                deleteEducationPop.dismiss();
            });
            new XPopup.Builder(mContext).asCustom(deleteEducationPop).show();
        }));

        mStartTv.setOnClickListener(v -> {
            hideSoftKeyboard();
            SelectTwoPopupWindow popupWindow = new SelectTwoPopupWindow(mContext, "入学时间",
                    com.taltevan.recruitment.util.DateUtils.createYears(0),
                    com.taltevan.recruitment.util.DateUtils.createMonths());
            if (StringUtils.isEmpty(educationInfo.getStartTime())) {
                // With no stored start the wheel opens on 1993/01.
                popupWindow.setCurrentText("1993", "01");
            } else {
                // Stored times have the form "yyyy-MM-01 00:00:00", so "2015-09-01 00:00:00"
                // splits into "2015", "09" and the rest, and the first two parts are the year and
                // month.
                String[] split = educationInfo.getStartTime().split("-");
                popupWindow.setCurrentText(split[0], split[1]);
            }
            popupWindow.setOnSelectedListener(new SelectTwoPopupWindow.onSelectedListener() {
                @Override
                public void onSelected(String s1, int position1, String s2, int position2) {
                    if (!StringUtils.isEmpty(educationInfo.getEndTime())) {
                        try {
                            // If the new start is later than the stored end, the end is cleared
                            // and the start is left unchanged, so the user must pick both again; a
                            // failing comparison is only logged and the start is stored anyway.
                            if (DateUtils.isTimeLarger(s1 + "-" + s2 + "-01 00:00:00", educationInfo.getEndTime())) {
                                ToastUtils.showShort("结束时间不能小于开始时间");
                                educationInfo.setEndTime("");
                                mEndTv.setText("毕业时间");
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Picking 2015 and 09 stores "2015-09-01 00:00:00" and shows "2015/09".
                    educationInfo.setStartTime(s1 + "-" + s2 + "-01 00:00:00");
                    mStartTv.setText(s1 + "/" + s2);
                }
            });
            new XPopup.Builder(mContext)
                    .asCustom(popupWindow)
                    .show();
        });
        mEndTv.setOnClickListener(v -> {
            hideSoftKeyboard();
            SelectTwoPopupWindow popupWindow = new SelectTwoPopupWindow(mContext, "毕业时间",
                    com.taltevan.recruitment.util.DateUtils.createYears(0),
                    com.taltevan.recruitment.util.DateUtils.createMonths());
            if (StringUtils.isEmpty(educationInfo.getEndTime())) {
                popupWindow.setCurrentText("1993", "01");
            } else if (educationInfo.getEndTimeString() != null && educationInfo.getEndTimeString().equals("至今")) {
                // A stored "至今" end opens the wheel on that entry rather than on a year.
                popupWindow.setCurrentText("至今", "01");
            } else {
                String[] split = educationInfo.getEndTime().split("-");
                popupWindow.setCurrentText(split[0], split[1]);
            }
            popupWindow.addUntilNowData();
            popupWindow.setOnSelectedListener(new SelectTwoPopupWindow.onSelectedListener() {
                @Override
                public void onSelected(String s1, int position1, String s2, int position2) {
                    // Choosing "至今" sets both endTime and endTimeString, so it is sent as endTime
                    // and also passes the time check in updateData.
                    if (s1.equals("至今")) {
                        educationInfo.setEndTime("至今");
                        educationInfo.setEndTimeString("至今");
                        mEndTv.setText(s1);
                    } else {
                        try {
                            // Same rule as the start picker, seen from the end side: if the stored
                            // start is later than the new end, both end fields are cleared.
                            if (DateUtils.isTimeLarger(educationInfo.getStartTime(), s1 + "-" + s2 + "-01 00:00:00")) {
                                ToastUtils.showShort("结束时间不能小于开始时间");
                                educationInfo.setEndTime("");
                                educationInfo.setEndTimeString("");
                                mEndTv.setText("毕业时间");
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Clearing endTimeString drops any earlier "至今" choice so that it cannot
                        // outlive a real date.
                        educationInfo.setEndTimeString("");
                        educationInfo.setEndTime(s1 + "-" + s2 + "-01 00:00:00");
                        mEndTv.setText(s1 + "/" + s2);
                    }
                }
            });
            new XPopup.Builder(mContext)
                    .asCustom(popupWindow)
                    .show();
        });
        mLevelTv.setOnClickListener(v -> {
            hideSoftKeyboard();
            SelectEducationPopupWindow popupWindow = new SelectEducationPopupWindow(mContext);
            if (TextUtils.isEmpty(educationInfo.getEducationName())) {
                // The current label is used as the initial choice only when no level has been
                // stored yet.
                popupWindow.setCurrentText(mLevelTv.getText().toString());
            }
            popupWindow.setOnSelectedListener(new SelectEducationPopupWindow.OnSelectedListener() {
                @Override
                public void onSelected(EducationBean bean) {
                    educationInfo.setEducationName(bean.getName());
                    mLevelTv.setText(bean.getName());
                }
            });
            new XPopup.Builder(mContext).asCustom(popupWindow)
                    .show();
        });
        mSaveTv.setOnClickListener(v -> {
            updateData();
        });
    }

    private void updateData() {
        // Checks run in form order and stop at the first missing field, showing one toast each;
        // the time check needs a start plus either an end date or an end marker.
        if (StringUtils.isEmpty(mSchoolEdit.getText().toString())) {
            ToastUtils.showShort("请填写学校名称");
        } else if (StringUtils.isEmpty(educationInfo.getStartTime()) || (StringUtils.isEmpty(educationInfo.getEndTime()) && StringUtils.isEmpty(educationInfo.getEndTimeString()))) {
            ToastUtils.showShort("请选择教育时间");
        } else if (StringUtils.isEmpty(mMajorEdit.getText().toString())) {
            ToastUtils.showShort("请填写专业名称");
        } else if (StringUtils.isEmpty(educationInfo.getEducationName())) {
            ToastUtils.showShort("请选择学历层次");
        } else {
            Map<String, Object> map = new HashMap<>();
            // School and major are read from the text boxes at save time, while the other values
            // come from educationInfo.
            map.put("schoolName", mSchoolEdit.getText().toString());
            map.put("startTime", educationInfo.getStartTime());
            map.put("endTime", educationInfo.getEndTime());
            map.put("major", mMajorEdit.getText().toString());
            map.put("educationName", educationInfo.getEducationName());
            // An id of 0 goes with a new entry, a non-zero id with the entry being edited.
            map.put("id", educationID);
            map.put("source", 10);
            mPresenter.updateResumeInfo(4, ACacheUtil.getInstance().getUserId(), map);
        }
    }

    @Override
    protected int getResViewId() {
        return R.layout.edit_education_activity;
    }

    @Override
    public void onUpdateResumeSuccess(String s) {
        ToastUtils.showShort("保存成功");
        // Broadcasts a REFRESH_RESUME MessageEvent so that screens showing the resume can reload,
        // then closes this one.
        EventBusUtil.sendEvent(new MessageEvent("REFRESH_RESUME"));
        finish();
    }

    @Override
    public void onUpdateResumeFailure(String s, int requestCode) {
        ToastUtils.showShort("保存失败:" + s);
    }

    @Override
    public void onDeleteExperienceSuccess(String s) {
        ToastUtils.showShort("删除成功");
        EventBusUtil.sendEvent(new MessageEvent("REFRESH_RESUME"));
        finish();
    }

    @Override
    public void onDeleteExperienceFailure(String s, int requestCode) {
        // Shows a fixed message that the last education entry cannot be deleted, whatever text the
        // server returned.
        showToast("教育经历不能删除最后一条");
    }
}
