/*
 * Opens the exam service hall from the home page and picks a service. The test checks that the
 * service opens the native web screen with the service's title and the page address built from
 * BackendStandIn's port.
 */
package com.solladex.lorvivo.home;

import android.app.Activity;

import com.solladex.lorvivo.AppRun;
import com.solladex.lorvivo.AppTest;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.home.xb.ServiceHallAct;
import com.solladex.lorvivo.ui.activity.web.CommonNativeWebActivity;

import org.junit.Test;

import stubs.backend.BackendStandIn;

import static com.solladex.lorvivo.home.HomePageTest.tap;
import static com.solladex.lorvivo.home.HomePageTest.waitText;
import static org.junit.Assert.assertEquals;

/** Exam service hall. */
public class ServicesTest extends AppTest {

    @Test
    public void serviceHallListsServicesAndOpensOne() throws Exception {
        Activity main = AppRun.toMain();
        // The college name appearing shows the home page has loaded, so its buttons are ready to
        // be clicked.
        waitText(main, "滨江师范学院");
        main.findViewById(R.id.tv_service_hall).performClick();
        ServiceHallAct hall = AppRun.follow(ServiceHallAct.class, 10000);
        waitText(hall, "报名入口");
        waitText(hall, "准考证打印");
        tap(waitText(hall, "成绩查询"));
        CommonNativeWebActivity web = AppRun.follow(CommonNativeWebActivity.class, 10000);
        assertEquals("成绩查询", web.getIntent().getStringExtra("Title"));
        // The page URL is expected to be built from the local host and BackendStandIn's port.
        assertEquals("http://127.0.0.1:" + BackendStandIn.port() + "/pages/score.html", web.getIntent().getStringExtra("Url"));
    }
}
