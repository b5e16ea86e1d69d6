/*
 * Holds the details of an interview or offer: company, contact phone, interview time, post name,
 * salary range, location, remark, offer reason, report time, an address image and coordinates.
 * Every field is a string with a plain getter and setter, and the class does no checks or
 * conversion of its own.
 */
package com.solladex.lorvivo.ui.activity.work.ui.bean;

import java.io.Serializable;

public class InterviewWindowsBean implements Serializable {

    private String companyName;
    private String phone;
    /**
     * Times are kept as strings exactly as given; nothing here parses them or applies a time zone.
     */
    private String interviewTime;
    private String postName;
    /**
     * One string, so any lower and upper bounds are not separated here.
     */
    private String salaryRange;
    private String postLocation;
    private String remark;
    private String offerReason;
    private String reportTime;
    private String addressImg;
    /**
     * Latitude and longitude are strings; a caller that needs numbers must parse them, for example
     * with Double.parseDouble(lat), which throws on null or non-numeric text.
     */
    private String lat;
    private String lng;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getInterviewTime() {
        return interviewTime;
    }

    public void setInterviewTime(String interviewTime) {
        this.interviewTime = interviewTime;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public String getSalaryRange() {
        return salaryRange;
    }

    public void setSalaryRange(String salaryRange) {
        this.salaryRange = salaryRange;
    }

    public String getPostLocation() {
        return postLocation;
    }

    public void setPostLocation(String postLocation) {
        this.postLocation = postLocation;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOfferReason() {
        return offerReason;
    }

    public void setOfferReason(String offerReason) {
        this.offerReason = offerReason;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public String getAddressImg() {
        return addressImg;
    }

    public void setAddressImg(String addressImg) {
        this.addressImg = addressImg;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
