/*
 * Holds a small and a large image URL; both getters return "" in place of null, so callers never
 * get null from them.
 */
package com.solladex.lorvivo.entity.personal;

public class UploadPhotoBean {

    private String smalImageUrl;
    private String bigImageUrl;

    public String getSmalImageUrl() {
        return smalImageUrl == null ? "" : smalImageUrl;
    }

    public void setSmalImageUrl(String smalImageUrl) {
        this.smalImageUrl = smalImageUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl == null ? "" : bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }
}
