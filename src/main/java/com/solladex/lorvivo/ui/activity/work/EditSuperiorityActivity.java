/*
 * Lets the user edit one free-text field of a resume and save it through
 * PersonalEditResumePresenter. initData fills the input from the "superiority" intent extra and
 * reads "resumeID", which the save request sends as the record id. Saving checks that the input is
 * not empty, builds a map of personalStrength, id and source, and calls updateResumeInfo. The
 * presenter answers through onUpdateResumeSuccess or onUpdateResumeFailure. Success posts a
 * REFRESH_RESUME event and closes the screen.
 */
package com.solladex.lorvivo.ui.activity.work;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.talkfun.utils.EventBusUtil;
import com.solladex.lorvivo.ui.activity.work.base.BaseEmploymentActivity;
import com.solladex.lorvivo.ui.activity.work.iview.IPersonalEditResumeView;
import com.solladex.lorvivo.ui.activity.work.ui.presenter.PersonalEditResumePresenter;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.taltevan.util.StringUtils;
import com.taltevan.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/***
 * 编辑个人优势
 * */
public class EditSuperiorityActivity extends BaseEmploymentActivity<PersonalEditResumePresenter> implements IPersonalEditResumeView {

    @BindView(R.id.edit_superiority_back)
    TextView mTopBackTv;
    @BindView(R.id.edit_superiority_tips)
    TextView mTopTipsTv;
    @BindView(R.id.edit_superiority_input)
    EditText mInputEdit;
    @BindView(R.id.edit_superiority_example_hint)
    TextView mExampleHintTv;
    @BindView(R.id.edit_superiority_example_text)
    TextView mExampleTextTv;
    @BindView(R.id.edit_superiority_save)
    TextView mSaveTv;

    /**
     * Text from the launching intent; it is only used to fill the input, and save reads the input
     * box instead.
     */
    private String superiorityStr;
    private int resumeID;

    @Override
    protected int getResViewId() {
        return R.layout.edit_superiority_activity;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        superiorityStr = getIntent().getStringExtra("superiority");
        // Defaults to 0 when the extra is absent, and that 0 is then sent as "id".
        resumeID = getIntent().getIntExtra("resumeID", 0);
        if (!TextUtils.isEmpty(superiorityStr)) {
            mInputEdit.setText(superiorityStr);
        }
        // mInputEdit is used above, so the bound view fields must already be set when initData
        // runs.
        initClickListener();
    }

    @Override
    protected PersonalEditResumePresenter initPresenter() {
        return new PersonalEditResumePresenter(this);
    }


    /**
     * 初始化条目点击事件
     */
    private void initClickListener() {
        mTopBackTv.setOnClickListener(view -> finish());
        // Tapping the tips bar hides it for the rest of this screen's life, since nothing here
        // shows it again.
        mTopTipsTv.setOnClickListener(view -> mTopTipsTv.setVisibility(View.GONE));
        mSaveTv.setOnClickListener(view -> updateData());
    }

    private void updateData() {
        // Validation runs before any request is built, so an empty input never reaches the
        // presenter and focus moves back to the box.
        if (StringUtils.isEmpty(mInputEdit.getText().toString())) {
            ToastUtils.showShort("请填写您的个人优势");
            mInputEdit.requestFocus();
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("personalStrength", mInputEdit.getText().toString());
            map.put("id", resumeID);
            map.put("source", 10);
            // The first argument 1 and the cached user id are passed as-is, and the outcome comes
            // back through one of the two callbacks below.
            mPresenter.updateResumeInfo(1, ACacheUtil.getInstance().getUserId(), map);
        }
    }

    @Override
    public void onUpdateResumeSuccess(String msg) {
        showToast("保存成功");
        // The event is posted before finish so that any subscriber to REFRESH_RESUME can reload
        // the resume.
        EventBusUtil.sendEvent(new MessageEvent("REFRESH_RESUME"));
        finish();
    }

    @Override
    public void onUpdateResumeFailure(String msg, int errorCode) {
        // The screen stays open on failure, so the typed text is kept for another try.
        showToast("保存失败:" + msg);
    }

}
