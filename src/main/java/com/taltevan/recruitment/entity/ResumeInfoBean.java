/*
 * Holds one resume as a serializable object graph: an id, one detail record, one intention record,
 * and lists of education, training, work and qualification entries. Each part is exposed by a
 * plain getter and setter that does no copying and no checks.
 */
package com.taltevan.recruitment.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also needs the info types it references to be Serializable.
 */
public class ResumeInfoBean implements Serializable {

    private int id;
    /**
     * Reached through getResumeDetailInfo and setResumeDetailInfo, whose names differ from this
     * field's.
     */
    private ResumeDetailInfo yunJobResume;
    private ResumeIntentionInfo resumeWants;
    /**
     * None of the lists is initialised, so each getter returns null until its setter is called.
     */
    private List<ResumeEducationInfo> resumeEducations;
    private List<ResumeTrainingInfo> resumeTrains;
    private List<ResumeExperienceInfo> resumeWorks;
    private List<ResumeQualificationInfo> credentialsList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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
