/*
 * Drives the login screens through their real views. toMine opens the mine tab, fragment waits for
 * a laid-out login fragment, type fills fields, and smsLogin walks the SMS-code path until
 * LoginAct finishes. Tests chain these helpers, and the other personal tests reuse loggedIn as
 * their logged-in starting point. Backend answers are changed with BackendStandIn.put and restored
 * with reset. Outcomes are read from toasts, CommonUtils.isLogin, the cached token and the mine
 * header. Every wait goes through AppRun.waitFor with a timeout, so a stalled screen fails instead
 * of hanging.
 */
package com.solladex.lorvivo.personal;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solladex.lorvivo.AppRun;
import com.solladex.lorvivo.AppTest;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.personal.NewerWelfareActivity;
import com.solladex.lorvivo.ui.activity.personal.fragment.LoginByPwdFragment;
import com.solladex.lorvivo.ui.activity.personal.fragment.LoginBySMSFragment;
import com.solladex.lorvivo.ui.activity.personal.login.ForgetAct;
import com.solladex.lorvivo.ui.activity.personal.login.LoginAct;
import com.solladex.lorvivo.ui.activity.personal.login.WCLgoinAct;
import com.solladex.lorvivo.util.data.ACache;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in from the mine tab. */
public class LoginTest extends AppTest {

    /** Opens the main screen and shows its mine tab, as a person taps it. */
    static Activity toMine() throws Exception {
        Activity main = AppRun.toMain();
        RadioGroup tabs = main.findViewById(R.id.home_main_tabs);
        // Every tab whose text matches is clicked. If none matches, nothing is clicked and the
        // caller stays on the default tab.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            RadioButton tab = (RadioButton) tabs.getChildAt(i);
            if ("我的".contentEquals(tab.getText())) {
                tab.performClick();
            }
        }
        // A condition that is never true turns waitFor into a plain 300 ms pause, so the tab
        // switch settles before callers look up its views.
        AppRun.waitFor(() -> false, 300);
        return main;
    }

    /** The shown fragment of the given type, once the screen has laid it out. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // A one-element array lets the lambda store the match, since a lambda may only capture
        // effectively final locals.
        Object[] found = new Object[1];
        AppRun.waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // A fragment that has no view yet is not laid out, so it is skipped and the poll
                // retries. If several fragments match, the last one wins.
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        }, 3000);
        // waitFor's result is not checked, so this null check turns a 3 s timeout into an error
        // that names the missing type.
        if (found[0] == null) {
            throw new AssertionError(type.getSimpleName() + " not shown");
        }
        return type.cast(found[0]);
    }

    /**
     * The cast is unchecked: an id that is not an EditText throws ClassCastException, and an id
     * not found under root gives a NullPointerException.
     */
    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Logs in by SMS code from the mine tab (one-tap login is unavailable, so LoginAct opens) and returns the main screen. */
    static Activity loggedIn() throws Exception {
        Activity main = toMine();
        smsLogin(main);
        return main;
    }

    private static LoginAct smsLogin(Activity main) throws Exception {
        // Tapping the login row while logged out opens LoginAct. follow is given 10 s to produce
        // it.
        main.findViewById(R.id.rl_login_info).performClick();
        LoginAct login = AppRun.follow(LoginAct.class, 10000);
        // Toasts are cleared so the success check below cannot match a toast left by an earlier
        // step.
        ShadowToast.reset();
        View sms = fragment(login, LoginBySMSFragment.class).getView();
        // The number has to pass the app's phone check. smsLoginChecksInputFirst shows that a
        // number starting with 12 is refused.
        type(sms, R.id.et_fg_login_by_sms_phone, "13800000001");
        // one tap ticks the box
        sms.findViewById(R.id.user_agreement).performClick();
        sms.findViewById(R.id.rtv_fg_login_by_sms_get_code).performClick();
        // The wait's result is ignored. The assertion repeats the check, so a timeout fails with
        // the actual toast text in the message.
        AppRun.waitFor(() -> "验证码发送成功,请注意查收".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("验证码发送成功,请注意查收", ShadowToast.getTextOfLatestToast());
        // six digits submit by themselves
        type(sms, R.id.et_fg_login_by_sms_code, "123456");
        // LoginAct finishing is the only sign used that the login went through.
        assertTrue(AppRun.waitFor(login::isFinishing, 10000));
        return login;
    }

    @Test
    public void smsLoginFromMineTab() throws Exception {
        Activity main = toMine();
        smsLogin(main);
        // Login state, the stored token with its Bearer prefix and the header nickname are checked
        // in turn. Only the header is polled, because it updates asynchronously.
        assertTrue(CommonUtils.isLogin());
        assertEquals("Bearer token-1001", ACacheUtil.getInstance().getUserToken());
        assertTrue(AppRun.waitFor(() -> AppRun.texts(main.getWindow().getDecorView()).contains("小明"), 10000));
    }

    @Test
    public void resetPasswordThenPasswordLogin() throws Exception {
        Activity main = toMine();
        main.findViewById(R.id.rl_login_info).performClick();
        LoginAct login = AppRun.follow(LoginAct.class, 10000);
        // Switching to password login replaces the fragment. The 200 ms pause gives the
        // transaction time to commit before fragment looks for the new one.
        fragment(login, LoginBySMSFragment.class).getView().findViewById(R.id.tv_login_pwd).performClick();
        AppRun.waitFor(() -> false, 200);
        View pwd = fragment(login, LoginByPwdFragment.class).getView();

        pwd.findViewById(R.id.tv_fg_login_by_pwd_forget).performClick();
        ForgetAct forget = AppRun.follow(ForgetAct.class, 10000);
        View screen = forget.getWindow().getDecorView();
        type(screen, R.id.login_ipnumber, "13800000001");
        // This tap requests a reset code. The expected toast comes from string resources, so the
        // check follows the app's own text.
        screen.findViewById(R.id.rg_getiponenum).performClick();
        assertTrue(AppRun.waitFor(() -> forget.getString(R.string.forget_sent_success).equals(ShadowToast.getTextOfLatestToast()), 10000));
        type(screen, R.id.regist_code, "123456");
        // "abc" is too short and must be refused with the password-range toast, leaving ForgetAct
        // open.
        type(screen, R.id.login_pwd, "abc");
        // A short pause so the text change is handled before the tap reads the field.
        AppRun.waitFor(() -> false, 100);
        screen.findViewById(R.id.login).performClick();
        assertEquals(forget.getString(R.string.eg_password_range), ShadowToast.getTextOfLatestToast());
        type(screen, R.id.login_pwd, "newpass88");
        AppRun.waitFor(() -> false, 100);
        screen.findViewById(R.id.login).performClick();
        assertTrue(AppRun.waitFor(forget::isFinishing, 10000));
        // After a successful reset, the new password must be stored in ACache under
        // USER_PASSWORDT.
        assertEquals("newpass88", ACache.get(forget).getAsString("USER_PASSWORDT"));

        // a refused password keeps the user logged out and shows the server's message
        BackendStandIn.put("app/userLogin/appUserlogin", "{\"status\":300,\"msg\":\"密码错误\",\"data\":null}");
        // The password fragment's fields are still on screen behind the finished ForgetAct, so
        // they are filled in place.
        type(pwd, R.id.et_fg_login_by_pwd_phone, "13800000001");
        type(pwd, R.id.et_fg_login_by_pwd_pwd, "newpass88");
        // As on the SMS screen, the agreement box is ticked before the login button is tapped.
        pwd.findViewById(R.id.user_agreement).performClick();
        pwd.findViewById(R.id.tv_fg_login_by_pwd_login).performClick();
        assertTrue(AppRun.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(CommonUtils.isLogin());

        // reset restores the default login answer. The fields are still filled, so the next tap
        // must log in and close LoginAct.
        BackendStandIn.reset();
        AppRun.waitFor(() -> false, 100);
        pwd.findViewById(R.id.tv_fg_login_by_pwd_login).performClick();
        assertTrue(AppRun.waitFor(login::isFinishing, 10000));
        assertTrue(CommonUtils.isLogin());
    }

    /** The welfare page asks a visitor to log in, and opens by itself after a new user's first login. */
    @Test
    public void newcomerWelfare() throws Exception {
        Activity main = toMine();
        main.findViewById(R.id.rl_login_info).performClick();
        LoginAct login = AppRun.follow(LoginAct.class, 10000);
        // While logged out, iv_bg on the SMS fragment opens the welfare page.
        fragment(login, LoginBySMSFragment.class).getView().findViewById(R.id.iv_bg).performClick();
        NewerWelfareActivity welfare = AppRun.follow(NewerWelfareActivity.class, 10000);
        assertEquals("登录领福利", ((TextView) welfare.findViewById(R.id.tv_action_text)).getText().toString());
        // A visitor's action button stays enabled, so it can lead to login.
        assertTrue(welfare.findViewById(R.id.iv_action).isEnabled());
        // The welfare page is closed before smsLogin, which opens a fresh LoginAct from the main
        // screen.
        welfare.finish();

        smsLogin(main);
        // After the new account's first login the page must open on its own: the reward shows as
        // claimed, its button is disabled, and the second reward is enabled.
        welfare = AppRun.follow(NewerWelfareActivity.class, 10000);
        assertEquals("领取成功", ((TextView) welfare.findViewById(R.id.tv_action_text)).getText().toString());
        assertFalse(welfare.findViewById(R.id.iv_action).isEnabled());
        assertTrue(welfare.findViewById(R.id.iv_welfare_two).isEnabled());
    }

    /** WeChat login of an account with no phone yet: WeChat answers the app, the bind screen opens, binding a phone logs in. */
    @Test
    public void wechatLoginBindsAPhone() throws Exception {
        Activity main = toMine();
        main.findViewById(R.id.rl_login_info).performClick();
        LoginAct login = AppRun.follow(LoginAct.class, 10000);
        View sms = fragment(login, LoginBySMSFragment.class).getView();
        // WeChat installed: the button asks it to sign in (the SDK drops the request, the signature being unknown)
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature("00")};
        // Registering the package with the shadow package manager makes the client appear
        // installed to the app.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        sms.findViewById(R.id.user_agreement).performClick();
        sms.findViewById(R.id.iv_fg_login_by_sms_wechat).performClick();

        // WeChat hands its answer to the app's entry activity; this account still needs a phone
        BackendStandIn.put("wx/api/getWxApiUserInfoNoLogin", "{\"status\":200,\"msg\":\"\",\"data\":{\"flag\":true,\"openid\":\"o-new\",\"unionid\":\"u-new\"}}");
        // The auth response is built here and passed straight to onResp. ERR_OK together with a
        // code is the success case the entry activity acts on.
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.errCode = BaseResp.ErrCode.ERR_OK;
        auth.code = "code-1";
        ((WXEntryActivity) AppRun.start(new Intent(login, WXEntryActivity.class))).onResp(auth);
        WCLgoinAct bind = AppRun.follow(WCLgoinAct.class, 10000);
        View screen = bind.getWindow().getDecorView();
        type(screen, R.id.login_wc_phone_edit, "13800000001");
        type(screen, R.id.login_wc_code_edit, "123456");
        // Binding must finish the bind screen and log in the same account as SMS login, with the
        // same token and nickname.
        screen.findViewById(R.id.bind_wc).performClick();
        assertTrue(AppRun.waitFor(bind::isFinishing, 10000));
        assertTrue(CommonUtils.isLogin());
        assertEquals("Bearer token-1001", ACacheUtil.getInstance().getUserToken());
        assertTrue(AppRun.waitFor(() -> AppRun.texts(main.getWindow().getDecorView()).contains("小明"), 10000));
    }

    @Test
    public void smsLoginChecksInputFirst() throws Exception {
        Activity main = toMine();
        main.findViewById(R.id.rl_login_info).performClick();
        LoginAct login = AppRun.follow(LoginAct.class, 10000);
        View sms = fragment(login, LoginBySMSFragment.class).getView();
        type(sms, R.id.et_fg_login_by_sms_phone, "13800000001");
        // no code is sent before the terms are accepted
        sms.findViewById(R.id.rtv_fg_login_by_sms_get_code).performClick();
        // The toast is checked at once, with no wait, so the refusal must happen synchronously on
        // the tap.
        assertEquals("请确认勾选我已阅读条款", ShadowToast.getTextOfLatestToast());
        sms.findViewById(R.id.user_agreement).performClick();
        // With the terms now accepted, a number starting with 12 must fail the phone format check.
        type(sms, R.id.et_fg_login_by_sms_phone, "12800000001");
        sms.findViewById(R.id.rtv_fg_login_by_sms_get_code).performClick();
        assertEquals(login.getString(R.string.eg_number_error), ShadowToast.getTextOfLatestToast());
        // a code the server refuses (302) leaves the user logged out
        BackendStandIn.put("app/userLogin/userSMSFlashRegistLoginNoLogin", "{\"status\":302,\"msg\":\"\",\"data\":null}");
        type(sms, R.id.et_fg_login_by_sms_phone, "13800000001");
        // Typing the full six-digit code submits by itself, so no button is tapped.
        type(sms, R.id.et_fg_login_by_sms_code, "654321");
        assertTrue(AppRun.waitFor(() -> login.getString(R.string.logo_code_fail).equals(ShadowToast.getTextOfLatestToast()), 10000));
        // Status 302 must leave LoginAct open and the user logged out.
        assertFalse(login.isFinishing());
        assertFalse(CommonUtils.isLogin());
    }
}
