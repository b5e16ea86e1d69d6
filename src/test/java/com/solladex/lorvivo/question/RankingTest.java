/*
 * Logs in, opens the study ranking from the mine tab and checks its two-page pager. The first page
 * is read as shown, and a tap on the day switch moves to the second page. On both pages the order
 * of two entries is compared and the logged-in user's own name must be absent.
 */
package com.solladex.lorvivo.question;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.solladex.lorvivo.AppRun;
import com.solladex.lorvivo.AppTest;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.question.QuestionRankinglistAct;

import org.junit.Test;

import java.util.List;

import static com.solladex.lorvivo.question.QuestionBankTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The study ranking of the mine tab: coins and questions done, highest first, without the user's own entry. */
public class RankingTest extends AppTest {

    @Test
    public void rankingListsCoinsThenQuestionsDone() throws Exception {
        Activity main = SearchTest.loggedIn();
        PracticeTest.tap(waitText(main, "学习排行"));
        QuestionRankinglistAct ranking = AppRun.follow(QuestionRankinglistAct.class, 10000);
        waitText(ranking, "签到王");
        ViewPager pages = ranking.findViewById(R.id.rank_viewPager);
        assertEquals(2, pages.getAdapter().getCount());
        List<String> coins = AppRun.texts(pages.getChildAt(0));
        // indexOf gives -1 for a missing entry, so a missing lower entry fails this check; the
        // whole list is the failure message so the order seen is shown.
        assertTrue(coins.toString(), coins.indexOf("签到王") < coins.indexOf("金币达人"));
        assertTrue(coins.contains("450"));
        assertFalse(coins.contains("小明"));

        // The switch must move the pager to page 1 before the second page's texts are read, or
        // they would come from a page not yet set up.
        ranking.findViewById(R.id.question_ranking_day).performClick();
        assertEquals(1, pages.getCurrentItem());
        List<String> done = AppRun.texts(pages.getChildAt(1));
        assertTrue(done.toString(), done.indexOf("学霸乙") < done.indexOf("学霸甲"));
        assertFalse(done.contains("小明"));
    }
}
