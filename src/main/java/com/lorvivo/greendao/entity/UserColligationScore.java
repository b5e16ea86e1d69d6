/*
 * Serializable bean holding one user's composite score data. It has Integer keys for the row,
 * report, user, course and subcourse, an Integer correct rate, four double scores, an edit time
 * and a subcourse name as text. Only the default constructor exists and fields are set one at a
 * time, so the double scores start at 0.0 and the Integer and String fields at null.
 */
package com.lorvivo.greendao.entity;

import java.io.Serializable;

/**
 * 用户综合得分
 */
public class UserColligationScore implements Serializable{

	private static final long serialVersionUID = -7078678270887322948L;

	/**
     * 主键ID
     */
    private Integer id;
    
    /**
     * 报告ID
     */
    Integer reportId;

    /**
     * Package-private like reportId and examScore, so classes in this package can read or change
     * it without the accessors.
     */
    Integer correctRate;
    
    
    /**
     * 用户ID
     */
    private Integer userId;
    /**
     * 科目ID
     */
    private Integer courseId;


    /**
     * 主ID
     */
    private Integer subcourseId;

    /**
     * 章节综合得分
     */
    private double chapterColligationScore;

    /**
     * 上次考试得分
     */
    private double lastExamScore;
    
    /**
     *  考试成绩得分
     */
	double examScore;

    /**
     * 考试得分加成
     */
    private double finalColligationScore;


    /**
     * 数据写入时间
     */
    private String editTime;
    
    /**
     * Stored only through its setter, next to subcourseId; nothing keeps the name and the ID
     * consistent.
     */
    private String subcourseName;

    
    
    
    
    
    public Integer getReportId() {
		return reportId;
	}

	public void setReportId(Integer reportId) {
		this.reportId = reportId;
	}

	/**
	 * A double here, while Report keeps its exam score as Integer, so values moved between the two
	 * need a conversion.
	 */
	public double getExamScore() {
		return examScore;
	}

	public void setExamScore(double examScore) {
		this.examScore = examScore;
	}

	public Integer getCorrectRate() {
		return correctRate;
	}

	public void setCorrectRate(Integer correctRate) {
		this.correctRate = correctRate;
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

    public double getChapterColligationScore() {
        return chapterColligationScore;
    }

    public void setChapterColligationScore(double chapterColligationScore) {
        this.chapterColligationScore = chapterColligationScore;
    }

    public double getLastExamScore() {
        return lastExamScore;
    }

    public void setLastExamScore(double lastExamScore) {
        this.lastExamScore = lastExamScore;
    }

    /**
     * Returns the field as it is. The zero branch stores the same 0 it found, so the result is the
     * last value set, or 0.0 if none was set.
     */
    public double getFinalColligationScore() {
        if (finalColligationScore == 0) {
            finalColligationScore=0;
        }
        return finalColligationScore;
    }

    public void setFinalColligationScore(double finalColligationScore) {
        this.finalColligationScore = finalColligationScore;
    }

    public String getEditTime() {
        return editTime;
    }

    public void setEditTime(String editTime) {
        this.editTime = editTime;
    }

	public String getSubcourseName() {
		return subcourseName;
	}

	public void setSubcourseName(String subcourseName) {
		this.subcourseName = subcourseName;
	}


}
