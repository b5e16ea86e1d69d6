/*
 * Stores skin settings in a separate preferences file. Skin name and night mode are batched:
 * setCurSkin and setNightMode chain on one shared editor, and nothing is written until
 * commitEditor applies it. Until then the getters still return the old values. The static
 * stored-data methods bypass that editor and read or write single keys directly.
 */
package com.solladex.lorvivo.util.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevan.common.BaseApplication;

/**
 * 做题页皮肤设置：夜间模式、当前皮肤名和字号
 */
public class SkinSPUtils {

    private static final String FILE_NAME = "meta-data";
    private static final String KEY_SKIN_NAME = "skin-name";
    private static final String KEY_NIGHT_MODE = "skin-night-mode";
    /**
     * 字号默认为标准(15)
     */
    private static final int DEFAULT_TEXT_SIZE = 15;

    private static SkinSPUtils sInstance;
    private final SharedPreferences mPref;
    /**
     * Pending batch of skin changes; null when nothing is waiting to be applied.
     */
    private SharedPreferences.Editor mEditor;

    public static synchronized SkinSPUtils getInstance() {
        if (sInstance == null) {
            sInstance = new SkinSPUtils();
        }
        return sInstance;
    }

    private SkinSPUtils() {
        mPref = getPreferences();
    }

    private static SharedPreferences getPreferences() {
        return BaseApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Created on first use and cleared by commitEditor, so each batch starts from a fresh editor.
     */
    private SharedPreferences.Editor editor() {
        if (mEditor == null) {
            mEditor = mPref.edit();
        }
        return mEditor;
    }

    public SkinSPUtils setCurSkin(String skinName) {
        editor().putString(KEY_SKIN_NAME, skinName);
        return this;
    }

    public String getCurSkin() {
        return mPref.getString(KEY_SKIN_NAME, "");
    }

    public SkinSPUtils setNightMode(boolean nightMode) {
        editor().putBoolean(KEY_NIGHT_MODE, nightMode);
        return this;
    }

    public boolean getNightMode() {
        return mPref.getBoolean(KEY_NIGHT_MODE, false);
    }

    public void commitEditor() {
        // Does nothing when no change is pending; clearing the field afterwards makes the next
        // setter open a new batch.
        if (mEditor != null) {
            mEditor.apply();
            mEditor = null;
        }
    }

    public static void SetStoredData(String key, int value) {
        // Applied at once, independent of any batch pending on the shared editor.
        getPreferences().edit().putInt(key, value).apply();
    }

    public static int GetStoredDataInt(String key) {
        // Any int key without a stored value reads as 15, whatever the key.
        return getPreferences().getInt(key, DEFAULT_TEXT_SIZE);
    }

    /**
     * 字体缩放比例，未保存时为1
     */
    public static float GetStoredDataFloat(String key) {
        return getPreferences().getFloat(key, 1f);
    }
}
