/*
 * Describes one video or live lesson: a title and video address, a purchase flag, a teacher name
 * and picture, start and end times, a cover image, a price in xkwMoney, a state, a live type and
 * several room, user and recording ids. All values are stored and returned unchanged, and the
 * class has no logic. With no serialVersionUID declared, Java computes one from the class's
 * members, so adding, removing or retyping a field makes previously serialized copies fail to load
 * with InvalidClassException.
 */
package com.solladex.lorvivo.entity.live;

import java.io.Serializable;

public class VideoTeach implements Serializable {

    private Integer id;
    private String title;
    private String videoUrl;
    /**
     * isBuy is a primitive int, so it reads 0 when unset, while xkwMoney and state are Integer and
     * stay null.
     */
    private int isBuy;
    private String teacherName;
    private String teacherPic;
    /**
     * btime and etime are plain Strings; nothing parses them or checks that the start comes before
     * the end.
     */
    private String btime;
    private String etime;
    private String imgUrl;
    /**
     * A nullable Integer; unboxing it in int arithmetic when unset throws NullPointerException.
     */
    private Integer xkwMoney;
    private Integer state;
    private String liveType;
    /**
     * roomId, userId, recordId and recordVideoId are all Strings, so numeric-looking ids keep any
     * leading zeros and are compared as text.
     */
    private String roomId;
    private String userId;
    private String recordId;
    private String recordVideoId;
    private String recordVideoPwd;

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

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherPic() {
        return teacherPic;
    }

    public void setTeacherPic(String teacherPic) {
        this.teacherPic = teacherPic;
    }

    public String getBtime() {
        return btime;
    }

    public void setBtime(String btime) {
        this.btime = btime;
    }

    public String getEtime() {
        return etime;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Integer getXkwMoney() {
        return xkwMoney;
    }

    public void setXkwMoney(Integer xkwMoney) {
        this.xkwMoney = xkwMoney;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getLiveType() {
        return liveType;
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getRecordVideoId() {
        return recordVideoId;
    }

    public void setRecordVideoId(String recordVideoId) {
        this.recordVideoId = recordVideoId;
    }

    public String getRecordVideoPwd() {
        return recordVideoPwd;
    }

    public void setRecordVideoPwd(String recordVideoPwd) {
        this.recordVideoPwd = recordVideoPwd;
    }
}
