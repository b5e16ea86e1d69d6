/*
 * Serializable comment record holding the content, a like count, a time string, the author as a
 * User and a list of reply comments. Because the replies have the same type, comments form a tree
 * in which each level holds its replies directly.
 */
package com.solladex.lorvivo.entity.home;

import com.lorvivo.greendao.entity.User;
import java.io.Serializable;
import java.util.List;

public class AppComment implements Serializable {

    private Integer id;
    private String content;
    /**
     * Boxed, so the count is null rather than 0 when absent.
     */
    private Integer diggUp;
    private String recordTime;
    private User user;
    /**
     * Same type as its owner, so a reply can hold its own replies. Code that walks this field
     * recursively must handle any depth and null lists.
     */
    private List<AppComment> toAppComment;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getDiggUp() {
        return diggUp;
    }

    public void setDiggUp(Integer diggUp) {
        this.diggUp = diggUp;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public List<AppComment> getToAppComment() {
        return toAppComment;
    }

    public void setToAppComment(List<AppComment> toAppComment) {
        this.toAppComment = toAppComment;
    }
}
