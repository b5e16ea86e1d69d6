/*
 * Edits the resume's personal-strength text. initData reads a resume ID and the current text from
 * the launching Intent and prefills the input. The save button runs updateData, which rejects
 * empty input and otherwise sends the text through the recruitment API's updateResume call. On
 * success it posts a ResumeRefreshEvent and closes the screen; on failure it only shows a toast.
 * Besides the input's current text, resumeID is the only state the save path uses.
 */
package com.taltevan.recruitment.activity;

import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.taltevan.common.BaseActivity;
import com.taltevan.recruitment.R;
import com.taltevan.recruitment.R2;
import com.taltevan.recruitment.base.RecruitmentConstant;
import com.taltevan.recruitment.event.ResumeRefreshEvent;
import com.taltevan.recruitment.http.CommonSubscriber;
import com.taltevan.recruitment.http.HttpManager;
import com.taltevan.recruitment.http.RxSchedulerHepler;
import com.taltevan.util.StringUtils;
import com.taltevan.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改个人优势
 **/
public class EditSuperiorityActivity extends BaseActivity {


    //********************************  页头  ********************************
    /**
     * 返回
     */
    @BindView(R2.id.edit_superiority_back)
    TextView mTopBackTv;
    /**
     * 标题
     */
    @BindView(R2.id.edit_superiority_title)
    TextView mTopTitleTv;
    /**
     * 提示
     */
    @BindView(R2.id.edit_superiority_tips)
    TextView mTopTipsTv;

    //********************************  页面  ********************************
    /**
     * 输入框
     */
    @BindView(R2.id.edit_superiority_input)
    EditText mInputEdit;
    /**
     * 示例提醒
     */
    @BindView(R2.id.edit_superiority_example_hint)
    TextView mExampleHintTv;
    /**
     * 示例文本
     */
    @BindView(R2.id.edit_superiority_example_text)
    TextView mExampleTextTv;
    /**
     * 保存
     */
    @BindView(R2.id.edit_superiority_save)
    TextView mSaveTv;


    //********************************  变量  ********************************
    /**
     * 简历ID
     */
    private int resumeID;
    /**
     * 个人优势
     */
    private String superiorityStr;




    @Override
    protected int getResViewId() {
        return R.layout.activity_edit_superiority;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.base_white, null));
        // A missing extra leaves resumeID at 0, and that value is still sent unchanged on save.
        resumeID = getIntent().getIntExtra("resumeID", 0);
        superiorityStr = getIntent().getStringExtra("superiority");
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string, so in either
        // case the input keeps its layout default.
        if (!TextUtils.isEmpty(superiorityStr)) {
            mInputEdit.setText(superiorityStr);
        }
        // Listeners are attached after the prefill, so the text watcher added there is not called
        // for the prefilled text.
        initClickListener();
    }

    /**
     * 点击监听
     */
    private void initClickListener() {
        //返回
        mTopBackTv.setOnClickListener(view -> finish());
        //提示
        mTopTipsTv.setOnClickListener(view -> mTopTipsTv.setVisibility(View.GONE));
        //监听修改
        mInputEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {

            }
        });
        //保存
        mSaveTv.setOnClickListener(view -> {
            updateData();
        });
    }

    /**
     * 保存
     */
    private void updateData() {
        String desc = mInputEdit.getText().toString();
        // Only the entered text is checked. On empty input nothing is sent, and focus goes back to
        // the input so the user can type straight away.
        if (StringUtils.isEmpty(desc)) {
            ToastUtils.showShort("请填写您的个人优势");
            mInputEdit.requestFocus();
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("personalStrength", mInputEdit.getText().toString());
            // The params map carries only personalStrength. handleResult is composed before
            // subscribing, and the outcome then arrives in onFail or onSuccess below.
            CommonSubscriber<String> disposable = HttpManager.getRecruitmentApi()
                    .updateResume(1, RecruitmentConstant.JOB_USER_ID, resumeID, params)
                    .compose(RxSchedulerHepler.handleResult())
                    .subscribeWith(new CommonSubscriber<String>() {
                        @Override
                        protected void onFail(String msg, int code,boolean logMsg) {
                            // The binding's unbind sets mSaveTv to null, so this check skips the
                            // toast when the reply arrives after the views were cleared.
                            if (null != mSaveTv) {
                                ToastUtils.showShort("保存失败:" + msg);
                            }
                        }

                        @Override
                        protected void onSuccess(@NonNull String data) {
                            if (null != mSaveTv) {
                                ToastUtils.showShort("保存成功" + data);
                                // The event is posted before finish so listeners can reload the
                                // resume; the toast above appends the returned string to the
                                // success text.
                                EventBus.getDefault().post(new ResumeRefreshEvent(true));
                                finish();
                            }
                        }
                    });
        }
    }
}
