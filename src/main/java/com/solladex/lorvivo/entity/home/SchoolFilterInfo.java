/*
 * Pairs a numeric id with a name held in collegesName; id reads 0 when unset because it is a
 * primitive int.
 */
package com.solladex.lorvivo.entity.home;

import java.io.Serializable;

public class SchoolFilterInfo implements Serializable {

    private int id;
    private String collegesName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCollegesName() {
        return collegesName;
    }

    public void setCollegesName(String collegesName) {
        this.collegesName = collegesName;
    }
}
