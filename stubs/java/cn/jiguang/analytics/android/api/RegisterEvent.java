// Stand-in for RegisterEvent of JAnalytics (cn.jiguang, not served by Maven Central): a sign-up by
// one method, and whether it succeeded.
package cn.jiguang.analytics.android.api;

public class RegisterEvent extends Event {

    public RegisterEvent(String registerMethod, boolean registerSuccess) {
        super(registerMethod + (registerSuccess ? " success" : " failure"));
    }
}
