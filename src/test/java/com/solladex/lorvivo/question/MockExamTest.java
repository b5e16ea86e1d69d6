/*
 * Tests mock exams and past papers from the question-bank tab against BackendStandIn: paying coins
 * to start, the countdown and handing in. bank is the shared entry for these tests and for
 * DailyPracticeTest. It picks an intention, logs in and opens the tab, in that order, then waits
 * for the first chapter. pages collects the question fragments of an answering screen so a test
 * can answer each one in turn. Coin balances are checked in ACacheUtil's cached account after each
 * step that spends or refuses coins.
 */
package com.solladex.lorvivo.question;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solladex.lorvivo.AppRun;
import com.solladex.lorvivo.AppTest;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.home.xb.XBCenterAct;
import com.solladex.lorvivo.ui.activity.personal.PersonalIntelligenteActivity;
import com.solladex.lorvivo.ui.activity.question.QuestionTestInterfaceActivity;
import com.solladex.lorvivo.ui.activity.question.QuestionTestPagerActivity;
import com.solladex.lorvivo.ui.activity.question.QuestionTheTestActivitySkin;
import com.solladex.lorvivo.ui.dialog.QuestionPop;
import com.solladex.lorvivo.util.data.ACacheUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendStandIn;

import static com.solladex.lorvivo.question.QuestionBankTest.tab;
import static com.solladex.lorvivo.question.QuestionBankTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mock exams from the question-bank tab: paper list, intro, paying coins to start, the timer, handing in. */
public class MockExamTest extends AppTest {

    /** Picks an intention, logs in, and shows the question-bank tab with its chapters. */
    static Activity bank() throws Exception {
        Activity main = AppRun.toMain();
        QuestionBankTest.pickIntention(main);
        SearchTest.logIn(main);
        // tab returns the tab's view, which is clicked here to open the question bank.
        tab(main, "题库").performClick();
        // Waiting for the first chapter title makes sure the tab's data has loaded before a test
        // taps its buttons.
        waitText(main, "第一章 函数与极限");
        return main;
    }

    /** The question pages an answering screen holds, in order. */
    static List<Fragment> pages(androidx.fragment.app.FragmentActivity activity) {
        List<Fragment> pages = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Matching on the class-name prefix takes every question page type at once, in the
            // fragment manager's order.
            if (f.getClass().getSimpleName().startsWith("QuestionZti")) {
                pages.add(f);
            }
        }
        return pages;
    }

    @Test
    public void mockExamCostsCoinsRunsATimerAndHandsIn() throws Exception {
        // The login answer is replaced with 250 coins and no question-bank VIP, so starting the
        // paper below costs coins: 250 - 100 = 150.
        BackendStandIn.put("app/userLogin/userSMSFlashRegistLoginNoLogin", "{\"status\":200,\"msg\":\"\",\"data\":{\"id\":1001,"
                + "\"account\":\"13800000001\",\"token\":\"token-1001\",\"nickName\":\"小明\",\"phone\":\"13800000001\",\"xkwMoney\":250,\"ifTikuVip\":0,\"orderDetial\":{\"config\":\"\"}}}");
        Activity main = bank();
        main.findViewById(R.id.question_child_simulation).performClick();
        QuestionTestPagerActivity papers = AppRun.follow(QuestionTestPagerActivity.class, 10000);
        waitText(papers, "高等数学（一）模拟卷二");
        // Waiting for the second title first makes sure the list has loaded; tapping the first
        // paper's row then opens its intro.
        PracticeTest.tap(waitText(papers, "高等数学（一）模拟卷一"));
        QuestionTestInterfaceActivity intro = AppRun.follow(QuestionTestInterfaceActivity.class, 10000);
        // The paper list closes itself when the intro opens.
        assertTrue(papers.isFinishing());
        waitText(intro, "90分钟");
        waitText(intro, "4920人");
        // the paper's questions load behind a spinner; it starts once they are in
        assertTrue(AppRun.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 10000));

        // not a VIP: starting costs 100 coins, taken once the backend accepts
        intro.findViewById(R.id.tif_btstart).performClick();
        // This is the coin-cost text of the confirm popup, with its leading space.
        waitText(intro, " 学币开启本次练习");
        intro.findViewById(R.id.cv_ok).performClick();
        QuestionTheTestActivitySkin exam = AppRun.follow(QuestionTheTestActivitySkin.class, 10000);
        // The cached account now holds 250 coins less the 100 spent on starting, which is 150.
        assertEquals(150, (int) ACacheUtil.getInstance().getAccount().getXkwMoney());
        waitText(exam, "函数 f(x)=x³ 在 x=0 处的导数为");

        // the timer counts down from the paper's 90 minutes and stops while paused
        TextView clock = exam.findViewById(R.id.question_countdown_time);
        // Waits until the clock has left 01:30:00 and reads 01:29:xx, which shows it has counted
        // down at least one second.
        assertTrue(AppRun.waitFor(() -> !"01:30:00".contentEquals(clock.getText()) && clock.getText().toString().startsWith("01:29:"), 10000));
        // Tapping the countdown pauses it, so two seconds later the shown time must be unchanged.
        exam.findViewById(R.id.question_countdown).performClick();
        String paused = clock.getText().toString();
        AppRun.waitFor(() -> false, 2000);
        assertEquals(paused, clock.getText().toString());

        List<Fragment> pages = pages(exam);
        assertEquals(2, pages.size());
        // A is picked on both questions, with a pause after each so the answers register before
        // handing in.
        pages.get(0).getView().findViewById(R.id.check_a).performClick();
        AppRun.waitFor(() -> false, 500);
        pages.get(1).getView().findViewById(R.id.check_a).performClick();
        AppRun.waitFor(() -> false, 500);
        exam.findViewById(R.id.question_finish_up_job).performClick();
        // The hand-in confirmation shows the app's commit-papers string, and its right button
        // submits.
        waitText(exam, exam.getString(R.string.mian_commit_Papers));
        exam.findViewById(R.id.pop_tv_right).performClick();
        PersonalIntelligenteActivity report = AppRun.follow(PersonalIntelligenteActivity.class, 10000);
        // The report receives the paper's id, 801, as PaperId.
        assertEquals(801, report.getIntent().getIntExtra("PaperId", 0));
    }

    @Test
    public void pastPapersWithTooFewCoinsSendToTheCoinCentre() throws Exception {
        Activity main = bank();
        // The past-papers button opens the same paper list, told apart by its title.
        main.findViewById(R.id.question_child_test_before_img).performClick();
        QuestionTestPagerActivity papers = AppRun.follow(QuestionTestPagerActivity.class, 10000);
        assertEquals(papers.getString(R.string.paper_ccviewcontext), ((TextView) papers.findViewById(R.id.main_top_title)).getText().toString());
        PracticeTest.tap(waitText(papers, "高等数学（一）模拟卷一"));
        QuestionTestInterfaceActivity intro = AppRun.follow(QuestionTestInterfaceActivity.class, 10000);
        assertEquals("历年真题", ((TextView) intro.findViewById(R.id.main_top_title)).getText().toString());
        intro.findViewById(R.id.tif_btstart).performClick();
        // The default login leaves too few coins, so the popup's OK leads to the coin centre
        // instead of the exam.
        waitText(intro, "学币不足，请获取更多学币");
        intro.findViewById(R.id.cv_ok).performClick();
        AppRun.follow(XBCenterAct.class, 10000);
        // Nothing is spent: the cached account still holds 20 coins, and the start button stays
        // visible for another try.
        assertEquals(20, (int) ACacheUtil.getInstance().getAccount().getXkwMoney());
        assertNotEquals(View.GONE, intro.findViewById(R.id.tif_btstart).getVisibility());
    }

    /** The exam's pause popup, closed by its continue button, reports to the exam once. */
    @Test
    public void pausePopupContinueReportsOnce() throws Exception {
        Activity main = AppRun.toMain();
        int[] resumed = {0};
        // The callback counts each call to the continue action; the two strings are the progress
        // and the countdown texts the popup shows.
        new QuestionPop(main, () -> resumed[0]++).showAsDropDown(main.getWindow().getDecorView(), "当前做题进度0/2", "倒计时01:29:00");
        // Robolectric's shadow application keeps the latest PopupWindow, whose content view holds
        // the buttons.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("继续答题", ((TextView) pop.findViewById(R.id.popgg_btn_No)).getText().toString());
        pop.findViewById(R.id.popgg_btn_No).performClick();
        AppRun.waitFor(() -> false, 300);
        // Exactly one call is expected, so a second report from the same click would fail here.
        assertEquals(1, resumed[0]);
    }
}
