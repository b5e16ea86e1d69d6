// Stand-in for JAnalyticsInterface of JAnalytics (cn.jiguang, not served by Maven Central): no
// analytics server is reachable from this host, so each event is written to the log under the
// tag JAnalytics and sent nowhere.
package cn.jiguang.analytics.android.api;

import android.content.Context;
import android.util.Log;

public class JAnalyticsInterface {

    public static void onEvent(Context context, Event event) {
        Log.i("JAnalytics", event.toString());
    }
}
