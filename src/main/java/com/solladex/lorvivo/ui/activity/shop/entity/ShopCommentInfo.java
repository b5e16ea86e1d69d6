/*
 * Holds one product comment: who wrote it (nickName and wxImgUrl), when (recordTime, a long), its
 * content, a diggUp count, a score and an isLike int. It has plain serializable accessors.
 */
package com.solladex.lorvivo.ui.activity.shop.entity;

import java.io.Serializable;

public class ShopCommentInfo implements Serializable {

    private int id;
    private long recordTime;
    private String wxImgUrl;
    private String nickName;
    private String content;
    private int diggUp;
    /**
     * An int score for each comment, unlike ScoreBean's average, which is a String.
     */
    private int score;
    /**
     * An int rather than a boolean; it reads 0 until set.
     */
    private int isLike;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDiggUp() {
        return diggUp;
    }

    public void setDiggUp(int diggUp) {
        this.diggUp = diggUp;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }
}
