/*
 * Holds a majorId and title together with two lists, subjectList and majorList, that share the
 * SubjectListBean element type of id and title pairs.
 */
package com.solladex.lorvivo.entity.search;

import java.io.Serializable;
import java.util.List;

public class NewMajorTypeBean implements Serializable {

    private int majorId;
    private String title;
    private List<SubjectListBean> subjectList;
    /**
     * Both lists use the same element type, so an entry taken from one can be placed in the other.
     * They are separate fields and can differ in size or be null independently.
     */
    private List<SubjectListBean> majorList;

    public int getMajorId() {
        return majorId;
    }

    public void setMajorId(int majorId) {
        this.majorId = majorId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<SubjectListBean> getSubjectList() {
        return subjectList;
    }

    public void setSubjectList(List<SubjectListBean> subjectList) {
        this.subjectList = subjectList;
    }

    public List<SubjectListBean> getMajorList() {
        return majorList;
    }

    public void setMajorList(List<SubjectListBean> majorList) {
        this.majorList = majorList;
    }

    /**
     * Serializable itself, so the lists can be written along with the outer object.
     */
    public static class SubjectListBean implements Serializable {

        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
