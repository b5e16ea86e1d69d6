/*
 * Lets the user add a new project-experience entry to a resume, or edit or delete an existing one,
 * then reports the result to other screens. initData picks add or edit mode from the intent and
 * fills the form, and text watchers keep a "length/max" counter beside each text field. The two
 * date pickers write their choices into mProjectInfo, which holds the start and end times between
 * picks. Save checks the form and sends a field map to the presenter, and delete asks for
 * confirmation first. Either success callback posts a REFRESH_RESUME event and closes the screen.
 */
package com.solladex.lorvivo.ui.activity.work.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.talkfun.utils.EventBusUtil;
import com.solladex.lorvivo.ui.activity.work.base.BaseEmploymentActivity;
import com.solladex.lorvivo.ui.activity.work.iview.IPersonalEditResumeView;
import com.solladex.lorvivo.base.CommonCenterPopup;
import com.solladex.lorvivo.ui.activity.work.pop.SelectTwoPopupWindow;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeProjectInfo;
import com.solladex.lorvivo.ui.activity.work.ui.presenter.PersonalEditResumePresenter;
import com.solladex.lorvivo.util.DateUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.lxj.xpopup.XPopup;
import com.taltevan.util.StringUtils;
import com.taltevan.util.ToastUtils;
import com.ruffian.library.RTextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 项目经历
 */
public class EditProjectActivity extends BaseEmploymentActivity<PersonalEditResumePresenter> implements IPersonalEditResumeView {
    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;
    @BindView(R.id.et_project_name)
    EditText etProjectName;
    @BindView(R.id.tv_project_name_num)
    TextView tvProjectNameNum;
    @BindView(R.id.et_project_role)
    EditText etProjectRole;
    @BindView(R.id.tv_project_role_num)
    TextView tvProjectRoleNum;
    @BindView(R.id.tv_project_time_start)
    TextView tvProjectTimeStart;
    @BindView(R.id.tv_project_time_end)
    TextView tvProjectTimeEnd;
    @BindView(R.id.et_project_describe)
    EditText etProjectDescribe;
    @BindView(R.id.tv_project_describe_number)
    TextView tvProjectDescribeNumber;
    @BindView(R.id.et_project_performance)
    EditText etProjectPerformance;
    @BindView(R.id.tv_project_performance_number)
    TextView tvProjectPerformanceNumber;
    @BindView(R.id.et_project_url)
    EditText etProjectUrl;
    @BindView(R.id.tv_project_url_number)
    TextView tvProjectUrlNumber;
    @BindView(R.id.rtv_delete)
    RTextView rtvDelete;


    /**
     * Holds the form's start and end times between picks. A picked month is stored as "YYYY-MM-01
     * 00:00:00", and an open-ended entry uses "至今". After initIntentData it is never null.
     */
    private ResumeProjectInfo mProjectInfo;
    /**
     * Zero means a new entry. It is sent as "id" on save and used as the entry to remove on
     * delete.
     */
    private int projectID;

    @Override
    protected PersonalEditResumePresenter initPresenter() {
        return new PersonalEditResumePresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run before initListener. setProjectInfo fills the fields while no watcher is
        // attached yet, which is why it sets every counter itself.
        initIntentData();
        initListener();

    }


    private void initIntentData() {
        // Edit mode needs both a nonzero id and a non-null info object. Otherwise the screen
        // starts empty with a fresh info object and the delete button hidden, so delete can only
        // be reached for an existing entry.
        projectID = getIntent().getIntExtra("projectID", 0);
        mProjectInfo = (ResumeProjectInfo) getIntent().getSerializableExtra("resumeProjectInfo");
        if (projectID != 0 && mProjectInfo != null) {
            rtvDelete.setVisibility(View.VISIBLE);
            tvProjectTitle.setText("修改项目经历");
            setProjectInfo();
        } else {
            rtvDelete.setVisibility(View.GONE);
            tvProjectTitle.setText("添加项目经历");
            mProjectInfo = new ResumeProjectInfo();
        }
    }

    private void initListener() {
        // Each watcher rewrites its counter once the text has changed. The limits are 25 for name
        // and role, 1500 for the description, and 500 for result and URL. Typing "abc" into the
        // name shows "3/25".
        etProjectName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                tvProjectNameNum.setText(s.length() + "/25");
            }
        });
        etProjectRole.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                tvProjectRoleNum.setText(s.length() + "/25");
            }
        });
        etProjectDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                tvProjectDescribeNumber.setText(s.length() + "/1500");
            }
        });
        etProjectPerformance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                tvProjectPerformanceNumber.setText(s.length() + "/500");
            }
        });

        etProjectUrl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                tvProjectUrlNumber.setText(s.length() + "/500");
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void setProjectInfo() {
        // Copies each stored value into its field and sets its counter directly, because the
        // watchers are not attached yet.
        etProjectName.setText(mProjectInfo.getProjectName());
        tvProjectNameNum.setText(mProjectInfo.getProjectName().length() + "/25");
        etProjectRole.setText(mProjectInfo.getPlayRole());
        tvProjectRoleNum.setText(etProjectRole.getText().length() + "/25");
        etProjectDescribe.setText(mProjectInfo.getProjectContent());
        tvProjectDescribeNumber.setText(etProjectDescribe.getText().length() + "/1500");
        etProjectPerformance.setText(mProjectInfo.getProjectResult());
        tvProjectPerformanceNumber.setText(etProjectPerformance.getText().length() + "/500");
        etProjectUrl.setText(mProjectInfo.getProjectUrl());
        tvProjectUrlNumber.setText(etProjectUrl.getText().length() + "/500");
        // Any exception while formatting the dates is printed and leaves the time labels
        // unchanged. The text fields above are already filled by then.
        try {
            tvProjectTimeStart.setText(DateUtils.getFormatYearMonth(mProjectInfo.getStartTime()));
            if (mProjectInfo.getEndTimeString() != null && mProjectInfo.getEndTimeString().equals("至今")) {
                tvProjectTimeEnd.setText("至今");
                // Copies the marker into endTime as well. The save check and the end picker test
                // endTime, so an open-ended entry then counts as having an end time.
                mProjectInfo.setEndTime("至今");
            } else {
                tvProjectTimeEnd.setText(DateUtils.getFormatYearMonth(mProjectInfo.getEndTime()));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新数据
     */
    private void updateData() {
        // The checks run in order: name, role, times, description. The first one that fails shows
        // a toast and returns before any request is made.
        if (StringUtils.isEmpty(etProjectName.getText().toString())) {
            showToast("请填写项目名称");
            return;
        }

        if (StringUtils.isEmpty(etProjectRole.getText().toString())) {
            showToast("请填写担任角色");
            return;
        }

        // The start time is required. The end is satisfied by either a picked date in endTime or
        // the "至今" marker in endTimeString.
        if (StringUtils.isEmpty(mProjectInfo.getStartTime()) || (StringUtils.isEmpty(mProjectInfo.getEndTime()) && StringUtils.isEmpty(mProjectInfo.getEndTimeString()))) {
            showToast("请选择开始和结束时间");
            return;
        }
        if (StringUtils.isEmpty(etProjectDescribe.getText().toString())) {
            ToastUtils.showShort("请填写项目描述");
            return;
        }

        // Name, description and role are sent untrimmed. The URL and result are trimmed and added
        // only when they are not empty.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("projectName", etProjectName.getText().toString());
        stringObjectMap.put("projectContent", etProjectDescribe.getText().toString());
        stringObjectMap.put("playRole", etProjectRole.getText().toString());
        stringObjectMap.put("startTime", mProjectInfo.getStartTime());
        stringObjectMap.put("endTime", mProjectInfo.getEndTime());
        if (!StringUtils.isEmpty(etProjectUrl.getText().toString())) {
            stringObjectMap.put("projectUrl", etProjectUrl.getText().toString().trim());
        }
        if (!StringUtils.isEmpty(etProjectPerformance.getText().toString())) {
            stringObjectMap.put("projectResult", etProjectPerformance.getText().toString().trim());
        }

        // For a new entry this sends 0.
        stringObjectMap.put("id", projectID);
        stringObjectMap.put("source", 10);
        // The result arrives in onUpdateResumeSuccess or onUpdateResumeFailure.
        mPresenter.updateResumeInfo(7, ACacheUtil.getInstance().getUserId(), stringObjectMap);

    }


    @Override
    public void onUpdateResumeSuccess(String s) {
        ToastUtils.showShort("保存成功");
        // Posts the event before finish so that listening screens reload the resume.
        EventBusUtil.sendEvent(new MessageEvent("REFRESH_RESUME"));
        finish();
    }

    @Override
    public void onUpdateResumeFailure(String s, int code) {
        ToastUtils.showShort("保存失败:" + s);
    }

    @Override
    public void onDeleteExperienceSuccess(String s) {
        ToastUtils.showShort("删除成功");
        EventBusUtil.sendEvent(new MessageEvent("REFRESH_RESUME"));
        finish();
    }

    @Override
    public void onDeleteExperienceFailure(String s, int code) {
        // The screen stays open, so the user can try again.
        showToast("删除失败,请重试...");
    }


    @OnClick({R.id.tv_back, R.id.rtv_save, R.id.tv_project_time_start, R.id.tv_project_time_end, R.id.rtv_delete})
    public void onClick(View view) {
        // A single handler serves all five bound views and dispatches on the clicked view's id.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rtv_save:
                updateData();
                break;
            case R.id.rtv_delete:
                // Nothing is deleted until the right-hand button is tapped. That button closes the
                // popup and then asks the presenter to remove the entry with projectID.
                CommonCenterPopup commonCenterPopup = new CommonCenterPopup(mContext);
                commonCenterPopup.setTitle("是否删除该信息");
                commonCenterPopup.setLeftText("取消");
                commonCenterPopup.setRightText("确认 ");
                commonCenterPopup.setRightButtomClick(() -> {
                    commonCenterPopup.dismiss();
                    mPresenter.deleteExperience(7, projectID, ACacheUtil.getInstance().getUserId());
                });
                commonCenterPopup.setLeftButtomClick(() -> {
                    commonCenterPopup.dismiss();
                });
                new XPopup.Builder(mContext)
                        .asCustom(commonCenterPopup)
                        .show();
                break;
            case R.id.tv_project_time_start:
                // Hides the keyboard so it does not cover the picker popup.
                hideSoftKeyboard();
                SelectTwoPopupWindow startPop = new SelectTwoPopupWindow(mContext, "开始时间",
                        com.taltevan.recruitment.util.DateUtils.createYears(0),
                        com.taltevan.recruitment.util.DateUtils.createMonths());
                // With no start set, the picker opens at 1993/01. Otherwise the stored "2020-03-01
                // 00:00:00" splits on "-" into "2020", "03" and the rest, and the first two parts
                // preselect the wheels.
                if (StringUtils.isEmpty(mProjectInfo.getStartTime())) {
                    startPop.setCurrentText("1993", "01");
                } else {
                    String[] strings = mProjectInfo.getStartTime().split("-");
                    startPop.setCurrentText(strings[0], strings[1]);
                }
                startPop.setOnSelectedListener(new SelectTwoPopupWindow.onSelectedListener() {
                    @Override
                    public void onSelected(String data1, int index1, String data2, int index2) {
                        // If an end time is set and the new start is later than it, the end is
                        // cleared and the function returns without storing the new start. An
                        // exception from the comparison is only printed, and the start is then
                        // still stored.
                        if (!StringUtils.isEmpty(mProjectInfo.getEndTime())) {
                            try {
                                if (DateUtils.isTimeLarger(data1 + "-" + data2 + "-01 00:00:00", mProjectInfo.getEndTime())) {
                                    ToastUtils.showShort("结束时间不能小于开始时间");
                                    mProjectInfo.setEndTime("");
                                    tvProjectTimeEnd.setText("结束时间");
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Picking 2020 and 03 stores "2020-03-01 00:00:00" and shows "2020/03".
                        mProjectInfo.setStartTime(data1 + "-" + data2 + "-01 00:00:00");
                        tvProjectTimeStart.setText(data1 + "/" + data2);
                    }
                });

                new XPopup.Builder(mContext)
                        .asCustom(startPop)
                        .show();
                break;
            case R.id.tv_project_time_end:
                hideSoftKeyboard();
                SelectTwoPopupWindow endPop = new SelectTwoPopupWindow(mContext, "结束时间",
                        com.taltevan.recruitment.util.DateUtils.createYears(0),
                        com.taltevan.recruitment.util.DateUtils.createMonths());
                // Preselects 1993/01 when there is no end time. An open-ended entry preselects
                // "至今"; otherwise the stored date is split as in the start picker.
                if (StringUtils.isEmpty(mProjectInfo.getEndTime())) {
                    endPop.setCurrentText("1993", "01");
                } else {
                    if (mProjectInfo.getEndTimeString() != null && mProjectInfo.getEndTimeString().equals("至今")) {
                        endPop.setCurrentText("至今", "01");
                    } else {
                        String[] strings = mProjectInfo.getEndTime().split("-");
                        endPop.setCurrentText(strings[0], strings[1]);
                    }
                }
                endPop.addUntilNowData();
                endPop.setOnSelectedListener(new SelectTwoPopupWindow.onSelectedListener() {
                    @Override
                    public void onSelected(String data1, int index1, String data2, int index2) {
                        // Choosing "至今" writes the marker to both fields and skips the date
                        // comparison.
                        if (data1.equals("至今")) {
                            mProjectInfo.setEndTime("至今");
                            mProjectInfo.setEndTimeString("至今");
                            tvProjectTimeEnd.setText(data1);

                        } else {
                            try {
                                // If the start is later than the picked end, both end fields are
                                // cleared and the label goes back to its placeholder. An exception
                                // from the comparison is only printed, and the date is then
                                // stored.
                                if (DateUtils.isTimeLarger(mProjectInfo.getStartTime(), data1 + "-" + data2 + "-01 00:00:00")) {
                                    ToastUtils.showShort("结束时间不能小于开始时间");
                                    mProjectInfo.setEndTime("");
                                    mProjectInfo.setEndTimeString("");
                                    tvProjectTimeEnd.setText("结束时间");
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Clears the marker so that a dated end is no longer treated as
                            // open-ended when the form is refilled or the picker reopens.
                            mProjectInfo.setEndTimeString("");
                            mProjectInfo.setEndTime(data1 + "-" + data2 + "-01 00:00:00");
                            tvProjectTimeEnd.setText(data1 + "/" + data2);
                        }
                    }
                });
                new XPopup.Builder(mContext)
                        .asCustom(endPop)
                        .show();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getResViewId() {
        return R.layout.edit_project_activity;
    }
}
