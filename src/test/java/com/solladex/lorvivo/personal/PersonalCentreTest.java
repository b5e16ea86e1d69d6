/*
 * Covers the personal-centre screens reached from the logged-in main screen: feedback with a
 * photo, questions and answers, learning record, study report, my files and the student profile.
 * mine() logs in and lets the screen settle, and openFromMenu() also taps a row by its text
 * through MineTest.tapText. Backend answers come from BackendStandIn. Several tests replace one
 * endpoint's answer before logging in, so the screen reads the edited data. Each test then follows
 * the started activity with AppRun.follow and waits for texts with AppRun.texts.
 */
package com.solladex.lorvivo.personal;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.solladex.lorvivo.AppRun;
import com.solladex.lorvivo.AppTest;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.personal.FeedBackAct;
import com.solladex.lorvivo.ui.activity.personal.MineFilesActivity;
import com.solladex.lorvivo.ui.activity.personal.StudentProfileAct;
import com.solladex.lorvivo.ui.activity.personal.StudentProfileDetailsAct;
import com.solladex.lorvivo.ui.activity.personal.PersonalAnswersActivity;
import com.solladex.lorvivo.ui.activity.personal.PersonalIntelligenteActivity;
import com.solladex.lorvivo.ui.activity.personal.PersonalLearnRecordActivity;
import com.solladex.lorvivo.ui.activity.question.VipExplanationActivity;
import com.solladex.lorvivo.ui.activity.web.CommonX5WebActivity;
import com.solladex.lorvivo.ui.dialog.ExplainPop;
import com.solladex.lorvivo.util.common.MyUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import stubs.backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback, my questions and answers, learning record, study report. */
public class PersonalCentreTest extends AppTest {

    /** The main screen's mine tab, logged in, once the screen has settled. */
    static Activity mine() throws Exception {
        Activity main = LoginTest.loggedIn();
        // A fixed 300 ms pause, with no condition, gives the screen time after login.
        AppRun.waitFor(() -> false, 300);
        return main;
    }

    static Activity openFromMenu(String row) throws Exception {
        Activity main = mine();
        View screen = main.getWindow().getDecorView();
        // Waits up to 3 s for the row; the result is not checked, so the tap follows either way.
        AppRun.waitFor(() -> AppRun.texts(screen).contains(row), 3000);
        MineTest.tapText(screen, row);
        return main;
    }

    /** Too short a text is refused; a photo is uploaded, then the form is posted and the screen closes. */
    @Test
    public void feedbackWithPhoto() throws Exception {
        openFromMenu("投诉建议");
        FeedBackAct feedback = AppRun.follow(FeedBackAct.class, 10000);
        ((EditText) feedback.findViewById(R.id.et_feed_back)).setText("太短");
        feedback.findViewById(R.id.tv_submit).performClick();
        assertEquals("请最少填写五个字", ShadowToast.getTextOfLatestToast());

        // Storage permissions are granted before the photo slot is tapped, so the app's permission
        // check lets the picker start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView photos = feedback.findViewById(R.id.rv_select_photo);
        // Waits until the photo list has laid out its first cell, which is then tapped.
        AppRun.waitFor(() -> photos.getChildCount() > 0, 3000);
        photos.getChildAt(0).findViewById(R.id.img_photo).performClick();
        // The picker was started for a result, and its intent is needed to answer it.
        Intent picker = shadowOf(feedback).getNextStartedActivityForResult().intent;
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        // A small file at a real path gives the upload something to send.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setMimeType("image/png");
        // putIntentResult packs the chosen media into a result intent, and receiveResult delivers
        // it as if the picker had returned RESULT_OK.
        shadowOf(feedback).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The list must grow to two items once the picked photo is added.
        AppRun.waitFor(() -> photos.getAdapter().getItemCount() == 2, 3000);

        ((EditText) feedback.findViewById(R.id.et_feed_back)).setText("视频播放时会卡顿");
        // Lets pending work run after the text change before submitting.
        AppRun.waitFor(() -> false, 100);
        feedback.findViewById(R.id.tv_submit).performClick();
        // The screen has to finish within 10 s, and exactly one upload request must have reached
        // the feedback endpoint.
        assertTrue(AppRun.waitFor(feedback::isFinishing, 10000));
        assertEquals(1, BackendStandIn.received("live/oneline/uploadFeedbackNoLogin.do").size());
        assertEquals("谢谢提交，您的反馈我们会尽快修改！", ShadowToast.getTextOfLatestToast());
    }

    /** My questions (delete one), my answers, replies to me and notices with their unread count. */
    @Test
    public void myQuestionsAnswersRepliesNotices() throws Exception {
        Activity main = mine();
        main.findViewById(R.id.personal_answers_layout).performClick();
        PersonalAnswersActivity answers = AppRun.follow(PersonalAnswersActivity.class, 10000);
        View screen = answers.getWindow().getDecorView();
        // the notices tab shows the unread count
        assertTrue(AppRun.waitFor(() -> AppRun.texts(screen).containsAll(Arrays.asList("函数的极限怎么求？", "3")), 10000));
        XTabLayout tabs = answers.findViewById(R.id.personal_answers_tablayout);
        String[] shown = {"先化简再代入", "思路正确", "考试报名开始通知"};
        // Tabs 1 to 3 are checked in turn, each against shown[i - 1]: answers, replies, then
        // notices.
        for (int i = 1; i <= 3; i++) {
            tabs.getTabAt(i).select();
            String text = shown[i - 1];
            assertTrue(text, AppRun.waitFor(() -> AppRun.texts(screen).contains(text), 10000));
        }

        // deleting my question asks first, then removes it
        tabs.getTabAt(0).select();
        // showing the tab again reloads its list: the rows are back once the answer is in
        assertTrue(AppRun.waitFor(() -> screen.findViewById(R.id.item_question_answers_delete) != null, 10000));
        screen.findViewById(R.id.item_question_answers_delete).performClick();
        // The delete tap opens a confirmation dialog, and only the tap on "确认" removes the
        // question.
        Dialog confirm = ShadowDialog.getLatestDialog();
        MineTest.tapText(confirm.getWindow().getDecorView(), "确认");
        assertTrue(AppRun.waitFor(() -> !AppRun.texts(screen).contains("函数的极限怎么求？"), 10000));
    }

    /** A user who has asked nothing yet sees that there is no data, not an endless spinner. */
    @Test
    public void myQuestionsNoneYet() throws Exception {
        // An empty first page, with total 0 and no records, is what a user with no questions
        // receives.
        BackendStandIn.put("app/problem/getProblemListByUserId", "{\"status\":200,\"msg\":\"\",\"data\":{\"total\":0,\"pages\":0,\"records\":[]}}");
        Activity main = mine();
        main.findViewById(R.id.personal_answers_layout).performClick();
        View screen = AppRun.follow(PersonalAnswersActivity.class, 10000).getWindow().getDecorView();
        assertTrue(AppRun.waitFor(() -> AppRun.texts(screen).contains("暂无数据"), 10000));
    }

    /** The learning record shows the server's totals and the course videos. */
    @Test
    public void learningRecord() throws Exception {
        Activity main = mine();
        main.findViewById(R.id.personal_look_more).performClick();
        PersonalLearnRecordActivity record = AppRun.follow(PersonalLearnRecordActivity.class, 10000);
        View screen = record.getWindow().getDecorView();
        // Every one of these totals and the course name must come from the learning-record stub
        // data.
        assertTrue(AppRun.waitFor(() -> AppRun.texts(screen).containsAll(Arrays.asList("3天", "40", "75%", "2小时", "高等数学精讲班")), 10000));
    }

    /** The learning record's explanation popup, closed by its button, reports to its listener once. */
    @Test
    public void learningRecordExplanationClosesOnce() throws Exception {
        Activity main = mine();
        main.findViewById(R.id.personal_look_more).performClick();
        PersonalLearnRecordActivity record = AppRun.follow(PersonalLearnRecordActivity.class, 10000);
        // A one-element array lets the listener lambda count calls.
        int[] closed = {0};
        new ExplainPop(record, () -> closed[0]++).showAsDropDown(record.findViewById(R.id.itl_explain), null);
        // Taps the popup's close button through the latest popup window.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popgg_btn_No).performClick();
        AppRun.waitFor(() -> false, 300);
        // After the pause the listener must have run exactly once, not once per close path.
        assertEquals(1, closed[0]);
    }

    /** The study report is for VIP users only; a VIP user sees a tab per subject with the experts' advice. */
    @Test
    public void studyReportIsVipOnly() throws Exception {
        openFromMenu("学习报告");
        // Without a VIP answer, the menu row leads to VipExplanationActivity along with the toast.
        AppRun.follow(VipExplanationActivity.class, 10000);
        assertTrue(ShadowToast.showedToast("开通成考会员后可享受学习智能分析报告！"));
    }

    @Test
    public void studyReportForVip() throws Exception {
        // this test's own answer makes the user a question-bank VIP
        BackendStandIn.put("app/userHtml/getIsVipByPhone",
                "{\"status\":200,\"msg\":\"\",\"data\":{\"tikuVipEndTime\":\"2030-01-01\",\"ifTikuVip\":1,\"isSignCk\":0}}");
        Activity main = LoginTest.loggedIn();
        // Waits until the app records the user as a question-bank VIP, because the report row
        // behaves differently before then.
        assertTrue(AppRun.waitFor(MyUtils::isBuyQuestionVip, 10000));
        MineTest.tapText(main.getWindow().getDecorView(), "学习报告");
        PersonalIntelligenteActivity report = AppRun.follow(PersonalIntelligenteActivity.class, 10000);
        View screen = report.getWindow().getDecorView();
        assertTrue(AppRun.waitFor(() -> AppRun.texts(screen).containsAll(Arrays.asList(
                "高等数学（一）", "高等数学（二）", "→1.多做极限和导数的练习")), 10000));
    }

    /** My files list the bought file packs and course materials; a pack opens in the web view. */
    @Test
    public void myFiles() throws Exception {
        Activity main = mine();
        main.findViewById(R.id.ll_mine_files).performClick();
        MineFilesActivity files = AppRun.follow(MineFilesActivity.class, 10000);
        View screen = files.getWindow().getDecorView();
        assertTrue(AppRun.waitFor(() -> AppRun.texts(screen).containsAll(Arrays.asList("高数真题汇编", "英语词汇手册")), 10000));
        MineTest.tapText(screen, "高数真题汇编");
        Intent web = shadowOf(files).getNextStartedActivity();
        assertEquals(CommonX5WebActivity.class.getName(), web.getComponent().getClassName());
        // pageId is the Base64 of "71" with NO_WRAP, so no line break trails the value.
        assertTrue(web.getStringExtra("Url").endsWith("pageId=" + Base64.encodeToString("71".getBytes(), Base64.NO_WRAP)));
    }

    /** The student profile shows the registration, and its payment details open from it. */
    @Test
    public void studentProfile() throws Exception {
        openFromMenu("学员档案");
        StudentProfileAct profile = AppRun.follow(StudentProfileAct.class, 10000);
        View screen = profile.getWindow().getDecorView();
        assertTrue(AppRun.waitFor(() -> AppRun.texts(screen).containsAll(Arrays.asList(
                "王小明", "2024年成人高考报名信息", "已缴费", "浙江大学", "2024-02-01")), 10000));
        // The payment-details row opens the details screen, which shows the category, time, amount
        // and method.
        screen.findViewById(R.id.item_fl_payment_details).performClick();
        StudentProfileDetailsAct details = AppRun.follow(StudentProfileDetailsAct.class, 10000);
        View detail = details.getWindow().getDecorView();
        assertTrue(AppRun.waitFor(() -> AppRun.texts(detail).containsAll(Arrays.asList("缴费类别：学费", "2024-02-02", "3200", "微信")), 10000));
    }

    /** A payment whose time holds only a date shows that date. */
    @Test
    public void studentPaymentWithDateOnly() throws Exception {
        String info = new String(Files.readAllBytes(new File("stubs/backend/data/tiku/student/getStudentPayInfo2.do.json").toPath()), "UTF-8");
        // Only the payment time is changed, to a date with no clock part.
        BackendStandIn.put("tiku/student/getStudentPayInfo2.do", info.replace("\"time\":\"2024-02-02 10:00:00\"", "\"time\":\"2024-02-03\""));
        openFromMenu("学员档案");
        StudentProfileAct profile = AppRun.follow(StudentProfileAct.class, 10000);
        View screen = profile.getWindow().getDecorView();
        assertTrue(AppRun.waitFor(() -> AppRun.texts(screen).contains("2024年成人高考报名信息"), 10000));
        screen.findViewById(R.id.item_fl_payment_details).performClick();
        View detail = AppRun.follow(StudentProfileDetailsAct.class, 10000).getWindow().getDecorView();
        assertTrue(AppRun.waitFor(() -> AppRun.texts(detail).containsAll(Arrays.asList("缴费类别：学费", "2024-02-03")), 10000));
    }

    /** Without a registration the profile offers to sign up. */
    @Test
    public void studentProfileWithoutRegistration() throws Exception {
        // An empty V list is the answer for a user with no registration.
        BackendStandIn.put("tiku/student/getStudentPayInfo2.do", "{\"S\":\"1\",\"msg\":\"\",\"V\":[]}");
        openFromMenu("学员档案");
        StudentProfileAct profile = AppRun.follow(StudentProfileAct.class, 10000);
        View screen = profile.getWindow().getDecorView();
        assertTrue(AppRun.waitFor(() -> AppRun.texts(screen).containsAll(Arrays.asList("您还未报名考试", "现在报名")), 10000));
        // The sign-up banner must be visible along with the sign-up text.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.img_apply_banner).getVisibility());
    }
}
