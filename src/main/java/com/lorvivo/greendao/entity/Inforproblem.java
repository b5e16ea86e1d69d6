/*
 * Holds, for one subcourse, the ids of papers done, questions done and questions answered wrong,
 * as serializable arrays. The array getters replace a null field with a new empty array and store
 * it. Callers reading through them therefore never receive null, even after a setter stored null.
 */
package com.lorvivo.greendao.entity;

import java.io.Serializable;

public class Inforproblem implements Serializable{
	
	private static final long serialVersionUID = -7915678426223857484L;
	private Integer id;
	private Integer[] didPapers =new Integer[0];
    private Integer[] didQuestionIds =new Integer[0];
    private Integer[] wrongQuestionIds =new Integer[0];
    private Integer subcourseId;

    public Integer getSubcourseId() {
        return subcourseId;
    }

    public void setSubcourseId(Integer subcourseId) {
        this.subcourseId = subcourseId;
    }

    /**
     * The only constructor, so the class has no no-argument constructor and every instance is
     * created with a subcourseId.
     */
    public Inforproblem(Integer subcourseId) {
        this.subcourseId = subcourseId;
    }

    public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer[] getDidPapers() {
		if(null==didPapers){
			didPapers=new Integer[0];
		}
		return didPapers;
	}
	public void setDidPapers(Integer[] didPapers) {
		this.didPapers = didPapers;
	}
	public Integer[] getDidQuestionIds() {
		if(null==didQuestionIds){
			didQuestionIds=new Integer[0];
		}
		return didQuestionIds;
	}
	public void setDidQuestionIds(Integer[] didQuestionIds) {
		this.didQuestionIds = didQuestionIds;
	}
	public Integer[] getWrongQuestionIds() {
		if(null==wrongQuestionIds){
			wrongQuestionIds=new Integer[0];
		}
		return wrongQuestionIds;
	}
	
	public void setWrongQuestionIds(Integer[] wrongQuestionIds) {
		this.wrongQuestionIds = wrongQuestionIds;
	}

}
