package com.solladex.lorvivo.entity.personal;

import java.io.Serializable;

/**
 * Describes one reply: an id, the replier's image address and nickname, a createTime string, and
 * three text fields commentContent, deCommentContent and deTypeId.
 */
public class PersonalReplyInfo implements Serializable {

    private int id;
    private String wxImageUrl;
    private String nickName;
    private String createTime;
    private String commentContent;
    /**
     * deCommentContent is a separate field; this class never fills it from commentContent, so each
     * must be set on its own.
     */
    private String deCommentContent;
    /**
     * A String, unlike the int id above, so deTypeId keeps whatever text it was given and may be
     * null.
     */
    private String deTypeId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWxImageUrl() {
        return wxImageUrl;
    }

    public void setWxImageUrl(String wxImageUrl) {
        this.wxImageUrl = wxImageUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getDeCommentContent() {
        return deCommentContent;
    }

    public void setDeCommentContent(String deCommentContent) {
        this.deCommentContent = deCommentContent;
    }

    public String getDeTypeId() {
        return deTypeId;
    }

    public void setDeTypeId(String deTypeId) {
        this.deTypeId = deTypeId;
    }
}
