/*
 * Adds or edits one training-experience entry of a resume: organisation name, training name, a
 * start and end month, and a description. initData attaches all listeners, then chooses add or
 * edit mode from the Intent extras and prefills the views. The two month pickers write the chosen
 * times into trainingInfo, the state shared with the reset dialog and with updateData. The text
 * fields are read straight from their EditTexts at save time. updateData validates, sends
 * everything through updateResume, and on success posts a ResumeRefreshEvent and closes.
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

import com.githang.statusbar.StatusBarCompat;
import com.lxj.xpopup.XPopup;
import com.taltevan.common.BaseActivity;
import com.taltevan.recruitment.R;
import com.taltevan.recruitment.R2;
import com.taltevan.recruitment.base.RecruitmentConstant;
import com.taltevan.recruitment.entity.ResumeTrainingInfo;
import com.taltevan.recruitment.event.ResumeRefreshEvent;
import com.taltevan.recruitment.http.CommonSubscriber;
import com.taltevan.recruitment.http.HttpManager;
import com.taltevan.recruitment.http.RxSchedulerHepler;
import com.taltevan.recruitment.util.DateUtils;
import com.taltevan.recruitment.widget.popup.SelectTwoPopupWindow;
import com.taltevan.util.ClickUtil;
import com.taltevan.util.StringUtils;
import com.taltevan.util.TimeFormatUtils;
import com.taltevan.util.ToastUtils;
import com.taltevan.widget.CustomNormalDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑培训经历
 **/
public class EditTrainingActivity extends BaseActivity {

    //********************************  页头  ********************************
    /**
     * 返回
     */
    @BindView(R2.id.edit_training_back)
    TextView mTopBackTv;
    /**
     * 标题
     */
    @BindView(R2.id.edit_training_title)
    TextView mTopTitleTv;
    /**
     * 删除
     */
    @BindView(R2.id.edit_training_delete)
    ImageView mTopDeleteImg;

    //********************************  页面  ********************************
    /**
     * 机构名称
     */
    @BindView(R2.id.edit_training_mechanism)
    EditText mMechanismEdit;
    /**
     * 培训名称
     */
    @BindView(R2.id.edit_training_name)
    EditText mNameEdit;
    /**
     * 开始时间
     */
    @BindView(R2.id.edit_training_start)
    TextView mStartTv;
    /**
     * 结束时间
     */
    @BindView(R2.id.edit_training_end)
    TextView mEndTv;
    /**
     * 培训内容
     */
    @BindView(R2.id.edit_training_content)
    EditText mContentEdit;
    /**
     * 培训内容计数
     */
    @BindView(R2.id.edit_training_count)
    TextView mContentCount;
    /**
     * 保存
     */
    @BindView(R2.id.edit_training_save)
    TextView mSaveTv;


    //********************************  变量  ********************************
    /**
     * 培训经历ID
     */
    private int trainingID;
    /**
     * 培训经历
     */
    ResumeTrainingInfo trainingInfo;


    @Override
    protected int getResViewId() {
        return R.layout.activity_edit_training;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.base_white, null));
        // Listeners go on first, so setting the content text below already runs the watcher and
        // the counter shows the prefilled length.
        initListener();
        trainingID = getIntent().getIntExtra("trainingID", 0);
        trainingInfo = (ResumeTrainingInfo) getIntent().getSerializableExtra("resumeTraining");
        // A zero ID or a missing entry gives add mode with an empty ResumeTrainingInfo, so the
        // pickers and updateData never read a null object; trainingID itself is still sent as
        // received.
        if (trainingID == 0 || trainingInfo == null) {
            //新增培训
            mTopTitleTv.setText("新增培训经历");
            trainingInfo = new ResumeTrainingInfo();
        } else {
            //修改培训
            mTopTitleTv.setText("修改培训经历");
            mMechanismEdit.setText(trainingInfo.getOrganName());
            mNameEdit.setText(trainingInfo.getTrainPosition());
            mContentEdit.setText(trainingInfo.getTrainContent());
            // If formatting the start time throws, the end label is not set either; the stack
            // trace is printed and the labels keep their layout text.
            try {
                mStartTv.setText(TimeFormatUtils.getFormatYearMonth(trainingInfo.getStartTime()));

                // The until-now marker can arrive in endTimeString. It is copied into endTime so
                // that the end picker and the saved endTime both carry the marker instead of a
                // date.
                if (trainingInfo.getEndTimeString()!=null&&trainingInfo.getEndTimeString().equals("至今"))
                {
                    mEndTv.setText("至今");
                    trainingInfo.setEndTime("至今");
                }else {
                    mEndTv.setText(TimeFormatUtils.getFormatYearMonth(trainingInfo.getEndTime()));
                }


            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    private void initListener() {
        //返回
        mTopBackTv.setOnClickListener(view -> finish());
        //重置
        mTopDeleteImg.setOnClickListener(view -> {
            // The icon opens a confirmation dialog. The left button clears every field, and the
            // right button only closes the dialog.
            CustomNormalDialog dialog = new CustomNormalDialog(mContext);
            dialog.setContentText("是否清除所有信息");
            dialog.setLeftButtonClickListener(view1 -> {
                dialog.dismiss();
                // A new ResumeTrainingInfo drops both chosen times, while trainingID is kept, so a
                // later save still targets the same entry.
                trainingInfo = new ResumeTrainingInfo();
                this.mMechanismEdit.setText("");
                this.mNameEdit.setText("");
                this.mContentEdit.setText("");
                this.mStartTv.setText("开始时间");
                this.mEndTv.setText("结束时间");
            });
            dialog.setRightButtonClickListener(view12 -> dialog.dismiss());
            dialog.show();
        });
        //开始时间
        mStartTv.setOnClickListener(v -> {
            hideSoftKeyboard();
            // The picker is created and shown only when ClickUtil.isFastClick returns true.
            if (ClickUtil.isFastClick()) {
                SelectTwoPopupWindow startPopup = new SelectTwoPopupWindow(mContext,"开始时间", DateUtils.createYears(0), DateUtils.createMonths());
                if (StringUtils.isEmpty(trainingInfo.getStartTime())) {
                    // With no start stored, the picker opens on 1993/01.
                    startPopup.setCurrentText("1993", "01");
                } else {
                    // Stored times have the form year-month-01 00:00:00, so splitting on '-' puts
                    // year and month in the first two slots; for example, 2018-09-01 00:00:00
                    // gives 2018 and 09.
                    String[] startStrs = trainingInfo.getStartTime().split("-");
                    startPopup.setCurrentText(startStrs[0], startStrs[1]);
                }
                startPopup.setOnSelectedListener(new SelectTwoPopupWindow.onSelectedListener() {
                    @Override
                    public void onSelected(String year, int firstIndex, String month, int lastIndex) {

                        //判断结束时间是否大于开始时间
                        if (!StringUtils.isEmpty(trainingInfo.getEndTime())) {
                            try {
                                // If isTimeLarger reports the new start as larger than the stored
                                // end, the end is cleared and the early return leaves the start
                                // unchanged. If the comparison throws, the trace is printed and
                                // the new start is accepted.
                                boolean timeLarge = TimeFormatUtils.isTimeLarger(year+"-" + month + "-01 00:00:00", trainingInfo.getEndTime());
                                if (timeLarge) {
                                    ToastUtils.showShort("结束时间不能小于开始时间");
                                    trainingInfo.setEndTime("");
                                    mEndTv.setText("毕业时间");
                                    return;
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                        // Picking 2020 and 05 stores 2020-05-01 00:00:00 and shows 2020/05 on the
                        // label.
                        trainingInfo.setStartTime(year + "-" + month + "-01 00:00:00");
                        mStartTv.setText(year + "/" + month);
                    }
                });
                new XPopup.Builder(mContext)
                        .asCustom(startPopup)
                        .show();
            }
        });
        //结束时间
        mEndTv.setOnClickListener(v -> {
            hideSoftKeyboard();
            if (ClickUtil.isFastClick()) {
                SelectTwoPopupWindow endPopup = new SelectTwoPopupWindow(mContext,"结束时间", DateUtils.createYears(0), DateUtils.createMonths());
                if (StringUtils.isEmpty(trainingInfo.getEndTime())) {
                    // Uses the same default as the start picker when no end is stored.
                    endPopup.setCurrentText("1993", "01");
                } else {
                    if (trainingInfo.getEndTimeString() != null && trainingInfo.getEndTimeString().equals("至今")){
                        // When the marker is stored, the picker opens on the marker with month 01.
                        endPopup.setCurrentText("至今", "01");
                    }else {
                        String[] endStrs = trainingInfo.getEndTime().split("-");
                        endPopup.setCurrentText(endStrs[0], endStrs[1]);
                    }
                }
                endPopup.addUntilNowData();
                endPopup.setOnSelectedListener(new SelectTwoPopupWindow.onSelectedListener() {
                    @Override
                    public void onSelected(String year, int firstIndex, String month, int lastIndex) {
                        // Choosing the marker sets both endTime and endTimeString to it and skips
                        // the comparison with the start.
                        if (year.equals("至今")){
                            trainingInfo.setEndTime("至今");
                            trainingInfo.setEndTimeString("至今");
                            mEndTv.setText(year);
                        }else {
                            //判断结束时间是否大于开始时间
                            try {

                                //判断开始时间与结束时间大小
                                boolean timeLarge = TimeFormatUtils.isTimeLarger(trainingInfo.getStartTime(), year + "-" + month + "-01 00:00:00");
                                // Here the stored start is the first argument, and a rejected end
                                // clears both end fields. Any exception from the comparison only
                                // prints a trace, and the new end is then stored anyway.
                                if (timeLarge) {
                                    ToastUtils.showShort("结束时间不能小于开始时间");
                                    trainingInfo.setEndTime("");
                                    trainingInfo.setEndTimeString("");
                                    mEndTv.setText("毕业时间");
                                    return;
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            // Clearing endTimeString drops a marker chosen earlier, so the end
                            // picker no longer preselects it.
                            trainingInfo.setEndTimeString("");
                            trainingInfo.setEndTime(year + "-" + month + "-01 00:00:00");
                            mEndTv.setText(year + "/" + month);
                        }

                    }
                });
                new XPopup.Builder(mContext)
                        .asCustom(endPopup)
                        .show();
            }
        });
        //简介
        mContentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length over 140; for example, 25 typed characters
                // give 25/140. Nothing here stops longer input.
                mContentCount.setText(s.length() + "/140");
            }
        });
        //保存
        mSaveTv.setOnClickListener(v -> {
            hideSoftKeyboard();
            updateData();
        });

    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and stops: organisation,
     * both times, training name, content. The end part of the time check passes when either
     * endTime or endTimeString is non-empty.
     */
    private void updateData() {
        if (StringUtils.isEmpty(mMechanismEdit.getText().toString())) {
            ToastUtils.showShort("请填写机构名称");
            mMechanismEdit.requestFocus();
        } else if (StringUtils.isEmpty(trainingInfo.getStartTime())
                || (StringUtils.isEmpty(trainingInfo.getEndTime()) && StringUtils.isEmpty(trainingInfo.getEndTimeString()))) {
            ToastUtils.showShort("请选择教育时间");
        } else if (StringUtils.isEmpty(mNameEdit.getText().toString())) {
            ToastUtils.showShort("请填写培训名称");
            mNameEdit.requestFocus();
        } else if (StringUtils.isEmpty(mContentEdit.getText().toString())) {
            ToastUtils.showShort("请填写培训内容");
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("organName", mMechanismEdit.getText().toString());
            params.put("startTime", trainingInfo.getStartTime());
            // endTime may hold a real date or the until-now marker.
            params.put("endTime", trainingInfo.getEndTime());
            params.put("trainPosition", mNameEdit.getText().toString());
            params.put("trainContent", mContentEdit.getText().toString());
            params.put("type", 2);
            // trainingID is sent as the entry ID, so in add mode it is whatever the Intent
            // carried, 0 by default.
            CommonSubscriber<String> disposable = HttpManager.getRecruitmentApi()
                    .updateResume(5, RecruitmentConstant.JOB_USER_ID, trainingID, params)
                    .compose(RxSchedulerHepler.handleResult())
                    .subscribeWith(new CommonSubscriber<String>() {
                        @Override
                        protected void onFail(String msg, int code,boolean logMsg) {
                            // mSaveTv becomes null when the binding is unbound, so late replies
                            // skip their UI work.
                            if (null != mSaveTv) {
                                ToastUtils.showShort("保存失败:" + msg);
                            }
                        }

                        @Override
                        protected void onSuccess(@NonNull String data) {
                            if (null != mSaveTv) {
                                ToastUtils.showShort("保存成功");
                                // The refresh event goes out before finish so screens listening
                                // for it can reload the resume.
                                EventBus.getDefault().post(new ResumeRefreshEvent(true));
                                finish();
                            }
                        }
                    });
        }
    }
}
