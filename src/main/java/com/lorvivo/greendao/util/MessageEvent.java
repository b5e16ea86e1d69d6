/*
 * Holds an event type string and a string-to-string map, set through the constructor or setters
 * and read back through getters.
 */
package com.lorvivo.greendao.util;

import java.util.Map;

public class MessageEvent {
    private String EventType;
    private Map<String,String> EventMap;

    public MessageEvent(String eventType, Map<String, String> eventMap) {
        EventType = eventType;
        EventMap = eventMap;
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
