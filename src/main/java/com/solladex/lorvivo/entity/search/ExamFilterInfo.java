/*
 * Pairs a subCourseId with a subCourseName. The id defaults to 0 and the name to null until set,
 * and nothing here ties the two together.
 */
package com.solladex.lorvivo.entity.search;

import java.io.Serializable;

public class ExamFilterInfo implements Serializable {

    private int subCourseId;
    private String subCourseName;

    public int getSubCourseId() {
        return subCourseId;
    }

    public void setSubCourseId(int subCourseId) {
        this.subCourseId = subCourseId;
    }

    public String getSubCourseName() {
        return subCourseName;
    }

    public void setSubCourseName(String subCourseName) {
        this.subCourseName = subCourseName;
    }
}
