/*
 * Holds an id, an int type, a title and an int count, all stored as given; nothing here restricts
 * type to particular values or keeps count non-negative.
 */
package com.solladex.lorvivo.entity.search;

import java.io.Serializable;

public class SearchHotTipsInfo implements Serializable {

    private int id;
    private int type;
    private String title;
    private int count;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
