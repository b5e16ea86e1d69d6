/*
 * Serializable holder for a user's answer record: chapter and subcourse Course objects, a Paper,
 * an int doTypeId and a two-level Integer array, each with a getter and setter.
 */
package com.lorvivo.greendao.entity;

import java.io.Serializable;

/**
 * 用户做题记录
 */
public class RecordGet implements Serializable {

    /**
     * Fixed serialization version, so serialized instances stay readable while this value is
     * unchanged.
     */
    private static final long serialVersionUID = -3905195200265461801L;

    Course chapter;
    private int doTypeId;
    Integer[][] questionIdTypes;
    Course subcourse;
    Paper paper;


    public Course getChapter() {
        return chapter;
    }

    public void setChapter(Course chapter) {
        this.chapter = chapter;
    }

    public int getDoTypeId() {
        return doTypeId;
    }

    public void setDoTypeId(int doTypeId) {
        this.doTypeId = doTypeId;
    }

    /**
     * Returns a new zero-length outer array when none is set, so callers can read its length or
     * loop without a null check. That array is not stored, so the field stays null.
     */
    public Integer[][] getQuestionIdTypes() {
        if (questionIdTypes == null) {
            return new Integer[0][];
        }
        return questionIdTypes;
    }

    public void setQuestionIdTypes(Integer[][] questionIdTypes) {
        this.questionIdTypes = questionIdTypes;
    }

    public Course getSubcourse() {
        return subcourse;
    }

    public void setSubcourse(Course subcourse) {
        this.subcourse = subcourse;
    }

    public Paper getPaper() {
        return paper;
    }

    public void setPaper(Paper paper) {
        this.paper = paper;
    }


}
