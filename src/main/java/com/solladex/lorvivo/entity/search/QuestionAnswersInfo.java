/*
 * Holds one answer row: author fields nickName and wxImageUrl, title and question fields,
 * counters, flags and coverUrlList. Through MultiItemEntity, the BaseRecyclerViewAdapterHelper
 * multi-type adapter calls getItemType to pick each row's layout, and that type comes only from
 * isTop. All other fields are stored as given.
 */
package com.solladex.lorvivo.entity.search;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

public class QuestionAnswersInfo implements MultiItemEntity, Serializable {

    /**
     * id and questionId are Strings, not ints, so compare them with equals rather than ==.
     */
    private String id;
    private String nickName;
    private String wxImageUrl;
    private String title;
    private String createTime;
    private String questionTitle;
    private String questionId;
    private int likeCount;
    /**
     * isLike is an int while isMeLike is a boolean, accessed as getIsMeLike and setIsMeLike; they
     * are separate fields, and setting one never changes the other.
     */
    private int isLike;
    private boolean isMeLike;
    private int isVip;
    /**
     * Feeds getItemType, so changing it changes which layout the adapter uses for this row.
     */
    private int isTop;
    private int commentCount;
    /**
     * talkCount and commentCount are separate counters; neither is derived from the other or from
     * likeCount.
     */
    private int talkCount;
    private int rewardCredit;
    private boolean isCmp;
    /**
     * Null when unset; the getter hands out the stored list itself.
     */
    private List<String> coverUrlList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getWxImageUrl() {
        return wxImageUrl;
    }

    public void setWxImageUrl(String wxImageUrl) {
        this.wxImageUrl = wxImageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public boolean getIsMeLike() {
        return isMeLike;
    }

    public void setIsMeLike(boolean isMeLike) {
        this.isMeLike = isMeLike;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getTalkCount() {
        return talkCount;
    }

    public void setTalkCount(int talkCount) {
        this.talkCount = talkCount;
    }

    public int getRewardCredit() {
        return rewardCredit;
    }

    public void setRewardCredit(int rewardCredit) {
        this.rewardCredit = rewardCredit;
    }

    public boolean getIsCmp() {
        return isCmp;
    }

    public void setIsCmp(boolean isCmp) {
        this.isCmp = isCmp;
    }

    public List<String> getCoverUrlList() {
        return coverUrlList;
    }

    public void setCoverUrlList(List<String> coverUrlList) {
        this.coverUrlList = coverUrlList;
    }

    /** 2 is the talk-count row the list puts first, 1 a topped answer, anything else a plain answer. */
    @Override
    public int getItemType() {
        // Only 1 and 2 pass through unchanged. isTop 1 gives 1 and isTop 2 gives 2, while 0, 3 or
        // -1 all give 0, so any isTop outside 1 and 2 is laid out as type 0.
        return isTop == 2 || isTop == 1 ? isTop : 0;
    }
}
