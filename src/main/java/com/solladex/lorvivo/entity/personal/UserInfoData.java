/*
 * Holds a user's profile fields: nickName and wxNickName, area, birthday and education text, a
 * gender code, an image address and two integer states, userWeixinState and userDouyinState.
 * Values pass through unchanged.
 */
package com.solladex.lorvivo.entity.personal;

import java.io.Serializable;

public class UserInfoData implements Serializable {

    private String nickName;
    private String wxNickName;
    private String area;
    /**
     * birthday is a String, so nothing here validates its format or computes an age.
     */
    private String birthday;
    /**
     * gender is an Integer and is null until set, unlike the two int states below, which read 0;
     * unboxing a null gender throws NullPointerException.
     */
    private Integer gender;
    private String education;
    private String wxImgUrl;
    /**
     * The meaning of each state number is left to callers; as primitives these states cannot mark
     * "unknown" apart from 0.
     */
    private int userWeixinState;
    private int userDouyinState;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getWxImgUrl() {
        return wxImgUrl;
    }

    public void setWxImgUrl(String wxImgUrl) {
        this.wxImgUrl = wxImgUrl;
    }

    public int getUserWeixinState() {
        return userWeixinState;
    }

    public void setUserWeixinState(int userWeixinState) {
        this.userWeixinState = userWeixinState;
    }

    public int getUserDouyinState() {
        return userDouyinState;
    }

    public void setUserDouyinState(int userDouyinState) {
        this.userDouyinState = userDouyinState;
    }
}
