/*
 * Serializable holder for a single video address string, null until set.
 */
package com.solladex.lorvivo.entity.course;

import java.io.Serializable;

public class CCVideoInfo implements Serializable {

    private String videoUrl;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
