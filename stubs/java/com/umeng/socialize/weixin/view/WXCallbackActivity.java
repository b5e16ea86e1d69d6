// Stand-in for WXCallbackActivity of the Umeng share SDK (com.umeng.socialize, not served by Maven
// Central): the base of the app's WeChat entry activity; the app's subclass handles WeChat's
// answers itself, and no Umeng share or login waits for them here.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
