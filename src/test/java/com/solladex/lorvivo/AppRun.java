/*
 * Drives the app under Robolectric the way the system and a user would. launch resolves the
 * launcher activity through the package manager, and start builds and resumes any activity an
 * intent names. follow pops the intents the app has started until one names the wanted class, then
 * starts it. waitFor is the single pump behind every wait: it advances the main looper in 50 ms
 * steps so callbacks posted back from background work run, and it checks a condition between
 * steps. toMain, tab and logIn chain these into the user flows the tests reuse, and texts reads
 * back the visible text for assertions.
 */
package com.solladex.lorvivo;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solladex.lorvivo.ui.activity.home.HomeCountDownAct;
import com.solladex.lorvivo.ui.activity.home.HomeMainActivity;
import com.solladex.lorvivo.ui.activity.personal.fragment.LoginBySMSFragment;
import com.solladex.lorvivo.ui.activity.personal.login.LoginAct;
import com.solladex.lorvivo.util.data.LocalDataUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import stubs.backend.BackendStandIn;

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
        // resolveActivity returns null when the package declares no launcher activity, and
        // info.activityInfo then throws a NullPointerException.
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        // The resolved class name is set as the component so that start can load the class by name
        // from it.
        main.setClassName(app, info.activityInfo.name);
        return start(main);
    }

    /**
     * Goes through the start as a person does (accepts the privacy dialog if shown, skips the
     * countdown) and returns the main screen.
     */
    public static Activity toMain() throws ClassNotFoundException {
        Activity splash = launch();
        // When the terms were already accepted, the dialog's button is absent, findViewById gives
        // null, and the flow goes straight to the countdown.
        View accept = splash.getWindow().getDecorView().findViewById(R.id.pop_tv_ok);
        if (accept != null) {
            // a person reads the dialog first: the course list asked for at launch has come by then, and
            // accepting takes the default course from it (none without it, and nothing needing login opens)
            waitFor(() -> LocalDataUtils.getInstance().getCouseList() != null, 10000);
            accept.performClick();
        }
        // Each follow consumes start intents from the queue, so the countdown has to be followed
        // before the main screen can be.
        Activity countDown = follow(HomeCountDownAct.class, 10000);
        countDown.findViewById(R.id.sp_skip_btn).performClick();
        return follow(HomeMainActivity.class, 10000);
    }

    /** Taps the main screen's tab with the given label. */
    public static void tab(Activity main, String label) {
        ViewGroup tabs = main.findViewById(R.id.home_main_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            // contentEquals compares against the CharSequence without converting it to a String.
            // Every child whose label matches is clicked, and every child is cast to TextView, so
            // any other child type throws.
            if (label.contentEquals(tab.getText())) {
                tab.performClick();
            }
        }
        // A condition that never holds turns waitFor into a plain 300 ms run of the looper, which
        // lets the tab switch be posted and handled.
        waitFor(() -> false, 300);
    }

    /**
     * Logs in by SMS code as a person does: the mine tab's login row opens LoginAct (one-tap login
     * is not available), the code is asked for and typed, and the login screen closes.
     */
    public static void logIn(Activity main) throws ClassNotFoundException {
        tab(main, "我的");
        main.findViewById(R.id.rl_login_info).performClick();
        LoginAct login = follow(LoginAct.class, 10000);
        // The one-element array lets the lambda hand the found view out, because captured locals
        // must be effectively final.
        View[] sms = new View[1];
        waitFor(() -> {
            // The SMS fragment comes in a later transaction, so the fragments are scanned again on
            // every pass until one has its view created.
            for (Fragment f : login.getSupportFragmentManager().getFragments()) {
                if (f instanceof LoginBySMSFragment && f.getView() != null) {
                    sms[0] = f.getView();
                }
            }
            return sms[0] != null;
        }, 10000);
        ((EditText) sms[0].findViewById(R.id.et_fg_login_by_sms_phone)).setText("13800000001");
        // one tap ticks the box
        sms[0].findViewById(R.id.user_agreement).performClick();
        sms[0].findViewById(R.id.rtv_fg_login_by_sms_get_code).performClick();
        // The code is typed only after BackendStandIn has logged the send-code request, so the app
        // is already waiting for a code when the field fills.
        waitFor(() -> !BackendStandIn.received("app/sms/sendTokenEncryptDecryptForCKANNoLogin").isEmpty(), 10000);
        // six digits submit by themselves
        ((EditText) sms[0].findViewById(R.id.et_fg_login_by_sms_code)).setText("123456");
        // isFinishing turns true once the login screen closes itself after the login answer; if
        // that takes more than 10 s the helper fails.
        if (!waitFor(login::isFinishing, 10000)) {
            throw new AssertionError("login did not finish");
        }
    }

    /**
     * Creates, starts and resumes the activity that the intent names. Frames are drawn as the
     * clock moves, as on a device, so an animation that never settles does not hold up the run.
     */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        // With the choreographer paused, frame callbacks run only as idleFor moves the clock, so a
        // repeating animation cannot keep the looper busy forever.
        ShadowChoreographer.setPaused(true);
        // The intent must carry an explicit component, and asSubclass throws ClassCastException if
        // the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible in that order, so the activity
        // returned is already on screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the main looper run, waiting up to the given time (background work posts back to it) until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        // The deadline is measured in wall-clock time while idleFor moves the looper's own clock,
        // so real background threads get real time to answer.
        long end = System.currentTimeMillis() + millis;
        while (true) {
            // Each pass runs the looper first, so the condition is always tried at least once,
            // even when millis is 0 or negative.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            // The deadline is checked after the condition, so a condition that becomes true on the
            // last pass still counts as met.
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                // The short real sleep gives background threads time to run between passes.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt is reported as a wait that failed.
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
            // Intents popped here that name another class are gone for good, so a later follow for
            // that class will not find them.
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
        // The found intent is started as it is, so the new activity sees the extras the app put on
        // it.
        return type.cast(start(found[0]));
    }

    /** The texts of the shown text views under a view, in screen order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Text is trimmed and blank text is left out, so padding spaces do not break
            // exact-match assertions.
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited depth-first in child index order.
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
