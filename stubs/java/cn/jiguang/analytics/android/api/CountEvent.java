// Stand-in for CountEvent of JAnalytics (cn.jiguang, not served by Maven Central): a counted
// event with an id.
package cn.jiguang.analytics.android.api;

public class CountEvent extends Event {

    public CountEvent(String eventId) {
        super(eventId);
    }
}
