/*
 * Records one question-practice attempt: who answered, which practice type, course, subcourse,
 * chapter and paper it belongs to, the question and answer data, time used, score and when it was
 * recorded. It is a plain Serializable holder with no logic, so every getter returns exactly what
 * the matching setter stored.
 */
package com.solladex.lorvivo.entity.question;

import java.io.Serializable;
import java.util.Date;

/**
 * 做题记录 
 */
public class DidRecord implements Serializable {

	/**
	 * Fixed so serialized instances stay readable across builds; changing it makes Java
	 * deserialization of earlier data fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -871951660770689286L;
	/**
	 * Ids use boxed Integer, so unset values read as null and unboxing them into int throws
	 * NullPointerException.
	 */
	private Integer id; 
	private Integer userId; 
	private Integer doTypeId;
	private Integer courseId;
	private Integer subcourseId;
	private Integer chapterId;
	private Integer paperId; 
	/**
	 * Each of these set fields packs several values into one String; this class neither splits nor
	 * checks them, so the format is whatever the writer used and readers must agree on it.
	 */
	private String selectedQuestionIdSet;
	private String didQuestionIdSet;
	private String markQuestionIdSet;
	private String didAnswerSet;
	private String answerCorrectSet;
	private String userQuestionNum;
	private String userQuestionType;
	private Integer usedTime;
	/**
	 * Boxed like the ids, so a missing score is null rather than 0.0.
	 */
	private Double examScore;
	private Date recordTime;
	
	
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
	public Integer getDoTypeId() {
		return doTypeId;
	}
	public void setDoTypeId(Integer doTypeId) {
		this.doTypeId = doTypeId;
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
		this.selectedQuestionIdSet = selectedQuestionIdSet;
	}
	public String getDidQuestionIdSet() {
		return didQuestionIdSet;
	}
	public void setDidQuestionIdSet(String didQuestionIdSet) {
		this.didQuestionIdSet = didQuestionIdSet;
	}
	public String getMarkQuestionIdSet() {
		return markQuestionIdSet;
	}
	public void setMarkQuestionIdSet(String markQuestionIdSet) {
		this.markQuestionIdSet = markQuestionIdSet;
	}
	public String getDidAnswerSet() {
		return didAnswerSet;
	}
	public void setDidAnswerSet(String didAnswerSet) {
		this.didAnswerSet = didAnswerSet;
	}
	public String getAnswerCorrectSet() {
		return answerCorrectSet;
	}
	public void setAnswerCorrectSet(String answerCorrectSet) {
		this.answerCorrectSet = answerCorrectSet;
	}
	public String getUserQuestionNum() {
		return userQuestionNum;
	}
	public void setUserQuestionNum(String userQuestionNum) {
		this.userQuestionNum = userQuestionNum;
	}
	public String getUserQuestionType() {
		return userQuestionType;
	}
	public void setUserQuestionType(String userQuestionType) {
		this.userQuestionType = userQuestionType;
	}
	public Integer getUsedTime() {
		return usedTime;
	}
	public void setUsedTime(Integer usedTime) {
		this.usedTime = usedTime;
	}
	public Double getExamScore() {
		return examScore;
	}
	public void setExamScore(Double examScore) {
		this.examScore = examScore;
	}
	public Date getRecordTime() {
		// Returns the stored Date object itself, so changing it through the returned reference
		// changes this record's time too; the setter likewise keeps the caller's object.
		return recordTime;
	}
	public void setRecordTime(Date recordTime) {
		this.recordTime = recordTime;
	}
	
	
}
