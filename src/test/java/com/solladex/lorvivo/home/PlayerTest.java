/*
 * Tests the full-screen player that is opened from the audition list on a course's detail page,
 * and checks the saved watch position and the day's learning time. The test logs in if needed,
 * opens a course, and switches subject through the catalog popup. It then plays a free video and
 * leaves it after at least 5000 of playback. It checks the saved position and the learning time,
 * opens the video again, and checks that playback resumes from the saved point. player() takes the
 * player's start intent and builds the activity under a controller, so the test itself drives
 * pause, stop and destroy.
 */
package com.solladex.lorvivo.home;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.lorvivo.greendao.util.LearnRecordDaoUtils;
import com.solladex.lorvivo.AppRun;
import com.solladex.lorvivo.AppTest;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.course.HomeCourseDetailsAct;
import com.solladex.lorvivo.ui.activity.video.VideoPlayBlackAct;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.data.LocalDataUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import static com.solladex.lorvivo.home.HomePageTest.tap;
import static com.solladex.lorvivo.home.HomePageTest.waitText;
import static com.solladex.lorvivo.home.HomePageTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The full-screen player with watch progress, from a course's audition tab. */
@Config(qualifiers = "w360dp-h760dp")
public class PlayerTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        // Before each test, every media source is made to report a duration of 600000 and to
        // prepare at once, so the player's position can advance.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
    }

    @Test
    public void auditionVideoPlaysAndResumesWhereLeft() throws Exception {
        Activity main = AppRun.toMain();
        if (!CommonUtils.isLogin()) {
            CourseTest.logIn(main);
        }
        CourseTest.tab(main, "课程");
        tap(waitText(main, "高等数学精讲班"));
        HomeCourseDetailsAct detail = AppRun.follow(HomeCourseDetailsAct.class, 10000);
        // The lesson count appearing shows that the detail page has loaded.
        waitText(detail, "40课时");
        detail.findViewById(R.id.rl_course_details_catalog).performClick();
        waitText(detail, "大学英语");
        tap(withText(detail.getWindow().getDecorView(), "大学英语"));
        // Confirming the popup applies the subject that was tapped in it.
        detail.findViewById(R.id.rtv_ppw_course_details_catalog_confirm).performClick();
        // the subject picked in the catalog popup lists its videos
        waitText(detail, "1.1 词汇入门");
        assertEquals("大学英语", ((TextView) detail.findViewById(R.id.fgmt_coursename)).getText().toString());

        // the free audition video plays full screen; leaving it keeps the place
        tap(withText(detail.getWindow().getDecorView(), "1.1 词汇入门"));
        ActivityController<VideoPlayBlackAct> first = player();
        assertEquals("1.1 词汇入门", first.get().getIntent().getStringExtra("Videotitle"));
        assertTrue(AppRun.waitFor(() -> first.get().getVideoView().getCurrentPosition() >= 5000, 10000));
        // The back key goes through the activity's own handling, which finishes it.
        first.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(first.get().isFinishing());
        // Pausing and stopping through the controller runs the lifecycle steps in which the
        // position is saved.
        first.pause().stop();
        // The saved position is read for video id 8801.
        long left = LocalDataUtils.getInstance().getVideodown(8801).getPlaytime();
        assertTrue(left >= 5000);
        // the day's learning time counts the seconds played
        assertEquals(left / 1000, learnTime());
        first.destroy();

        // opened again, it goes on from there
        tap(withText(detail.getWindow().getDecorView(), "1.1 词汇入门"));
        ActivityController<VideoPlayBlackAct> again = player();
        // The second player must first actually start playing.
        assertTrue(AppRun.waitFor(() -> again.get().getVideoView().isPlaying(), 10000));
        // it seeks there at once: from the start, playing would take seconds to get so far
        assertTrue(AppRun.waitFor(() -> again.get().getVideoView().getCurrentPosition() >= left, 300));
        // and going on from there adds only what is played now
        again.pause().stop();
        // With left at 5200, the total must stay under 10 seconds, so the second session adds less
        // than the first.
        assertTrue(learnTime() < 2 * (left / 1000));
    }

    private static long learnTime() {
        // Reads today's learning record for the logged-in user.
        return new LearnRecordDaoUtils().queryByDate(ACacheUtil.getInstance().getUserId(), LorvivoGetUtil.getTodayDate()).getLearnTime();
    }

    /** The player the app started, created and resumed as Android does, with its lifecycle in the test's hands. */
    private static ActivityController<VideoPlayBlackAct> player() {
        Intent[] found = new Intent[1];
        assertTrue(AppRun.waitFor(() -> {
            Intent next;
            // Started intents are taken in order until the player's intent is found. Any other
            // intents taken off the queue on the way are dropped.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (VideoPlayBlackAct.class.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        }, 10000));
        // setup takes the activity through create, start and resume, the way a real start would.
        return Robolectric.buildActivity(VideoPlayBlackAct.class, found[0]).setup();
    }
}
