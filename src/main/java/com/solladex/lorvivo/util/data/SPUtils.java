/*
 * Lazily created singleton over one private preferences file, opened through the common
 * BaseApplication. Typed put methods write with apply. Typed getters fall back to an empty string
 * or zero. getCourseNews turns the stored JSON string into a list of CourseNew.
 */
package com.solladex.lorvivo.util.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solladex.lorvivo.entity.question.CourseNew;
import com.taltevan.common.BaseApplication;

import java.util.List;

/**
 * SharedPreferences 工具类，所有值存放在同一个文件中
 */
public class SPUtils {

    private static final String SP_NAME = "lorvivo_sp";

    private static SPUtils instance;
    private final SharedPreferences sp;

    /**
     * Synchronized so that concurrent first calls still create a single instance; the application
     * instance must exist by the first call.
     */
    public static synchronized SPUtils getInstance() {
        if (instance == null) {
            instance = new SPUtils();
        }
        return instance;
    }

    private SPUtils() {
        sp = BaseApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        // apply returns at once and writes to disk in the background, while reads from the same
        // preferences see the new value immediately.
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public String getString(String key) {
        // A missing key reads as "", not null, so callers cannot tell it apart from a stored empty
        // string.
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public long getLong(String key) {
        return sp.getLong(key, 0L);
    }

    public boolean contains(String key) {
        return sp.contains(key);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    /**
     * 科目列表，以JSON保存在 CourseNews 下；没有时返回null
     */
    public List<CourseNew> getCourseNews() {
        String json = getString("CourseNews");
        // Both a missing key and a stored empty string lead to null here, not an empty list.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // CourseNew objects rather than maps.
        return new Gson().fromJson(json, new TypeToken<List<CourseNew>>() {
        }.getType());
    }
}
