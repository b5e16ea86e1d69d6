/*
 * Holds one project entry: name, role played, content, result, a link and a period, all plain
 * Strings beside an int id. Nothing validates them, and projectUrl is kept as text with no check
 * that it is a well-formed link.
 */
package com.solladex.lorvivo.ui.activity.work.ui.bean;

import java.io.Serializable;

public class ResumeProjectInfo implements Serializable {

    /**
     * id reads 0 until set, so an id of 0 cannot be told apart from an entry whose id was never
     * filled.
     */
    private int id;
    private String projectName;
    private String playRole;
    private String projectContent;
    private String projectResult;
    private String projectUrl;
    private String startTime;
    private String endTime;
    /**
     * endTimeString is held apart from endTime; setEndTime does not update it, so a caller
     * changing the end date must set both. startTime is never compared with endTime.
     */
    private String endTimeString;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getPlayRole() {
        return playRole;
    }

    public void setPlayRole(String playRole) {
        this.playRole = playRole;
    }

    public String getProjectContent() {
        return projectContent;
    }

    public void setProjectContent(String projectContent) {
        this.projectContent = projectContent;
    }

    public String getProjectResult() {
        return projectResult;
    }

    public void setProjectResult(String projectResult) {
        this.projectResult = projectResult;
    }

    public String getProjectUrl() {
        return projectUrl;
    }

    public void setProjectUrl(String projectUrl) {
        this.projectUrl = projectUrl;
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
