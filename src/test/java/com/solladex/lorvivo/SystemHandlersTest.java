/*
 * Calls the app's system-facing entry points directly, as the platform SDKs would after their own
 * screens. Each entry activity is started with AppRun.start and then fed a response object built
 * here, or it is started with an intent that carries one. Outcomes are checked through static
 * state (BaseApplication.WECHAT_PAY_STATE, ACacheUtil), through the next activity the app starts,
 * and through the EventBus events that Events records. Events is registered before each test and
 * unregistered after it, so it sees only that test's posts. Backend answers are changed per case
 * with BackendStandIn.put and fail.
 */
package com.solladex.lorvivo;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.lorvivo.greendao.entity.Course;
import com.lorvivo.greendao.entity.User;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.douyinapi.DouYinEntryActivity;
import com.solladex.lorvivo.entity.event.DouYinAuthEvent;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.ui.activity.home.HomeMainActivity;
import com.solladex.lorvivo.ui.activity.personal.PayResultSuccessAct;
import com.solladex.lorvivo.ui.activity.personal.login.WCLgoinAct;
import com.solladex.lorvivo.ui.dialog.LoginOutDialogAct;
import com.solladex.lorvivo.util.SdkUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.wxapi.WXEntryActivity;
import com.solladex.lorvivo.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The entry points the system calls: WeChat pay and login results, the Douyin bind result, push messages. */
public class SystemHandlersTest extends AppTest {

    /**
     * These request paths are the keys BackendStandIn records and answers by; overriding an answer
     * moves the app into its other branch.
     */
    private static final String WX_LOGIN = "wx/api/getWxApiUserInfoNoLogin";
    private static final String DOUYIN_BIND = "app/byteBounce/getDouYin";

    /**
     * JUnit makes a new test instance for each method, so every test starts with an empty
     * collector.
     */
    private final Events events = new Events();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void wechatPayResultOpensTheResultScreenOrSetsThePayState() throws Exception {
        // As PersonalConfirmActivity leaves it before handing over to WeChat.
        ACacheUtil.getInstance().setValueForApplication("PAY_COURSE_NAME", "高等数学");
        WXPayEntryActivity pay = (WXPayEntryActivity) AppRun.start(new Intent(app, WXPayEntryActivity.class));
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        pay.onResp(paid);
        // WECHAT_PAY_STATE is static: the success response sets 1 here, and the cancelled VIP
        // response below overwrites it with 2.
        assertEquals(1, BaseApplication.WECHAT_PAY_STATE);
        Activity result = AppRun.follow(PayResultSuccessAct.class, 5000);
        List<String> shown = AppRun.texts(result.getWindow().getDecorView());
        // The whole shown list is the failure message, so a failure prints every text on the
        // result screen.
        assertTrue(shown.toString(), shown.contains("高等数学") && shown.contains("微信支付") && shown.contains("课程名称"));

        // A new entry activity takes the second response; extData set to vippay with a cancel code
        // sets state 2 and finishes the activity.
        WXPayEntryActivity vip = (WXPayEntryActivity) AppRun.start(new Intent(app, WXPayEntryActivity.class));
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        cancelled.extData = "vippay";
        vip.onResp(cancelled);
        assertEquals(2, BaseApplication.WECHAT_PAY_STATE);
        assertTrue(vip.isFinishing());
    }

    @Test
    public void wechatLoginSignsInOrAsksToBindAPhone() throws Exception {
        WXEntryActivity login = (WXEntryActivity) AppRun.start(new Intent(app, WXEntryActivity.class));
        login.onResp(auth("code-1"));
        // started only checks for the intent and drops it; the main screen is never built, because
        // the test needs only the effects on ACacheUtil and the event.
        started(HomeMainActivity.class);
        // Without an override, the WX_LOGIN answer signs the user in, and the stored token carries
        // a Bearer prefix.
        assertEquals(Integer.valueOf(1001), ACacheUtil.getInstance().getUserId());
        assertEquals("Bearer token-1001", ACacheUtil.getInstance().getUserToken());
        assertTrue(events.types().contains("ISlOGIN"));

        // An unknown WeChat account goes to phone binding with its ids.
        BackendStandIn.put(WX_LOGIN, "{\"status\":200,\"msg\":\"\",\"data\":{\"flag\":true,\"openid\":\"o-new\",\"unionid\":\"u-new\"}}");
        WXEntryActivity bind = (WXEntryActivity) AppRun.start(new Intent(app, WXEntryActivity.class));
        bind.onResp(auth("code-2"));
        WCLgoinAct phone = AppRun.follow(WCLgoinAct.class, 10000);
        assertEquals("o-new", phone.getIntent().getStringExtra("OpenId"));

        // Earlier events are cleared so that only the cancelled login can satisfy the WCISLOGIN
        // check below.
        events.got.clear();
        WXEntryActivity denied = (WXEntryActivity) AppRun.start(new Intent(app, WXEntryActivity.class));
        // A cancelled response carries no code; errCode alone decides the branch.
        SendAuth.Resp cancel = auth(null);
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        denied.onResp(cancel);
        assertTrue(denied.isFinishing());
        assertTrue(events.types().contains("WCISLOGIN"));
    }

    @Test
    public void douyinAuthorisationPostsTheBindResult() throws Exception {
        // The answer reaches the entry activity as intent extras, so starting it sends the bind
        // request; its result is posted later, which is why the test waits.
        Activity bound = AppRun.start(douyinAnswer("auth-1"));
        assertTrue(AppRun.waitFor(() -> events.douyin(true), 10000));
        assertTrue(events.types().contains("xbRefresh"));
        assertTrue(bound.isFinishing());

        // A 500 on the bind path makes the second authorisation post a DouYinAuthEvent that
        // reports failure.
        BackendStandIn.fail(DOUYIN_BIND, 500);
        AppRun.start(douyinAnswer("auth-2"));
        assertTrue(AppRun.waitFor(() -> events.douyin(false), 10000));
    }

    @Test
    public void pushClickSelectsMaterialsAndForcedLogoutShowsTheDialog() throws Exception {
        SdkUtils.initSdk(); // as the splash does once the privacy terms are accepted
        // The handlers are taken from the push agent after initSdk, so the test runs the ones the
        // app installed.
        PushAgent agent = PushAgent.getInstance(app);
        // A notification click with after_open go_activity and actionState 3 posts the materials
        // selection event.
        agent.getNotificationClickHandler().handleMessage(app, message("notification", "go_activity", "3"));
        assertTrue(events.types().contains("EVENT_SELECT_BETTING_MATERIALS"));

        // A signed-in account and a default course are stored first, so the forced logout has
        // state to clear.
        User user = new User();
        user.setId(1001);
        ACacheUtil.getInstance().setAccount(user);
        ACacheUtil.getInstance().setDeftCourse(new Course());
        AppRun.start(new Intent(app, PayResultSuccessAct.class)); // the screen on top
        // A custom message with no body and actionState 1 clears the account and opens
        // LoginOutDialogAct over the screen on top.
        agent.getMessageHandler().handleMessage(app, message("custom", null, "1"));
        assertNull(ACacheUtil.getInstance().getAccount());
        LoginOutDialogAct dialog = AppRun.follow(LoginOutDialogAct.class, 5000);
        TextView text = dialog.findViewById(R.id.push_msg);
        assertEquals(dialog.getString(R.string.push_loginout), text.getText().toString());
        // Confirming the dialog sends the user to the main screen.
        dialog.findViewById(R.id.to_sure).performClick();
        started(HomeMainActivity.class);
    }

    /** Waits for the app to start an activity of the given class, without starting it. */
    private void started(Class<? extends Activity> type) {
        assertTrue(type.getSimpleName() + " was not started", AppRun.waitFor(() -> {
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                    return true;
                }
            }
            return false;
        }, 10000));
    }

    /**
     * Builds a successful WeChat auth response; callers change errCode for other outcomes.
     */
    private static SendAuth.Resp auth(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        return resp;
    }

    /** Douyin's answer to the sign-in request, as it reaches the entry activity. */
    private Intent douyinAnswer(String authCode) {
        // toBundle writes the response in the SDK's own bundle form, so the entry activity reads
        // it as it would from Douyin.
        Authorization.Response response = new Authorization.Response();
        response.authCode = authCode;
        Bundle bundle = new Bundle();
        response.toBundle(bundle);
        return new Intent(app, DouYinEntryActivity.class).putExtras(bundle);
    }

    /**
     * Builds the push payload as JSON with a display_type, an extra that carries actionState and,
     * only when afterOpen is given, a body with after_open; UMessage is built from that JSON.
     */
    private static UMessage message(String displayType, String afterOpen, String actionState) throws Exception {
        JSONObject json = new JSONObject().put("display_type", displayType)
                .put("extra", new JSONObject().put("actionState", actionState));
        if (afterOpen != null) {
            json.put("body", new JSONObject().put("title", "考试资料").put("text", "新资料已上线").put("after_open", afterOpen));
        }
        return new UMessage(json);
    }

    /** Collects what the handlers post. */
    public static class Events {
        /**
         * CopyOnWriteArrayList is used because EventBus subscribers run by default on the posting
         * thread, which may be a background thread while the test thread reads the list.
         */
        final List<Object> got = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onMessage(MessageEvent event) {
            // Only the event type is kept for a MessageEvent, so tests check with
            // types().contains.
            got.add(event.getEventType());
        }

        @Subscribe
        public void onDouYin(DouYinAuthEvent event) {
            // Douyin events are kept whole so that douyin can read isSuccess.
            got.add(event);
        }

        List<Object> types() {
            return got;
        }

        /**
         * Returns true once any recorded Douyin event has the given outcome; earlier events with
         * the other outcome do not stop the match.
         */
        boolean douyin(boolean success) {
            for (Object o : got) {
                if (o instanceof DouYinAuthEvent && ((DouYinAuthEvent) o).isSuccess() == success) {
                    return true;
                }
            }
            return false;
        }
    }
}
