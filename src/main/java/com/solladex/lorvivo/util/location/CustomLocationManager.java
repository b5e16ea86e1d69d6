/*
 * Lazily created singleton that forwards a location request to BaiDuLocationUtil. Each result goes
 * to the caller's listener unchanged through a method reference.
 */
package com.solladex.lorvivo.util.location;

import com.solladex.lorvivo.entity.home.LocationInfo;
import com.solladex.lorvivo.util.BaiDuLocationUtil;

/**
 * 省份定位：交给 BaiDuLocationUtil 取得位置后回调
 */
public class CustomLocationManager {

    public interface LocationListener {
        void getLocationInfo(LocationInfo locationInfo);
    }

    private static CustomLocationManager instance;

    public static synchronized CustomLocationManager getInstance() {
        if (instance == null) {
            instance = new CustomLocationManager();
        }
        return instance;
    }

    public void requestLocation(final LocationListener listener) {
        // listener::getLocationInfo is evaluated at this line, so a null listener throws here
        // rather than when a result arrives.
        BaiDuLocationUtil.getInstance().requestLocation(listener::getLocationInfo);
    }
}
