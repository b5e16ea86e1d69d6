/*
 * Carries a video id and an int userGive value as one event. The constructor sets both, and the
 * setters can change either afterwards.
 */
package com.solladex.lorvivo.entity.event;

public class TikTokLikeEvent {

    private int videoId;
    private int userGive;

    /**
     * Requires both values up front, since there is no no-argument constructor.
     */
    public TikTokLikeEvent(int videoId,int userGive) {
        this.videoId = videoId;
        this.userGive =userGive;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public int getUserGive() {
        return userGive;
    }

    public void setUserGive(int userGive) {
        this.userGive = userGive;
    }
}
