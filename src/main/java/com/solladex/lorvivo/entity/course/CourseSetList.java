/*
 * Serializable node of a course-set tree: each node carries a subcourse id and names and may hold
 * child nodes of the same type, so a whole hierarchy nests inside one object.
 */
package com.solladex.lorvivo.entity.course;

import java.io.Serializable;
import java.util.List;

//课程专业
public class CourseSetList implements Serializable {
    /**
     * Returned as stored, so a leaf may give null rather than an empty list, and a recursive walk
     * needs a null check at each level.
     */
    private List<CourseSetList> childCourseSetList;
    private int subcourseId;
    private String materiaProper;
    private String materiaProperName;
    private String subcourseName;

    public List<CourseSetList> getChildCourseSetList() {
        return childCourseSetList;
    }

    public void setChildCourseSetList(List<CourseSetList> childCourseSetList) {
        this.childCourseSetList = childCourseSetList;
    }

    public int getSubcourseId() {
        return subcourseId;
    }

    public void setSubcourseId(int subcourseId) {
        this.subcourseId = subcourseId;
    }

    public String getMateriaProper() {
        return materiaProper;
    }

    public void setMateriaProper(String materiaProper) {
        this.materiaProper = materiaProper;
    }

    public String getMateriaProperName() {
        return materiaProperName;
    }

    public void setMateriaProperName(String materiaProperName) {
        this.materiaProperName = materiaProperName;
    }

    public String getSubcourseName() {
        return subcourseName;
    }

    public void setSubcourseName(String subcourseName) {
        this.subcourseName = subcourseName;
    }
}
