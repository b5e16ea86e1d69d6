/*
 * Finds the device position without asking for a new fix. On a new thread it takes the newest
 * last-known location among enabled providers and turns it into province and city with Geocoder.
 * It stores latitude, longitude and city in the default MMKV under the keys MMKVUtils reads, then
 * posts the result to the main thread. getDistance is a separate haversine helper.
 */
package com.solladex.lorvivo.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.entity.home.LocationInfo;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.Locale;

/**
 * 定位：取系统最近一次定位结果，并用 Geocoder 解析省份、城市；
 * 结果的经纬度和城市存入 MMKV（MMKVUtils 的 getLat/getLng/getLocationCityName 读取）
 */
public class BaiDuLocationUtil {

    public interface OnLocationListener {
        /**
         * 在主线程回调；无法定位时 location 为 null
         */
        void onLocation(LocationInfo location);
    }

    private static final double EARTH_RADIUS_KM = 6378.137;
    /**
     * Created lazily by the synchronized getInstance; its only state is the main-thread handler.
     */
    private static BaiDuLocationUtil instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized BaiDuLocationUtil getInstance() {
        if (instance == null) {
            instance = new BaiDuLocationUtil();
        }
        return instance;
    }

    public void requestLocation(final OnLocationListener listener) {
        final Context context = BaseApplication.getInstance();
        // A worker thread is used because the Geocoder lookup blocks.
        new Thread(() -> {
            LocationInfo info = locate(context);
            if (info != null) {
                MMKV.defaultMMKV().encode("MMKV_LAT", info.getLatitude());
                MMKV.defaultMMKV().encode("MMKV_LNG", info.getLongitude());
                // Coordinates are stored whenever a location was found, but the city only when the
                // geocoder named one, so an earlier city can remain beside new coordinates.
                if (info.getCity() != null) {
                    MMKV.defaultMMKV().encode("MMKV_LOCATION_CITY_NAME", info.getCity());
                }
            }
            mainHandler.post(() -> listener.onLocation(info));
        }).start();
    }

    @SuppressLint("MissingPermission")
    private LocationInfo locate(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        try {
            // getProviders(true) lists enabled providers only; among their cached fixes, the one
            // with the latest timestamp wins.
            for (String provider : manager.getProviders(true)) {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        if (best == null) {
            return null;
        }
        LocationInfo info = new LocationInfo();
        info.setLatitude(best.getLatitude());
        info.setLongitude(best.getLongitude());
        try {
            List<Address> addresses = new Geocoder(context, Locale.CHINA)
                    .getFromLocation(best.getLatitude(), best.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                info.setProvince(addresses.get(0).getAdminArea());
                info.setCity(addresses.get(0).getLocality());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 两点间的球面距离（km，保留两位小数），参数先经度后纬度
     */
    public static double getDistance(double lng1, double lat1, double lng2, double lat2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        // Haversine: a and b are the latitude and longitude differences in radians, and s is the
        // central angle. Example: two points one degree apart on one meridian give s ≈ 0.017453;
        // times 6378.137 that is ≈ 111.3195 km, rounded to 111.32.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return Math.round(s * EARTH_RADIUS_KM * 100) / 100.0;
    }
}
