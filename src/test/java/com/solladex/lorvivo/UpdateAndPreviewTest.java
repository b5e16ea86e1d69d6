package com.solladex.lorvivo;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solladex.lorvivo.ui.activity.home.HomeFilesBrowseActivity;
import com.solladex.lorvivo.ui.activity.personal.PersonalSettingActivity;
import com.solladex.lorvivo.widget.filesbrowes.SuperFileViewBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The update check against the server's version file, and the document preview. */
public class UpdateAndPreviewTest extends AppTest {

    /**
     * The same path is used to serve the version JSON and to count the requests made for it.
     */
    private static final String VERSION_FILE = "appdata.txt";

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void updateCheckOffersOnlyANewerVersion() throws Exception {
        Activity settings = AppRun.start(new Intent(app, PersonalSettingActivity.class));
        View screen = settings.getWindow().getDecorView();
        // The shipped version file is older than the app: nothing is offered.
        settings.findViewById(R.id.rl_check_update).performClick();
        assertTrue(AppRun.waitFor(() -> BackendStandIn.received(VERSION_FILE).size() == 1, 10000));
        // The condition never holds, so this is a fixed 500 ms pause that lets a late popup appear
        // before the negative assertion.
        AppRun.waitFor(() -> false, 500);
        // Joining every visible text allows a substring match; on failure, the message lists those
        // texts.
        assertFalse(AppRun.texts(screen).toString(), String.join("|", AppRun.texts(screen)).contains("最新版本号"));

        // versionCode 300 with force "0" is expected to be offered as an optional update, showing
        // versionName and updateInfo.
        BackendStandIn.put(VERSION_FILE, "{\"versionCode\":\"300\",\"versionName\":\"3.0.0\",\"force\":\"0\","
                + "\"updateInfo\":\"新增错题本\",\"updateUrl\":\"{{backend}}/app/lorvivo.apk\"}");
        settings.findViewById(R.id.rl_check_update).performClick();
        assertTrue(AppRun.texts(screen).toString(), AppRun.waitFor(
                () -> AppRun.texts(screen).contains("最新版本号:V 3.0.0") && AppRun.texts(screen).contains("新增错题本"), 10000));

        // The package is not on the server: the progress popup closes and the failure is shown.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        settings.findViewById(R.id.rtv_check_update_confirm).performClick();
        assertTrue(AppRun.waitFor(() -> ShadowToast.getLatestToast() != null
                && AppRun.texts(ShadowToast.getLatestToast().getView()).contains("下载失败"), 10000));
        assertFalse(AppRun.texts(screen).toString(), AppRun.texts(screen).contains("最新版本号:V 3.0.0"));
    }

    @Test
    public void forcedUpdateFetchesAgainAPackageWhoseDownloadBrokeOff() throws Exception {
        // A package server that breaks each download off after its first bytes.
        ServerSocket broken = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
        AtomicInteger tries = new AtomicInteger();
        new Thread(() -> {
            // Loops until broken.close() makes accept throw, which ends the thread.
            while (true) {
                try (Socket s = broken.accept()) {
                    tries.incrementAndGet();
                    // Reads the request once, up to 4096 bytes, without parsing it.
                    s.getInputStream().read(new byte[4096]);
                    // Sends a chunked reply holding one 2-byte chunk "PK" and no closing
                    // zero-length chunk, then closes the socket, so the client gets a body that is
                    // cut short.
                    s.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n2\r\nPK\r\n".getBytes(StandardCharsets.US_ASCII));
                } catch (IOException e) {
                    return;
                }
            }
        }).start();
        BackendStandIn.put("app/lorvivo.apk", "PK");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity settings = AppRun.start(new Intent(app, PersonalSettingActivity.class));
        // The package downloads in full and the install is offered; a later download of it breaks off.
        offerVersion(settings, "300", "0", "{{backend}}/app/lorvivo.apk");
        settings.findViewById(R.id.rtv_check_update_confirm).performClick();
        // A complete download is expected to end in an alert dialog offering the install.
        assertTrue(AppRun.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000));
        // Same versionCode at a new address, so the second download hits the broken server and
        // leaves a partial file.
        offerVersion(settings, "300", "0", "http://127.0.0.1:" + broken.getLocalPort() + "/app/lorvivo.apk");
        settings.findViewById(R.id.rtv_check_update_confirm).performClick();
        assertTrue(AppRun.waitFor(() -> ShadowToast.getLatestToast() != null
                && AppRun.texts(ShadowToast.getLatestToast().getView()).contains("下载失败"), 10000));
        // Forced, the update downloads the package again instead of installing the broken-off file.
        offerVersion(settings, "300", "1", "http://127.0.0.1:" + broken.getLocalPort() + "/app/lorvivo.apk");
        // Two connections show that the forced update fetched the package again instead of using
        // the broken-off file.
        assertTrue(AppRun.waitFor(() -> tries.get() == 2, 10000));
        // Closing the socket makes accept throw and stops the server thread.
        broken.close();
    }

    @Test
    public void forcedUpdateFetchesANewerPackageUnderTheSameName() throws Exception {
        BackendStandIn.put("app/lorvivo.apk", "PK");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity settings = AppRun.start(new Intent(app, PersonalSettingActivity.class));
        offerVersion(settings, "300", "1", "{{backend}}/app/lorvivo.apk");
        // The forced update of version 300 downloads and then offers the install dialog.
        assertTrue(AppRun.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000));
        // The next version at the same address is downloaded, not the earlier package installed.
        offerVersion(settings, "301", "1", "{{backend}}/app/lorvivo.apk");
        // Two requests for the package, one for 300 and one for 301, mean the second version was
        // not served from the first file.
        assertTrue(AppRun.waitFor(() -> BackendStandIn.received("app/lorvivo.apk").size() == 2, 10000));
    }

    /**
     * versionName stays "3.0.0", so only versionCode, force and updateUrl differ between calls.
     */
    private static void offerVersion(Activity settings, String version, String force, String url) {
        BackendStandIn.put(VERSION_FILE, "{\"versionCode\":\"" + version + "\",\"versionName\":\"3.0.0\",\"force\":\"" + force
                + "\",\"updateInfo\":\"新增错题本\",\"updateUrl\":\"" + url + "\"}");
        settings.findViewById(R.id.rl_check_update).performClick();
        // an optional update is offered in a popup first
        AppRun.waitFor(() -> force.equals("1") || settings.findViewById(R.id.rtv_check_update_confirm) != null, 10000);
    }

    @Test
    public void documentPreviewShowsTheFileOrHandsItToAViewer() throws Exception {
        // The Chinese name lets the test check that the file name reaches the viewer intent
        // unchanged.
        File doc = new File(app.getExternalCacheDir(), "讲义.pdf");
        // The smallest content with a PDF header and end marker.
        Files.write(doc.toPath(), "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII));
        // Storage is granted up front, so the browse page does not stop to ask for permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity browse = AppRun.start(new Intent(app, HomeFilesBrowseActivity.class)
                .putExtra("DownUrl", doc.getPath()).putExtra("title", "讲义"));
        // The first visible SuperFileViewBase in the window.
        SuperFileViewBase preview = find(browse.getWindow().getDecorView(), SuperFileViewBase.class);
        assertNotNull(preview);
        // Without the X5 reader core the preview offers the file to another app.
        TextView offer = find(preview, TextView.class);
        assertNotNull(offer);
        offer.performClick();
        // Other started activities are drained until an ACTION_VIEW intent turns up; view is null
        // if there is none.
        Intent view = shadowOf(app).getNextStartedActivity();
        while (view != null && !Intent.ACTION_VIEW.equals(view.getAction())) {
            view = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(view);
        assertEquals("讲义.pdf", view.getData().getLastPathSegment());
    }

    @Test
    public void previewInflatedFromALayoutHoldsOneReader() {
        // A layout inflates the view through its two-argument constructor.
        SuperFileViewBase preview = new SuperFileViewBase(app, null);
        // Expects no children when no reader view was created, and exactly one when it was, so the
        // reader is never added twice.
        assertEquals(preview.getmTbsReaderView() == null ? 0 : 1, preview.getChildCount());
    }

    /**
     * Depth-first search that returns the first view of the type that is itself VISIBLE.
     * Visibility is checked only on the match, so children of hidden groups are still searched;
     * withText in HomePageTest behaves differently.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
