/*
 * Tests chapter practice from the question-bank tab: opening a chapter, collecting a question,
 * answering, submitting and reading the score report. The test reaches the tab in the same steps
 * as MockExamTest.bank, opens the chapter through tap, then answers the two question fragments of
 * the practice screen. The submit answer is served by BackendStandIn, and the report's rate,
 * rating and diligence text are checked against it. The test also checks the chapter's answered
 * ids kept in LocalDataUtils.
 */
package com.solladex.lorvivo.question;

import android.app.Activity;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.solladex.lorvivo.AppRun;
import com.solladex.lorvivo.AppTest;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.personal.PersonalIntelligenteActivity;
import com.solladex.lorvivo.ui.activity.question.QuestionZgroupsActivitySkin;
import com.solladex.lorvivo.ui.activity.question.fragment.QuestionIntelligenteFragment;
import com.solladex.lorvivo.ui.activity.question.fragment.QuestionZtiJudgeFragment;
import com.solladex.lorvivo.ui.activity.question.fragment.QuestionZtiSingleFragment;
import com.solladex.lorvivo.util.data.LocalDataUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendStandIn;

import static com.solladex.lorvivo.home.CourseTest.fragment;
import static com.solladex.lorvivo.question.QuestionBankTest.tab;
import static com.solladex.lorvivo.question.QuestionBankTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Chapter practice: answer the chapter's questions, submit, read the score report. */
public class PracticeTest extends AppTest {

    /** Taps the nearest view around a text that takes clicks, as a person taps a row. */
    static void tap(View view) {
        // Climbs the parents until it finds a view with a click listener, so the text must sit
        // inside something clickable for the climb to stop.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    @Test
    public void chapterPracticeSubmitsToAScoreReport() throws Exception {
        Activity main = AppRun.toMain();
        QuestionBankTest.pickIntention(main);
        SearchTest.logIn(main);
        tab(main, "题库").performClick();
        // waitText returns the view showing the chapter title, and tap clicks the clickable row
        // around it.
        tap(waitText(main, "第一章 函数与极限"));
        QuestionZgroupsActivitySkin practice = AppRun.follow(QuestionZgroupsActivitySkin.class, 10000);
        waitText(practice, "函数 y=x² 是偶函数。");
        // collecting the question shown marks it collected
        practice.findViewById(R.id.question_collection_linear).performClick();
        // After collecting, the button shows the cancel-collection string.
        waitText(practice, practice.getString(R.string.collection_cancel));
        List<Fragment> pages = new ArrayList<>();
        for (Fragment f : practice.getSupportFragmentManager().getFragments()) {
            // Only the judge and single-choice pages are kept; the screen's other fragments are
            // skipped.
            if (f instanceof QuestionZtiJudgeFragment || f instanceof QuestionZtiSingleFragment) {
                pages.add(f);
            }
        }
        assertEquals(2, pages.size());
        // right on the first (A, 正确), which moves on by itself; wrong on the second (A, 0)
        pages.get(0).getView().findViewById(R.id.check_a).performClick();
        ViewPager pager = practice.findViewById(R.id.zuo_groupsViewPager);
        // A right answer moves the pager to the second page by itself within three seconds.
        assertTrue(AppRun.waitFor(() -> pager.getCurrentItem() == 1, 3000));
        pages.get(1).getView().findViewById(R.id.check_a).performClick();
        // A short wait lets the wrong answer register before submitting.
        AppRun.waitFor(() -> false, 300);

        // one of two right scores 50, the middle of the five levels
        BackendStandIn.put("app/currentState/saveUserCurrentStateForAppSubmit", "{\"status\":200,\"msg\":\"\",\"data\":{\"usedTime\":95,\"reportId\":7,"
                + "\"selectedQuestionIds\":2,\"examScore\":50.0,\"didQuestionIds\":2,\"answerCorrectNum\":1,\"doTypeId\":1,\"userColligationScore\":{\"userId\":1001,"
                + "\"courseId\":1,\"subcourseId\":4901,\"subcourseName\":\"高等数学（一）\",\"chapterColligationScore\":50,\"lastExamScore\":50.0,\"finalColligationScore\":50}}}");
        // Submitting posts the answers and opens the report, passing the chapter's id as
        // Charperid.
        practice.findViewById(R.id.question_finish_up_job).performClick();
        PersonalIntelligenteActivity report = AppRun.follow(PersonalIntelligenteActivity.class, 10000);
        assertEquals(49011, report.getIntent().getIntExtra("Charperid", 0));
        String questions = report.getString(R.string.evaluation_question);
        // The summary line joins the counts with the app's word for questions: one wrong, none
        // left undone.
        waitText(report, "做错1" + questions + ",未做0" + questions);
        // The rate shown is the served examScore of 50.0, written without decimals.
        assertEquals("50", ((TextView) report.findViewById(R.id.eval_corrate)).getText().toString());
        View page = fragment(report, QuestionIntelligenteFragment.class).getView();
        // A score of 50 gives three stars and the third diligence text.
        assertEquals(3, (int) ((RatingBar) page.findViewById(R.id.appraise)).getRating());
        assertEquals(report.getString(R.string.evaluate_diligence_index3), ((TextView) page.findViewById(R.id.textView3)).getText().toString());
        // the answers done are kept against the chapter, in the order they were given
        assertEquals("103,104,", LocalDataUtils.getInstance().getDidChaptId(49011));
    }
}
