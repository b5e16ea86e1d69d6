/*
 * Holds the result of a video upload: a string field S and a nested VBean with five string fields,
 * among them a direction and several URLs. No accessor substitutes a default for null, so callers
 * must check getV() and every string it carries before using it.
 */
package com.solladex.lorvivo.entity.course;

public class UploadVideoRsBean {

    private VBean V;
    private String S;

    public VBean getV() {
        return V;
    }

    public void setV(VBean V) {
        this.V = V;
    }

    public String getS() {
        return S;
    }

    public void setS(String S) {
        this.S = S;
    }

    /**
     * Static nested class, so it can be created and filled on its own. All five fields start as
     * null.
     */
    public static class VBean {

        /**
         * A string, not an enum or number, so any comparison against it must be done on text.
         */
        private String direction;
        private String linkvideoImgUrl;
        private String linkUrl;
        private String videoUrl;
        private String linkvideoUrl;

        public String getDirection() {
            return direction;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public String getLinkvideoImgUrl() {
            return linkvideoImgUrl;
        }

        public void setLinkvideoImgUrl(String linkvideoImgUrl) {
            this.linkvideoImgUrl = linkvideoImgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getLinkvideoUrl() {
            return linkvideoUrl;
        }

        public void setLinkvideoUrl(String linkvideoUrl) {
            this.linkvideoUrl = linkvideoUrl;
        }
    }


}
