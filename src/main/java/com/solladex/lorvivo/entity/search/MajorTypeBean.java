/*
 * Pairs an int id with a typeName string as plain fields with no checks, so unset values read as 0
 * and null.
 */
package com.solladex.lorvivo.entity.search;

import java.io.Serializable;

public class MajorTypeBean implements Serializable {

    private int id;
    private String typeName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
