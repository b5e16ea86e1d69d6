/*
 * Reads and writes settings in the default MMKV instance under fixed keys, and each getter
 * supplies a default for a key never written. The object holds no data itself, and MMKV must be
 * initialized before any call.
 */
package com.solladex.lorvivo.util;

import com.tencent.mmkv.MMKV;

/**
 * MMKV 存储工具类，值存放在默认的 MMKV 实例中
 */
public class MMKVUtils {

    private static final String COURSE_NAME = "MMKV_COURSE_NAME";
    private static final String DEVICE_TOKEN = "MMKV_DEVICE_TOKEN";
    private static final String IS_COLLECTION = "MMKV_IS_COLLECTION";
    private static final String IS_POP_SHOW = "MMKV_IS_POP_SHOW";
    private static final String OPPO_STATE = "MMKV_OPPO_STATE";
    /**
     * These three keys are the same strings BaiDuLocationUtil writes, so its results are read
     * here; renaming one side breaks the link.
     */
    private static final String LAT = "MMKV_LAT";
    private static final String LNG = "MMKV_LNG";
    private static final String LOCATION_CITY_NAME = "MMKV_LOCATION_CITY_NAME";
    private static final String SELECT_CITY_NAME = "MMKV_SELECT_CITY_NAME";
    private static final String SELECT_CITY_ID = "MMKV_SELECT_CITY_ID";

    private static MMKVUtils instance;

    public static synchronized MMKVUtils getInstance() {
        if (instance == null) {
            instance = new MMKVUtils();
        }
        return instance;
    }

    /**
     * The default instance is looked up on every call instead of being cached.
     */
    private MMKV mmkv() {
        return MMKV.defaultMMKV();
    }

    /**
     * Writes an int under whatever key the caller gives, outside the fixed keys above.
     */
    public void SetStoredData(String key, int value) {
        mmkv().encode(key, value);
    }

    public String getCourseName() {
        // Unset string keys read as "" here, so an unset value looks the same as a stored empty
        // one.
        return mmkv().decodeString(COURSE_NAME, "");
    }

    public void setCourseName(String courseName) {
        mmkv().encode(COURSE_NAME, courseName);
    }

    public String getDeviceToken() {
        return mmkv().decodeString(DEVICE_TOKEN, "");
    }

    public void setDeviceToken(String deviceToken) {
        mmkv().encode(DEVICE_TOKEN, deviceToken);
    }

    public boolean getIsCollection() {
        return mmkv().decodeBool(IS_COLLECTION, false);
    }

    public void setIsCollection(boolean isCollection) {
        mmkv().encode(IS_COLLECTION, isCollection);
    }

    public void setIsPopShow(boolean isPopShow) {
        mmkv().encode(IS_POP_SHOW, isPopShow);
    }

    /**
     * "1" 表示已处理过，未保存时为 "0"
     */
    public String getOppoState() {
        return mmkv().decodeString(OPPO_STATE, "0");
    }

    public void setOppoState(String state) {
        mmkv().encode(OPPO_STATE, state);
    }

    /**
     * 纬度，未定位时为0
     */
    public double getLat() {
        return mmkv().decodeDouble(LAT, 0);
    }

    /**
     * 经度，未定位时为0
     */
    public double getLng() {
        return mmkv().decodeDouble(LNG, 0);
    }

    public String getLocationCityName() {
        return mmkv().decodeString(LOCATION_CITY_NAME, "");
    }

    public void setSelectCityName(String cityName) {
        mmkv().encode(SELECT_CITY_NAME, cityName);
    }

    public void setSelectCityId(int cityId) {
        mmkv().encode(SELECT_CITY_ID, cityId);
    }
}
