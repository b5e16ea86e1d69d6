/*
 * Wraps a list of Course objects as a serializable holder; the list stays null until setChapters
 * is called.
 */
package com.lorvivo.greendao.entity;

import java.io.Serializable;
import java.util.List;

public class Chapters implements Serializable {


    private List<Course> chapters;


    public List<Course> getChapters() {
        return chapters;
    }


    public void setChapters(List<Course> chapters) {
        this.chapters = chapters;
    }


}
