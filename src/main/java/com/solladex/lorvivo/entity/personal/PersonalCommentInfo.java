/*
 * Flat holder for one comment entry. It covers the comment itself (ids, content, likes, author and
 * brother* user names and images, state, author and acceptance flags). It also has a second group
 * of fields such as pronlemId, title, coverUrl, reward credit, counts and int flags, and a
 * question id and title. Fields are declared in several blocks among the accessors, so look
 * members up by name. Only getWxImageUrl changes a value, turning null into an empty string; every
 * other getter returns its field as stored, null included.
 */
package com.solladex.lorvivo.entity.personal;

public class PersonalCommentInfo {
    /**
     * Id types differ: commentId and multimediaId are int, while parentId, userId and
     * brotherUserId are String, so compare each with the matching type.
     */
    private int commentId;
    private int multimediaId;
    private String parentId;
    private String userId;
    private String content;
    private int likeCount;
    private String brotherUserId;
    private String reportName;
    private String userName;
    private String brotherUserName;
    private String bigImageUrl;
    /**
     * Stored as wxImgUrl but exposed through getWxImageUrl and setWxImageUrl; search for both
     * spellings when renaming.
     */
    private String wxImgUrl;

    /**
     * Null becomes "", so this URL can be shown or compared without a null check, unlike
     * bigImageUrl and brotherUserBigImageUrl.
     */
    public String getWxImageUrl() {
        return wxImgUrl == null ? "" : wxImgUrl;
    }

    public void setWxImageUrl(String wxImgUrl) {
        this.wxImgUrl = wxImgUrl;
    }

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public int getMultimediaId() {
        return multimediaId;
    }

    public void setMultimediaId(int multimediaId) {
        this.multimediaId = multimediaId;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getCommenCreateTime() {
        return commenCreateTime;
    }

    public void setCommenCreateTime(String commenCreateTime) {
        this.commenCreateTime = commenCreateTime;
    }

    /**
     * isAuthor is a String, not a boolean, and isAuthorStr is a separate field; neither is derived
     * from the other here, so both must be set.
     */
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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * stateStr is stored apart from state; changing state does not update it.
     */
    public String getStateStr() {
        return stateStr;
    }

    public void setStateStr(String stateStr) {
        this.stateStr = stateStr;
    }

    /**
     * These fields sit after their accessors; Java allows this, and field position has no effect
     * on behaviour.
     */
    private String commenCreateTime;
    private String isAuthor;
    private String isAuthorStr;
    private int state;
    private String stateStr;

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public String getBrotherUserBigImageUrl() {
        return brotherUserBigImageUrl;
    }

    public void setBrotherUserBigImageUrl(String brotherUserBigImageUrl) {
        this.brotherUserBigImageUrl = brotherUserBigImageUrl;
    }

    /**
     * Part of the brother* group with brotherUserId, brotherUserName and brotherContent, but
     * declared apart from them.
     */
    private String brotherUserBigImageUrl;

    public String getParentContent() {
        return parentContent;
    }

    public void setParentContent(String parentContent) {
        this.parentContent = parentContent;
    }

    public String getBrotherContent() {
        return brotherContent;
    }

    public void setBrotherContent(String brotherContent) {
        this.brotherContent = brotherContent;
    }

    /**
     * parentContent pairs by name with parentId; both are stored as set and nothing looks them up
     * here.
     */
    private String parentContent;
    private String brotherContent;


    public int getIsAccept() {
        return isAccept;
    }

    public void setIsAccept(int isAccept) {
        this.isAccept = isAccept;
    }

    /**
     * isAccept is an int; its values pass through unchanged and default to 0.
     */
    private int isAccept;

    public int getPronlemId() {
        return pronlemId;
    }

    public void setPronlemId(int pronlemId) {
        this.pronlemId = pronlemId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getIsCmp() {
        return isCmp;
    }

    public void setIsCmp(int isCmp) {
        this.isCmp = isCmp;
    }

    public int getIsOver() {
        return isOver;
    }

    public void setIsOver(int isOver) {
        this.isOver = isOver;
    }

    public int getRewardCredit() {
        return rewardCredit;
    }

    public void setRewardCredit(int rewardCredit) {
        this.rewardCredit = rewardCredit;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public String getPronlemCreateTime() {
        return pronlemCreateTime;
    }

    public void setPronlemCreateTime(String pronlemCreateTime) {
        this.pronlemCreateTime = pronlemCreateTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getLookCount() {
        return lookCount;
    }

    public void setLookCount(int lookCount) {
        this.lookCount = lookCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getPronlemLikeCount() {
        return pronlemLikeCount;
    }

    public void setPronlemLikeCount(int pronlemLikeCount) {
        this.pronlemLikeCount = pronlemLikeCount;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getIsAnon() {
        return isAnon;
    }

    public void setIsAnon(int isAnon) {
        this.isAnon = isAnon;
    }

    /**
     * Second field group. isCmp, isOver, isTop and isAnon are int flags that default to 0 when
     * never set, and pronlemLikeCount and commentCount are counters kept apart from likeCount.
     */
    private int pronlemId;
    private String title;
    private String coverUrl;
    private int isCmp;
    private int isOver;
    private int rewardCredit;
    private int isTop;
    /**
     * pronlemCreateTime and endTime are plain Strings, never parsed here, and separate from
     * commenCreateTime.
     */
    private String pronlemCreateTime;
    private String endTime;
    private int lookCount;
    private int commentCount;
    private int pronlemLikeCount;
    private int sort;
    private int isAnon;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    /**
     * questionId is a String while pronlemId is an int, and nothing here links the two.
     */
    private String questionId;
    private String questionTitle;
}
