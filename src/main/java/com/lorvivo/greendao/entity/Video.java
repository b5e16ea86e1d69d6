/*
 * Serializable bean holding one video record: its course, chapter, paper and question-library ids,
 * URLs, text fields, rating and vote counters, and watch-progress numbers. Most members are plain
 * accessors. Three getters do more than return a field: getId turns a missing id into -1,
 * getVideoTitle swaps slashes in the title, and getVideoUrl chooses between two URL fields. getId
 * and getVideoTitle write their result back, so reading them can change the object's state.
 */
package com.lorvivo.greendao.entity;

import android.text.TextUtils;

import com.taltevan.util.StringUtils;

import java.io.Serializable;

public class Video implements Serializable {
	/**
	 * Fixed value so that objects serialized earlier still deserialize while the field layout
	 * stays compatible; changing it makes stored instances unreadable.
	 */
	private static final long serialVersionUID = -1631091153989176992L;
	/**
	 * Primitive int, so an unset course id reads as 0, while every other id here is an Integer
	 * that stays null until set.
	 */
	private int courseId;
	private Integer id;
	private Integer chapterId;
	private Integer subcourseId;
	private Integer paperId;
	private Integer questionLibId;
	private String videoUrl;
	private String videoTitle;
	private String introduction;
	private String thumbUrl;
	private String duration;
	private String coursewareUrl;
	private String coursewareUrlName;
	private String upLoadTime;
	/**
	 * When non-empty, this URL takes precedence over videoUrl in getVideoUrl.
	 */
	private String occ_video_url;
	private String occ_video_id;
	private String occ_video_state;
	private String occ_video_url_state;
	private Integer rating;
	private Integer diggUp;
	private Integer diggDown;
	private Integer videoType;
	private Integer upShow;
	private Integer playedCount;
	private String materiaProper;
	private Integer state;
	private Integer watchTime;
	private Integer totalVideoTime;
	

	public String getOcc_video_id() {
		return occ_video_id;
	}

	public void setOcc_video_id(String occ_video_id) {
		this.occ_video_id = occ_video_id;
	}

	public String getOcc_video_state() {
		return occ_video_state;
	}

	public void setOcc_video_state(String occ_video_state) {
		this.occ_video_state = occ_video_state;
	}

	public String getOcc_video_url() {
		return occ_video_url;
	}

	public void setOcc_video_url(String occ_video_url) {
		this.occ_video_url = occ_video_url;
	}

	public String getOcc_video_url_state() {
		return occ_video_url_state;
	}

	public void setOcc_video_url_state(String occ_video_url_state) {
		this.occ_video_url_state = occ_video_url_state;
	}

	public String getUpLoadTime() {
		return upLoadTime;
	}

	public void setUpLoadTime(String upLoadTime) {
		this.upLoadTime = upLoadTime;
	}

	public Integer getState() {
		return state;
	}

	public int getCourseId() {
		return courseId;
	}

	public void setCourseId(int courseId) {
		this.courseId = courseId;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	public String getMateriaProper() {
		return materiaProper;
	}

	public void setMateriaProper(String materiaProper) {
		this.materiaProper = materiaProper;
	}

	/**
	 * A null id is replaced with -1 and stored, so after the first call the field is no longer
	 * null; only setId(null) makes it null again.
	 */
	public Integer getId() {
		if (id == null) {
			id = -1;
		}
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getSubcourseId() {
		return subcourseId;
	}

	public void setSubcourseId(Integer subcourseId) {
		this.subcourseId = subcourseId;
	}

	public Integer getChapterId() {
		return chapterId;
	}

	public void setChapterId(Integer chapterId) {
		this.chapterId = chapterId;
	}

	public Integer getPaperId() {
		return paperId;
	}

	public void setPaperId(Integer paperId) {
		this.paperId = paperId;
	}

	public Integer getQuestionLibId() {
		return questionLibId;
	}

	public void setQuestionLibId(Integer questionLibId) {
		this.questionLibId = questionLibId;
	}


	/**
	 * Every '/' becomes '\' and the result is written back to the field, e.g. "Part 1/2" is stored
	 * and returned as "Part 1\2"; a null or empty title is returned unchanged.
	 */
	public String getVideoTitle() {
		if (!TextUtils.isEmpty(videoTitle)&&videoTitle.contains("/")) {
			videoTitle=videoTitle.replace("/", "\\");
		}
		
		return videoTitle;
	}

	public void setVideoTitle(String videoTitle) {
		this.videoTitle = videoTitle;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getThumbUrl() {
		return thumbUrl;
	}

	public void setThumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
	}

	/**
	 * occ_video_url wins whenever StringUtils.isEmpty reports it non-empty; otherwise every "tk"
	 * anywhere in videoUrl is replaced with "s1.v" in the returned string only, leaving the field
	 * itself unchanged; when both are empty the raw videoUrl (null or empty) comes back.
	 */
	public String getVideoUrl() {
			if (!StringUtils.isEmpty(occ_video_url)) {
				return occ_video_url;
			}else if (!StringUtils.isEmpty(videoUrl)) {
				return videoUrl.replace("tk", "s1.v");
			}
		return videoUrl;
	}

	/**
	 * Stores the value as given; the "tk" rewrite in getVideoUrl happens only when it is read.
	 */
	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public Integer getPlayedCount() {
		return playedCount;
	}

	public void setPlayedCount(Integer playedCount) {
		this.playedCount = playedCount;
	}

	public Integer getRating() {
		return rating;
	}

	public void setRating(Integer rating) {
		this.rating = rating;
	}

	public Integer getDiggUp() {
		return diggUp;
	}

	public void setDiggUp(Integer diggUp) {
		this.diggUp = diggUp;
	}

	public Integer getDiggDown() {
		return diggDown;
	}

	public void setDiggDown(Integer diggDown) {
		this.diggDown = diggDown;
	}

	public Integer getVideoType() {
		return videoType;
	}

	public void setVideoType(Integer videoType) {
		this.videoType = videoType;
	}

	public Integer getUpShow() {
		return upShow;
	}

	public void setUpShow(Integer upShow) {
		this.upShow = upShow;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}


	public String getCoursewareUrl() {
		return coursewareUrl;
	}

	public void setCoursewareUrl(String coursewareUrl) {
		this.coursewareUrl = coursewareUrl;
	}

	public String getCoursewareUrlName() {
		return coursewareUrlName;
	}

	public void setCoursewareUrlName(String coursewareUrlName) {
		this.coursewareUrlName = coursewareUrlName;
	}
	
	public Integer getWatchTime() {
		return watchTime;
	}

	public void setWatchTime(Integer watchTime) {
		this.watchTime = watchTime;
	}

	public Integer getTotalVideoTime() {
		return totalVideoTime;
	}

	public void setTotalVideoTime(Integer totalVideoTime) {
		this.totalVideoTime = totalVideoTime;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

}
