/*
 * Drives the whole path of a downloaded video: batch-downloading a chapter's videos, finding them
 * in the offline centre, playing one from the live replays and deleting it again. Backend answers
 * come from BackendStandIn, and each test edits the stub JSON for the video list before logging
 * in. setUp hands the download service's binder to Robolectric before each test so downloads can
 * run. The static helpers shown, fragmentView and tap find a visible text in a view tree and click
 * it, and other tests use them too.
 */
package com.solladex.lorvivo.personal;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.solladex.lorvivo.AppRun;
import com.solladex.lorvivo.AppTest;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.course.fragment.MyCourseFgmt;
import com.solladex.lorvivo.ui.activity.home.HomeMyCourseVideosAct;
import com.solladex.lorvivo.ui.activity.home.HomeMyItemCourseAct;
import com.solladex.lorvivo.ui.activity.home.fragment.OpenVipFragAct;
import com.solladex.lorvivo.ui.activity.personal.CacheCourseItemAct;
import com.solladex.lorvivo.ui.activity.personal.PersonalOfflineCenterActy;
import com.solladex.lorvivo.ui.activity.personal.fragment.PersonalCacheOverCourseFgmt;
import com.solladex.lorvivo.ui.activity.video.VideoPlayBlackAct;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import stubs.backend.BackendStandIn;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Batch download of a course's videos and the offline centre. */
@Config(qualifiers = "w360dp-h760dp")
public class OfflineTest extends AppTest {

    /**
     * Serves both as the BackendStandIn key and, with .json appended, as the stub file read under
     * stubs/backend/data.
     */
    private static final String VIDEOS = "tiku/app/getVideoInfoBySubcourseIdNewOccNoLogin.do";

    @Before
    public void setUp() throws Exception {
        // Robolectric starts no service on bindService: hand over the download service's binder, as Android does
        Application app = RuntimeEnvironment.getApplication();
        // The service is built, created and bound here, and its binder is registered for its
        // component, so the app's bindService to that component connects to it.
        Intent intent = new Intent(app, FileDownloadService.SeparateProcessService.class);
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, intent).create().get().onBind(intent);
        shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), binder);
    }

    /** The shown view with the text under root. */
    static View shown(View root, String text) {
        // An invisible or gone view ends the search for its whole subtree, so text inside hidden
        // parents is never matched.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals needs an exact match of the whole text, not a substring, and compares
        // against any CharSequence, so styled text matches too.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // The search is depth-first in child order and returns the first match.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view of the fragment of the given type, among the fragments' own child fragments too. */
    static View fragmentView(java.util.List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) {
            // A matching fragment without a view is passed over, and its child fragments are still
            // searched if it is added.
            if (type.isInstance(f) && f.getView() != null) {
                return f.getView();
            }
            // Only added fragments are searched into, through their child fragment manager.
            if (f.isAdded()) {
                View inner = fragmentView(f.getChildFragmentManager().getFragments(), type);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /** Waits for the text on the activity's screen and taps it (or the clickable view around it). */
    static void tap(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        // Waits up to 10 s, and the failure message lists every text on the screen to help find
        // the missing one.
        assertTrue(text + " in " + AppRun.texts(root), AppRun.waitFor(() -> shown(root, text) != null, 10000));
        tap(shown(root, text));
    }

    static void tap(View view) {
        // Climbs from the text to the nearest ancestor with a click listener; if there is none,
        // the climb ends at the topmost View, whose parent is not a View, and that view is
        // clicked.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // A condition that is never true simply lets 100 ms pass while posted work runs.
        AppRun.waitFor(() -> false, 100);
    }

    @Test
    public void downloadAllThenFindThemOffline() throws Exception {
        // Every media source reports 600000 ms (ten minutes) with no preparation delay, so the
        // player can prepare any video in Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        // this chapter's videos are free (state 4), so they may be downloaded; they are of the intensive (1) kind
        String list = new String(Files.readAllBytes(Paths.get("stubs/backend/data", VIDEOS + ".json")), "UTF-8");
        // Each "state":1 in the list becomes state 4 with materiaProper 1.
        BackendStandIn.put(VIDEOS, list.replace("\"state\":1", "\"state\":4,\"materiaProper\":\"1\""));
        Activity main = LoginTest.loggedIn();
        ShopTest.tab(main, "课程");
        // a tab of the course screen takes the tap itself
        View root = main.getWindow().getDecorView();
        assertTrue(AppRun.waitFor(() -> shown(root, "我的课程") != null, 10000));
        ((View) shown(root, "我的课程").getParent()).performClick();
        // A 300 ms pause lets the tab switch start before waiting for the course fragment's view.
        AppRun.waitFor(() -> false, 300);
        AppRun.waitFor(() -> fragmentView(((FragmentActivity) main).getSupportFragmentManager().getFragments(), MyCourseFgmt.class) != null, 10000);
        View mine = fragmentView(((FragmentActivity) main).getSupportFragmentManager().getFragments(), MyCourseFgmt.class);
        assertTrue(AppRun.waitFor(() -> shown(mine, "高等数学精讲班") != null, 10000));
        tap(shown(mine, "高等数学精讲班"));
        HomeMyItemCourseAct item = AppRun.follow(HomeMyItemCourseAct.class, 10000);
        tap(item, "函数与极限");
        HomeMyCourseVideosAct videos = AppRun.follow(HomeMyCourseVideosAct.class, 10000);
        // The first video row marks that the chapter's list has loaded.
        ShopTest.waitText(videos.getWindow().getDecorView(), "1.1 函数的概念");

        // on Wi-Fi, as the default setting asks before downloading
        ConnectivityManager connectivity = videos.getSystemService(ConnectivityManager.class);
        // Sets a connected Wi-Fi network on the videos screen just before the download starts.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The first tap opens the batch list and the second starts downloading every video in it.
        tap(videos, "离线缓存");
        tap(videos, "全部缓存");
        // both videos are fetched from the server and kept on the device
        File dir = videos.getExternalFilesDir("videocache");
        // Each video is saved under its title plus .mp4 in the app's external videocache dir; both
        // files must appear within 10 s.
        assertTrue(AppRun.waitFor(() -> new File(dir, "1.1 函数的概念.mp4").isFile() && new File(dir, "1.2 数列的极限.mp4").isFile(), 10000));
        tap(videos, "查看缓存");

        PersonalOfflineCenterActy offline = AppRun.follow(PersonalOfflineCenterActy.class, 10000);
        // The offline centre lists the course with its count line "已缓存：2个课程".
        ShopTest.waitText(offline.getWindow().getDecorView(), "高等数学精讲班", "已缓存：2个课程");
        tap(offline, "高等数学精讲班");
        CacheCourseItemAct cached = AppRun.follow(CacheCourseItemAct.class, 10000);
        ShopTest.waitText(cached.getWindow().getDecorView(), "精讲视频", "函数与极限");
        tap(cached, "函数与极限");
        // Opening a cached chapter reopens the videos screen with isCache set to true.
        assertTrue(AppRun.follow(HomeMyCourseVideosAct.class, 10000).getIntent().getBooleanExtra("isCache", false));

        // a downloaded video plays from the device in the live replays too
        BackendStandIn.put("tiku/app/getVideoByCourseIdNoLogin.do", list.replace("\"state\":1", "\"state\":4,\"materiaProper\":\"1\""));
        // fromType "wqzb" opens OpenVipFragAct as the live-replay list.
        Activity replays = AppRun.start(new Intent(main, OpenVipFragAct.class).putExtra("fromType", "wqzb"));
        tap(replays, "1.1 函数的概念");
        assertTrue(AppRun.follow(VideoPlayBlackAct.class, 10000).getIntent().getStringExtra("VideoUrl").startsWith("content://"));

        // deleting the course from the offline centre deletes its videos
        tap(offline.findViewById(R.id.lvDown_edit_delete));
        // The delete buttons are in the finished-downloads fragment, so that fragment's view is
        // looked up first.
        View over = fragmentView(offline.getSupportFragmentManager().getFragments(), PersonalCacheOverCourseFgmt.class);
        // Selects every course, then deletes them; the files themselves must be gone afterwards.
        tap(over.findViewById(R.id.AllbtnDelete));
        tap(over.findViewById(R.id.btnDelete));
        assertFalse(new File(dir, "1.1 函数的概念.mp4").exists());
        assertFalse(new File(dir, "1.2 数列的极限.mp4").exists());

        // back on the videos screen, the open batch list shows them as downloaded no more
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // A pause and resume makes the videos screen refresh, so it no longer shows "下载完成" for the
        // deleted files.
        instrumentation.callActivityOnPause(videos);
        instrumentation.callActivityOnResume(videos);
        assertNull(shown(videos.getWindow().getDecorView(), "下载完成"));
    }

    /** A chapter holding a video without an address still opens the batch download list. */
    @Test
    public void batchListWithVideoWithoutAddress() throws Exception {
        String list = new String(Files.readAllBytes(Paths.get("stubs/backend/data", VIDEOS + ".json")), "UTF-8");
        // As well as making the videos free, drops the address of the second video so that one
        // entry has no address.
        BackendStandIn.put(VIDEOS, list.replace("\"state\":1", "\"state\":4,\"materiaProper\":\"1\"").replace("{{backend}}/media/v2.mp4", ""));
        Activity main = LoginTest.loggedIn();
        ShopTest.tab(main, "课程");
        View root = main.getWindow().getDecorView();
        assertTrue(AppRun.waitFor(() -> shown(root, "我的课程") != null, 10000));
        ((View) shown(root, "我的课程").getParent()).performClick();
        AppRun.waitFor(() -> fragmentView(((FragmentActivity) main).getSupportFragmentManager().getFragments(), MyCourseFgmt.class) != null, 10000);
        View mine = fragmentView(((FragmentActivity) main).getSupportFragmentManager().getFragments(), MyCourseFgmt.class);
        assertTrue(AppRun.waitFor(() -> shown(mine, "高等数学精讲班") != null, 10000));
        tap(shown(mine, "高等数学精讲班"));
        tap(AppRun.follow(HomeMyItemCourseAct.class, 10000), "函数与极限");
        HomeMyCourseVideosAct videos = AppRun.follow(HomeMyCourseVideosAct.class, 10000);
        ShopTest.waitText(videos.getWindow().getDecorView(), "1.1 函数的概念");
        shadowOf(videos.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        tap(videos, "离线缓存");
        // The test passes once both buttons of the batch list are shown, so the list opens despite
        // the entry with no address.
        ShopTest.waitText(videos.getWindow().getDecorView(), "全部缓存", "查看缓存");
    }
}
