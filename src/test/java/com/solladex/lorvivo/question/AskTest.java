/*
 * Runs the home page's Q&A channel end to end: a logged-in main screen selects the channel, posts
 * a question through AllAskQuestionActivity, opens an existing question's answers and replies to
 * one of them. It imports tab, waitText and row from QuestionBankTest, so every lookup matches a
 * visible text view in the current window and fails with the screen's texts after 10 seconds.
 */
package com.solladex.lorvivo.question;

import android.app.Activity;
import android.widget.EditText;

import com.androidkun.xtablayout.XTabLayout;
import com.solladex.lorvivo.AppRun;
import com.solladex.lorvivo.AppTest;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.search.AllAskQuestionActivity;
import com.solladex.lorvivo.ui.activity.search.AllQuestionAnswersDetailActivity;
import com.solladex.lorvivo.ui.activity.search.QuestionAnswerReplyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.solladex.lorvivo.question.QuestionBankTest.row;
import static com.solladex.lorvivo.question.QuestionBankTest.tab;
import static com.solladex.lorvivo.question.QuestionBankTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home page's Q&A channel: asking a question, a question's answers, replying to one. */
public class AskTest extends AppTest {

    @Test
    public void askThenReadAndReplyToAnAnswer() throws Exception {
        Activity main = SearchTest.loggedIn();
        // tab only finds the button; the click is made here, and the pause lets the home page
        // settle before its channel tabs are read.
        tab(main, "首页").performClick();
        AppRun.waitFor(() -> false, 300);
        XTabLayout channels = main.findViewById(R.id.home_channel_tablayout);
        // The channel is chosen by position, so the title check stops the test from silently
        // selecting a different channel.
        assertEquals("问答", channels.getTabAt(4).getText().toString());
        channels.getTabAt(4).select();
        waitText(main, "专升本高数一般考哪些章节？");

        main.findViewById(R.id.btn_ask_question).performClick();
        AllAskQuestionActivity ask = AppRun.follow(AllAskQuestionActivity.class, 10000);
        EditText input = ask.findViewById(R.id.ask_question_input);
        input.setText("极限");
        // A two-character question is refused with a toast and the screen stays open; the longer
        // one is accepted, closes the screen and shows the success toast.
        ask.findViewById(R.id.ask_question_commit).performClick();
        assertEquals("不能输入少于5个文字", ShadowToast.getTextOfLatestToast());
        input.setText("洛必达法则什么时候能用？");
        ask.findViewById(R.id.ask_question_commit).performClick();
        assertTrue(AppRun.waitFor(ask::isFinishing, 10000));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // row climbs from the question's title to its list item, whose click opens the question's
        // answers.
        row(waitText(main, "专升本高数一般考哪些章节？")).performClick();
        AllQuestionAnswersDetailActivity detail = AppRun.follow(AllQuestionAnswersDetailActivity.class, 10000);
        PracticeTest.tap(waitText(detail, "极限、导数、积分是重点。"));
        QuestionAnswerReplyActivity reply = AppRun.follow(QuestionAnswerReplyActivity.class, 10000);
        // The reply is tied to the tapped answer through the "parentId" extra, passed as a string.
        assertEquals("61", reply.getIntent().getStringExtra("parentId"));
        ((EditText) reply.findViewById(R.id.question_reply_edit)).setText("谢谢老师的解答！");
        reply.findViewById(R.id.question_reply_commit).performClick();
        assertTrue(AppRun.waitFor(reply::isFinishing, 10000));
    }
}
