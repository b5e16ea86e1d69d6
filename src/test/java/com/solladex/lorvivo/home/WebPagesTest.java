/*
 * Drives the app's web screens under Robolectric: each test opens a screen from the main screen,
 * then works through the shadow of its WebView. It checks the URL the screen loaded, calls the
 * JavaScript bridge object and the WebViewClient by hand, and checks what the app does in reply.
 * The helpers web() and title() read the WebView shadow and the heading of any of the three web
 * screens. followAction() turns an implicit intent the app started into a running activity. Each
 * test starts from AppRun.toMain() and reaches later screens with AppRun.follow or followAction.
 */
package com.solladex.lorvivo.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.solladex.lorvivo.AppRun;
import com.solladex.lorvivo.AppTest;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.web.CommonNativeWebActivity;
import com.solladex.lorvivo.ui.activity.web.CommonX5WebActivity;
import com.solladex.lorvivo.ui.activity.web.DetailsHd;
import com.solladex.lorvivo.ui.activity.web.DetailsJS;
import com.solladex.lorvivo.widget.X5WebView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowWebView;

import static com.solladex.lorvivo.home.HomePageTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web pages and their JS bridge. */
public class WebPagesTest extends AppTest {

    /**
     * Looks the view up by id and, for an X5WebView, unwraps its inner view before casting, so one
     * call returns the shadow for both the native and the X5 screen.
     */
    private static ShadowWebView web(Activity page, int id) {
        View view = page.findViewById(id);
        // the X5 view runs on the system WebView when the X5 core is not installed
        return shadowOf((WebView) (view instanceof X5WebView ? ((X5WebView) view).getView() : view));
    }

    /**
     * The native, X5 and DetailsHd screens all put their heading in hd_details_title, so this one
     * lookup serves every test here.
     */
    private static String title(Activity page) {
        return ((TextView) page.findViewById(R.id.hd_details_title)).getText().toString();
    }

    /** Starts the activity that the app asked for by an action, as Android resolves it. */
    private static Activity followAction(String action) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A one-element array carries the matched intent out of the lambda, which may only capture
        // effectively final locals.
        Intent[] found = new Intent[1];
        assertTrue(AppRun.waitFor(() -> {
            Intent next;
            // Drains the queue of started activities and drops those with other actions; the poll
            // repeats for up to 10 s, and if nothing matches the assertTrue fails before found[0]
            // is read.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (action.equals(next.getAction())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        }, 10000));
        // Robolectric only records started intents; resolving the action against the manifest
        // gives the class name, and setClassName makes the intent explicit so AppRun.start can
        // build that activity.
        String name = app.getPackageManager().resolveActivity(found[0], 0).activityInfo.name;
        return AppRun.start(found[0].setClassName(app, name));
    }

    @Test
    public void pageLoadsAndItsScriptOpensAndClosesAnotherPage() throws Exception {
        Activity main = AppRun.toMain();
        // Waits for the home content to load so the admission-score entry exists before it is
        // clicked.
        waitText(main, "滨江师范学院");
        main.findViewById(R.id.ll_admission_score).performClick();
        CommonNativeWebActivity page = AppRun.follow(CommonNativeWebActivity.class, 10000);
        assertEquals(page.getString(R.string.index_course_process_admission_score_title), title(page));
        ShadowWebView web = web(page, R.id.hd_details_web);
        // The loaded URL must equal the string resource, so the screen loads its page as soon as
        // it is created.
        assertEquals(page.getString(R.string.index_process_admission_score_url), web.getLastLoadedUrl());

        // the page's script calls the bridge that the screen registers under "android"
        DetailsJS js = (DetailsJS) web.getJavascriptInterface(page.getString(R.string.hd_html_android));
        // the bridge runs on the WebView's own thread; the WeChat popup it asks for shows over the page and closes on a tap
        HandlerThread bridge = new HandlerThread("JavaBridge");
        // quitSafely lets the posted showWxPop run before the looper stops, and join blocks until
        // it has run; the popup itself may appear later, hence the 5 s wait that follows.
        bridge.start();
        new Handler(bridge.getLooper()).post(js::showWxPop);
        bridge.quitSafely();
        bridge.join();
        ShadowApplication shown = shadowOf(RuntimeEnvironment.getApplication());
        assertTrue(AppRun.waitFor(() -> shown.getLatestPopupWindow() != null && shown.getLatestPopupWindow().isShowing(), 5000));
        // A tap on the popup's overlay layout must dismiss it at once, with no wait before the
        // check.
        shown.getLatestPopupWindow().getContentView().findViewById(R.id.main_loading_totallay).performClick();
        assertFalse(shown.getLatestPopupWindow().isShowing());
        // The bridge call takes the page URL, title and two share texts; the screen it opens is
        // expected to use the first two as its address and heading and to show its share button.
        js.desSharOnclick("http://127.0.0.1:8089/web/news.html", "考试动态", "考试动态分享", "报名时间公布");
        CommonX5WebActivity x5 = AppRun.follow(CommonX5WebActivity.class, 10000);
        assertEquals("考试动态", title(x5));
        assertEquals(View.VISIBLE, x5.findViewById(R.id.hd_details_share).getVisibility());
        ShadowWebView x5web = web(x5, R.id.hd_details_x5web);
        assertEquals("http://127.0.0.1:8089/web/news.html", x5web.getLastLoadedUrl());
        ((DetailsJS) x5web.getJavascriptInterface("android")).closeWeb();
        // closeWeb must finish the activity right away, since isFinishing is checked with no wait.
        assertTrue(x5.isFinishing());
    }

    @Test
    public void linksLeaveThePageOrLoadInIt() throws Exception {
        Activity main = AppRun.toMain();
        // Switches the main screen to the "就业" tab, where the apply button lives.
        CourseTest.tab(main, "就业");
        main.findViewById(R.id.img_goto_apply).performClick();
        // The apply button starts DetailsHd by an action string rather than by class, so
        // followAction has to resolve it.
        DetailsHd page = (DetailsHd) followAction("com.solladex.lorvivo.activity.web.DetailsHd");
        assertEquals("报名入口", title(page));
        ShadowWebView web = web(page, R.id.hd_details_wv1);
        // Only the prefix up to provinceId= is checked; the value after it is left open.
        assertTrue(web.getLastLoadedUrl().startsWith("https://tk.app.example/m/registrSystem/registrSystem.html?provinceId="));
        View loading = page.findViewById(R.id.hd_details_loading);
        // The loading view is still shown because Robolectric's WebView loads nothing and never
        // reports the page as finished.
        assertEquals(View.VISIBLE, loading.getVisibility());
        WebView view = page.findViewById(R.id.hd_details_wv1);
        // Calling onPageFinished by hand reaches the step that hides the loading view.
        web.getWebViewClient().onPageFinished(view, web.getLastLoadedUrl());
        assertEquals(View.GONE, loading.getVisibility());

        // an app-store link opens outside, a web link loads in place, an Alipay link with no Alipay offers to install it
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, "https://a.app.qq.com/o/simple.jsp?pkgname=x"));
        // An app-store link is handled by the client (it returns true) and leaves through an
        // ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(page).getNextStartedActivity().getAction());
        web.getWebViewClient().shouldOverrideUrlLoading(view, "http://127.0.0.1:8089/web/next.html");
        // The in-page link is loaded into the same WebView, so it becomes the last loaded URL.
        assertEquals("http://127.0.0.1:8089/web/next.html", web.getLastLoadedUrl());
        // With checkActivities(true), startActivity throws when no activity resolves the intent,
        // so the alipays scheme finds no handler and the app has to take its no-Alipay path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        web.getWebViewClient().shouldOverrideUrlLoading(view, "alipays://platformapi/startapp");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        // The dialog's message must be the hd_no_alipay string.
        assertEquals(page.getString(R.string.hd_no_alipay), shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void offlinePageShowsTheErrorAndRetries() throws Exception {
        Activity main = AppRun.toMain();
        waitText(main, "滨江师范学院");
        // The current network info is kept so it can be restored before the retry.
        ConnectivityManager net = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = net.getActiveNetworkInfo();
        // With no active network the app sees itself as offline.
        shadowOf(net).setActiveNetworkInfo(null);
        main.findViewById(R.id.ll_registration_time).performClick();
        CommonNativeWebActivity page = AppRun.follow(CommonNativeWebActivity.class, 10000);
        ShadowWebView web = web(page, R.id.hd_details_web);
        // A null last URL means the screen loaded nothing while offline.
        assertEquals(null, web.getLastLoadedUrl());
        // Instead of loading, the screen shows the main_no_internet text.
        waitText(page, page.getString(R.string.main_no_internet));

        shadowOf(net).setActiveNetworkInfo(online);
        // With the network back, a tap on load_view retries the load.
        page.findViewById(R.id.load_view).performClick();
        assertEquals(page.getString(R.string.index_process_registration_time_url), web.getLastLoadedUrl());
        // The retry loads the registration-time URL and hides load_view again.
        assertEquals(View.GONE, page.findViewById(R.id.load_view).getVisibility());
    }
}
