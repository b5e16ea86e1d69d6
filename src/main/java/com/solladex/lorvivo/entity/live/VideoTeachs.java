/*
 * Holds a list of VideoTeach entries and a separate String of ids; both start null, and nothing
 * here keeps them consistent.
 */
package com.solladex.lorvivo.entity.live;

import java.util.List;

public class VideoTeachs {
	private List<VideoTeach> videoTeachs;
	private String videoTeachIds;

	public List<VideoTeach> getVideoTeachs() {
		return videoTeachs;
	}

	public void setVideoTeaches(List<VideoTeach> videoTeachs) {
		this.videoTeachs = videoTeachs;
	}

	public String getVideoTeachIds() {
		return videoTeachIds;
	}

	public void setVideoTeachIds(String videoTeachIds) {
		this.videoTeachIds = videoTeachIds;
	}

}
