/*
 * Holds the result of a picture upload: a string field S and a nested VBean that holds the image
 * URL. Both getters can return null, and getV().getImageUrl() throws if V is null.
 */
package com.solladex.lorvivo.entity.course;

public class UploadPictureRsBean {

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
     * Static nested class, so it can be created without an enclosing UploadPictureRsBean.
     */
    public static class VBean {

        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
