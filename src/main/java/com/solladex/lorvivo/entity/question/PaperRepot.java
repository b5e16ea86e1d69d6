/*
 * Summarises one practice run: an id, how many questions were done, how many were required, the
 * score and a name; a Serializable holder with no logic, where nothing ties examCount to
 * requireExamNum.
 */
package com.solladex.lorvivo.entity.question;

import java.io.Serializable;

/**
 * 存入咯本次做的所有的记录id，做题数量，得分，问题类型
 *
 */
public class PaperRepot implements Serializable{
	private static final long serialVersionUID = 2806406774531392000L;
	/**userid*/
	private int id;
	/**做题数量*/
	private int examCount;
	/**得分*/
	private double examScore;
	/**问题名称*/
	private String name;
	/**应做的题*/
	private int requireExamNum;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getExamCount() {
		return examCount;
	}
	public void setExamCount(int examCount) {
		this.examCount = examCount;
	}
	/**
	 * A double, so fractional scores survive; unset reads as 0.0.
	 */
	public double getExamScore() {
		return examScore;
	}
	public void setExamScore(double examScore) {
		this.examScore = examScore;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getRequireExamNum() {
		return requireExamNum;
	}
	public void setRequireExamNum(int requireExamNum) {
		this.requireExamNum = requireExamNum;
	}
	
}
