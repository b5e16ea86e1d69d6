package com.solladex.lorvivo.ui.activity.work.ui.bean;

import java.io.Serializable;

/**
 * Holds one choice within a filter group. superId is a String while id is an int, so the two
 * cannot be compared without converting; checked is mutable selection state that reads false until
 * set and is serialized with the tag.
 */
public class SearchFilterTag implements Serializable {

    private int id;
    private String name;
    private String superId;
    private boolean checked;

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

    public String getSuperId() {
        return superId;
    }

    public void setSuperId(String superId) {
        this.superId = superId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
