/*
 * Serializable profile of a teacher account. It holds the teacher id and ratings, public profile
 * text and images, course hours, the linked user's account and contact details, balances and
 * scores, per-area post and reply counters, and courseId and userIntent. Every numeric instance
 * field is a boxed Integer, so each defaults to null rather than 0, and unboxing an unset one into
 * an int throws NullPointerException. Accessors only store and return values.
 */
package com.solladex.lorvivo.entity.personal;

import java.io.Serializable;

public class Teacher implements Serializable {

    /**
     * Fixed so serialized Teacher objects stay readable after compatible class edits; changing it
     * makes older serialized copies fail with InvalidClassException.
     */
    private static final long serialVersionUID = -9157691935047744126L;


    /**
     * id and userId are separate Integer fields; nothing here derives one from the other.
     */
    private Integer id;  //老师ID
    /**
     * Up and down counts are kept apart; no net score is computed here.
     */
    private Integer diggUpNum;    //赞 的人数
    private Integer diggDownNum;    //贬 的人数
    private String summary;    //简介
    private String adImageUrl;    //个人主页图片地址
    private String adWords;    //个人口号
    private Integer courseHour;    //课时数
    private Integer userId;    //用户ID
    private String account;    //帐号
    private String nickName;    //昵称
    private String fullName;    //本名
    private String bigImageUrl;    //大头像地址
    /**
     * Keeps the spelling smalImageUrl, which its accessors follow and which UploadPhotoBean
     * shares.
     */
    private String smalImageUrl;    //小头像地址
    private Integer gender;    //性别
    private String phone;    //电话
    private String email;    //邮箱
    /**
     * As an Integer this holds at most 2147483647, so a ten-digit number such as 3000000000 does
     * not fit.
     */
    private Integer qq;    //qq
    /**
     * Both times are plain Strings and are never parsed here.
     */
    private String registTime;    //注册日期
    private String lastLoginTime;    //最后一次登录日期

    private Integer completion;    //资料完善程度
    /**
     * Both balances are whole Integer values with no fractional part.
     */
    private Integer cardMoney;    //学习卡余额
    private Integer bagMoney;    //钱包余额
    private Integer colligationScore;    //综合经验分

    /**
     * Three pairs of post and reply counters follow; each is set on its own, and none is totalled
     * here.
     */
    private Integer faqCount;     //发帖数量
    private Integer faqReplyCount;    //收到回复数量

    private Integer noteCount;    //发贴数量
    private Integer noteReplyCount;    //收到回复数量

    private Integer commentCount;    //讨论发贴数量
    private Integer commentReplyCount;    //讨论收到回复数量
    /**
     * courseId and userIntent have no inline notes; userIntent is free text and courseId is an
     * Integer that defaults to null.
     */
    private Integer courseId;
    private String userIntent;
    /**
     * Leaves every instance field null; nothing is initialised.
     */
    public Teacher() {
    }


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getDiggUpNum() {
        return diggUpNum;
    }

    public void setDiggUpNum(Integer diggUpNum) {
        this.diggUpNum = diggUpNum;
    }

    public Integer getDiggDownNum() {
        return diggDownNum;
    }

    public void setDiggDownNum(Integer diggDownNum) {
        this.diggDownNum = diggDownNum;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getAdImageUrl() {
        return adImageUrl;
    }

    public void setAdImageUrl(String adImageUrl) {
        this.adImageUrl = adImageUrl;
    }

    public String getAdWords() {
        return adWords;
    }

    public void setAdWords(String adWords) {
        this.adWords = adWords;
    }

    public Integer getCourseHour() {
        return courseHour;
    }

    public void setCourseHour(Integer courseHour) {
        this.courseHour = courseHour;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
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

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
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

    public Integer getQq() {
        return qq;
    }

    public void setQq(Integer qq) {
        this.qq = qq;
    }

    public String getRegistTime() {
        return registTime;
    }

    public void setRegistTime(String registTime) {
        this.registTime = registTime;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public Integer getCompletion() {
        return completion;
    }

    public void setCompletion(Integer completion) {
        this.completion = completion;
    }

    public Integer getCardMoney() {
        return cardMoney;
    }

    public void setCardMoney(Integer cardMoney) {
        this.cardMoney = cardMoney;
    }

    public Integer getBagMoney() {
        return bagMoney;
    }

    public void setBagMoney(Integer bagMoney) {
        this.bagMoney = bagMoney;
    }

    public Integer getColligationScore() {
        return colligationScore;
    }

    public void setColligationScore(Integer colligationScore) {
        this.colligationScore = colligationScore;
    }

    public Integer getFaqCount() {
        return faqCount;
    }

    public void setFaqCount(Integer faqCount) {
        this.faqCount = faqCount;
    }

    public Integer getFaqReplyCount() {
        return faqReplyCount;
    }

    public void setFaqReplyCount(Integer faqReplyCount) {
        this.faqReplyCount = faqReplyCount;
    }

    public Integer getNoteCount() {
        return noteCount;
    }

    public void setNoteCount(Integer noteCount) {
        this.noteCount = noteCount;
    }

    public Integer getNoteReplyCount() {
        return noteReplyCount;
    }

    public void setNoteReplyCount(Integer noteReplyCount) {
        this.noteReplyCount = noteReplyCount;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public Integer getCommentReplyCount() {
        return commentReplyCount;
    }

    public void setCommentReplyCount(Integer commentReplyCount) {
        this.commentReplyCount = commentReplyCount;
    }

    public String getUserIntent() {
        return userIntent;
    }

    public void setUserIntent(String userIntent) {
        this.userIntent = userIntent;
    }

    public Integer getCourseId() {
        return courseId;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }
}
