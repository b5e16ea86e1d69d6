/*
 * Tests the study side of a bought course. The flow goes from the my-courses tab, to a course's
 * chapters, to a chapter's videos, to the handout shown for the playing video. downloadService
 * must run before any screen binds the file-download service, because it wires that binding by
 * hand. shown waits for a fragment anywhere in the fragment tree, and ExamMaterialsTest relies on
 * it too. The screen is fixed at 360 by 760 dp so the lists lay out the same way each run.
 */
package com.solladex.lorvivo.home;

import android.app.Application;
import android.content.Intent;
import android.os.IBinder;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.solladex.lorvivo.AppRun;
import com.solladex.lorvivo.AppTest;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.course.fragment.MyCourseFgmt;
import com.solladex.lorvivo.ui.activity.course.fragment.MyCourseFilesFgmt;
import com.solladex.lorvivo.ui.activity.home.HomeMyCourseVideosAct;
import com.solladex.lorvivo.ui.activity.home.HomeMyItemCourseAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

import static com.solladex.lorvivo.home.HomePageTest.tap;
import static com.solladex.lorvivo.home.HomePageTest.waitText;
import static com.solladex.lorvivo.home.HomePageTest.withText;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My courses, the study videos and files of a course. */
@Config(qualifiers = "w360dp-h760dp")
public class MyCourseTest extends AppTest {

    /**
     * Robolectric starts no service on bindService: hand the download service's binder to the
     * binding the app asks for, as Android does.
     */
    static void downloadService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, FileDownloadService.SeparateProcessService.class);
        // The service is built and created, and its onBind result is taken as the binder to
        // deliver.
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, intent).create().get().onBind(intent);
        // From then on, a bindService call for that component connects with this binder.
        shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), binder);
    }

    /** The fragment of the given type on the screen, among the fragments' own child fragments too. */
    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        // A one-slot array lets the lambda keep what it found, since a lambda cannot assign to a
        // local variable.
        Object[] found = new Object[1];
        AppRun.waitFor(() -> (found[0] = find(activity.getSupportFragmentManager().getFragments(), type)) != null, 10000);
        if (found[0] == null) {
            throw new AssertionError(type.getSimpleName() + " not shown");
        }
        return type.cast(found[0]);
    }

    private static Object find(List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) {
            // A fragment counts only once its view exists, so a fragment that is added but not yet
            // laid out is passed over.
            if (type.isInstance(f) && f.getView() != null) {
                return f;
            }
            // Child managers are searched only for added fragments, because
            // getChildFragmentManager throws for a fragment that is not attached.
            if (f.isAdded()) {
                Object inner = find(f.getChildFragmentManager().getFragments(), type);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    @Test
    public void myCourseOpensItsChaptersVideosAndHandout() throws Exception {
        downloadService();
        // Every media source reports a duration of 600000 with no preparation delay, so the video
        // player can prepare and run.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        FragmentActivity main = (FragmentActivity) AppRun.toMain();
        CourseTest.logIn(main);
        CourseTest.tab(main, "课程");
        // a tab of the course screen takes the tap itself
        ((View) waitText(main, "我的课程").getParent()).performClick();
        View mine = shown(main, MyCourseFgmt.class).getView();
        assertTrue(AppRun.waitFor(() -> withText(mine, "高等数学精讲班") != null, 10000));
        // 900 of 3600 seconds watched
        assertTrue(AppRun.texts(mine).contains("25%"));
        tap(withText(mine, "高等数学精讲班"));

        HomeMyItemCourseAct item = AppRun.follow(HomeMyItemCourseAct.class, 10000);
        waitText(item, "视频课程");
        // The course page shows its progress as two lines of text, joined by a newline.
        waitText(item, "已学习\n50%");
        // a chapter that the order's configuration does not name is not offered
        assertNull(withText(item.getWindow().getDecorView(), "导数与微分"));
        // The test waits for the chapter text, then taps the row that holds it.
        tap(waitText(item, "函数与极限"));

        HomeMyCourseVideosAct videos = AppRun.follow(HomeMyCourseVideosAct.class, 10000);
        waitText(videos, "1.1 函数的概念");
        waitText(videos, "1.2 数列的极限");
        // the first video plays, and its handout is fetched for the PPT page
        MyCourseFilesFgmt files = shown(videos, MyCourseFilesFgmt.class);
        // The PPT view becomes visible once the handout for the first video has been fetched.
        assertTrue(AppRun.waitFor(() -> files.getView().findViewById(R.id.course_share_ppt).getVisibility() == View.VISIBLE, 10000));
    }
}
