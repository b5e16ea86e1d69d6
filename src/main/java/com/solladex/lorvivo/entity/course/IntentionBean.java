/*
 * Serializable data holder with ids, school and major texts, province and level names, an
 * applicant count, recommend and difficulty flags, and a subject list. The getters treat missing
 * data in different ways. Three String getters replace a null or empty field with "" and store it,
 * and getSubjectList returns a fresh empty list without storing it. The rest return the field as
 * is, so province_name, logoUrl, content and arrangementName can still be null.
 */
package com.solladex.lorvivo.entity.course;

import android.text.TextUtils;

import com.solladex.lorvivo.entity.search.NewMajorTypeBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IntentionBean implements Serializable{

    private int id;
    private int pid;
    private int province_id;
    private int arrangement_id;
    private String school_major;
    private String major_limit;
    private String major_type;
    private String logoUrl;
    private String content;
    private boolean disabled;
    /**
     * The only boxed numeric field, so majorId alone can be null; the other numbers read 0 when
     * unset.
     */
    private Integer majorId;
    private int number_of_applicants;
    private int is_recommend;//推荐
    private int is_easy_access;//难度
    private String province_name;
    private String arrangementName;//层次
    private List<NewMajorTypeBean.SubjectListBean> subjectList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProvince_id() {
        return province_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public int getArrangement_id() {
        return arrangement_id;
    }

    public void setArrangement_id(int arrangement_id) {
        this.arrangement_id = arrangement_id;
    }

    public String getSchool_major() {
        // Writes back into the field, so after the first call school_major is never null; e.g.
        // null becomes "" both in the return value and in the object, and Java serialization then
        // writes it as an empty string.
        if(TextUtils.isEmpty(school_major))school_major="";
        return school_major;
    }

    public void setSchool_major(String school_major) {
        this.school_major = school_major;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMajor_limit() {
        // Same write-back as getSchool_major: TextUtils.isEmpty is true for null and for "", so
        // both end up as "".
        if(TextUtils.isEmpty(major_limit))major_limit="";
        return major_limit;
    }

    public void setMajor_limit(String major_limit) {
        this.major_limit = major_limit;
    }

    public String getMajor_type() {
        if(TextUtils.isEmpty(major_type))major_type="";
        return major_type;
    }

    public void setMajor_type(String major_type) {
        this.major_type = major_type;
    }

    public Integer getMajorId() {
        return majorId;
    }

    public void setMajorId(Integer majorId) {
        this.majorId = majorId;
    }

    public int getNumber_of_applicants() {
        return number_of_applicants;
    }

    public void setNumber_of_applicants(int number_of_applicants) {
        this.number_of_applicants = number_of_applicants;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public int getIs_easy_access() {
        return is_easy_access;
    }

    public void setIs_easy_access(int is_easy_access) {
        this.is_easy_access = is_easy_access;
    }

    public String getArrangementName() {
        return arrangementName;
    }

    public void setArrangementName(String arrangementName) {
        this.arrangementName = arrangementName;
    }

    public List<NewMajorTypeBean.SubjectListBean> getSubjectList() {
        // Unlike the String getters, this does not store its fallback, so items added to the
        // returned empty list are lost and subjectList stays null.
        if(subjectList==null) return new ArrayList<>();
        return subjectList;
    }

    public void setSubjectList(List<NewMajorTypeBean.SubjectListBean> subjectList) {
        this.subjectList = subjectList;
    }
}
