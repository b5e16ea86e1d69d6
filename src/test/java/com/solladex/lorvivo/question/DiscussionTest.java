/*
 * Follows a chapter practice question into its discussion: on the practice screen, the first
 * question page's help button opens QuestionSocialActivity, which lists the answers and their
 * count, and its reply area opens QuestionAnswerReplyActivity to post a new answer. Screens are
 * reached with AppRun.follow and texts found with QuestionBankTest.waitText.
 */
package com.solladex.lorvivo.question;

import android.app.Activity;
import android.widget.EditText;

import com.solladex.lorvivo.AppRun;
import com.solladex.lorvivo.AppTest;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.question.QuestionSocialActivity;
import com.solladex.lorvivo.ui.activity.question.QuestionZgroupsActivitySkin;
import com.solladex.lorvivo.ui.activity.search.QuestionAnswerReplyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.solladex.lorvivo.question.QuestionBankTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The discussion of a practice question: its answers, and answering it. */
public class DiscussionTest extends AppTest {

    @Test
    public void questionDiscussionListsAnswersAndTakesOne() throws Exception {
        Activity main = MockExamTest.bank();
        PracticeTest.tap(waitText(main, "第一章 函数与极限"));
        QuestionZgroupsActivitySkin practice = AppRun.follow(QuestionZgroupsActivitySkin.class, 10000);
        waitText(practice, "函数 y=x² 是偶函数。");
        // The help button sits inside the first question fragment's view, not in the activity's
        // own layout, so it is reached through MockExamTest.pages.
        MockExamTest.pages(practice).get(0).getView().findViewById(R.id.zuoti_teacher_help).performClick();
        QuestionSocialActivity social = AppRun.follow(QuestionSocialActivity.class, 10000);
        waitText(social, "偶函数满足 f(-x)=f(x)，图像关于 y 轴对称。");
        waitText(social, "2 条回答");

        social.findViewById(R.id.question_detail_reply_layout).performClick();
        QuestionAnswerReplyActivity reply = AppRun.follow(QuestionAnswerReplyActivity.class, 10000);
        // The new answer is tied to the question by the "multimediaId" extra, passed as a string.
        assertEquals("103", reply.getIntent().getStringExtra("multimediaId"));
        EditText edit = reply.findViewById(R.id.question_reply_edit);
        // An all-digit answer is refused with a toast and the screen stays open; text with other
        // characters is posted, the screen closes and the success toast follows.
        edit.setText("123");
        reply.findViewById(R.id.question_reply_commit).performClick();
        assertEquals("不能输入纯数字", ShadowToast.getTextOfLatestToast());
        edit.setText("把 -x 代入即可验证。");
        reply.findViewById(R.id.question_reply_commit).performClick();
        assertTrue(AppRun.waitFor(reply::isFinishing, 10000));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }
}
