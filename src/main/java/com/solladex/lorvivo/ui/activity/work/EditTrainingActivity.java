/*
 * Adds or edits one training entry of a resume, and can delete an existing one. initData picks the
 * mode: a nonzero "trainingID" together with a "resumeTraining" object fills the form and shows
 * the delete button, and otherwise an empty ResumeTrainingInfo is created. The start and end
 * pickers store their choices in trainingInfo as strings of the form item1-item2-01 00:00:00, and
 * each checks the order against the other date; the end picker can also store the 至今 marker. Save
 * validates the form and sends a map built from the edit boxes and trainingInfo to
 * updateResumeInfo. Delete goes through a confirm popup to deleteExperience. Both successes post
 * REFRESH_RESUME and close the screen.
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
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeTrainingInfo;
import com.solladex.lorvivo.ui.activity.work.ui.presenter.PersonalEditResumePresenter;
import com.solladex.lorvivo.util.DateUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.lxj.xpopup.XPopup;
import com.taltevan.util.StringUtils;
import com.taltevan.util.ToastUtils;
import com.ruffian.library.RTextView;

import java.util.HashMap;
import java.util.Map;

/***
 * 编辑培训经历
 * */
public class EditTrainingActivity extends BaseEmploymentActivity<PersonalEditResumePresenter> implements IPersonalEditResumeView {

    @BindView(R.id.edit_training_back)
    TextView mTopBackTv;
    @BindView(R.id.edit_training_title)
    TextView mTopTitleTv;
    @BindView(R.id.edit_training_mechanism)
    EditText mMechanismEdit;
    @BindView(R.id.edit_training_name)
    EditText mNameEdit;
    @BindView(R.id.edit_training_start)
    TextView mStartTv;
    @BindView(R.id.edit_training_end)
    TextView mEndTv;
    @BindView(R.id.edit_training_content)
    EditText mContentEdit;
    @BindView(R.id.edit_training_count)
    TextView mContentCount;
    @BindView(R.id.edit_training_delete)
    RTextView mDeleteTv;
    @BindView(R.id.edit_training_save)
    RTextView mSaveTv;

    /**
     * Holds the chosen dates between picker taps and save. It is never null after initData,
     * because the add branch creates a fresh object.
     */
    private ResumeTrainingInfo trainingInfo;
    /**
     * 0 means a new entry; the value is sent as "id" on save and is also the id passed to
     * deleteExperience.
     */
    private int trainingID;

    @Override
    protected PersonalEditResumePresenter initPresenter() {
        return new PersonalEditResumePresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.edit_training_activity;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Listeners are registered before the form is filled, so the setText on mContentEdit below
        // already fires the counter and an existing entry opens with its count shown.
        initListener();
        trainingID = getIntent().getIntExtra("trainingID", 0);
        trainingInfo = (ResumeTrainingInfo) getIntent().getSerializableExtra("resumeTraining");
        // Edit mode needs both a nonzero id and the passed object; otherwise the form starts
        // empty.
        if (trainingID != 0 && trainingInfo != null) {
            mTopTitleTv.setText("修改培训经历");
            mMechanismEdit.setText(trainingInfo.getOrganName());
            mNameEdit.setText(trainingInfo.getTrainPosition());
            mContentEdit.setText(trainingInfo.getTrainContent());
            mDeleteTv.setVisibility(View.VISIBLE);
            // A date that getFormatYearMonth rejects only prints the exception and leaves the date
            // labels unset; the edit boxes filled above are kept.
            try {
                mStartTv.setText(DateUtils.getFormatYearMonth(trainingInfo.getStartTime()));
                if (trainingInfo.getEndTimeString() != null && trainingInfo.getEndTimeString().equals("至今")) {
                    mEndTv.setText("至今");
                    // Copies the marker into endTime as well, so endTime, which save sends, also
                    // carries 至今.
                    trainingInfo.setEndTime("至今");
                } else {
                    mEndTv.setText(DateUtils.getFormatYearMonth(trainingInfo.getEndTime()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mTopTitleTv.setText("添加培训经历");
            trainingInfo = new ResumeTrainingInfo();
            mDeleteTv.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        mTopBackTv.setOnClickListener(view -> finish());

        //删除选项
        mDeleteTv.setOnClickListener(view -> {
            CommonCenterPopup centerPopup = new CommonCenterPopup(mContext);
            centerPopup.setTitle("是否删除该信息");
            centerPopup.setLeftText("取消");
            centerPopup.setRightText("确认 ");
            centerPopup.setRightButtomClick(() -> {
                centerPopup.dismiss();
                // The popup is dismissed first, then the same 5 used for updateResumeInfo is
                // passed together with trainingID.
                mPresenter.deleteExperience(5, trainingID, ACacheUtil.getInstance().getUserId());
            });
            centerPopup.setLeftButtomClick(() -> centerPopup.dismiss());
            new XPopup.Builder(mContext).asCustom(centerPopup).show();
        });

        //开始时间
        mStartTv.setOnClickListener(view -> {
            hideSoftKeyboard();
            SelectTwoPopupWindow window = new SelectTwoPopupWindow(mContext, "开始时间",
                    com.taltevan.recruitment.util.DateUtils.createYears(0), com.taltevan.recruitment.util.DateUtils.createMonths());
            // With no start yet the picker opens at 1993/01. Otherwise the stored value is split
            // on '-' and its first two parts preselect the wheels, e.g. 2019-06-01 00:00:00 gives
            // 2019 and 06.
            if (StringUtils.isEmpty(trainingInfo.getStartTime())) {
                window.setCurrentText("1993", "01");
            } else {
                String[] time = trainingInfo.getStartTime().split("-");
                window.setCurrentText(time[0], time[1]);
            }
            window.setOnSelectedListener((item1, item1Position, item2, item2Position) -> {
                // A new start is compared only when an end exists. If the start is later than the
                // end, the end is cleared, its label is reset and the start is not stored. If the
                // comparison throws, the exception is printed and the start is still stored.
                if (!StringUtils.isEmpty(trainingInfo.getEndTime())) {
                    try {
                        if (com.solladex.lorvivo.util.DateUtils.isTimeLarger(item1 + "-" + item2 + "-" + "01 00:00:00", trainingInfo.getEndTime())) {
                            ToastUtils.showShort("结束时间不能小于开始时间");
                            trainingInfo.setEndTime("");
                            mEndTv.setText("毕业时间");
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Day and time are fixed to the first at midnight, e.g. picking 2020 and 03 stores
                // 2020-03-01 00:00:00 and shows 2020/03.
                trainingInfo.setStartTime(item1 + "-" + item2 + "-" + "01 00:00:00");
                mStartTv.setText(item1 + "/" + item2);
            });
            new XPopup.Builder(mContext).asCustom(window).show();
        });

        //结束时间
        mEndTv.setOnClickListener(view -> {
            hideSoftKeyboard();
            SelectTwoPopupWindow window = new SelectTwoPopupWindow(mContext, "结束时间",
                    com.taltevan.recruitment.util.DateUtils.createYears(0), com.taltevan.recruitment.util.DateUtils.createMonths());
            if (StringUtils.isEmpty(trainingInfo.getEndTime())) {
                window.setCurrentText("1993", "01");
            } else {
                if (trainingInfo.getEndTimeString() != null && trainingInfo.getEndTimeString().equals("至今")) {
                    // An end of 至今 preselects the marker itself instead of splitting it into year
                    // and month.
                    window.setCurrentText("至今", "01");
                } else {
                    String[] time = trainingInfo.getEndTime().split("-");
                    window.setCurrentText(time[0], time[1]);
                }
            }
            // This is called for the end picker only; the start picker gets no such call.
            window.addUntilNowData();
            window.setOnSelectedListener((item1, item1Position, item2, item2Position) -> {
                // Choosing 至今 skips the order check and stores the marker in both endTime and
                // endTimeString.
                if (item1.equals("至今")) {
                    trainingInfo.setEndTime("至今");
                    trainingInfo.setEndTimeString("至今");
                    mEndTv.setText(item1);
                } else {
                    try {
                        // Mirrors the start picker's check: if the start is later than the picked
                        // end, the pick is rejected and both end fields are cleared. If the
                        // comparison throws, the exception is printed and the end is stored.
                        if (com.solladex.lorvivo.util.DateUtils.isTimeLarger(trainingInfo.getStartTime(), item1 + "-" + item2 + "-" + "01 00:00:00")) {
                            ToastUtils.showShort("结束时间不能小于开始时间");
                            trainingInfo.setEndTime("");
                            trainingInfo.setEndTimeString("");
                            mEndTv.setText("毕业时间");
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Clearing endTimeString drops any earlier 至今 marker, so the ordinary date
                    // takes over.
                    trainingInfo.setEndTimeString("");
                    trainingInfo.setEndTime(item1 + "-" + item2 + "-" + "01 00:00:00");
                    mEndTv.setText(item1 + "/" + item2);
                }
            });
            new XPopup.Builder(mContext).asCustom(window).show();
        });

        //培训内容字数统计
        mContentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The count is recomputed from the whole text after each change, e.g. 25
                // characters show 25/140.
                mContentCount.setText(editable.length() + "/140");
            }
        });

        mSaveTv.setOnClickListener(view -> {
            hideSoftKeyboard();
            updateData();
        });

    }

    private void updateData() {
        if (StringUtils.isEmpty(mMechanismEdit.getText().toString())) {
            ToastUtils.showShort("请填写机构名称");
            mMechanismEdit.requestFocus();
        } else if (StringUtils.isEmpty(trainingInfo.getStartTime()) || (StringUtils.isEmpty(trainingInfo.getEndTime()) && StringUtils.isEmpty(trainingInfo.getEndTimeString()))) {
            ToastUtils.showShort("请选择教育时间");
        } else if (StringUtils.isEmpty(mNameEdit.getText().toString())) {
            ToastUtils.showShort("请填写培训名称");
            mNameEdit.requestFocus();
        } else if (StringUtils.isEmpty(mContentEdit.getText().toString())) {
            ToastUtils.showShort("请填写培训内容");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("organName", mMechanismEdit.getText().toString());
            map.put("startTime", trainingInfo.getStartTime());
            map.put("endTime", trainingInfo.getEndTime());
            map.put("trainPosition", mNameEdit.getText().toString());
            map.put("trainContent", mContentEdit.getText().toString());
            // A new entry sends id 0, and type 2 and source 10 are passed as-is.
            map.put("id", trainingID);
            map.put("type", 2);
            map.put("source", 10);
            // The first argument 5 is the same value passed to deleteExperience.
            mPresenter.updateResumeInfo(5, ACacheUtil.getInstance().getUserId(), map);

        }
    }

    @Override
    public void onUpdateResumeSuccess(String msg) {
        ToastUtils.showShort("保存成功");
        EventBusUtil.sendEvent(new MessageEvent("REFRESH_RESUME"));
        finish();
    }

    @Override
    public void onUpdateResumeFailure(String msg, int errorCode) {
        ToastUtils.showShort("保存失败:" + msg);
    }

    @Override
    public void onDeleteExperienceSuccess(String msg) {
        ToastUtils.showShort("删除成功");
        EventBusUtil.sendEvent(new MessageEvent("REFRESH_RESUME"));
        // Delete success ends the same way as save: REFRESH_RESUME is posted, then the screen
        // closes.
        finish();
    }

    @Override
    public void onDeleteExperienceFailure(String msg, int errorCode) {
        // On failure the screen stays open, so the user can tap delete again.
        showToast("删除失败,请重试...");
    }
}
