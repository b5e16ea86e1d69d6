/*
 * Describes a node of a tree: id, name, subCourseId and subCourseName, plus subCourses holding
 * further CourseNew objects, so the same type nests to any depth.
 */
package com.solladex.lorvivo.entity.question;

import java.io.Serializable;
import java.util.List;

public class CourseNew implements Serializable {

    private int id;
    private String name;
    private int subCourseId;
    private String subCourseName;
    /**
     * Null, not empty, when unset, so a walk over the tree must check for null at each level; a
     * list that contains an ancestor would make a recursive walk loop forever.
     */
    private List<CourseNew> subCourses;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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

    public List<CourseNew> getSubCourses() {
        return subCourses;
    }

    public void setSubCourses(List<CourseNew> subCourses) {
        this.subCourses = subCourses;
    }
}
