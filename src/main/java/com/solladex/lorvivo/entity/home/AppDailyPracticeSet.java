/*
 * Holds one daily practice set: its subcourse, a question id string, a question count, a record
 * time and a count of users who did it. The numeric fields are boxed Integers that may be null.
 */
package com.solladex.lorvivo.entity.home;

import java.io.Serializable;

public class AppDailyPracticeSet implements Serializable {

	/**
	 * Fixes the stream version, so field changes that keep serialization compatible can still read
	 * older stored instances.
	 */
	private static final long serialVersionUID = -3811526568459430717L;

	private Integer id;

	private Integer subcourseId; 
	
	private String subcourseName;
	
	/**
	 * One string of question ids. The class never parses it, and questionNum is stored separately
	 * without any check against it.
	 */
	private String questionIdSet;

	private Integer questionNum;
	
	private String recordTime;
	
	/**
	 * Boxed Integer that stays null until set. Unbox it only after a null check.
	 */
	private Integer didUserNum;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getSubcourseId() {
		return subcourseId;
	}

	public void setSubcourseId(Integer subcourseId) {
		this.subcourseId = subcourseId;
	}

	public String getSubcourseName() {
		return subcourseName;
	}

	public void setSubcourseName(String subcourseName) {
		this.subcourseName = subcourseName;
	}

	public String getQuestionIdSet() {
		return questionIdSet;
	}

	public void setQuestionIdSet(String questionIdSet) {
		this.questionIdSet = questionIdSet;
	}

	public Integer getQuestionNum() {
		return questionNum;
	}

	public void setQuestionNum(Integer questionNum) {
		this.questionNum = questionNum;
	}

	public String getRecordTime() {
		return recordTime;
	}

	public void setRecordTime(String recordTime) {
		this.recordTime = recordTime;
	}

	public Integer getDidUserNum() {
		return didUserNum;
	}

	public void setDidUserNum(Integer didUserNum) {
		this.didUserNum = didUserNum;
	}
	
}
