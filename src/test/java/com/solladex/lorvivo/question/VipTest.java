/*
 * Opens the question-bank VIP page from the mine menu, once as a plain user and once as a member.
 * A non-member gets a toast from a privilege and, after tapping pay, stays unpaid with no screen
 * started. When the backend reports membership before login, the page shows the end date and the
 * privilege opens the past-papers pager.
 */
package com.solladex.lorvivo.question;

import android.app.Activity;

import com.solladex.lorvivo.AppRun;
import com.solladex.lorvivo.AppTest;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.question.QuestionTestPagerActivity;
import com.solladex.lorvivo.ui.activity.question.VipExplanationActivity;
import com.solladex.lorvivo.util.common.MyUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendStandIn;

import static com.solladex.lorvivo.question.QuestionBankTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The question-bank VIP page of the mine menu: plans, privileges for members only, paying. */
public class VipTest extends AppTest {

    @Test
    public void vipPageShowsPlansAndStaysUnpaid() throws Exception {
        Activity main = SearchTest.loggedIn();
        PracticeTest.tap(waitText(main, "会员权益"));
        VipExplanationActivity vip = AppRun.follow(VipExplanationActivity.class, 10000);
        waitText(vip, "季度会员");
        waitText(vip, "赠1000学币");
        waitText(vip, "开通会员或报名协议班享受更多权益 含通过课程、报名全程指导");

        // Empties the queue of activity starts already recorded, so the null check at the end only
        // sees starts caused by the pay tap.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens opened before this page
        }
        // a privilege asks a non-member to join first
        vip.findViewById(R.id.ll_vip_item2).performClick();
        assertEquals("现在开通会员，可立即享受六大特权，快去开通吧！", ShadowToast.getTextOfLatestToast());
        // paying by WeChat, which this device lacks, leaves the user unpaid
        vip.findViewById(R.id.rtv_apply).performClick();
        // The condition is never true: this only waits 2000 ms for anything the pay tap might
        // start.
        AppRun.waitFor(() -> false, 2000);
        assertFalse(MyUtils.isBuyQuestionVip());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void memberOpensThePastPapersPrivilege() throws Exception {
        // Put before logging in, so every membership query made during login and on the page
        // answers with a member.
        BackendStandIn.put("app/userHtml/getIsVipByPhone", "{\"status\":200,\"msg\":\"\",\"data\":{\"tikuVipEndTime\":\"2030-12-31\",\"ifTikuVip\":1,\"isSignCk\":0}}");
        Activity main = SearchTest.loggedIn();
        PracticeTest.tap(waitText(main, "会员权益"));
        VipExplanationActivity vip = AppRun.follow(VipExplanationActivity.class, 10000);
        waitText(vip, "成考会员有效时间：2030-12-31");
        assertTrue(MyUtils.isBuyQuestionVip());
        vip.findViewById(R.id.ll_vip_item2).performClick();
        QuestionTestPagerActivity papers = AppRun.follow(QuestionTestPagerActivity.class, 10000);
        // The default of 0 makes a missing extra fail as well as a wrong value.
        assertEquals(2, papers.getIntent().getIntExtra("materiaProper", 0));
    }
}
