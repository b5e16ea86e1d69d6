/*
 * Groups the sections of one resume: lists of credentials, education, training, work and project
 * entries, plus one intention object and one detail object. Only getResumeProjects replaces null
 * with a new empty list. The other getters return fields as stored, so they can be null.
 */
package com.solladex.lorvivo.ui.activity.work.ui.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResumeInfoBean implements Serializable{
	private int id;
	private List<ResumeQualificationInfo> credentialsList;//资质证书
	private List<ResumeEducationInfo> resumeEducations;// 教育背景
	private List<ResumeTrainingInfo> resumeTrains;//培训经历
	private List<ResumeExperienceInfo> resumeWorks;//工作经历
	private ResumeIntentionInfo resumeWants;//求职意向
	private List<ResumeProjectInfo> resumeProjects;// 项目经历
	/**
	 * The detail object is stored in yunJobResume but read and written through getResumeDetailInfo
	 * and setResumeDetailInfo, so the accessor name differs from the field name.
	 */
	private ResumeDetailInfo yunJobResume;// 简历信息

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * The empty list returned for null is new on each call and not stored, so items added to it
	 * are lost.
	 */
	public List<ResumeProjectInfo> getResumeProjects() {
		if(resumeProjects==null) {
			return new ArrayList<>();
		}
		return resumeProjects;
	}

	public void setResumeProjects(List<ResumeProjectInfo> resumeProjects) {
		this.resumeProjects = resumeProjects;
	}

	public ResumeDetailInfo getResumeDetailInfo() {
		return yunJobResume;
	}

	public void setResumeDetailInfo(ResumeDetailInfo yunJobResume) {
		this.yunJobResume = yunJobResume;
	}

	public ResumeIntentionInfo getResumeWants() {
		return resumeWants;
	}

	public void setResumeWants(ResumeIntentionInfo resumeWants) {
		this.resumeWants = resumeWants;
	}

	public List<ResumeEducationInfo> getResumeEducations() {
		return resumeEducations;
	}

	public void setResumeEducations(List<ResumeEducationInfo> resumeEducations) {
		this.resumeEducations = resumeEducations;
	}

	public List<ResumeTrainingInfo> getResumeTrains() {
		return resumeTrains;
	}

	public void setResumeTrains(List<ResumeTrainingInfo> resumeTrains) {
		this.resumeTrains = resumeTrains;
	}

	public List<ResumeExperienceInfo> getResumeWorks() {
		return resumeWorks;
	}

	public void setResumeWorks(List<ResumeExperienceInfo> resumeWorks) {
		this.resumeWorks = resumeWorks;
	}

	public List<ResumeQualificationInfo> getCredentialsList() {
		return credentialsList;
	}

	public void setCredentialsList(List<ResumeQualificationInfo> credentialsList) {
		this.credentialsList = credentialsList;
	}


}
