/*
 * Holds three Strings, a video link, a cover picture and an orientation value, with plain
 * accessors that return null for any field not yet set. The orientation is kept as text rather
 * than a boolean.
 */
package com.solladex.lorvivo.ui.activity.work.ui.bean;

public class VideoUploadBean {
	
	private String videoLinkUrl;
	private String coverPic;
	private String isVerticalOrHorizontal;
	
	
	public String getVideoLinkUrl() {
		return videoLinkUrl;
	}
	public void setVideoLinkUrl(String videoLinkUrl) {
		this.videoLinkUrl = videoLinkUrl;
	}
	public String getCoverPic() {
		return coverPic;
	}
	public void setCoverPic(String coverPic) {
		this.coverPic = coverPic;
	}
	public String getIsVerticalOrHorizontal() {
		return isVerticalOrHorizontal;
	}
	public void setIsVerticalOrHorizontal(String isVerticalOrHorizontal) {
		this.isVerticalOrHorizontal = isVerticalOrHorizontal;
	}
	

}
