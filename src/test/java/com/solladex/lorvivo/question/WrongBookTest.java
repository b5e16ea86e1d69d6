/*
 * Robolectric tests of the wrong-question book and of the collections, both reached from the
 * screen that MockExamTest.bank returns. Each entry opens QuestionCollectionOrDelActivity, which
 * lists chapters; tapping a chapter opens QuestionZcollectionOrDelAct with the chapter's question
 * ids in the Questionstr extra, every id followed by a comma. The last test starts the book
 * directly while signed out and expects the retry text.
 */
package com.solladex.lorvivo.question;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.solladex.lorvivo.AppRun;
import com.solladex.lorvivo.AppTest;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.question.QuestionCollectionOrDelActivity;
import com.solladex.lorvivo.ui.activity.question.QuestionZcollectionOrDelAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.solladex.lorvivo.question.QuestionBankTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The wrong-question book and the collections of the subject shown on the question-bank tab. */
public class WrongBookTest extends AppTest {

    @Test
    public void wrongBookListsChaptersAndRemovesAMasteredQuestion() throws Exception {
        Activity main = MockExamTest.bank();
        main.findViewById(R.id.question_child_wrong).performClick();
        QuestionCollectionOrDelActivity book = AppRun.follow(QuestionCollectionOrDelActivity.class, 10000);
        waitText(book, "错题数：2");
        // only the chapters of the subject shown
        assertFalse(AppRun.texts(book.getWindow().getDecorView()).contains("Unit 1 阅读"));
        PracticeTest.tap(waitText(book, "第一章 函数与极限"));
        QuestionZcollectionOrDelAct wrong = AppRun.follow(QuestionZcollectionOrDelAct.class, 10000);
        // by question type: the single choice first
        assertEquals("104,103,", wrong.getIntent().getStringExtra("Questionstr"));
        waitText(wrong, "函数 y=x² 是偶函数。");
        // Two pages, one for each id in the extra.
        assertEquals(2, MockExamTest.pages(wrong).size());
        // the question shown can be collected here, and the spinner goes once the server agrees
        View collect = wrong.findViewById(R.id.question_collection_linear);
        assertEquals(View.VISIBLE, collect.getVisibility());
        collect.performClick();
        // The button's label turns to the cancel text only after the collect request succeeds; the
        // waiting dialog must then be closed.
        waitText(wrong, wrong.getString(R.string.collection_cancel));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        wrong.findViewById(R.id.question_remove_question).performClick();
        // A short pause lets the removal update the pager before its text is checked.
        AppRun.waitFor(() -> false, 300);
        waitText(wrong, "极限 lim(x→0) sin x / x 等于");
        // the removal is sent on leaving
        wrong.findViewById(R.id.zuoti_back).performClick();
        // The removal request goes out on the back tap, and the success toast follows after the
        // screen finishes.
        assertTrue(AppRun.waitFor(wrong::isFinishing, 10000));
        assertEquals(wrong.getString(R.string.mian_remove_wrong_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collectionsOpenTheCollectedQuestions() throws Exception {
        Activity main = MockExamTest.bank();
        main.findViewById(R.id.question_child_collection).performClick();
        QuestionCollectionOrDelActivity book = AppRun.follow(QuestionCollectionOrDelActivity.class, 10000);
        waitText(book, "共1题");
        PracticeTest.tap(waitText(book, "第二章 导数与微分"));
        QuestionZcollectionOrDelAct collected = AppRun.follow(QuestionZcollectionOrDelAct.class, 10000);
        // A single collected question still ends with a comma.
        assertEquals("104,", collected.getIntent().getStringExtra("Questionstr"));
        // The default of -1 would expose a missing extra; collections pass Litype 0, while the
        // last test uses 2.
        assertEquals(0, collected.getIntent().getIntExtra("Litype", -1));
    }

    @Test
    public void signedOutBookShowsTheRetryInsteadOfLoadingForever() throws Exception {
        Activity main = AppRun.toMain();
        // Started directly without a login, the book has to show the retry text instead of its
        // loading state.
        Activity book = AppRun.start(new Intent(main, QuestionCollectionOrDelActivity.class).putExtra("Litype", 2));
        waitText(book, book.getString(R.string.main_retry));
    }
}
