/*
 * Carries a person's resume header as independent fields with plain getters and setters; no setter
 * touches any other field, so related values stay consistent only if the caller sets them
 * together.
 */
package com.solladex.lorvivo.ui.activity.work.ui.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape;
 * adding, removing or retyping a field changes it and stops earlier serialized instances from
 * being read back.
 */
public class ResumeDetailInfo implements Serializable {

    private int id;
    private String userName;
    private String personalStrength;
    /**
     * isPerfect, isCompleteTask and isOpen are ints rather than booleans and read 0 until set; the
     * class keeps whatever number it is given and does not limit the range.
     */
    private int isPerfect;
    private int isCompleteTask;
    private int isOpen;
    private String email;
    private String education;
    /**
     * The numeric ids pair with the name fields next to them but are set separately, so a
     * provinceId of 0 beside a non-null provinceName is a state the class allows.
     * ResumeIntentionInfo holds its province and city ids as Strings, so comparing the two needs a
     * conversion.
     */
    private int provinceId;
    private String provinceName;
    private int cityId;
    private String cityName;
    /**
     * sexStr, sex and realSexNumber are three unlinked values: setting sex leaves sexStr and
     * realSexNumber as they were.
     */
    private String sexStr;
    private int sex;
    private int realSexNumber;
    /**
     * birthday is kept as text, with no parsing or format check.
     */
    private String birthday;
    private String userUrl;
    private String phone;
    private String wxAccount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPersonalStrength() {
        return personalStrength;
    }

    public void setPersonalStrength(String personalStrength) {
        this.personalStrength = personalStrength;
    }

    public int getIsPerfect() {
        return isPerfect;
    }

    public void setIsPerfect(int isPerfect) {
        this.isPerfect = isPerfect;
    }

    public int getIsCompleteTask() {
        return isCompleteTask;
    }

    public void setIsCompleteTask(int isCompleteTask) {
        this.isCompleteTask = isCompleteTask;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getSexStr() {
        return sexStr;
    }

    public void setSexStr(String sexStr) {
        this.sexStr = sexStr;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getRealSexNumber() {
        return realSexNumber;
    }

    public void setRealSexNumber(int realSexNumber) {
        this.realSexNumber = realSexNumber;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getUserUrl() {
        return userUrl;
    }

    public void setUserUrl(String userUrl) {
        this.userUrl = userUrl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWxAccount() {
        return wxAccount;
    }

    public void setWxAccount(String wxAccount) {
        this.wxAccount = wxAccount;
    }
}
