/*
 * Lets the user add a new work-experience entry, or edit or delete an existing one, with the
 * intent extras choosing the mode. initData fills the form from the passed ResumeExperienceInfo.
 * initListener wires the back, delete, date-picker, counter and save controls. The shared
 * experienceInfo object keeps the picked start and end times between picker callbacks. Saving
 * checks the form and hands a field map to PersonalEditResumePresenter, whose results come back
 * through the IPersonalEditResumeView callbacks at the end, which post a refresh event and close
 * the screen on success.
 */
package com.solladex.lorvivo.ui.activity.work;

import android.os.Bundle;
import android.text.Editable;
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
import com.solladex.lorvivo.ui.activity.work.pop.SelectTwoPopupWindow;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeExperienceInfo;
import com.solladex.lorvivo.ui.activity.work.ui.presenter.PersonalEditResumePresenter;
import com.solladex.lorvivo.util.DateUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.lxj.xpopup.XPopup;
import com.taltevan.util.StringUtils;
import com.taltevan.util.ToastUtils;
import com.ruffian.library.RTextView;

import java.util.HashMap;
import java.util.Map;

public class EditExperienceActivity extends BaseEmploymentActivity<PersonalEditResumePresenter> implements IPersonalEditResumeView {

    @BindView(R.id.edit_experience_back)
    TextView mTopBackTv;
    @BindView(R.id.edit_experience_title)
    TextView mTopTitleTv;
    @BindView(R.id.edit_experience_company)
    EditText mCompanyEdit;
    @BindView(R.id.edit_experience_start)
    TextView mTimeStartTv;
    @BindView(R.id.edit_experience_end)
    TextView mTimeEndTv;
    @BindView(R.id.edit_experience_position)
    EditText mPositionEdit;
    @BindView(R.id.edit_experience_content)
    EditText mContentEdit;
    @BindView(R.id.edit_experience_count)
    TextView mContentCount;
    @BindView(R.id.edit_experience_delete)
    RTextView mDeleteTv;
    @BindView(R.id.edit_experience_save)
    RTextView mSaveTv;
    @BindView(R.id.tv_experience_position_num)
    TextView tvExperiencePositionNum;
    @BindView(R.id.tv_experience_company_num)
    TextView tvExperienceCompanyNum;
    /**
     * Id of the entry being edited; 0, the intent default, selects add mode, and the same value is
     * sent as the id when saving.
     */
    private int experienceID;
    /**
     * Holds the picked dates as year-month-01 00:00:00 strings, or the 至今 marker for an open end.
     * In add mode it is replaced with an empty instance, so the pickers and updateData never read
     * a null object.
     */
    ResumeExperienceInfo experienceInfo;

    @Override
    protected int getResViewId() {
        return R.layout.edit_experience_activity;
    }

    @Override
    protected PersonalEditResumePresenter initPresenter() {
        return new PersonalEditResumePresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Listeners are attached before the fields are filled, so the setText calls below fire the
        // company and position watchers and their /25 counters show the loaded lengths; the
        // content counter is also set by hand.
        initListener();
        experienceID = getIntent().getIntExtra("experienceID",0);
        experienceInfo = (ResumeExperienceInfo) getIntent().getSerializableExtra("resumeExperience");
        // Edit mode needs both a non-zero id and the serialized entry; if either is missing the
        // screen falls back to add mode with a blank entry.
        if (experienceID != 0 && experienceInfo != null) {
            mDeleteTv.setVisibility(View.VISIBLE);
            mTopTitleTv.setText("修改工作经历");
            mCompanyEdit.setText(experienceInfo.getCompanyName());
            mPositionEdit.setText(experienceInfo.getJobName());
            mContentEdit.setText(experienceInfo.getJobContent());
            mContentCount.setText(experienceInfo.getJobContent().length()+"/500");
            // A date that fails to format is only logged, and any label not yet reached keeps its
            // layout text.
            try {
                mTimeStartTv.setText(DateUtils.getFormatYearMonth(experienceInfo.getStartTime()));
                if (experienceInfo.getEndTimeString()!=null&&experienceInfo.getEndTimeString().equals("至今")){
                    mTimeEndTv.setText("至今");
                    // Copies the 至今 marker into endTime as well, so the end-date check in
                    // updateData passes and the save map carries the marker for an open-ended job.
                    experienceInfo.setEndTime("至今");
                }else {
                    mTimeEndTv.setText(DateUtils.getFormatYearMonth(experienceInfo.getEndTime()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mDeleteTv.setVisibility(View.GONE);
            mTopTitleTv.setText("添加工作经历");
            experienceInfo = new ResumeExperienceInfo();
        }
    }

    private void initListener() {
        mTopBackTv.setOnClickListener(view -> {
            finish();
        });
        mDeleteTv.setOnClickListener(view -> {
            // A new popup is built on each click. Only the right button calls the presenter, after
            // dismissing, and the result arrives in onDeleteExperienceSuccess or
            // onDeleteExperienceFailure.
            CommonCenterPopup mCenterPopup = new CommonCenterPopup(mContext);
            mCenterPopup.setTitle("是否删除该信息");
            mCenterPopup.setLeftText("取消");
            mCenterPopup.setRightText("确认 ");
            mCenterPopup.setRightButtomClick(() -> {
                mCenterPopup.dismiss();
                mPresenter.deleteExperience(3, experienceID, ACacheUtil.getInstance().getUserId());
            });
            mCenterPopup.setLeftButtomClick(() -> {
                mCenterPopup.dismiss();
            });
            new XPopup.Builder(mContext)
                    .asCustom(mCenterPopup)
                    .show();
        });
        mTimeStartTv.setOnClickListener(view -> {
            // The soft keyboard is hidden before the picker opens.
            hideSoftKeyboard();
            SelectTwoPopupWindow popupWindow = new SelectTwoPopupWindow(mContext, "入职时间", com.taltevan.recruitment.util.DateUtils.createYears(0), com.taltevan.recruitment.util.DateUtils.createMonths());
            if (StringUtils.isEmpty(experienceInfo.getStartTime())) {
                popupWindow.setCurrentText("1993", "01");
            } else {
                // A stored start such as 2020-05-01 00:00:00 splits on - into 2020, 05 and 01
                // 00:00:00, and the first two preselect the wheels.
                String[] split = experienceInfo.getStartTime().split("-");
                popupWindow.setCurrentText(split[0], split[1]);
            }
            popupWindow.setOnSelectedListener(new SelectTwoPopupWindow.onSelectedListener() {
                @Override
                public void onSelected(String year, int yearIndex, String month, int monthIndex) {
                    // When an end time is already set and isTimeLarger returns true for the new
                    // start against it, the end is cleared, its label reset and the pick dropped,
                    // leaving the old start in place.
                    if (!StringUtils.isEmpty(experienceInfo.getEndTime())) {
                        try {
                            boolean timeLarger = DateUtils.isTimeLarger(year + "-" + month + "-01 00:00:00", experienceInfo.getEndTime());
                            if (timeLarger) {
                                ToastUtils.showShort("结束时间不能小于开始时间");
                                experienceInfo.setEndTime("");
                                mTimeEndTv.setText("毕业时间");
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Picking 2020 and 05 stores 2020-05-01 00:00:00 and shows 2020/05; the day is
                    // always the first of the month.
                    experienceInfo.setStartTime(year + "-" + month + "-" + "01 00:00:00");
                    mTimeStartTv.setText(year + "/" + month);
                }
            });
            new XPopup.Builder(mContext)
                    .asCustom(popupWindow)
                    .show();
        });
        mTimeEndTv.setOnClickListener(view -> {
            hideSoftKeyboard();
            SelectTwoPopupWindow popupWindow = new SelectTwoPopupWindow(mContext, "结束时间", com.taltevan.recruitment.util.DateUtils.createYears(0), com.taltevan.recruitment.util.DateUtils.createMonths());
            if (StringUtils.isEmpty(experienceInfo.getEndTime())) {
                popupWindow.setCurrentText("1993", "01");
            } else {
                // The 至今 check must come before the split, because the marker contains no - and
                // split[1] would be out of range.
                if (experienceInfo.getEndTimeString()!=null&&experienceInfo.getEndTimeString().equals("至今")){
                    popupWindow.setCurrentText("至今", "01");
                }else {
                    String[] split = experienceInfo.getEndTime().split("-");
                    popupWindow.setCurrentText(split[0], split[1]);
                }

            }
            popupWindow.addUntilNowData();
            popupWindow.setOnSelectedListener(new SelectTwoPopupWindow.onSelectedListener() {
                @Override
                public void onSelected(String year, int yearIndex, String month, int monthIndex) {
                    // Choosing 至今 writes the marker into both endTime and endTimeString and skips
                    // the order check against the start.
                    if (year.equals("至今")){
                        experienceInfo.setEndTime("至今");
                        experienceInfo.setEndTimeString("至今");
                        mTimeEndTv.setText(year );
                    }else {
                        try {
                            boolean timeLarger = DateUtils.isTimeLarger(experienceInfo.getStartTime(), year + "-" + month + "-01 00:00:00");
                            if (timeLarger) {
                                ToastUtils.showShort("结束时间不能小于开始时间");
                                experienceInfo.setEndTime("");
                                experienceInfo.setEndTimeString("");
                                mTimeEndTv.setText("结束时间");
                                return;
                            }
                        } catch (Exception e) {
                            // If the comparison throws, the error is only logged and the picked
                            // date is still stored below.
                            e.printStackTrace();
                        }
                        // Clearing endTimeString drops an earlier 至今 choice, so the end is treated
                        // as a real date from here on.
                        experienceInfo.setEndTimeString("");
                        experienceInfo.setEndTime(year + "-" + month + "-" + "01 00:00:00");
                        mTimeEndTv.setText(year + "/" + month);
                    }
                }
            });
            new XPopup.Builder(mContext)
                    .asCustom(popupWindow)
                    .show();
        });
        mContentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Display only: the count follows each edit, and no length limit is applied here.
                mContentCount.setText(s.length() + "/500");
            }
        });

        mCompanyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvExperienceCompanyNum.setText(s.length() + "/25");
            }
        });
        mPositionEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvExperiencePositionNum.setText(s.length() + "/25");
            }
        });

        mSaveTv.setOnClickListener(view -> {
            updateData();
        });
    }

    /**
     * Checks run in order: company, dates, position, content. The first failure shows its toast
     * and stops the save. The date check needs a start plus either endTime or endTimeString.
     */
    private void updateData() {
        if (StringUtils.isEmpty(mCompanyEdit.getText().toString())) {
            ToastUtils.showShort("请填写工作单位");
        } else if (StringUtils.isEmpty(experienceInfo.getStartTime()) || (StringUtils.isEmpty(experienceInfo.getEndTime()) && StringUtils.isEmpty(experienceInfo.getEndTimeString()))) {
            ToastUtils.showShort("请选择在职时间");
        } else if (StringUtils.isEmpty(mPositionEdit.getText().toString())) {
            ToastUtils.showShort("请填写职位名称");
        }  else if (StringUtils.isEmpty(mContentEdit.getText().toString())) {
            ToastUtils.showShort("请选择工作内容");
        } else {
            // Text values are read from the inputs at save time while dates come from
            // experienceInfo; an open end goes out as the 至今 string in endTime, and id is 0 when
            // the intent carried none.
            Map<String, Object> map = new HashMap<>();
            map.put("companyName", mCompanyEdit.getText().toString());
            map.put("startTime", experienceInfo.getStartTime());
            map.put("endTime", experienceInfo.getEndTime());
            map.put("jobName", mPositionEdit.getText().toString());
            map.put("jobContent", mContentEdit.getText().toString());
            map.put("id", experienceID);
            map.put("source", 10);
            mPresenter.updateResumeInfo(3, ACacheUtil.getInstance().getUserId(), map);
        }
    }

    @Override
    public void onUpdateResumeSuccess(String msg) {
        ToastUtils.showShort("保存成功");
        // The REFRESH_RESUME event is posted before finish, letting subscribers reload the resume.
        EventBusUtil.sendEvent(new MessageEvent("REFRESH_RESUME"));
        finish();
    }

    @Override
    public void onUpdateResumeFailure(String msg, int code) {
        // The screen stays open with its input intact, so the user can press save again.
        ToastUtils.showShort("保存失败:" + msg);
    }

    @Override
    public void onDeleteExperienceSuccess(String msg) {
        ToastUtils.showShort("删除成功");
        EventBusUtil.sendEvent(new MessageEvent("REFRESH_RESUME"));
        finish();

    }

    @Override
    public void onDeleteExperienceFailure(String msg, int code) {
        // Unlike the update failure, this shows a fixed message and ignores msg and code.
        showToast("删除失败,请重试...");
    }
}
