/*
 * End-to-end tests of the coin centre, reached the way a user gets there. openCentre runs the
 * whole start up to the main screen, logs in through CourseTest.logIn and taps the sign-in entry,
 * so each test begins on a logged-in XBCenterAct. Screens are waited for with AppRun.follow and
 * texts with HomePageTest.waitText. Every expected value (days, balance, record lines, course
 * names) comes from the answers BackendStandIn gives, since nothing here overrides them. The last
 * test checks that a double tap on exchange leads to only one result screen.
 */
package com.solladex.lorvivo.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.solladex.lorvivo.AppRun;
import com.solladex.lorvivo.AppTest;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.home.xb.XBCenterAct;
import com.solladex.lorvivo.ui.activity.home.xb.XbCourseDetailsAct;
import com.solladex.lorvivo.ui.activity.home.xb.XbExchangeResultAct;
import com.solladex.lorvivo.ui.activity.home.xb.XbShopAct;
import com.solladex.lorvivo.ui.activity.home.xb.XbDetailsListAct;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.solladex.lorvivo.home.HomePageTest.tap;
import static com.solladex.lorvivo.home.HomePageTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Coin centre: sign-in, tasks, coin records, coin shop, exchange a course. */
public class CoinCentreTest extends AppTest {

    /** A signed-in user opens the coin centre from the mine tab's sign-in entry. */
    static XBCenterAct openCentre() throws Exception {
        Activity main = AppRun.toMain();
        CourseTest.logIn(main);
        main.findViewById(R.id.ll_mine_sign).performClick();
        return AppRun.follow(XBCenterAct.class, 10000);
    }

    @Test
    public void signInShowsDaysTasksAndCourses() throws Exception {
        XBCenterAct centre = openCentre();
        waitText(centre, "完善个人资料");
        // an open task offers its action
        waitText(centre, "去做题");
        waitText(centre, "高等数学精讲班");
        // The days text fills only after the sign-in answer arrives, so an empty text means the
        // answer has not come yet.
        TextView days = centre.findViewById(R.id.tv_sign_day_nums);
        AppRun.waitFor(() -> days.getText().length() > 0, 10000);
        // If the wait times out, the assert still runs and fails on the empty text.
        assertEquals("2", days.getText().toString());
        // the balance comes by its own request, not with the sign-in days
        TextView coins = centre.findViewById(R.id.tv_xb_num);
        AppRun.waitFor(() -> coins.getText().length() > 0, 10000);
        assertEquals("20", coins.getText().toString());
    }

    @Test
    public void coinRecordsListBothPages() throws Exception {
        XBCenterAct centre = openCentre();
        // 明细 opens the earnings page, 兑换记录 the spending page of the same screen
        centre.findViewById(R.id.tv_xb_details_list).performClick();
        XbDetailsListAct details = AppRun.follow(XbDetailsListAct.class, 10000);
        waitText(details, "每日签到");
        waitText(details, "+10学币");
        // finish followed by a short looper run returns to the centre before the second tap, so
        // the next follow finds the new intent.
        details.finish();
        AppRun.waitFor(() -> false, 100);

        centre.findViewById(R.id.tv_xb_exchange_list).performClick();
        // The same activity class opens for both record lists; the row that was tapped decides
        // which page it shows.
        XbDetailsListAct exchanges = AppRun.follow(XbDetailsListAct.class, 10000);
        waitText(exchanges, "兑换课程");
        waitText(exchanges, "-10学币");
        // the earnings tab turns the page back and is the only one ticked
        exchanges.findViewById(R.id.rb_xb_get).performClick();
        // Page 0 is the earnings page.
        assertEquals(0, ((ViewPager) exchanges.findViewById(R.id.vp_xb)).getCurrentItem());
        assertFalse(((RadioButton) exchanges.findViewById(R.id.rb_xb_put)).isChecked());
    }

    @Test
    public void shopExchangesACourseForCoins() throws Exception {
        XBCenterAct centre = openCentre();
        centre.findViewById(R.id.tv_xb_shop).performClick();
        XbShopAct shop = AppRun.follow(XbShopAct.class, 10000);
        // the shop hands its own balance to the details; it is asked for apart from the course list
        TextView balance = shop.findViewById(R.id.tv_xb_num);
        // contentEquals compares the view's CharSequence with the expected balance without
        // converting it first.
        assertTrue(AppRun.waitFor(() -> "20".contentEquals(balance.getText()), 10000));
        tap(waitText(shop, "大学英语词汇课"));
        XbCourseDetailsAct details = AppRun.follow(XbCourseDetailsAct.class, 10000);
        // the rules and tips tabs are one choice
        details.findViewById(R.id.rb_xb_rules).performClick();
        // Running the looper between taps lets ButterKnife accept the next tap, as AppTest
        // explains.
        AppRun.waitFor(() -> false, 100);
        details.findViewById(R.id.rb_xb_cheats).performClick();
        assertFalse(((RadioButton) details.findViewById(R.id.rb_xb_rules)).isChecked());
        // 20 coins are enough for it
        assertEquals("立即兑换", ((TextView) details.findViewById(R.id.tv_submit)).getText().toString());
        // Another short looper run before the submit tap, for the same debounce reason.
        AppRun.waitFor(() -> false, 100);
        details.findViewById(R.id.tv_submit).performClick();
        // the order is placed, and the result replaces the details
        AppRun.follow(XbExchangeResultAct.class, 10000);
        // isFinishing confirms the details screen closed itself after it started the result
        // screen.
        assertTrue(details.isFinishing());
    }

    @Test
    public void aSecondTapOnExchangePlacesNoSecondOrder() throws Exception {
        openCentre().findViewById(R.id.tv_xb_shop).performClick();
        XbShopAct shop = AppRun.follow(XbShopAct.class, 10000);
        tap(waitText(shop, "大学英语词汇课"));
        XbCourseDetailsAct details = AppRun.follow(XbCourseDetailsAct.class, 10000);
        details.findViewById(R.id.tv_submit).performClick();
        // the next frame takes taps again (ButterKnife), before the answer is read
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        details.findViewById(R.id.tv_submit).performClick();
        // The first result screen is followed and built, so any second one would show up as a
        // later started intent.
        AppRun.follow(XbExchangeResultAct.class, 10000);
        // one order: no second result screen follows
        assertFalse(AppRun.waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && XbExchangeResultAct.class.getName().equals(next.getComponent().getClassName());
        }, 2000));
    }
}
