/*
 * Reads and writes small values through Android SharedPreferences. The boolean, city name and city
 * ID helpers share one fixed preference file. The string and list helpers take the file name as a
 * parameter. A list is stored as a JSON array string under a key equal to that file name, so
 * saveStringList and getStringList must be called with the same key.
 */
package com.solladex.lorvivo.ui.activity.home.city;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

// SharedPreference 工具类
public class SharedPreferencesUtil {

    /**
     * Name of the single preference file used by the boolean and city helpers.
     */
    private static String SP_NAME = "SP_NAME";

    public static void saveBoolean(Context context, String ID, boolean Value) {
        SharedPreferences SP = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // commit writes synchronously on the calling thread, and its success result is ignored.
        SP.edit().putBoolean(ID, Value).commit();
    }
    public static boolean getBoolean(Context context, String ID) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // A key that was never saved reads as true, not false.
        return preferences.getBoolean(ID, true);
    }

    public static void saveCityName(Context context, String ID,String Value) {
        SharedPreferences SP = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SP.edit().putString(ID, Value).commit();
    }
    public static String getCityName(Context context, String ID) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return preferences.getString(ID, "广东省");
    }

    public static void saveCityID(Context context, String ID,int Value) {
        SharedPreferences SP = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SP.edit().putInt(ID, Value).commit();
    }
    public static int getCityID(Context context, String ID) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Returns 20 when nothing has been saved under this key.
        return preferences.getInt(ID, 20);
    }

    /**
     * 保存string
     */
    public static void savaString(Context context, String key, String ID, String Value) {
        SharedPreferences SP = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        SP.edit().putString(ID, Value).commit();
    }

    /**
     * 移除String数据
     */
    public static void removeString(Context context, String key, String ID) {
        SharedPreferences SP = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        SP.edit().remove(ID).commit();
    }


    /**
     * 获取String
     */

    public static String getString(Context context, String key, String ID) {
        SharedPreferences preferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        return preferences.getString(ID, "");
    }

    /**
     * Each element is put into a JSONArray in order, so ["a", "b"] is stored as the text
     * ["a","b"]. A null list throws at datas.size().
     */
    public static void saveStringList(Context context, String key, List<String> datas) {
        SharedPreferences sp = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        //1. 创建一个保存在SharedPreferences的json Array
        JSONArray mJsonArray = new JSONArray();
        for (int i = 0; i < datas.size(); i++) {
            mJsonArray.put(datas.get(i));
        }
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, mJsonArray.toString());
        // apply queues the disk write asynchronously, unlike the commit calls in the other savers,
        // but the in-memory value updates at once.
        editor.apply();
    }

    public static List<String> getStringList(Context context, String key) {
        List<String> mStringList = new ArrayList<String>();
        SharedPreferences sp = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        try {
            // A missing key reads as "[]" and gives an empty list. Stored text that is not a JSON
            // array is caught below, and the method returns whatever was added before the
            // exception.
            JSONArray mJsonArray = new JSONArray(sp.getString(key, "[]"));
            for (int i = 0; i < mJsonArray.length(); i++) {
                mStringList.add(mJsonArray.getString(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mStringList;
    }


}
