/*
 * A single shared map that passes objects from one screen to the next.
 */
package com.solladex.lorvivo.base;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面之间传递大数据（题目列表等，放进 Intent 会超出限制）：put 后打开页面，目标页面 get 后 release
 */
public class IntentDataHelper {

    private static final IntentDataHelper instance = new IntentDataHelper();

    private final Map<String, Object> data = new HashMap<>();

    public static IntentDataHelper getInstance() {
        return instance;
    }

    public void put(String key, Object value) {
        data.put(key, value);
    }

    public Object get(String key) {
        // Returns null for a key that was never put or has already been released.
        return data.get(key);
    }

    /**
     * Clears every key at once, not only the one the caller read.
     */
    public void release() {
        data.clear();
    }
}
