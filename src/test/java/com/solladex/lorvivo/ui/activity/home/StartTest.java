/*
 * Walks three launches in one test method, because consent and cached data written by one launch
 * decide what the next one shows. The first launch checks the consent links, opens one agreement
 * page and then cancels, which finishes the splash and starts nothing. The second waits for the
 * course list, accepts, and lets the countdown open the main screen. The third finds no dialog and
 * skips the countdown.
 */
package com.solladex.lorvivo.ui.activity.home;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.solladex.lorvivo.AppRun;
import com.solladex.lorvivo.AppTest;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.web.AgreementWebView;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.data.LocalDataUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Launcher, privacy consent, countdown, main screen with the home tab. The app keeps its
 * state between starts, as on a phone, so the starts run in one sequence.
 */
public class StartTest extends AppTest {

    private static View find(Activity activity, int id) {
        // Searches the window's decor view and gives null when the id is absent, which the third
        // launch relies on.
        return activity.getWindow().getDecorView().findViewById(id);
    }

    @Test
    public void privacyConsentCountdownAndHomeTab() throws Exception {
        // first start: cancelling the privacy dialog closes the app and starts nothing
        Activity splash = AppRun.launch();
        assertTrue(splash instanceof AppSplashActivity);
        // the consent text links both agreements; a link opens its page, which offers no share
        TextView content = (TextView) find(splash, R.id.tv_content);
        Spanned consent = (Spanned) content.getText();
        int policy = consent.toString().indexOf("《成人高考用户隐私政策》");
        int terms = consent.toString().indexOf("《用户协议》");
        // Spans covering the first character of each title show whether that title is a link;
        // exactly one span is expected on the policy.
        assertEquals(1, consent.getSpans(policy, policy + 1, ClickableSpan.class).length);
        // The link's onClick is called directly, not through a touch, and must open the agreement
        // page.
        consent.getSpans(terms, terms + 1, ClickableSpan.class)[0].onClick(content);
        AgreementWebView page = AppRun.follow(AgreementWebView.class, 10000);
        assertTrue(page.getIntent().getStringExtra("Url").endsWith("userxy.html"));
        assertEquals(View.GONE, page.findViewById(R.id.web_share).getVisibility());
        find(splash, R.id.pop_tv_cancle).performClick();
        assertTrue(splash.isFinishing());
        // The condition is never true: this waits 1500 ms so that any late start would be queued
        // before the null check.
        AppRun.waitFor(() -> false, 1500);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // next start asks again; accepting goes on, and the countdown opens the main screen by itself
        splash = AppRun.launch();
        // a person reads the dialog first: the course list asked for at launch has come by then, and
        // accepting takes the default course from it (none without it)
        assertTrue(AppRun.waitFor(() -> LocalDataUtils.getInstance().getCouseList() != null, 10000));
        find(splash, R.id.pop_tv_ok).performClick();
        HomeCountDownAct countDown = AppRun.follow(HomeCountDownAct.class, 10000);
        HomeMainActivity main = AppRun.follow(HomeMainActivity.class, 10000);
        assertTrue(countDown.isFinishing());
        // The default course taken on accepting comes from the course list awaited above.
        assertEquals(490, ACacheUtil.getInstance().getDeftCourse().getId().intValue());
        View screen = main.getWindow().getDecorView();
        assertTrue(AppRun.waitFor(() -> AppRun.texts(screen).contains("滨江师范学院"), 10000));

        // the consent is remembered: no dialog, and skip ends the countdown at once
        splash = AppRun.launch();
        // No consent dialog is built on this launch, so the button is not found.
        assertNull(find(splash, R.id.pop_tv_ok));
        countDown = AppRun.follow(HomeCountDownAct.class, 10000);
        find(countDown, R.id.sp_skip_btn).performClick();
        // Skipping starts the main screen right away, read from the queue of starts rather than
        // waited for.
        assertEquals(HomeMainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(countDown.isFinishing());
    }
}
