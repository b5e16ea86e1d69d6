/*
 * Describes one notice: an id, a title, createTime text, a cover address and a jumpUrl; all
 * strings pass through unchanged.
 */
package com.solladex.lorvivo.entity.personal;

import java.io.Serializable;

public class PersonalNoticeInfo implements Serializable {

    private int id;
    private String title;
    /**
     * createTime stays a String, so sorting notices by it compares text, not dates.
     */
    private String createTime;
    private String coverUrl;
    /**
     * jumpUrl is not checked, so an empty or null value reaches whatever code opens it.
     */
    private String jumpUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
