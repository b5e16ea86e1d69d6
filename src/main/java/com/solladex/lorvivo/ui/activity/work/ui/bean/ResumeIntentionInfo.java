/*
 * Holds one job-intention entry: position, salary, industry and place, plus two tag lists. Each
 * name field travels with an id field that the caller must keep in step, because every setter
 * writes only its own field.
 */
package com.solladex.lorvivo.ui.activity.work.ui.bean;

import java.io.Serializable;
import java.util.List;

public class ResumeIntentionInfo implements Serializable {

    private int id;
    /**
     * pid, positionId, salaryId and industryId are boxed Integers and can be null, meaning unset,
     * while the int fields fall back to 0. Assigning a null one to an int unboxes it and throws
     * NullPointerException.
     */
    private Integer pid;
    private int jobType;
    private String recruitStr;
    private String positionName;
    private Integer positionId;
    /**
     * positionCode is a separate int from positionId; the class does not relate the two.
     */
    private int positionCode;
    private String salaryRange;
    private Integer salaryId;
    /**
     * startSalary and endSalary are not checked against each other or against salaryRange, so the
     * text range and the numeric bounds can disagree; a startSalary of 8000 with an endSalary of
     * 5000 is stored as given.
     */
    private int startSalary;
    private int endSalary;
    private String industryName;
    private Integer industryId;
    /**
     * Province and city ids are Strings here, unlike the int ids of ResumeDetailInfo, so "12" here
     * and 12 there must be converted before they can be compared.
     */
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    /**
     * Both lists are stored and returned by reference, not copied: a caller that adds to the list
     * from getAbilityTagList changes this object's contents. Either list is null until its setter
     * runs.
     */
    private List<IntentionTagInfo> positionWantMiddleList;
    private List<IntentionTagInfo> abilityTagList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getPid() {
        return pid;
    }

    public void setPid(Integer pid) {
        this.pid = pid;
    }

    public int getJobType() {
        return jobType;
    }

    public void setJobType(int jobType) {
        this.jobType = jobType;
    }

    public String getRecruitStr() {
        return recruitStr;
    }

    public void setRecruitStr(String recruitStr) {
        this.recruitStr = recruitStr;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public Integer getPositionId() {
        return positionId;
    }

    public void setPositionId(Integer positionId) {
        this.positionId = positionId;
    }

    public int getPositionCode() {
        return positionCode;
    }

    public void setPositionCode(int positionCode) {
        this.positionCode = positionCode;
    }

    public String getSalaryRange() {
        return salaryRange;
    }

    public void setSalaryRange(String salaryRange) {
        this.salaryRange = salaryRange;
    }

    public Integer getSalaryId() {
        return salaryId;
    }

    public void setSalaryId(Integer salaryId) {
        this.salaryId = salaryId;
    }

    public int getStartSalary() {
        return startSalary;
    }

    public void setStartSalary(int startSalary) {
        this.startSalary = startSalary;
    }

    public int getEndSalary() {
        return endSalary;
    }

    public void setEndSalary(int endSalary) {
        this.endSalary = endSalary;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public Integer getIndustryId() {
        return industryId;
    }

    public void setIndustryId(Integer industryId) {
        this.industryId = industryId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public List<IntentionTagInfo> getPositionWantMiddleList() {
        return positionWantMiddleList;
    }

    public void setPositionWantMiddleList(List<IntentionTagInfo> positionWantMiddleList) {
        this.positionWantMiddleList = positionWantMiddleList;
    }

    public List<IntentionTagInfo> getAbilityTagList() {
        return abilityTagList;
    }

    public void setAbilityTagList(List<IntentionTagInfo> abilityTagList) {
        this.abilityTagList = abilityTagList;
    }
}
