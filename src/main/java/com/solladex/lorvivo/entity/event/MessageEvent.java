/*
 * Carries a message through the app as a type string, an optional string map and an optional
 * string value. The one-argument constructor leaves the map null. setValue returns this, so a
 * value can be attached on the line that creates the event.
 */
package com.solladex.lorvivo.entity.event;

import java.util.Map;

public class MessageEvent {
    /*消息类型*/
    private String EventType;
    /*消息内容*/
    private Map<String, String> EventMap;
    private String value;

    public MessageEvent(String eventType, Map<String, String> eventMap) {
        EventType = eventType;
        EventMap = eventMap;
    }

    /**
     * Leaves EventMap null, so a receiver must check getEventMap() before reading it.
     */
    public MessageEvent(String eventType) {
        EventType = eventType;
    }


    /**
     * Returns an empty string when no value was set, so receivers can compare it without a null
     * check.
     */
    public String getValue() {
        if (value ==null){
            return "";
        }
        return value;
    }

    /**
     * Returns this for chaining, for example new MessageEvent("t").setValue("v"). The value stored
     * can still be null, which getValue reports as "".
     */
    public MessageEvent setValue(String value) {
        this.value = value;
        return this;
    }

    public String getEventType() {
        return EventType;
    }

    public void setEventType(String eventType) {
        EventType = eventType;
    }

    public Map<String, String> getEventMap() {
        return EventMap;
    }

    public void setEventMap(Map<String, String> eventMap) {
        EventMap = eventMap;
    }


}
