/*
 * Serializable city record of id, area name and first character, with plain getters and setters.
 */
package com.solladex.lorvivo.ui.activity.work.ui.bean;

import java.io.Serializable;

public class CityInfo implements Serializable {

    private int id;
    private String areaName;
    /**
     * Stored as given; nothing here checks that it is one character or that it matches areaName.
     */
    private String firstChar;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getFirstChar() {
        return firstChar;
    }

    public void setFirstChar(String firstChar) {
        this.firstChar = firstChar;
    }
}
