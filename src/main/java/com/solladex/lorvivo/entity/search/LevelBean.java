/*
 * Pairs an int id with a title string; id defaults to 0 and title to null until set.
 */
package com.solladex.lorvivo.entity.search;

import java.io.Serializable;

public class LevelBean implements Serializable {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
