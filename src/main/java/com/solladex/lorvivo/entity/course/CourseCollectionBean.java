/*
 * Serializable wrapper around a single int state that reads 0 until set.
 */
package com.solladex.lorvivo.entity.course;

import java.io.Serializable;

public class CourseCollectionBean implements Serializable {

    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
