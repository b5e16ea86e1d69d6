/*
 * Opens the home page's short-video channel as a visitor and follows a video into the vertical
 * feed. The backend is given a next page before the feed opens, and the test checks that the next
 * video file is fetched ahead, that the pager grows to three items, and that the third item shows.
 * Liking a video without a login leads to the login screen.
 */
package com.solladex.lorvivo.question;

import android.app.Activity;

import androidx.viewpager.widget.PagerAdapter;

import com.androidkun.xtablayout.XTabLayout;
import com.solladex.lorvivo.AppRun;
import com.solladex.lorvivo.AppTest;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.personal.login.LoginAct;
import com.solladex.lorvivo.ui.activity.search.tiktok.TikTokAct;
import com.solladex.lorvivo.ui.activity.search.tiktok.widget.VerticalViewPager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import stubs.backend.BackendStandIn;

import static com.solladex.lorvivo.question.QuestionBankTest.row;
import static com.solladex.lorvivo.question.QuestionBankTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The short-video answers of the home page's video channel, played as a vertical feed. */
public class VideoFeedTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        // the host's media player plays any video as a second-long clip
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @Test
    public void videoChannelOpensFeedThatLoadsTheNextPage() throws Exception {
        Activity main = AppRun.toMain();
        XTabLayout channels = main.findViewById(R.id.home_channel_tablayout);
        // The label is asserted before selecting, so a change in channel order fails here rather
        // than at a later wait.
        assertEquals("小视频", channels.getTabAt(5).getText().toString());
        channels.getTabAt(5).select();
        row(waitText(main, "英语完形填空技巧"));
        // the feed asks for the next page at once, as only two videos came with it
        BackendStandIn.put("app/multimediaVideo/getVideoList", "{\"status\":200,\"msg\":\"\",\"data\":{\"total\":3,\"pages\":2,\"records\":["
                + "{\"itemType\":1,\"id\":3,\"videoId\":103,\"videoTitle\":\"定积分的几何意义\",\"username\":\"赵老师\",\"videoUrl\":\"{{backend}}/media/v1.mp4\"}]}}");
        row(waitText(main, "极限的定义")).performClick();
        TikTokAct feed = AppRun.follow(TikTokAct.class, 10000);
        waitText(feed, "王老师");
        // the next video is fetched ahead, from a file the backend has
        assertTrue(AppRun.waitFor(() -> !BackendStandIn.received("media/v2.mp4").isEmpty(), 10000));
        VerticalViewPager pager = feed.findViewById(R.id.vvp);
        PagerAdapter pages = pager.getAdapter();
        // Three items are the two videos of the first page plus the one record of the page put
        // above.
        assertTrue(AppRun.waitFor(() -> pages.getCount() == 3, 10000));
        // Index 2 is the third video, the one from the second page.
        pager.setCurrentItem(2);
        waitText(feed, "定积分的几何意义");

        // liking a video asks a visitor to log in first
        waitText(feed, "赵老师");
        feed.findViewById(R.id.item_ll_like).performClick();
        AppRun.follow(LoginAct.class, 10000);
    }
}
