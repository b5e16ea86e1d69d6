/*
 * Plain serializable account record with no logic of its own. It holds identity and login fields,
 * profile details, binding info, a balance, a ranking and a membership state, plus one nested
 * order detail and a list of score entries. Every field is read and written through a
 * getter/setter pair that stores or returns the reference unchanged. The record is also nested
 * inside other records such as AppComment, so one instance may travel inside a larger serialized
 * graph.
 */
package com.lorvivo.greendao.entity;

import java.io.Serializable;
import java.util.List;

public class User implements Serializable {

    /**
     * Boxed, so null means the value was never set; the primitive int fields below read 0 instead.
     */
    private Integer id;
    private String account;
    private String password;
    private String token;
    private String nickName;
    private String wxNickName;
    private String wxImgUrl;
    private String bigImageUrl;
    private String smalImageUrl;
    private String phone;
    private String email;
    private String fullName;
    private String idCard;
    private String qq;
    /**
     * Boxed Integer that is null when not provided; this class gives no meaning to particular
     * values.
     */
    private Integer gender;
    /**
     * Kept as a raw string; no date parsing or checking happens in this class.
     */
    private String birthday;
    private String education;
    private String area;
    /**
     * Primitive int, so it reads 0 when never set, and callers cannot tell an unset value from an
     * explicit 0.
     */
    private int userWeixinState;
    private Integer xkwMoney;
    private Integer ranking;
    /**
     * Primitive like userWeixinState and defaults to 0. The matching tikuVipEndTime is a plain
     * string and is never compared to a clock here.
     */
    private int ifTikuVip;
    private String tikuVipEndTime;
    /**
     * These fields are not transient, so Java serialization of a User succeeds only if OrderDetial
     * and the score list elements are serializable too.
     */
    private OrderDetial orderDetial;
    private List<UserColligationScore> userColligationScores;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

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

    /**
     * The accessors are spelled getwxImgUrl/setwxImgUrl with a lowercase w. Callers must use these
     * exact names, because no getWxImgUrl exists.
     */
    public String getwxImgUrl() {
        return wxImgUrl;
    }

    public void setwxImgUrl(String wxImgUrl) {
        this.wxImgUrl = wxImgUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }

    public String getSmalImageUrl() {
        return smalImageUrl;
    }

    public void setSmalImageUrl(String smalImageUrl) {
        this.smalImageUrl = smalImageUrl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getUserWeixinState() {
        return userWeixinState;
    }

    public void setUserWeixinState(int userWeixinState) {
        this.userWeixinState = userWeixinState;
    }

    public Integer getXkwMoney() {
        return xkwMoney;
    }

    public void setXkwMoney(Integer xkwMoney) {
        this.xkwMoney = xkwMoney;
    }

    public Integer getRanking() {
        return ranking;
    }

    public void setRanking(Integer ranking) {
        this.ranking = ranking;
    }

    public int getIfTikuVip() {
        return ifTikuVip;
    }

    public void setIfTikuVip(int ifTikuVip) {
        this.ifTikuVip = ifTikuVip;
    }

    public String getTikuVipEndTime() {
        return tikuVipEndTime;
    }

    public void setTikuVipEndTime(String tikuVipEndTime) {
        this.tikuVipEndTime = tikuVipEndTime;
    }

    public OrderDetial getOrderDetial() {
        return orderDetial;
    }

    public void setOrderDetial(OrderDetial orderDetial) {
        this.orderDetial = orderDetial;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this User.
     */
    public List<UserColligationScore> getUserColligationScores() {
        return userColligationScores;
    }

    public void setUserColligationScores(List<UserColligationScore> userColligationScores) {
        this.userColligationScores = userColligationScores;
    }
}
