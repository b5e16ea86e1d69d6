// Stand-in for JPushInterface of JPush (cn.jpush, not served by Maven Central): no push service is
// reachable from this host and the device never registers, so setting an alias or tags answers
// NOT_REGISTERED on the main thread.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {

    public static final int NOT_REGISTERED = -1;

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(NOT_REGISTERED, alias, tags));
        }
    }
}
