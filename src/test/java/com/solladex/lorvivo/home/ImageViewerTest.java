/*
 * Tests the zoomable image viewer as it is reached from two screens: the user's own questions and
 * the student profile's payment receipts. Each test first gives BackendStandIn a JSON body for a
 * backend path. It then walks from the mine tab to the screen that shows that data, and checks
 * which image URLs and which starting page the viewer is opened with. mine() reuses a login that
 * is left over from an earlier test in the class.
 */
package com.solladex.lorvivo.home;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.solladex.lorvivo.AppRun;
import com.solladex.lorvivo.AppTest;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.home.ZoomImageActivity;
import com.solladex.lorvivo.ui.activity.personal.PersonalAnswersActivity;
import com.solladex.lorvivo.ui.activity.personal.StudentProfileAct;
import com.solladex.lorvivo.ui.activity.personal.StudentProfileDetailsAct;
import com.solladex.lorvivo.util.CommonUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import stubs.backend.BackendStandIn;

import static com.solladex.lorvivo.home.HomePageTest.tap;
import static com.solladex.lorvivo.home.HomePageTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The image viewer, opened from my questions and from the student profile's receipts. */
public class ImageViewerTest extends AppTest {

    /** The mine tab, logged in (the login lives on between this class's tests). */
    private static void mine(Activity main) throws Exception {
        // When already logged in, only the tab needs switching. Otherwise the test logs in first
        // and then expects the mine tab's views to be on screen.
        if (CommonUtils.isLogin()) {
            CourseTest.tab(main, "我的");
        } else {
            CourseTest.logIn(main);
        }
    }

    @Test
    public void questionPictureOpensTheViewerAtItAndATapCloses() throws Exception {
        // One question with two cover images, whose URLs start with a {{backend}} placeholder.
        BackendStandIn.put("app/problem/getProblemListByUserId", "{\"status\":200,\"msg\":\"\",\"data\":{\"total\":1,\"pages\":1,\"records\":["
                + "{\"id\":\"31\",\"nickName\":\"小明\",\"wxImageUrl\":\"\",\"title\":\"函数的极限怎么求？\",\"createTime\":\"1709258400001\","
                + "\"likeCount\":2,\"commentCount\":1,\"isCmp\":false,\"coverUrlList\":[\"{{backend}}/img/q1.png\",\"{{backend}}/img/q2.png\"]}]}}");
        Activity main = AppRun.toMain();
        mine(main);
        main.findViewById(R.id.personal_answers_layout).performClick();
        PersonalAnswersActivity answers = AppRun.follow(PersonalAnswersActivity.class, 10000);
        waitText(answers, "函数的极限怎么求？");
        // Clicking the second picture should open the viewer at index 1.
        answers.findViewById(R.id.item_question_answers_second_pic).performClick();

        ZoomImageActivity viewer = AppRun.follow(ZoomImageActivity.class, 10000);
        ViewPager pager = viewer.findViewById(R.id.zoom_image_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The placeholder is expected to come out as the local host and BackendStandIn's port.
        assertEquals("http://127.0.0.1:" + BackendStandIn.port() + "/img/q2.png", viewer.getIntent().getStringArrayListExtra("imageData").get(1));
        // a tap on the picture closes the viewer
        assertTrue(AppRun.waitFor(() -> pager.getChildCount() > 0, 10000));
        tap(pager.getChildAt(0));
        assertTrue(viewer.isFinishing());
    }

    /** A receipt opens in the viewer only when it has been issued and has pictures. */
    @Test
    public void receiptsOpenOnlyWhenIssuedWithPictures() throws Exception {
        // The record prefix is left open so that each of the three records below can add its own
        // state and imagesUrl fields.
        String record = "{\"payType\":\"学费\",\"payment\":\"微信\",\"payMoney\":\"3200\",\"time\":\"2024-02-02 10:00:00\",";
        // Three records: state 0 with one picture, state 1 with an empty picture list, and state 3
        // with two pictures joined by a semicolon.
        BackendStandIn.put("tiku/student/getStudentPayInfo2.do", "{\"S\":\"1\",\"msg\":\"\",\"V\":[{\"stuName\":\"王小明\",\"studentSchoolList\":[{"
                + "\"title\":\"2024年成人高考\",\"payState\":2,\"schoolName1\":\"浙江大学\",\"createTime\":\"2024-02-01 10:00:00\",\"finPaymentRecordVOList\":["
                + record + "\"state\":0,\"imagesUrl\":\"p0.png\"}," + record + "\"state\":1,\"imagesUrl\":\"\"},"
                + record + "\"state\":3,\"imagesUrl\":\"r1.png;r2.png\"}]}]}]}");
        Activity main = AppRun.toMain();
        mine(main);
        // The profile entry may appear only after the mine tab has loaded, so the test waits up to
        // 3000 before tapping it.
        AppRun.waitFor(() -> AppRun.texts(main.getWindow().getDecorView()).contains("学员档案"), 3000);
        tap(HomePageTest.withText(main.getWindow().getDecorView(), "学员档案"));
        StudentProfileAct profile = AppRun.follow(StudentProfileAct.class, 10000);
        waitText(profile, "浙江大学");
        profile.findViewById(R.id.item_fl_payment_details).performClick();
        StudentProfileDetailsAct details = AppRun.follow(StudentProfileDetailsAct.class, 10000);
        waitText(details, "费用审核中");
        // The under-review label is shown as a disabled view.
        assertFalse(HomePageTest.withText(details.getWindow().getDecorView(), "费用审核中").isEnabled());
        ArrayList<View> receipts = new ArrayList<>();
        // Two receipt buttons are expected among the three records, because one record shows the
        // under-review label instead.
        details.getWindow().getDecorView().findViewsWithText(receipts, "查看电子收据", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(2, receipts.size());
        receipts.get(0).performClick();
        // The receipt with an empty picture list gives a toast instead of opening the viewer.
        assertEquals("暂无电子发票", ShadowToast.getTextOfLatestToast());
        receipts.get(1).performClick();
        ZoomImageActivity viewer = AppRun.follow(ZoomImageActivity.class, 10000);
        ViewPager pager = viewer.findViewById(R.id.zoom_image_viewpager);
        assertEquals(0, pager.getCurrentItem());
        // The semicolon-separated picture names become two full URLs, in the same order, and the
        // viewer opens at the first.
        assertEquals(Arrays.asList("http://yun.eduapp.example/yunmanager/r1.png", "http://yun.eduapp.example/yunmanager/r2.png"),
                viewer.getIntent().getStringArrayListExtra("imageData"));
        assertEquals(2, pager.getAdapter().getCount());
    }
}
