/*
 * Serializable bean for one user's record about a question, located by course, subcourse, chapter,
 * paper and question-library ids, with the question type, a wrong-answer count and two time
 * strings. It has only accessors and no logic or validation. Every field is boxed, so any value
 * may be null, and callers that unbox one must check it first.
 */
package com.lorvivo.greendao.entity;

import java.io.Serializable;

public class WrongOrColltion implements Serializable{
	/**
	 * Fixed so previously serialized objects stay readable; changing it breaks deserializing them.
	 */
	private static final long serialVersionUID = 7004524455766929164L;
	private Integer userId;
	private Integer courseId;
	private Integer subcourseId;
	private Integer chapterId;
	private Integer paperId;
	private Integer state;
	private Integer questionLibId;
	private Integer questionTypeId;
	/**
	 * Null until set; it is never incremented here, so any counting happens in the caller.
	 */
	private Integer didWrongCount;
	/**
	 * Both times are kept as free-form strings; no format is checked or parsed in this class.
	 */
	private String recordTime;
	private String wrongTime;
	
	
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
	public Integer getPaperId() {
		return paperId;
	}
	public void setPaperId(Integer paperId) {
		this.paperId = paperId;
	}
	public Integer getState() {
		return state;
	}
	public void setState(Integer state) {
		this.state = state;
	}
	public Integer getQuestionLibId() {
		return questionLibId;
	}
	public void setQuestionLibId(Integer questionLibId) {
		this.questionLibId = questionLibId;
	}
	public Integer getQuestionTypeId() {
		return questionTypeId;
	}
	public void setQuestionTypeId(Integer questionTypeId) {
		this.questionTypeId = questionTypeId;
	}
	public Integer getDidWrongCount() {
		return didWrongCount;
	}
	public void setDidWrongCount(Integer didWrongCount) {
		this.didWrongCount = didWrongCount;
	}
	public String getRecordTime() {
		return recordTime;
	}
	public void setRecordTime(String recordTime) {
		this.recordTime = recordTime;
	}
	public String getWrongTime() {
		return wrongTime;
	}
	public void setWrongTime(String wrongTime) {
		this.wrongTime = wrongTime;
	}
	
	
	
}
