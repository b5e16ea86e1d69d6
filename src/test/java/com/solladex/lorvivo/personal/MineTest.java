/*
 * Checks the mine tab, profile editing and the settings screens, each test starting from
 * LoginTest.loggedIn. tapText finds a view by its exact text in a depth-first walk, then climbs to
 * the nearest ancestor with a click listener, as a person tapping a menu row would. Server answers
 * are replaced with BackendStandIn.put before the action that fetches them. Outcomes are read from
 * views, toasts, the account cache and CommonUtils.isLogin. Refreshes that land later are awaited
 * with AppRun.waitFor rather than asserted at once.
 */
package com.solladex.lorvivo.personal;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solladex.lorvivo.AppRun;
import com.solladex.lorvivo.AppTest;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.ui.activity.personal.PersonalAboutAct;
import com.solladex.lorvivo.ui.activity.personal.PersonalMessageActivity;
import com.solladex.lorvivo.ui.activity.personal.PersonalSettingActivity;
import com.solladex.lorvivo.ui.activity.personal.UserDeleteAct;
import com.solladex.lorvivo.util.CommonUtils;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mine tab, edit profile and settings (about, log out, delete account). */
public class MineTest extends AppTest {

    /** Taps the row that shows the text, as a person taps a menu entry. */
    static void tapText(View root, String text) {
        View found = findText(root, text);
        if (found == null) {
            throw new AssertionError("no " + text);
        }
        // The loop climbs to the first ancestor with a click listener. If no ancestor has one, it
        // runs past the root and throws instead of failing with a clear message.
        while (!found.hasOnClickListeners()) {
            found = (View) found.getParent();
        }
        found.performClick();
    }

    private static View findText(View view, String text) {
        // Only the whole text matches. contentEquals also compares styled CharSequences. Hidden
        // views are not skipped, unlike OfflineTest.shown.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Children are searched in order, so when a text appears twice the first one in
            // depth-first order wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void mineTabShowsProfileCoinsUnreadAndVipState() throws Exception {
        Activity main = LoginTest.loggedIn();
        View screen = main.getWindow().getDecorView();
        // This counter fills in only after login's answers arrive, so it is polled rather than
        // read at once.
        assertTrue(AppRun.waitFor(() -> "20".contentEquals(((TextView) main.findViewById(R.id.personall_intions)).getText()), 10000));
        assertEquals("小明", ((TextView) main.findViewById(R.id.tv_mine_nick_name)).getText().toString());
        // containsAll lets the menu entries appear anywhere on the screen, in any order.
        assertTrue(AppRun.texts(screen).containsAll(java.util.Arrays.asList("设置中心", "学员档案", "学习报告")));
        assertTrue(AppRun.waitFor(() -> "2".contentEquals(((TextView) main.findViewById(R.id.personal_answers_count)).getText()), 10000));
        // not a signed student: the sign-up notice shows
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_sign_up_notice).getVisibility());

        // login refreshes the header twice, the second time after the newer-welfare check; an answer
        // asked for before this test's own could land after it, so those land first
        assertTrue(AppRun.waitFor(() -> "2".equals(MMKV.defaultMMKV().decodeString("NEWER_13800000001")), 10000));
        AppRun.waitFor(() -> false, 500);
        // a signed student (this test's own answer) gets the short header without the notice
        BackendStandIn.put("app/userHtml/getIsVipByPhone",
                "{\"status\":200,\"msg\":\"\",\"data\":{\"tikuVipEndTime\":\"2030-01-01\",\"ifTikuVip\":1,\"isSignCk\":1}}");
        // Posting REFRESH_VIP_STATE on the default EventBus makes the mine tab ask again, and this
        // time it gets the replaced answer with isSignCk 1.
        EventBus.getDefault().post(new MessageEvent("REFRESH_VIP_STATE", null));
        assertTrue(AppRun.waitFor(() -> main.findViewById(R.id.ll_sign_up_notice).getVisibility() == View.GONE, 10000));
    }

    /** The profile shows the server's data; a new nickname is saved and reaches the mine header. */
    @Test
    public void editProfileNickname() throws Exception {
        Activity main = LoginTest.loggedIn();
        main.findViewById(R.id.rl_login_info).performClick();
        PersonalMessageActivity profile = AppRun.follow(PersonalMessageActivity.class, 10000);
        // The profile loads after the screen opens, so the region is polled first and the
        // remaining fields are then read directly.
        assertTrue(AppRun.waitFor(() -> "浙江 杭州".contentEquals(((TextView) profile.findViewById(R.id.tv_personal_region_name)).getText()), 10000));
        assertEquals("男", ((TextView) profile.findViewById(R.id.tv_personal_sex_name)).getText().toString());

        profile.findViewById(R.id.personal_Update_name_re).performClick();
        // The name editor is a PopupWindow, so its view comes from the latest popup recorded by
        // the shadow application, not from the activity.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.error_etxt)).setText("小红");
        // the server keeps the new name
        BackendStandIn.put("app/user/getUserById",
                "{\"status\":200,\"msg\":\"\",\"data\":{\"nickName\":\"小红\",\"gender\":0,\"userWeixinState\":0,\"userDouyinState\":0}}");
        pop.findViewById(R.id.error_post).performClick();
        assertTrue(AppRun.waitFor(() -> "小红".contentEquals(((TextView) main.findViewById(R.id.tv_mine_nick_name)).getText()), 10000));
        // gender 0 in the replaced answer is why the sex label must change after the refresh.
        assertEquals("女", ((TextView) profile.findViewById(R.id.tv_personal_sex_name)).getText().toString());
        // The cached account is checked too, so the new name must be stored locally as well as
        // shown.
        assertEquals("小红", com.solladex.lorvivo.util.data.ACacheUtil.getInstance().getAccount().getNickName());
    }

    @Test
    public void settingsLogOut() throws Exception {
        Activity main = LoginTest.loggedIn();
        View screen = main.getWindow().getDecorView();
        // The wait's result is not checked. A missing entry is caught by tapText's own error.
        AppRun.waitFor(() -> AppRun.texts(screen).contains("设置中心"), 3000);
        tapText(screen, "设置中心");
        PersonalSettingActivity settings = AppRun.follow(PersonalSettingActivity.class, 10000);
        settings.findViewById(R.id.personal_setting_about).performClick();
        PersonalAboutAct about = AppRun.follow(PersonalAboutAct.class, 10000);
        // The about screen stays open. The next tap goes straight to a view of the settings
        // activity behind it.
        assertEquals("Version 3.9.10", ((TextView) about.findViewById(R.id.copyright_number)).getText().toString());
        settings.findViewById(R.id.personl_setting_exit).performClick();
        View confirm = settings.getWindow().getDecorView();
        // The confirm dialog's button is looked up in the settings window, so the test polls until
        // pop_tv_right exists there.
        assertTrue(AppRun.waitFor(() -> confirm.findViewById(R.id.pop_tv_right) != null, 3000));
        confirm.findViewById(R.id.pop_tv_right).performClick();
        assertTrue(AppRun.waitFor(settings::isFinishing, 3000));
        assertFalse(CommonUtils.isLogin());
        // Logging out must leave an empty token, not null.
        assertEquals("", com.solladex.lorvivo.util.data.ACacheUtil.getInstance().getUserToken());
        assertTrue(AppRun.waitFor(() -> main.getString(R.string.login_state_no)
                .contentEquals(((TextView) main.findViewById(R.id.tv_mine_nick_name)).getText()), 3000));
        // logged out, settings offer neither log out nor account deletion
        tapText(screen, "设置中心");
        settings = AppRun.follow(PersonalSettingActivity.class, 10000);
        // On the second opening of settings, visibility is checked rather than tapped, since both
        // entries must be GONE while logged out.
        assertEquals(View.GONE, settings.findViewById(R.id.personl_setting_exit).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.personl_setting_user_delete).getVisibility());
    }

    @Test
    public void deleteAccountLogsOutOrReportsFailure() throws Exception {
        Activity main = LoginTest.loggedIn();
        View screen = main.getWindow().getDecorView();
        AppRun.waitFor(() -> AppRun.texts(screen).contains("设置中心"), 3000);
        tapText(screen, "设置中心");
        PersonalSettingActivity settings = AppRun.follow(PersonalSettingActivity.class, 10000);
        settings.findViewById(R.id.personl_setting_user_delete).performClick();
        UserDeleteAct delete = AppRun.follow(UserDeleteAct.class, 10000);

        // Status 500 on the logout-status call must make deletion fail with a toast and leave the
        // user logged in.
        BackendStandIn.put("app/userLogin/getUserLogoutStatus", "{\"status\":500,\"msg\":\"\",\"data\":null}");
        delete.findViewById(R.id.cv_submit).performClick();
        View pop = delete.getWindow().getDecorView();
        assertTrue(AppRun.waitFor(() -> pop.findViewById(R.id.common_btn_tv) != null, 3000));
        // The same confirm button is tapped again later, so the dialog must stay reachable after a
        // failure.
        pop.findViewById(R.id.common_btn_tv).performClick();
        assertTrue(AppRun.waitFor(() -> "注销失败，请重试".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(CommonUtils.isLogin());

        // reset restores the success answer. The 100 ms pause lets the failure handling finish
        // before the retry.
        BackendStandIn.reset();
        AppRun.waitFor(() -> false, 100);
        pop.findViewById(R.id.common_btn_tv).performClick();
        assertTrue(AppRun.waitFor(delete::isFinishing, 10000));
        // A successful deletion must close the settings screen as well as the delete screen.
        assertTrue(settings.isFinishing());
        assertFalse(CommonUtils.isLogin());
    }
}
