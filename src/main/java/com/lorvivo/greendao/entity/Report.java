/*
 * Serializable report bean holding the results of one answer session. It carries Integer IDs for
 * the row, the answer record, the user, subcourse, chapter and paper, plus a title and a doTypeId.
 * It also holds question counts, rates, scores, ranks, an exam count, total used time and a record
 * time as text. Each field has a plain getter and setter, and nothing is derived, so every
 * statistic is exactly what a caller stored. All numeric fields are Integer wrappers, so any value
 * never set reads back as null rather than 0, and callers doing arithmetic must allow for that.
 */
package com.lorvivo.greendao.entity;

import java.io.Serializable;

/**
 * 报表
 */
public class Report implements Serializable {

    /**
     * Fixed serialization version, so serialized reports stay readable while this value and the
     * field layout remain compatible.
     */
    private static final long serialVersionUID = 3077207070483319016L;

    /**
     * 序号ID
     */
    private Integer id;

    /**
     * 答题记录ID
     */
    private Integer didRecordId;

    /**
     * 报表名
     */
    private String reportTitle;

    /**
     * 用户ID
     */
    private Integer userId;
    /**
     * 主ID
     */
    private Integer subcourseId;

    /**
     * 章节ID
     */
    private Integer chapterId;

    /**
     * 试卷ID
     */
    private Integer paperId;
    /**
     * 答题类别
     */
    private Integer doTypeId;
    /**
     *   答题数量
     */
    private Integer selectedQuestionNum;

    /**
     * 答对题数目
     */
    private Integer answerCorrectNum;
    /**
     * 错题数目
     */
    private Integer answerWrongNum;
    /**
     * 未做题数目
     */
    private Integer answerNoNum;

    /**
     * 正确率
     */
    private Integer correctRate;

    /**
     * 考试成绩得分
     */
    private Integer examScore;

    /**
     * 用户此分类平均正确率
     */
    private Integer avgCorrectRate;

    /**
     * 用户此分类排名
     */
    private Integer avgCorrectOrder;

    /**
     * 综合能力得分
     */
    private Integer colligationScore;

    /**
     * 用户全局排名
     */
    private Integer colligationOrder;

    /**
     * 考试场次
     */
    private Integer examCount;

    /**
     * 用户成绩排名
     */
    private Integer examScoreOrder;
    /**
     * 累积时间(总时间)
     */
    private Integer usedTime;
    /**
     * 记录时间
     */
    private String recordTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getDidRecordId() {
        return didRecordId;
    }

    public void setDidRecordId(Integer didRecordId) {
        this.didRecordId = didRecordId;
    }

    public String getReportTitle() {
        return reportTitle;
    }

    public void setReportTitle(String reportTitle) {
        this.reportTitle = reportTitle;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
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

    public Integer getPaperId() {
        return paperId;
    }

    public void setPaperId(Integer paperId) {
        this.paperId = paperId;
    }

    public Integer getDoTypeId() {
        return doTypeId;
    }

    public void setDoTypeId(Integer doTypeId) {
        this.doTypeId = doTypeId;
    }

    /**
     * No relation among selectedQuestionNum, answerCorrectNum, answerWrongNum and answerNoNum is
     * enforced. Each setter stores its value alone, so a caller changing one count must update the
     * others itself if they are meant to add up, such as 10 selected, 7 correct, 2 wrong and 1 not
     * done.
     */
    public Integer getSelectedQuestionNum() {
        return selectedQuestionNum;
    }

    public void setSelectedQuestionNum(Integer selectedQuestionNum) {
        this.selectedQuestionNum = selectedQuestionNum;
    }

    public Integer getAnswerCorrectNum() {
        return answerCorrectNum;
    }

    public void setAnswerCorrectNum(Integer answerCorrectNum) {
        this.answerCorrectNum = answerCorrectNum;
    }

    public Integer getAnswerWrongNum() {
        return answerWrongNum;
    }

    public void setAnswerWrongNum(Integer answerWrongNum) {
        this.answerWrongNum = answerWrongNum;
    }

    public Integer getAnswerNoNum() {
        return answerNoNum;
    }

    public void setAnswerNoNum(Integer answerNoNum) {
        this.answerNoNum = answerNoNum;
    }

    /**
     * The rate is an Integer, so only whole numbers are stored, and this class does no rounding
     * and does not compute it from the counts.
     */
    public Integer getCorrectRate() {
        return correctRate;
    }

    public void setCorrectRate(Integer correctRate) {
        this.correctRate = correctRate;
    }

    public Integer getExamScore() {
        return examScore;
    }

    public void setExamScore(Integer examScore) {
        this.examScore = examScore;
    }

    public Integer getAvgCorrectRate() {
        return avgCorrectRate;
    }

    public void setAvgCorrectRate(Integer avgCorrectRate) {
        this.avgCorrectRate = avgCorrectRate;
    }

    public Integer getAvgCorrectOrder() {
        return avgCorrectOrder;
    }

    public void setAvgCorrectOrder(Integer avgCorrectOrder) {
        this.avgCorrectOrder = avgCorrectOrder;
    }

    public Integer getColligationScore() {
        return colligationScore;
    }

    public void setColligationScore(Integer colligationScore) {
        this.colligationScore = colligationScore;
    }

    public Integer getColligationOrder() {
        return colligationOrder;
    }

    public void setColligationOrder(Integer colligationOrder) {
        this.colligationOrder = colligationOrder;
    }

    public Integer getExamCount() {
        return examCount;
    }

    public void setExamCount(Integer examCount) {
        this.examCount = examCount;
    }

    /**
     * Ranks such as examScoreOrder, avgCorrectOrder and colligationOrder are stored as given;
     * nothing here computes or validates them.
     */
    public Integer getExamScoreOrder() {
        return examScoreOrder;
    }

    public void setExamScoreOrder(Integer examScoreOrder) {
        this.examScoreOrder = examScoreOrder;
    }

    /**
     * A single Integer total, with no unit fixed by this class.
     */
    public Integer getUsedTime() {
        return usedTime;
    }

    public void setUsedTime(Integer usedTime) {
        this.usedTime = usedTime;
    }

    /**
     * The record time is kept as a String and is neither parsed nor checked.
     */
    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

}
