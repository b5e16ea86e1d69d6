/*
 * Holds one comment on an answer: its author, text and creation time, a second user described by
 * the brother fields, image URLs, like and reply counts, state flags and an attached multimedia
 * item. It has no logic beyond accessors; values come in through setters or a mapper and are read
 * back through the getters. Only getWxImageUrl and getBrotherId turn null into an empty string;
 * every other String getter can return null, and the int fields read as 0 when never set.
 */
package com.solladex.lorvivo.entity.search;

/**
 * 回答评论
 */
public class QuestionAnswersCommentInfo {
    /**
     * The int fields, such as userType, id, state and likeCount, have no null state, so a value
     * the server left out and a real 0 look the same to readers.
     */
    private int userType;
    private String content;
    private String createTime;
    private String userName;
    /**
     * parentId and brotherUserId are Strings while id and userId are ints, so matching a comment
     * to its parent or to a user needs a conversion such as Integer.parseInt or String.valueOf.
     */
    private String parentId;
    private String brotherUserId;
    private String brotherUserName;
    private String bigImageUrl;
    private String smalImageUrl;
    private String brotherUserBigImageUrl;
    private String brotherUserSmalImageUrl;
    private int id;
    private int userId;
    private int brotherUserType;
    private int state;
    private int subsetCount;
    private int userLikeRecordState;
    /**
     * likeCount and userLikeRecordState are set independently; changing one through its setter
     * leaves the other as it was, so a like toggle must update both.
     */
    private int likeCount;
    private int multimediaId;
    private int multimediaType;
    private String isAuthor;
    private int isVip;
    private String reportName;

    private int isAccept;
    /**
     * isAuthorStr and stateStr are separate from isAuthor and state, and nothing here derives one
     * from the other; after setState, stateStr still holds its old text until it is set too.
     */
    private String isAuthorStr;
    private String stateStr;
    private String brotherId;
    private String wxImgUrl;

    public int getIsAccept() {
        return isAccept;
    }

    public void setIsAccept(int isAccept) {
        this.isAccept = isAccept;
    }

    /**
     * The accessor pair uses the property name wxImageUrl while the field is wxImgUrl. Tools that
     * bind through fields see wxImgUrl, and tools that bind through getters and setters see
     * wxImageUrl.
     */
    public String getWxImageUrl() {
        if (wxImgUrl == null) return "";
        return wxImgUrl;
    }

    public void setWxImageUrl(String wxImgUrl) {
        this.wxImgUrl = wxImgUrl;
    }


    public String getBrotherId() {
        // Returns "" for null, so callers can call isEmpty or equals on the result without a null
        // check; the parentId and brotherUserId getters have no such guard.
        if (brotherId == null) return "";
        return brotherId;
    }

    public void setBrotherId(String brotherId) {
        this.brotherId = brotherId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMultimediaId() {
        return multimediaId;
    }

    public void setMultimediaId(int multimediaId) {
        this.multimediaId = multimediaId;
    }

    public int getMultimediaType() {
        return multimediaType;
    }

    public void setMultimediaType(int multimediaType) {
        this.multimediaType = multimediaType;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getBrotherUserType() {
        return brotherUserType;
    }

    public void setBrotherUserType(int brotherUserType) {
        this.brotherUserType = brotherUserType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIsAuthor() {
        return isAuthor;
    }

    public void setIsAuthor(String isAuthor) {
        this.isAuthor = isAuthor;
    }

    public String getIsAuthorStr() {
        return isAuthorStr;
    }

    public void setIsAuthorStr(String isAuthorStr) {
        this.isAuthorStr = isAuthorStr;
    }

    public String getStateStr() {
        return stateStr;
    }

    public void setStateStr(String stateStr) {
        this.stateStr = stateStr;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getBrotherUserId() {
        return brotherUserId;
    }

    public void setBrotherUserId(String brotherUserId) {
        this.brotherUserId = brotherUserId;
    }

    public String getBrotherUserName() {
        return brotherUserName;
    }

    public void setBrotherUserName(String brotherUserName) {
        this.brotherUserName = brotherUserName;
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

    public String getBrotherUserBigImageUrl() {
        return brotherUserBigImageUrl;
    }

    public void setBrotherUserBigImageUrl(String brotherUserBigImageUrl) {
        this.brotherUserBigImageUrl = brotherUserBigImageUrl;
    }

    public String getBrotherUserSmalImageUrl() {
        return brotherUserSmalImageUrl;
    }

    public void setBrotherUserSmalImageUrl(String brotherUserSmalImageUrl) {
        this.brotherUserSmalImageUrl = brotherUserSmalImageUrl;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getSubsetCount() {
        return subsetCount;
    }

    public void setSubsetCount(int subsetCount) {
        this.subsetCount = subsetCount;
    }

    public int getUserLikeRecordState() {
        return userLikeRecordState;
    }

    public void setUserLikeRecordState(int userLikeRecordState) {
        this.userLikeRecordState = userLikeRecordState;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }
}
