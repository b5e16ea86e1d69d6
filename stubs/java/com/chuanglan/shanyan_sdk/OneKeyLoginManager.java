// Stand-in for OneKeyLoginManager of ShanYan one-key login (com.chuanglan.shanyan_sdk, not served
// by Maven Central): no carrier is reachable from this host, so the number pre-fetch and the
// sign-in page answer failure (FAILED) on the main thread. Only a test's own setLoginToken() makes
// them succeed, the sign-in then answering {"token": <that token>}.
package com.chuanglan.shanyan_sdk;

import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import org.json.JSONObject;

public class OneKeyLoginManager {

    public static final int FAILED = 1023;
    private static final int PREFETCH_OK = 1022;
    private static final int OK = 1000;

    private static volatile OneKeyLoginManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String loginToken;

    public static OneKeyLoginManager getInstance() {
        if (instance == null) {
            synchronized (OneKeyLoginManager.class) {
                if (instance == null) {
                    instance = new OneKeyLoginManager();
                }
            }
        }
        return instance;
    }

    /** For tests: the token the carrier hands on sign-in; null, the default, makes it fail. */
    public void setLoginToken(String token) {
        loginToken = token;
    }

    public void getPhoneInfo(final GetPhoneInfoListener listener) {
        final String token = loginToken;
        mainHandler.post(() -> {
            if (token != null) {
                listener.getPhoneInfoStatus(PREFETCH_OK, "{}");
            } else {
                listener.getPhoneInfoStatus(FAILED, "{\"innerDesc\":\"carrier not reachable\"}");
            }
        });
    }

    /** The sign-in page is never drawn here, so its look has nothing to apply to. */
    public void setAuthThemeConfig(ShanYanUIConfig config) {
    }

    /**
     * finishOnLogin is ignored here because no sign-in page ever opens. In the ShanYan SDK, true
     * makes the sign-in page close itself once the one-key sign-in answers, and false leaves it
     * open for the app to close.
     */
    public void openLoginAuth(boolean finishOnLogin, final OpenLoginAuthListener openListener,
                              final OneKeyLoginListener loginListener) {
        final String token = loginToken;
        mainHandler.post(() -> {
            if (token == null) {
                openListener.getOpenLoginAuthStatus(FAILED, "{\"innerDesc\":\"carrier not reachable\"}");
                return;
            }
            openListener.getOpenLoginAuthStatus(OK, "{}");
            loginListener.getOneKeyLoginStatus(OK, "{\"token\":" + JSONObject.quote(token) + "}");
        });
    }
}
