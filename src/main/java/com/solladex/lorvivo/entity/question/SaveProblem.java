/*
 * Packages one answered question for sending back, built through its five-argument constructor; id
 * is left null until setId is called.
 */
package com.solladex.lorvivo.entity.question;

import android.text.TextUtils;
import android.util.Log;

import java.io.Serializable;

/**
 * 封装数据返回给服务器的数据  
 *
 */
public class SaveProblem implements Serializable{

	public SaveProblem(Integer chapterId, Integer didQuestionId,
			String didAnswer, Integer answerCorrect, Double score) {
		super();
		this.chapterId = chapterId;
		this.didQuestionId = didQuestionId;
		this.didAnswer = didAnswer;
		this.answerCorrect = answerCorrect;
		this.score = score;
		// Logs the raw answer under the tag TAG before any fallback, so a null answer appears as
		// null in the log.
		Log.d("TAG","SaveProblem:1 " + didAnswer);
	}
	
	private static final long serialVersionUID = 4089862879646132398L;
	private Integer id;
	private Integer chapterId; 
	private Integer didQuestionId;
	private String didAnswer;
	private Integer answerCorrect;
	private Double score;
	
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getChapterId() {
		return chapterId;
	}
	public void setChapterId(Integer chapterId) {
		this.chapterId = chapterId;
	}
	public Integer getDidQuestionId() {
		return didQuestionId;
	}
	public void setDidQuestionId(Integer didQuestionId) {
		this.didQuestionId = didQuestionId;
	}
	public String getDidAnswer() {
		// Null or whitespace-only answers become 无; otherwise the stored text is returned
		// untrimmed, so "  " yields 无 but " A " comes back with its spaces.
		if(didAnswer != null && !TextUtils.isEmpty(didAnswer.trim())){
			return didAnswer;
		}else{
			return "无";
		}
	}
	public void setDidAnswer(String didAnswer) {
		this.didAnswer = didAnswer;
	}
	public Integer getAnswerCorrect() {
		return answerCorrect;
	}
	public void setAnswerCorrect(Integer answerCorrect) {
		this.answerCorrect = answerCorrect;
	}
	public Double getScore() {
		return score;
	}
	public void setScore(Double score) {
		this.score = score;
	}


}
