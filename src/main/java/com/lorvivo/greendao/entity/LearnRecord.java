/*
 * Stores one user's learning statistics for one course on one date, plus an upload status, with no
 * logic beyond plain accessors. It matches DaysChall in shape: a nullable Long key, an
 * all-argument constructor in field order, and a no-argument one that leaves object fields null
 * and upLoadState at 0.
 */
package com.lorvivo.greendao.entity;

public class LearnRecord  {


    /**
     * Boxed, so it can stay null until a key is assigned.
     */
    private Long _id;//主键
    /*用户ID*/
    private Integer userId;
    /*科目ID*/
    private Integer courseId;
    /*学习的日期*/
    private String recordDate;
    /*做过的题目数量*/
    private Integer didQuestionNum;
    /*单天已做题*/
    private Integer didQuestionCount;
    /*正确率*/
    private Float correctRate;
    /*合考正确率*/
    private Float avgCorrectRate;
    /*学习时长*/
    private Integer learnTime;

    /**
     * Primitive, so unlike the nullable statistics it always has a value, 0 by default.
     */
    private int upLoadState;//上传到服务器的状态

    /**
     * Parameters run in field declaration order. correctRate and avgCorrectRate are neighbouring
     * Floats, and didQuestionNum and didQuestionCount are neighbouring Integers, so swapped
     * arguments compile without any warning.
     */
    public LearnRecord(Long _id, Integer userId, Integer courseId, String recordDate, Integer didQuestionNum, Integer didQuestionCount, Float correctRate, Float avgCorrectRate, Integer learnTime, int upLoadState) {
        this._id = _id;
        this.userId = userId;
        this.courseId = courseId;
        this.recordDate = recordDate;
        this.didQuestionNum = didQuestionNum;
        this.didQuestionCount = didQuestionCount;
        this.correctRate = correctRate;
        this.avgCorrectRate = avgCorrectRate;
        this.learnTime = learnTime;
        this.upLoadState = upLoadState;
    }

    public LearnRecord() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getCourseId() {
        return courseId;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public Integer getDidQuestionNum() {
        return didQuestionNum;
    }

    public void setDidQuestionNum(Integer didQuestionNum) {
        this.didQuestionNum = didQuestionNum;
    }

    public Integer getDidQuestionCount() {
        return didQuestionCount;
    }

    public void setDidQuestionCount(Integer didQuestionCount) {
        this.didQuestionCount = didQuestionCount;
    }

    public Float getCorrectRate() {
        return correctRate;
    }

    /**
     * Takes a boxed Float, so null is accepted and reads back as null; nothing here fixes whether
     * the value is a fraction or a percentage.
     */
    public void setCorrectRate(Float correctRate) {
        this.correctRate = correctRate;
    }

    public Float getAvgCorrectRate() {
        return avgCorrectRate;
    }

    public void setAvgCorrectRate(Float avgCorrectRate) {
        this.avgCorrectRate = avgCorrectRate;
    }

    public Integer getLearnTime() {
        return learnTime;
    }

    public void setLearnTime(Integer learnTime) {
        this.learnTime = learnTime;
    }

    public int getUpLoadState() {
        return upLoadState;
    }

    public void setUpLoadState(int upLoadState) {
        this.upLoadState = upLoadState;
    }


}
