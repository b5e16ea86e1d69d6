/*
 * Serializable holder for a map from Integer keys to Integer values, stored by reference and null
 * until set.
 */
package com.solladex.lorvivo.entity.home;

import java.io.Serializable;
import java.util.Map;

public class APPSHARE implements Serializable {

    private Map<Integer, Integer> shmap;

    public Map<Integer, Integer> getShmap() {
        return shmap;
    }

    public void setShmap(Map<Integer, Integer> shmap) {
        this.shmap = shmap;
    }
}
