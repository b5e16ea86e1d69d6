/*
 * Holds one training entry as an int id, organName, trainPosition, trainContent and a period kept
 * as text. Fields are independent and unchecked; the id reads 0 and each String reads null until
 * set.
 */
package com.solladex.lorvivo.ui.activity.work.ui.bean;

import java.io.Serializable;

public class ResumeTrainingInfo implements Serializable {

    private int id;
    private String organName;
    private String trainPosition;
    private String trainContent;
    private String startTime;
    private String endTime;
    /**
     * endTimeString is not computed from endTime, and setEndTime leaves it untouched, so both must
     * be set together. Nothing checks that startTime precedes endTime or that either one parses as
     * a date.
     */
    private String endTimeString;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public String getTrainPosition() {
        return trainPosition;
    }

    public void setTrainPosition(String trainPosition) {
        this.trainPosition = trainPosition;
    }

    public String getTrainContent() {
        return trainContent;
    }

    public void setTrainContent(String trainContent) {
        this.trainContent = trainContent;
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
