/*
 * Holds two URL strings, picLinkUrl and picNoLinkUrl, stored and returned exactly as set. Neither
 * is parsed or checked as a URL, and each is null until set.
 */
package com.solladex.lorvivo.entity.search;

import java.io.Serializable;

public class MultipartImageFileBean implements Serializable {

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
