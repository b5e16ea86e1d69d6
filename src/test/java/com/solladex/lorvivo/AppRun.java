package com.solladex.lorvivo;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solladex.lorvivo.ui.activity.home.HomeCountDownAct;
import com.solladex.lorvivo.ui.activity.home.HomeMainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app as Android would under Robolectric: the launcher from the manifest, then each activity it starts. */
public final class AppRun {

    private AppRun() {
    }

    /** Starts the activity that the manifest names as MAIN/LAUNCHER. */
    public static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        main.setClassName(app, info.activityInfo.name);
        return start(main);
    }

    /**
     * Goes through the start as a person does (accepts the privacy dialog if shown, skips the
     * countdown) and returns the main screen.
     */
    public static Activity toMain() throws ClassNotFoundException {
        Activity splash = launch();
        View accept = splash.getWindow().getDecorView().findViewById(R.id.pop_tv_ok);
        if (accept != null) {
            accept.performClick();
        }
        Activity countDown = follow(HomeCountDownAct.class, 10000);
        countDown.findViewById(R.id.sp_skip_btn).performClick();
        return follow(HomeMainActivity.class, 10000);
    }

    /**
     * Creates, starts and resumes the activity that the intent names. Frames are drawn as the
     * clock moves, as on a device, so an animation that never settles does not hold up the run.
     */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        ShadowChoreographer.setPaused(true);
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the main looper run, waiting up to the given time (background work posts back to it) until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** Waits for the app to start an activity of the given class, and starts it. */
    public static <T extends Activity> T follow(Class<T> type, long millis) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] found = new Intent[1];
        boolean started = waitFor(() -> {
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        }, millis);
        if (!started) {
            throw new AssertionError(type.getSimpleName() + " was not started");
        }
        return type.cast(start(found[0]));
    }

    /** The texts of the shown text views under a view, in screen order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
