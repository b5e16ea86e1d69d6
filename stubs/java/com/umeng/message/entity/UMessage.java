// Stand-in for UMessage of the Umeng push SDK 6.4 (com.umeng.message, only 6.0.1 is served): one
// push message, read from its JSON: "display_type", "body" {"title", "text", "after_open"} and
// "extra", an object of string pairs.
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {

    public final String display_type;
    public final String title;
    public final String text;
    public final String after_open;
    private final JSONObject raw;
    private final Map<String, String> extra = new HashMap<>();

    public UMessage(JSONObject json) throws JSONException {
        raw = json;
        display_type = json.optString("display_type", "notification");
        JSONObject body = json.optJSONObject("body");
        if (body == null) {
            body = new JSONObject();
        }
        title = body.optString("title");
        text = body.optString("text");
        after_open = body.optString("after_open", "go_app");
        JSONObject extras = json.optJSONObject("extra");
        if (extras != null) {
            for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extra.put(key, extras.getString(key));
            }
        }
    }

    public JSONObject getRaw() {
        return raw;
    }

    public Map<String, String> getExtra() {
        return extra;
    }
}
