/*
 * One sort filter: an id, a name that ShopFilterAdapter shows as both page text and tab title, and
 * a levelId int. All three stay at their defaults until set.
 */
package com.solladex.lorvivo.ui.activity.shop.entity;

import java.io.Serializable;

public class ShopFilterInfo implements Serializable {

    private int id;
    private String name;
    private int levelId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevelId() {
        return levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }
}
