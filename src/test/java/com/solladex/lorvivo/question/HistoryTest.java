/*
 * Redoes a paper from the practice history. The history list opens the paper's intro, which loads
 * the questions behind a loading dialog; starting then opens the answering screen in answer mode.
 * The test checks that the hand-in button is hidden and that the account's coins, read from
 * ACacheUtil, stay at their starting amount.
 */
package com.solladex.lorvivo.question;

import android.app.Activity;
import android.view.View;

import com.solladex.lorvivo.AppRun;
import com.solladex.lorvivo.AppTest;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.question.QuestionRecordActivity;
import com.solladex.lorvivo.ui.activity.question.QuestionTestInterfaceActivity;
import com.solladex.lorvivo.ui.activity.question.QuestionTheTestActivitySkin;
import com.solladex.lorvivo.util.data.ACacheUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.solladex.lorvivo.question.QuestionBankTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The practice history of the question-bank tab, and redoing a paper from it. */
public class HistoryTest extends AppTest {

    @Test
    public void historyRedoesAPaperWithoutCoinsOrHandIn() throws Exception {
        Activity main = MockExamTest.bank();
        main.findViewById(R.id.question_child_history).performClick();
        QuestionRecordActivity history = AppRun.follow(QuestionRecordActivity.class, 10000);
        PracticeTest.tap(waitText(history, "高等数学（一）模拟卷一"));
        QuestionTestInterfaceActivity intro = AppRun.follow(QuestionTestInterfaceActivity.class, 10000);
        waitText(intro, "90分钟");
        // the paper's questions load behind a spinner; it starts once they are in
        assertTrue(AppRun.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 10000));
        // a redo of one's own paper costs no coins (the user has 20) and opens the answers
        intro.findViewById(R.id.tif_btstart).performClick();
        QuestionTheTestActivitySkin exam = AppRun.follow(QuestionTheTestActivitySkin.class, 10000);
        // An "IsAnwer" value of 1 puts the answering screen in answer mode; 0 is what getIntExtra
        // gives when the extra is missing.
        assertEquals(1, exam.getIntent().getIntExtra("IsAnwer", 0));
        waitText(exam, "函数 f(x)=x³ 在 x=0 处的导数为");
        // GONE rather than INVISIBLE is required, so the hand-in button takes no space and cannot
        // be pressed.
        assertEquals(View.GONE, exam.findViewById(R.id.question_finish_up_job).getVisibility());
        assertEquals(20, (int) ACacheUtil.getInstance().getAccount().getXkwMoney());
    }
}
