/*
 * Walks the app from the launcher to the main screen as AppRun.toMain does, but prints what each
 * screen shows along the way. It does not skip the countdown; it waits for the countdown to hand
 * over to the main screen by itself. NATIVE graphics mode makes drawing the decor view into a
 * bitmap produce real pixels, which save writes out as a PNG. The class does not extend AppTest,
 * so it starts and stops the backend itself, and none of AppTest's per-test resets apply.
 */
package com.solladex.lorvivo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.solladex.lorvivo.ui.activity.home.HomeCountDownAct;
import com.solladex.lorvivo.ui.activity.home.HomeMainActivity;
import com.solladex.lorvivo.util.data.LocalDataUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

import stubs.backend.BackendStandIn;

/**
 * README's start run (not one of the tests: run it with -Dtest=StartApp): the launcher from the
 * manifest with the backend stand-in up, through the start to the main screen, which it prints and
 * saves as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void run() throws Exception {
        BackendStandIn.start(0);
        try {
            Activity splash = AppRun.launch();
            System.out.println("== " + splash.getClass().getSimpleName());
            View accept = splash.getWindow().getDecorView().findViewById(R.id.pop_tv_ok);
            if (accept != null) {
                System.out.println("privacy dialog: " + AppRun.texts(accept.getRootView()));
                // As in AppRun.toMain, accepting waits until the course list has arrived, so that
                // a default course can be taken from it.
                AppRun.waitFor(() -> LocalDataUtils.getInstance().getCouseList() != null, 10000);
                System.out.println("-> accept");
                accept.performClick();
            }
            Activity countDown = AppRun.follow(HomeCountDownAct.class, 15000);
            System.out.println("== " + countDown.getClass().getSimpleName() + ": " + AppRun.texts(countDown.getWindow().getDecorView()));
            // The countdown is not skipped here, so the 15 s wait has to cover the whole countdown
            // until the app starts the main screen.
            Activity main = AppRun.follow(HomeMainActivity.class, 15000);
            // Three seconds of looper time let the main screen's own requests answer and fill its
            // views before they are read.
            AppRun.waitFor(() -> false, 3000);
            View screen = main.getWindow().getDecorView();
            System.out.println("== " + main.getClass().getSimpleName());
            for (String text : AppRun.texts(screen)) {
                System.out.println("  " + text);
            }
            save(screen, "target/start-screen.png");
        } finally {
            BackendStandIn.stop();
        }
    }

    private static void save(View screen, String file) {
        try (OutputStream out = new FileOutputStream(file)) {
            // Width and height come from the last layout; if they are 0, createBitmap throws and
            // the catch reports it instead of failing the run.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            System.out.println("screenshot: " + file);
        } catch (Throwable e) {
            System.out.println("no screenshot: " + e);
        }
    }
}
