/*
 * Holds one video viewing record as a plain mutable bean. It carries a Long key, user, item,
 * subcourse, video and materiaProperId identifiers, the video name, two play-time counters, the
 * video's total length, an int upload state and a record time kept as text. Values go in through
 * the all-argument constructor, or through setters after the empty constructor. Getters return the
 * stored fields unchanged, and no method computes or checks anything.
 */
package com.lorvivo.greendao.entity;

/**
 * 用户视频观看记录
 */
public class ReadVideoRecord {

    /**
     * 主键ID
     */
    private Long videoReadId;
    /**
     * 用户ID
     */
    private Integer userId;
    /**
     * 项目ID
     */
    private Integer ItemId;
    /**
     * 分类ID
     */
    private Integer subcourseId;
    /**
     * 视频ID
     */
    private Integer videoId;
    /**
     * 母体ID
     */
    private Integer materiaProperId;
    /**
     * 视频名称
     */
    private String videoName;
    /**
     * 阅读时间或播放时间
     */
    private Integer readTime;
    /**
     * 阅读总时间或播放总时间
     */
    private Integer readAllTime;
    /**
     * 视频时间总长
     */
    private Integer allTime;
    /**
     * 上传状态
     */
    private int upLoadState;
    
    /**
     * 记录时间
     */
    private String  recordTime;

    /**
     * Copies the twelve arguments into their fields in parameter order without checks, so null
     * wrapper arguments stay null.
     */
    public ReadVideoRecord(Long videoReadId, Integer userId, Integer ItemId,
	    Integer subcourseId, Integer videoId, Integer materiaProperId,
	    String videoName, Integer readTime, Integer readAllTime,
	    Integer allTime, int upLoadState, String recordTime) {
	super();
	this.videoReadId = videoReadId;
	this.userId = userId;
	this.ItemId = ItemId;
	this.subcourseId = subcourseId;
	this.videoId = videoId;
	this.materiaProperId = materiaProperId;
	this.videoName = videoName;
	this.readTime = readTime;
	this.readAllTime = readAllTime;
	this.allTime = allTime;
	this.upLoadState = upLoadState;
	this.recordTime = recordTime;
    }
    
    /**
     * Leaves every reference field null and upLoadState at 0 until setters fill them.
     */
    public ReadVideoRecord(){};

    public Long getVideoReadId() {
	return videoReadId;
    }

    public void setVideoReadId(Long videoReadId) {
	this.videoReadId = videoReadId;
    }

    public Integer getUserId() {
	return userId;
    }

    public void setUserId(Integer userId) {
	this.userId = userId;
    }

    public Integer getSubcourseId() {
	return subcourseId;
    }

    public void setSubcourseId(Integer subcourseId) {
	this.subcourseId = subcourseId;
    }

    public Integer getVideoId() {
	return videoId;
    }

    public void setVideoId(Integer videoId) {
	this.videoId = videoId;
    }

    public Integer getMateriaProperId() {
        return materiaProperId;
    }

    public void setMateriaProperId(Integer materiaProperId) {
        this.materiaProperId = materiaProperId;
    }

    public String getVideoName() {
	return videoName;
    }

    public void setVideoName(String videoName) {
	this.videoName = videoName;
    }

    public Integer getReadTime() {
	return readTime;
    }

    public void setReadTime(Integer readTime) {
	this.readTime = readTime;
    }

    public Integer getReadAllTime() {
	return readAllTime;
    }

    public void setReadAllTime(Integer readAllTime) {
	this.readAllTime = readAllTime;
    }

    public Integer getAllTime() {
	return allTime;
    }

    public void setAllTime(Integer allTime) {
	this.allTime = allTime;
    }

    /**
     * A primitive int, so it reads 0 on an empty record and is never null, unlike the Integer
     * fields.
     */
    public int getUpLoadState() {
	return upLoadState;
    }

    public void setUpLoadState(int upLoadState) {
	this.upLoadState = upLoadState;
    }

    public String getRecordTime() {
	return recordTime;
    }

    public void setRecordTime(String recordTime) {
	this.recordTime = recordTime;
    }

    public Integer getItemId() {
        return ItemId;
    }

    /**
     * The parameter differs from the field ItemId only by its capital letter, so the unqualified
     * assignment writes the field; giving both the same spelling would make this assign the
     * parameter to itself.
     */
    public void setItemId(Integer itemId) {
        ItemId = itemId;
    }
    

}
