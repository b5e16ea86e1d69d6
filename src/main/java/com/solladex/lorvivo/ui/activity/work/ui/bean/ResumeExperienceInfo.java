/*
 * Holds one work-experience entry: company, job name, job content and a period kept as text. Every
 * field is independent; the id reads 0 and each String reads null until set.
 */
package com.solladex.lorvivo.ui.activity.work.ui.bean;

import java.io.Serializable;

public class ResumeExperienceInfo implements Serializable {

    private int id;
    private String companyName;
    private String jobName;
    private String jobContent;
    private String startTime;
    private String endTime;
    /**
     * endTimeString is not derived from endTime, and setEndTime leaves it as it was, so both need
     * setting together. Nothing parses either value or checks that startTime precedes endTime.
     */
    private String endTimeString;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getJobContent() {
        return jobContent;
    }

    public void setJobContent(String jobContent) {
        this.jobContent = jobContent;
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
