/*
 * Holds two addresses for an uploaded picture, picLinkUrl and picNoLinkUrl; the class only stores
 * them and never derives one from the other.
 */
package com.solladex.lorvivo.ui.activity.work.ui.bean;

import java.io.Serializable;

public class ImageUploadBean implements Serializable {

    private String picLinkUrl;
    private String picNoLinkUrl;

    public String getPicLinkUrl() {
        return picLinkUrl;
    }

    public void setPicLinkUrl(String picLinkUrl) {
        this.picLinkUrl = picLinkUrl;
    }

    public String getPicNoLinkUrl() {
        return picNoLinkUrl;
    }

    public void setPicNoLinkUrl(String picNoLinkUrl) {
        this.picNoLinkUrl = picNoLinkUrl;
    }
}
