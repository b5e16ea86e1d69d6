/*
 * Pairs an int id with a school major name, built through the two-argument constructor;
 * getSchoolMajor returns an empty string instead of null.
 */
package com.solladex.lorvivo.entity.search;

public class SchoolBean {
    private int id;
    private String schoolMajor;

    public SchoolBean(int id, String schoolMajor) {
        this.id = id;
        this.schoolMajor = schoolMajor;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSchoolMajor() {
        return schoolMajor == null ? "" : schoolMajor;
    }

    public void setSchoolMajor(String schoolMajor) {
        this.schoolMajor = schoolMajor;
    }
}
