/*
 * Stores a place as province and city names plus latitude and longitude as doubles, with no range
 * checks on the coordinates.
 */
package com.solladex.lorvivo.entity.home;

import java.io.Serializable;

public class LocationInfo implements Serializable {

    private String province;
    private String city;
    /**
     * Primitive doubles default to 0.0, so an unset position reads as 0.0, 0.0 rather than null
     * and cannot be told apart from a real zero.
     */
    private double latitude;
    private double longitude;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
