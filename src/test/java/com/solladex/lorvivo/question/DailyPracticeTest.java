/*
 * Tests the daily practice flow reached from the question-bank tab that MockExamTest.bank opens:
 * the day's answering screen, handing in, the report and the list of practice days. The first test
 * answers one question and hands in through the popup's left button to reach the report. From the
 * report's QuestionIntelligenteFragment it opens the days list and picks a subject's day again.
 * The second test checks the popup shown when nothing was answered, after a second copy of the
 * screen is destroyed, to see that AppManager still reports the first.
 */
package com.solladex.lorvivo.question;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.solladex.lorvivo.AppRun;
import com.solladex.lorvivo.AppTest;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.personal.PersonalIntelligenteActivity;
import com.solladex.lorvivo.ui.activity.question.QuestionChallordayZproblemAct;
import com.solladex.lorvivo.ui.activity.question.QuestionEveryDayAct;
import com.solladex.lorvivo.ui.activity.question.fragment.QuestionIntelligenteFragment;
import com.taltevan.util.AppManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static com.solladex.lorvivo.question.QuestionBankTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Daily practice of the subject shown on the question-bank tab, handed in to a report, and the list of days. */
public class DailyPracticeTest extends AppTest {

    @Test
    public void dailyPracticeHandsInThenListsEachSubjectsDay() throws Exception {
        Activity main = MockExamTest.bank();
        main.findViewById(R.id.question_child_everyday).performClick();
        QuestionChallordayZproblemAct day = AppRun.follow(QuestionChallordayZproblemAct.class, 10000);
        // The day's id travels in the intent as DayId.
        assertEquals(71, day.getIntent().getIntExtra("DayId", 0));
        // questions are grouped by type: the single choice comes before the true/false one
        waitText(day, "极限 lim(x→0) sin x / x 等于");
        java.util.List<Fragment> pages = MockExamTest.pages(day);
        assertEquals(2, pages.size());
        // Only the first question is answered, so the hand-in popup below is expected to show 1.
        pages.get(0).getView().findViewById(R.id.check_b).performClick();
        // Half a second lets the answer register before handing in.
        AppRun.waitFor(() -> false, 500);

        day.findViewById(R.id.question_finish_up_job).performClick();
        waitText(day, "1");
        day.findViewById(R.id.pop_tv_left).performClick();
        PersonalIntelligenteActivity report = AppRun.follow(PersonalIntelligenteActivity.class, 10000);
        // The report opens with the subject's id passed as Charperid.
        assertEquals(4901, report.getIntent().getIntExtra("Charperid", 0));

        // the report's own page offers the days of practice
        Fragment[] page = new Fragment[1];
        // Polls until the report holds a QuestionIntelligenteFragment with a view, since it may
        // have none yet when the activity is followed.
        AppRun.waitFor(() -> {
            for (Fragment f : report.getSupportFragmentManager().getFragments()) {
                if (f instanceof QuestionIntelligenteFragment && f.getView() != null) {
                    page[0] = f;
                }
            }
            return page[0] != null;
        }, 10000);
        page[0].getView().findViewById(R.id.personal_everyday_exercise).performClick();
        QuestionEveryDayAct days = AppRun.follow(QuestionEveryDayAct.class, 10000);
        waitText(days, "大学英语（一）");
        PracticeTest.tap(waitText(days, "高等数学（一）"));
        QuestionChallordayZproblemAct again = AppRun.follow(QuestionChallordayZproblemAct.class, 10000);
        // Tapping that subject's row hands its question ids to the answering screen as one
        // comma-joined string.
        assertEquals("103,104", again.getIntent().getStringExtra("Questionstr"));
    }

    @Test
    public void handingInNothingOffersToLeave() throws Exception {
        Activity main = MockExamTest.bank();
        main.findViewById(R.id.question_child_everyday).performClick();
        QuestionChallordayZproblemAct day = AppRun.follow(QuestionChallordayZproblemAct.class, 10000);
        waitText(day, "极限 lim(x→0) sin x / x 等于");
        // a screen destroyed without finishing, as when the device turns, leaves AppManager
        ActivityController<QuestionChallordayZproblemAct> turned = Robolectric.buildActivity(QuestionChallordayZproblemAct.class, day.getIntent()).setup();
        turned.pause().stop().destroy();
        // AppManager must point back at the original screen once the copy is gone, since the
        // hand-in click that follows acts on it.
        assertSame(day, AppManager.getAppManager().currentActivity());
        day.findViewById(R.id.question_finish_up_job).performClick();
        waitText(day, "您一道题都没有做哦！相信自己！");
        day.findViewById(R.id.pop_tv_left).performClick();
        assertTrue(day.isFinishing());
        // Leaving through the left button finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(day).getResultCode());
    }
}
