/*
 * Serializable snapshot of one user's progress through a set of questions. It carries ids for the
 * user, course, subcourse, chapter, do-type and paper, several comma-separated id lists, time
 * used, an auto-next flag, a record time string and an exam score. Most string setters trim their
 * input and leave null as null, so the stored lists carry no leading or trailing whitespace.
 */
package com.solladex.lorvivo.entity.question;

import java.io.Serializable;

/**
 * 用户错题，练习题，测试题，模拟卷历史
 */
public class CurrentState implements Serializable {

    private static final long serialVersionUID = -4282041559836543050L;

    private Integer id;

    private Integer userId;

    //已经选的选项id集合 id,id
    private String didAnswerSet;

    private Integer courseId;

    private Integer subcourseId;

    private Integer chapterId;

    private Integer doTypeId;

    private Integer paperId;

    //随机抽取试题ID集合 1,2,3,4,5
    private String selectedQuestionIdSet;

    //已经做完试题Id集合 id,id
    private String didQuestionIdSet;

    //标记试题Id集合 id,id
    private String markQuestionIdSet;
    //做题正确选项集合 id,id
    private String answerCorrectSet;
    //用户所有的题数 1,2,3
    private String userQuestionNum;
    //用户题的类型
    private String userQuestionType;

    private Integer usedTime;

    /**
     * Kept as a nullable Integer rather than a boolean, so it reads null until setIsAutoNext is
     * called.
     */
    private Integer isAutoNext;

    /**
     * Kept as a plain string; no parsing or format check happens in this class.
     */
    private String recordTime;
    //分数
    private Double examScore;

    /**
     * Boxed Double, so an exam never scored reads null rather than 0.0.
     */
    public Double getExamScore() {
        return examScore;
    }

    public void setExamScore(Double examScore) {
        this.examScore = examScore;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    public Integer getSubcourseId() {
        return subcourseId;
    }

    public void setSubcourseId(Integer subcourseId) {
        this.subcourseId = subcourseId;
    }

    public Integer getChapterId() {
        return chapterId;
    }

    public void setChapterId(Integer chapterId) {
        this.chapterId = chapterId;
    }

    public Integer getDoTypeId() {
        return doTypeId;
    }

    public void setDoTypeId(Integer doTypeId) {
        this.doTypeId = doTypeId;
    }

    public Integer getPaperId() {
        return paperId;
    }

    public void setPaperId(Integer paperId) {
        this.paperId = paperId;
    }

    public String getSelectedQuestionIdSet() {
        return selectedQuestionIdSet;
    }

    public void setSelectedQuestionIdSet(String selectedQuestionIdSet) {
        // Trims only the ends: " 1,2,3 " is stored as "1,2,3", but inner spaces as in "1, 2" stay,
        // and null is kept as null.
        this.selectedQuestionIdSet = selectedQuestionIdSet == null ? null : selectedQuestionIdSet.trim();
    }

    public String getDidQuestionIdSet() {
        return didQuestionIdSet;
    }

    public void setDidQuestionIdSet(String didQuestionIdSet) {
        // Same trimming rule as the selected question list, so the two lists compare without stray
        // edge whitespace.
        this.didQuestionIdSet = didQuestionIdSet == null ? null : didQuestionIdSet.trim();
    }

    public String getMarkQuestionIdSet() {
        return markQuestionIdSet;
    }

    public void setMarkQuestionIdSet(String markQuestionIdSet) {
        this.markQuestionIdSet = markQuestionIdSet == null ? null : markQuestionIdSet.trim();
    }

    public String getDidAnswerSet() {
        return didAnswerSet;
    }

    /**
     * Unlike the other id-list setters, this stores the value untrimmed, so " 4,7" keeps its
     * leading space.
     */
    public void setDidAnswerSet(String didAnswerSet) {
        this.didAnswerSet = didAnswerSet;
    }

    public String getAnswerCorrectSet() {
        return answerCorrectSet;
    }

    public void setAnswerCorrectSet(String answerCorrectSet) {
        // Trimmed the same way as the question id lists; null stays null.
        this.answerCorrectSet = answerCorrectSet == null ? null : answerCorrectSet.trim();
    }

    public String getUserQuestionNum() {
        return userQuestionNum;
    }

    public void setUserQuestionNum(String userQuestionNum) {
        // Trimmed like the other id lists, so " 1,2,3" becomes "1,2,3".
        this.userQuestionNum = userQuestionNum == null ? null : userQuestionNum.trim();
    }

    public String getUserQuestionType() {
        return userQuestionType;
    }

    public void setUserQuestionType(String userQuestionType) {
        this.userQuestionType = userQuestionType == null ? null : userQuestionType.trim();
    }

    public Integer getUsedTime() {
        return usedTime;
    }

    public void setUsedTime(Integer usedTime) {
        this.usedTime = usedTime;
    }

    public Integer getIsAutoNext() {
        return isAutoNext;
    }

    public void setIsAutoNext(Integer isAutoNext) {
        this.isAutoNext = isAutoNext;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        // Stored exactly as given, without trimming.
        this.recordTime = recordTime;
    }
}
