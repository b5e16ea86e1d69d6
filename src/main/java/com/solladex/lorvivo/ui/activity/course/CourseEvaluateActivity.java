/*
 * Lets the user rate a course or product with one to five stars and a written comment, then
 * submits it. initData reads the ids from the launching Intent. onViewClicked either updates the
 * stars and score or, for the commit button, validates the text and calls commitData. commitData
 * picks one of two endpoints by productId, and on success, success() broadcasts refresh events and
 * finishes with result code 2. The id fields, score and spdialog are the state these steps share.
 */
package com.solladex.lorvivo.ui.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.dialog.SpotsDialog;
import com.solladex.lorvivo.util.CommonUtils;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.StringUtils;
import com.taltevan.util.ToastUtils;
import com.ruffian.library.RTextView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CourseEvaluateActivity extends BaseActivity {


    @BindView(R.id.tv_course_evaluate_back)
    TextView tvCourseEvaluateBack;
    @BindView(R.id.iv_course_evaluate_one)
    ImageView ivCourseEvaluateOne;
    @BindView(R.id.iv_course_evaluate_two)
    ImageView ivCourseEvaluateTwo;
    @BindView(R.id.iv_course_evaluate_three)
    ImageView ivCourseEvaluateThree;
    @BindView(R.id.iv_course_evaluate_four)
    ImageView ivCourseEvaluateFour;
    @BindView(R.id.iv_course_evaluate_five)
    ImageView ivCourseEvaluateFive;
    @BindView(R.id.et_course_evaluate)
    EditText etCourseEvaluate;
    @BindView(R.id.rtv_course_evaluate_commit)
    RTextView rtvCourseEvaluateCommit;

    /**
     * Zero, which is also the default when the extra is missing, selects the course-comment
     * request in commitData; any other value selects the shop-comment request.
     */
    private int productId;
    private int courseId;
    private int itemId;
    private String orderId;
    /**
     * Current rating from 1 to 5; it stays 5 when no star is tapped before submitting.
     */
    private int score = 5;
    /**
     * Progress dialog created anew on each submit that passes validation, and dismissed by both
     * failure callbacks.
     */
    private SpotsDialog spdialog;

    /**
     * 初始化部分数据
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

        initLightStatus();

        // Missing int extras default to 0, so a launch without productId goes down the course
        // path; a missing orderId stays null.
        productId = getIntent().getIntExtra("productId", 0);
        courseId = getIntent().getIntExtra("courseId", 0);
        itemId = getIntent().getIntExtra("itemId", 0);
        orderId = getIntent().getStringExtra("orderId");


    }

    @OnClick({R.id.tv_course_evaluate_back, R.id.iv_course_evaluate_one, R.id.iv_course_evaluate_two,
            R.id.iv_course_evaluate_three, R.id.iv_course_evaluate_four, R.id.iv_course_evaluate_five,
            R.id.rtv_course_evaluate_commit})
    public void onViewClicked(View view) {
        // Each star case colours the stars up to and including the tapped one yellow and the rest
        // gray, then sets score to that position. For example, tapping the third star gives three
        // yellow stars, two gray ones and score 3.
        switch (view.getId()) {
            case R.id.tv_course_evaluate_back:
                finish();
                break;
            case R.id.iv_course_evaluate_one:
                ivCourseEvaluateOne.setImageResource(R.drawable.icon_star_yellow);
                ivCourseEvaluateTwo.setImageResource(R.drawable.icon_star_gray);
                ivCourseEvaluateThree.setImageResource(R.drawable.icon_star_gray);
                ivCourseEvaluateFour.setImageResource(R.drawable.icon_star_gray);
                ivCourseEvaluateFive.setImageResource(R.drawable.icon_star_gray);
                score = 1;
                break;
            case R.id.iv_course_evaluate_two:
                ivCourseEvaluateOne.setImageResource(R.drawable.icon_star_yellow);
                ivCourseEvaluateTwo.setImageResource(R.drawable.icon_star_yellow);
                ivCourseEvaluateThree.setImageResource(R.drawable.icon_star_gray);
                ivCourseEvaluateFour.setImageResource(R.drawable.icon_star_gray);
                ivCourseEvaluateFive.setImageResource(R.drawable.icon_star_gray);
                score = 2;
                break;
            case R.id.iv_course_evaluate_three:
                ivCourseEvaluateOne.setImageResource(R.drawable.icon_star_yellow);
                ivCourseEvaluateTwo.setImageResource(R.drawable.icon_star_yellow);
                ivCourseEvaluateThree.setImageResource(R.drawable.icon_star_yellow);
                ivCourseEvaluateFour.setImageResource(R.drawable.icon_star_gray);
                ivCourseEvaluateFive.setImageResource(R.drawable.icon_star_gray);
                score = 3;
                break;
            case R.id.iv_course_evaluate_four:
                ivCourseEvaluateOne.setImageResource(R.drawable.icon_star_yellow);
                ivCourseEvaluateTwo.setImageResource(R.drawable.icon_star_yellow);
                ivCourseEvaluateThree.setImageResource(R.drawable.icon_star_yellow);
                ivCourseEvaluateFour.setImageResource(R.drawable.icon_star_yellow);
                ivCourseEvaluateFive.setImageResource(R.drawable.icon_star_gray);
                score = 4;
                break;
            case R.id.iv_course_evaluate_five:
                ivCourseEvaluateOne.setImageResource(R.drawable.icon_star_yellow);
                ivCourseEvaluateTwo.setImageResource(R.drawable.icon_star_yellow);
                ivCourseEvaluateThree.setImageResource(R.drawable.icon_star_yellow);
                ivCourseEvaluateFour.setImageResource(R.drawable.icon_star_yellow);
                ivCourseEvaluateFive.setImageResource(R.drawable.icon_star_yellow);
                score = 5;
                break;
            case R.id.rtv_course_evaluate_commit:
                // The checks run in order and any failure stops the submit: first the fast-click
                // guard, then the login check, then the content rules.
                hideSoftKeyboard();
                if (CommonUtils.isFastClick()) {
                    ToastUtils.showShort("禁止快速发言！");
                    return;
                }
                if (!CommonUtils.isLogin(this)) {
                    return;
                }
                // Validation uses the trimmed text, so "  abcd  " counts as 4 characters and is
                // rejected. commitData reads the field again and sends it untrimmed.
                String commentContent = etCourseEvaluate.getText().toString().trim();
                if (StringUtils.isEmpty(commentContent)) {
                    ToastUtils.showShort("不能为空！");
                } else if (commentContent.length() < 5) {
                    ToastUtils.showShort("不少于5个字！");
                } else if (StringUtils.isNumberStr(commentContent)) {
                    ToastUtils.showShort("不能输入纯数字");
                } else {
                    // Only a comment that passes every check shows the dialog and starts the
                    // request.
                    spdialog = new SpotsDialog(this);
                    spdialog.show();
                    commitData();
                }
                break;

        }
    }

    /**
     * Builds the request map for one of two endpoints and passes it through
     * CommonEncryptionUtils.getEncryptionMap before sending. handleResult is applied to the
     * response, and the CommonSubscriber then reports onSuccess or onFail.
     */
    private void commitData() {
        Map<String, Object> map = new HashMap<>();
        CommonSubscriber<String> commonSubscriber;
        // Course path: key names and value types here (itemsId and score as strings, the key
        // OrderID) differ from the shop path below, so each set has to match its own endpoint.
        if (productId == 0) {
            map.put("courseId", courseId);
            map.put("content", etCourseEvaluate.getText().toString());
            map.put("itemsId", itemId + "");
            map.put("OrderID", orderId);
            map.put("score", score + "");
            commonSubscriber = HttpManager.getCkApi().updateCourseCommentNew(CommonEncryptionUtils.getEncryptionMap(map)).compose(CkRxSchedulerHepler.<String>handleResult()).subscribeWith(new CommonSubscriber<String>() {
                @Override
                protected void onFail(String errorMsg, int status, boolean isNetError) {
                    spdialog.dismiss();
                }

                @Override
                protected void onSuccess(String s) {
                    success();
                }
            });
        } else {
            // Shop path: orderId and productId are sent as strings, score as an Integer.
            map.put("content", etCourseEvaluate.getText().toString());
            map.put("orderId", orderId + "");
            map.put("productId", productId + "");
            map.put("score", score);
            commonSubscriber = HttpManager.getCkApi().addShopComment(CommonEncryptionUtils.getEncryptionMap(map)).compose(CkRxSchedulerHepler.<String>handleResult()).subscribeWith(new CommonSubscriber<String>() {

                @Override
                protected void onFail(String errorMsg, int status, boolean isNetError) {
                    Toast.makeText(mContext, "评价失败", Toast.LENGTH_SHORT).show();
                    spdialog.dismiss();
                }

                @Override
                protected void onSuccess(String o) {
                    success();
                }
            });
        }
    }

    /**
     * Shared by both paths. It posts two MessageEvents so that listeners for REFRESH_MY_COURSE and
     * REFRESH_COURSE_MORE can reload, then returns result code 2 with isSuccess true to the caller
     * and closes the screen.
     */
    private void success() {
        EventBus.getDefault().post(new MessageEvent("REFRESH_MY_COURSE", null));
        EventBus.getDefault().post(new MessageEvent("REFRESH_COURSE_MORE", null));
        Toast.makeText(CourseEvaluateActivity.this, "评价成功", Toast.LENGTH_SHORT).show();
        setResult(2, new Intent().putExtra("isSuccess", true));
        finish();
    }

    /**
     * Layout id the base class uses for this screen's content.
     */
    @Override
    protected int getResViewId() {
        return R.layout.activity_course_evaluate;
    }
}
