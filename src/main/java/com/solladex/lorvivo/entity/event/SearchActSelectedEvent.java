/*
 * Event carrying one int position, set at construction and changeable by setter, with no range
 * check.
 */
package com.solladex.lorvivo.entity.event;

import java.io.Serializable;

public class SearchActSelectedEvent implements Serializable {

    private int position;

    public SearchActSelectedEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
