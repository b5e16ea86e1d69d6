/*
 * Wraps the default EventBus so subscribers can register or unregister repeatedly without errors,
 * and so events are posted from one place.
 */
package com.solladex.lorvivo.talkfun.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's EventBus calls in one place.
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        // EventBus throws if the same subscriber registers twice; this check makes repeated calls
        // harmless.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void sendEvent(Object event) {
        EventBus.getDefault().post(event);
    }
}
