/*
 * Holds one education entry with its period kept as text; startTime, endTime and endTimeString are
 * all plain Strings, and nothing parses them or checks that the start comes before the end.
 */
package com.solladex.lorvivo.ui.activity.work.ui.bean;

import java.io.Serializable;

public class ResumeEducationInfo implements Serializable {

    private int id;
    private String schoolName;
    private String educationName;
    private String major;
    private String startTime;
    private String endTime;
    /**
     * endTimeString is separate from endTime: setEndTime does not refresh it, so whoever fills one
     * must fill the other, and either may be null while the other is set.
     */
    private String endTimeString;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getEducationName() {
        return educationName;
    }

    public void setEducationName(String educationName) {
        this.educationName = educationName;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTimeString() {
        return endTimeString;
    }

    public void setEndTimeString(String endTimeString) {
        this.endTimeString = endTimeString;
    }
}
