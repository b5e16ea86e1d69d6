/*
 * Robolectric tests of the home page channels, the province, level and major choice that forms the
 * exam intention, and the province picker's located row. withText, tap and waitText are static
 * helpers shared with the other test classes in the package. JiangsuGeocoder is a Robolectric
 * shadow that a single test installs through @Config.
 */
package com.solladex.lorvivo.home;

import android.Manifest;
import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.solladex.lorvivo.AppRun;
import com.solladex.lorvivo.AppTest;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.college.CkLevelAct;
import com.solladex.lorvivo.ui.activity.college.OpenMajorAct;
import com.solladex.lorvivo.ui.activity.home.HomeChannelEditActivity;
import com.solladex.lorvivo.ui.activity.home.HomeMainActivity;
import com.solladex.lorvivo.ui.activity.home.city.CitySelectActivity;
import com.solladex.lorvivo.ui.activity.search.SearchIndexActivity;
import com.solladex.lorvivo.util.data.ACacheUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home page and channels, province and exam intention. */
public class HomePageTest extends AppTest {

    /** The shown view whose text is the given one, under root. */
    static View withText(View root, String text) {
        // A view that is not VISIBLE ends the search along that branch, so texts under hidden or
        // gone groups are never found.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Only an exact full-text match counts. The search is depth-first and the first match
        // wins.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view, or the nearest view around it that takes clicks (a list row). */
    static void tap(View view) {
        // Climbs parents until it finds a view with a click listener or reaches the top view,
        // whose parent is not a View; if no ancestor has a listener, the top view is clicked.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static View waitText(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        // On timeout, the message lists every text on the screen.
        assertTrue(text + " in " + AppRun.texts(root), AppRun.waitFor(() -> withText(root, text) != null, 8000));
        // Searched again because the value found inside the lambda cannot be returned.
        return withText(root, text);
    }

    @Test
    public void homePageChannelsAndChannelPick() throws Exception {
        Activity main = AppRun.toMain();
        waitText(main, "滨江师范学院");
        waitText(main, "12个专业");
        ViewPager pager = main.findViewById(R.id.home_channel_viewpager);
        // The pager starts on the first channel.
        assertEquals(0, pager.getCurrentItem());

        main.findViewById(R.id.home_channel_edit).performClick();
        HomeChannelEditActivity edit = AppRun.follow(HomeChannelEditActivity.class, 10000);
        GridView grid = edit.findViewById(R.id.channel_edit_grid);
        // The edit grid is expected to hold 8 channels, with "课程" at position 7.
        assertEquals(8, grid.getAdapter().getCount());
        assertEquals("课程", grid.getAdapter().getItem(7));
        // Clicking grid position 7 is expected to close the editor and move the pager to page 9.
        grid.performItemClick(grid, 7, 7);
        assertTrue(edit.isFinishing());
        // the picked channel opens with its search bar
        assertTrue(AppRun.waitFor(() -> pager.getCurrentItem() == 9, 3000));
        assertEquals("搜索您想要的课程", ((TextView) main.findViewById(R.id.home_channel_normal_hint)).getText().toString());
        main.findViewById(R.id.home_search_layout).performClick();
        SearchIndexActivity search = AppRun.follow(SearchIndexActivity.class, 10000);
        // The search page opens with searchType 3 for this channel.
        assertEquals(3, search.getIntent().getIntExtra("searchType", -1));
    }

    @Test
    public void provinceLevelAndMajorMakeTheIntention() throws Exception {
        Activity main = AppRun.toMain();
        // The province shown at start.
        waitText(main, "广东省");
        main.findViewById(R.id.tv_home_location).performClick();
        CitySelectActivity city = AppRun.follow(CitySelectActivity.class, 10000);
        waitText(city, "江苏省").performClick();
        assertTrue(city.isFinishing());
        // the home page shows the new province at once
        waitText(main, "江苏省");

        // Choosing a province is expected to lead on to the level page.
        CkLevelAct level = AppRun.follow(CkLevelAct.class, 10000);
        level.findViewById(R.id.rtv_level_two).performClick();
        OpenMajorAct major = AppRun.follow(OpenMajorAct.class, 10000);
        View row = waitText(major, "理工类");
        // a type without subjects is not offered
        assertTrue(withText(major.getWindow().getDecorView(), "艺术类") == null);
        tap(row);
        // Picking a major closes both the major page and the level page.
        AppRun.waitFor(() -> major.isFinishing(), 3000);
        assertTrue(major.isFinishing());
        assertTrue(level.isFinishing());
        // The saved intention is expected to hold province 16, arrangement 12 and major 31.
        assertEquals(16, ACacheUtil.getInstance().getIntention().getProvince_id());
        assertEquals(12, (int) ACacheUtil.getInstance().getIntention().getArrangement_id());
        assertEquals(31, (int) ACacheUtil.getInstance().getIntention().getMajorId());
        // The main activity is started again afterwards.
        assertEquals(HomeMainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** A geocoder that knows Jiangsu and notes the thread that asked it. */
    @Implements(Geocoder.class)
    public static class JiangsuGeocoder {
        /**
         * Static so the test can read it after the lookup; each test that relies on it resets it
         * first.
         */
        static Thread asker;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            asker = Thread.currentThread();
            Address address = new Address(Locale.CHINA);
            address.setAdminArea("江苏省");
            return Collections.singletonList(address);
        }
    }

    /** The text of the picker's located-province row. */
    static String locatedRow(Activity city) {
        return ((TextView) city.findViewById(R.id.tv_location)).getText().toString();
    }

    /** The province picker with location allowed, its list shown; a network fix is then delivered. */
    static Activity pickerGetsAFix() throws Exception {
        // Location is granted before the picker opens, so it can ask for a fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity main = AppRun.toMain();
        waitText(main, "广东省");
        main.findViewById(R.id.tv_home_location).performClick();
        CitySelectActivity city = AppRun.follow(CitySelectActivity.class, 10000);
        waitText(city, "江苏省");
        // Before the fix arrives, the located row shows 江西省.
        assertEquals("江西省", locatedRow(city));
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(32.06);
        fix.setLongitude(118.79);
        // Delivers the network fix at these coordinates to the picker's location listeners.
        shadowOf(city.getSystemService(LocationManager.class)).simulateLocation(fix);
        return city;
    }

    @Test
    public void locatedRowKeepsItsProvinceWhenTheGeocoderFindsNone() throws Exception {
        Activity city = pickerGetsAFix();
        // A fixed 1 s pause; without the Jiangsu shadow, the geocoder finds no address for the
        // fix.
        AppRun.waitFor(() -> false, 1000);
        assertEquals("江西省", locatedRow(city));
    }

    @Test
    @Config(shadows = JiangsuGeocoder.class)
    public void locatedProvinceIsLookedUpOffTheMainThread() throws Exception {
        // Reset because the field is static and may hold a thread from an earlier test.
        JiangsuGeocoder.asker = null;
        Activity city = pickerGetsAFix();
        assertTrue(AppRun.waitFor(() -> "江苏省".equals(locatedRow(city)), 5000));
        // The geocoder lookup must run on a thread other than the main looper's.
        assertNotEquals(Looper.getMainLooper().getThread(), JiangsuGeocoder.asker);
    }
}
