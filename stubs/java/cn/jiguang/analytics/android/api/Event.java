// Stand-in for the event base of JAnalytics (cn.jiguang, not served by Maven Central): an event
// name with its key-value attributes.
package cn.jiguang.analytics.android.api;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Event {

    private final String name;
    private final Map<String, String> attributes = new LinkedHashMap<>();

    protected Event(String name) {
        this.name = name;
    }

    public Event addKeyValue(String key, String value) {
        attributes.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " " + name + " " + attributes;
    }
}
