/*
 * Serializable tag with its own id plus the id and name of a position.
 */
package com.solladex.lorvivo.ui.activity.work.ui.bean;

import java.io.Serializable;

public class IntentionTagInfo implements Serializable {

    private int id;
    /**
     * Boxed Integer, unlike id, so it can be null; unboxing a null to int throws
     * NullPointerException.
     */
    private Integer positionId;
    private String positionName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getPositionId() {
        return positionId;
    }

    public void setPositionId(Integer positionId) {
        this.positionId = positionId;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }
}
