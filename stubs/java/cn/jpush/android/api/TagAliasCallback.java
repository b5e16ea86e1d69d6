// Stand-in for TagAliasCallback of JPush (cn.jpush, not served by Maven Central): the outcome of
// setting an alias or tags; code 0 is success.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
