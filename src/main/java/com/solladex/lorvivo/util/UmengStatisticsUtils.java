/*
 * Sends click events to Umeng analytics, tagged with the current activity. The one-argument form
 * attaches a single eventType property, while the two-argument form passes the caller's map as
 * given.
 */
package com.solladex.lorvivo.util;

import com.taltevan.util.AppManager;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class UmengStatisticsUtils {

    /**
     * 点击事件
     */
    public static void pushClickEvent(String eventId) {
        Map<String, Object> clickProps = new HashMap<>();
        clickProps.put("eventType", "点击事件");
        MobclickAgent.onEventObject(AppManager.getAppManager().currentActivity(), eventId, clickProps);
    }

    /**
     * 点击事件含参数
     */
    public static void pushClickEvent(String eventId, Map<String, Object> clickProps) {
        MobclickAgent.onEventObject(AppManager.getAppManager().currentActivity(), eventId, clickProps);
    }


}
