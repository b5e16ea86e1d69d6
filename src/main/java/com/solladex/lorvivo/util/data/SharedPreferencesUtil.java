/*
 * Static helpers that read and write simple values in Android SharedPreferences files, split into
 * three groups that use different files. saveBoolean and getBoolean use the file named by SP_NAME.
 * savaString, removeString, getString and the string-list pair take the file name from their key
 * argument. SaveString, ObtainString, SaveBoolean and ObtainBoolean use the file named by
 * CK_QUESTOIN_NAME. A value must be read through the group that wrote it, because each group opens
 * its own file and the defaults differ.
 */
package com.solladex.lorvivo.util.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class SharedPreferencesUtil {
    private static String SP_NAME="SP_NAME";

    /**
     * CK_QUESTOIN_NAME is the file name for the capitalized Save and Obtain methods. Changing its
     * text leaves values already saved under the old name unread.
     */
    public static String CK_QUESTOIN_NAME="CK_QUESTOIN_NAME";
    public static String SP_LIVECOURSE_CHECK="sp_liveCourse_check";
    public static String SP_LIVECOURSE_NAMELIST="sp_liveCourse_nameList";
    public static String SP_LIVECOURSE_IDLIST="sp_liveCourse_idList";
    public static String SP_LIVEROOM_CHECK="sp_liveRoom_check";
    public static String SP_LIVEROOM_NAMELIST="sp_liveRoom_nameList";
    public static String SP_LIVEROOM_IDLIST="sp_liveRoom_idList";
    public static String SP_PLAYBACKROOM_CHECK="sp_playbackRoom_check";
    public static String SP_PLAYBACKROOM_IDLIST="sp_playbackRoom_idList";
    public static String SP_PLAYBACKCOURSE_CHECK="sp_playbackCourse_check";
    public static String SP_PLAYBACKCOURSE_IDLIST="sp_playbackCourse_idList";
    public static String SP_LIVEROOM_GUIDE="sp_liveRoom_Guide";

    public static void saveBoolean(Context context, String ID, boolean Value) {
        SharedPreferences preferences = context.getSharedPreferences(
                SP_NAME, Context.MODE_PRIVATE);
        // 存入数据
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(ID, Value);
        // commit writes synchronously on the calling thread and returns whether it succeeded; that
        // result is ignored here.
        editor.commit();
    }
    /**
     * A key that was never saved reads as true here, while ObtainBoolean defaults to false.
     */
    public static boolean getBoolean(Context context, String ID) {
        SharedPreferences preferences = context.getSharedPreferences(
                SP_NAME, Context.MODE_PRIVATE);
        //取出数据
        boolean Value=preferences.getBoolean(ID, true);
        return Value;
    }

    /**
     * key is the preferences file name and ID is the entry within it. getString and removeString
     * use the same pairing, and getString returns an empty string for a missing entry.
     */
    public static void savaString(Context context,String key ,String ID,String Value){
        SharedPreferences preferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        //存入数据
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(ID,Value);
        editor.commit();
    }



    public static void removeString(Context context,String key ,String ID){
        SharedPreferences preferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        //删除数据
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(ID);
        editor.commit();
    }

    public static String  getString(Context context,String key ,String ID){
        String value = "";
        SharedPreferences preferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        //取出数据
        value=preferences.getString(ID, "");
        return value ;
    }

    /**
     * The list is stored as one JSON array string, in a file named key, under an entry also named
     * key. It is written with apply, which saves in the background. A null list throws.
     */
    public static void saveStringList(Context context, String key, List<String> datas) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        JSONArray mJsonArray = new JSONArray();
        for (int i = 0; i < datas.size(); i++) {
            mJsonArray.put(datas.get(i));
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, mJsonArray.toString());
        editor.apply();
    }

    public static List<String> getStringList(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        List<String> datas = new ArrayList<>();
        try {
            // A missing entry reads as "[]" and yields an empty list. Text that does not parse as
            // a JSON array also ends in an empty list, after the stack trace is printed.
            JSONArray jsonArray = new JSONArray(sharedPreferences.getString(key, "[]"));

            for (int i = 0, len = jsonArray.length(); i < len; i++) {
                datas.add(jsonArray.getString(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return datas;
    }

    public static void SaveString(Context context, String key, String Value) {
        SharedPreferences preferences = context.getSharedPreferences(
                CK_QUESTOIN_NAME, Context.MODE_PRIVATE);
        //存入数据
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, Value);
        editor.commit();
    }


    /**
     * A missing key reads as the string "0", not as the empty string that getString returns.
     */
    public static String ObtainString(Context context, String key) {
        String value;
        SharedPreferences preferences = context.getSharedPreferences(CK_QUESTOIN_NAME, Context.MODE_PRIVATE);
        //取出数据
        value = preferences.getString(key, "0");
        return value;
    }

    public static void SaveBoolean(Context context, String key, boolean Value){
        SharedPreferences preferences = context.getSharedPreferences(
                CK_QUESTOIN_NAME, Context.MODE_PRIVATE);
        //存入数据
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, Value);
        editor.commit();
    }

    public static boolean ObtainBoolean(Context context, String key){
        boolean value;
        SharedPreferences preferences = context.getSharedPreferences(CK_QUESTOIN_NAME, Context.MODE_PRIVATE);
        //取出数据
        value=preferences.getBoolean(key, false);
        return value;
    }

}
