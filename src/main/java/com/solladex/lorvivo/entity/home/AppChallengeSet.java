/*
 * Holds one challenge set: its subcourse, a question id string, a question count, demand, reward,
 * rule text, record time and level. Every numeric field is a boxed Integer, so each may be null.
 */
package com.solladex.lorvivo.entity.home;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the runtime derives one from the fields. Changing any field
 * breaks reading instances that were serialized earlier.
 */
public class AppChallengeSet implements Serializable {

	/**
	 * Boxed Integer fields start as null. Assigning one to an int, or comparing it with ==, throws
	 * or misbehaves when it is null, so check for null first.
	 */
	private Integer id;

	private Integer subcourseId; 
	
	private String subcourseName;
	
	/**
	 * Keeps the question ids as one string. Nothing here splits or checks it, so questionNum is
	 * not tied to how many ids it holds.
	 */
	private String questionIdSet;

	private Integer questionNum;
	
	private Integer demand; 
	
	private Integer reward;
	
	private String rule;
	
	private String recordTime;
	
	private Integer level;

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

	public Integer getDemand() {
		return demand;
	}

	public void setDemand(Integer demand) {
		this.demand = demand;
	}

	public Integer getReward() {
		return reward;
	}

	public void setReward(Integer reward) {
		this.reward = reward;
	}

	public String getRule() {
		return rule;
	}

	public void setRule(String rule) {
		this.rule = rule;
	}

	public String getRecordTime() {
		return recordTime;
	}

	public void setRecordTime(String recordTime) {
		this.recordTime = recordTime;
	}

	public Integer getLevel() {
		return level;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}
	
}
