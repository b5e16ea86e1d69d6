/*
 * Serializable id and state name pair with getters and setters; stateName is text that this class
 * neither checks nor translates.
 */
package com.solladex.lorvivo.ui.activity.work.ui.bean;

import java.io.Serializable;

public class JobStatePopBean implements Serializable {

    private int id;
    private String stateName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }
}
