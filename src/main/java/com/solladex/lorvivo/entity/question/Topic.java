/*
 * Holds id, title, content, recordTime, userAddr and a greendao User. askUserReplyList nests
 * further Topic objects of the same shape, so a reply is built from the same type as the entry it
 * sits under.
 */
package com.solladex.lorvivo.entity.question;

import com.lorvivo.greendao.entity.User;
import java.io.Serializable;
import java.util.List;

public class Topic implements Serializable {

    /**
     * Boxed Integer, so it can be null, and unboxing it for a comparison or as an int then throws
     * NullPointerException.
     */
    private Integer id;
    private String title;
    private String content;
    private String recordTime;
    private String userAddr;
    private User user;
    /**
     * Null when unset, so walk it with a null check at each level.
     */
    private List<Topic> askUserReplyList;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public String getUserAddr() {
        return userAddr;
    }

    public void setUserAddr(String userAddr) {
        this.userAddr = userAddr;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public List<Topic> getAskUserReplyList() {
        return askUserReplyList;
    }

    public void setAskUserReplyList(List<Topic> askUserReplyList) {
        this.askUserReplyList = askUserReplyList;
    }
}
