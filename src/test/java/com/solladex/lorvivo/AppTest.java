/*
 * Base for the app tests: before each test it starts BackendStandIn and resets the static state
 * that Robolectric would otherwise carry over from the previous test, and after each test it stops
 * the backend again. Subclasses add their own @Before methods, which JUnit runs after this one, so
 * the backend is already up when they run.
 */
package com.solladex.lorvivo;

import com.solladex.lorvivo.util.data.ACache;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.data.LocalDataUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;
import stubs.backend.BackendStandIn;

/** The app under Robolectric with the backend stand-in up, each test as a fresh start of the process. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void startApp() throws Exception {
        BackendStandIn.start(0);
        // Robolectric keeps static singletons between test methods: bind them to this test's files, as a new process would
        ACacheUtil.instance = null;
        LocalDataUtils.getInstance().pService = ACache.get(RuntimeEnvironment.getApplication());
        // ButterKnife takes taps again only when the looper runs its message, which Robolectric's reset drops when the last test ended on a tap
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
    }

    @After
    public void stopApp() {
        // Stopping the backend here lets the next test's startApp start it afresh.
        BackendStandIn.stop();
    }
}
