/*
 * Holds an id, wxImgUrl, nickName, createTime and title together with commentDtoList, a list of
 * PersonalCommentInfo objects, all stored exactly as given.
 */
package com.solladex.lorvivo.entity.question;

import com.solladex.lorvivo.entity.personal.PersonalCommentInfo;
import java.io.Serializable;
import java.util.List;

public class ExamCommentInfo implements Serializable {

    private int id;
    private String wxImgUrl;
    private String nickName;
    /**
     * A String, so no time parsing or ordering is done here.
     */
    private String createTime;
    private String title;
    /**
     * Serializing this object also serializes this list, so every PersonalCommentInfo in it must
     * be serializable too, or writing fails with NotSerializableException.
     */
    private List<PersonalCommentInfo> commentDtoList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWxImgUrl() {
        return wxImgUrl;
    }

    public void setWxImgUrl(String wxImgUrl) {
        this.wxImgUrl = wxImgUrl;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<PersonalCommentInfo> getCommentDtoList() {
        return commentDtoList;
    }

    public void setCommentDtoList(List<PersonalCommentInfo> commentDtoList) {
        this.commentDtoList = commentDtoList;
    }
}
