// Stand-in for LoginEvent of JAnalytics (cn.jiguang, not served by Maven Central): a login by one
// method, and whether it succeeded.
package cn.jiguang.analytics.android.api;

public class LoginEvent extends Event {

    public LoginEvent(String loginMethod, boolean loginSuccess) {
        super(loginMethod + (loginSuccess ? " success" : " failure"));
    }
}
