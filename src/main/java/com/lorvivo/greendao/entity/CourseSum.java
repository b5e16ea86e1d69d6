/*
 * Holds per-course totals for questions, discussions, videos, materials and learners as a
 * serializable bean, linked to a course through courseId. Every field is a nullable Integer with a
 * plain getter and setter and no default, so any total not supplied reads as null rather than 0.
 */
package com.lorvivo.greendao.entity;

import java.io.Serializable;

public class CourseSum implements Serializable {

    /**
     * Keeps serialized instances loadable while the field layout stays compatible.
     */
    private static final long serialVersionUID = 3286030273030158107L;

    private Integer id;
    private Integer courseId;
    private Integer faqSum;//问题数
    private Integer discussSum;//讨论数
    private Integer videoSum;//视频数
    private Integer dataSum;//资料数
    private Integer studySum;//总学习人数

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getCourseId() {
        return courseId;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public Integer getFaqSum() {
        return faqSum;
    }

    public void setFaqSum(Integer faqSum) {
        this.faqSum = faqSum;
    }

    public Integer getDiscussSum() {
        return discussSum;
    }

    public void setDiscussSum(Integer discussSum) {
        this.discussSum = discussSum;
    }

    public Integer getVideoSum() {
        return videoSum;
    }

    public void setVideoSum(Integer videoSum) {
        this.videoSum = videoSum;
    }

    public Integer getDataSum() {
        return dataSum;
    }

    public void setDataSum(Integer dataSum) {
        this.dataSum = dataSum;
    }

    public Integer getStudySum() {
        return studySum;
    }

    public void setStudySum(Integer studySum) {
        this.studySum = studySum;
    }
}
