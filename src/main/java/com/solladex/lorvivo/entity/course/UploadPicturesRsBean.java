/*
 * Serializable reply holding a string S and a list V of nested entries, each carrying two image
 * address strings.
 */
package com.solladex.lorvivo.entity.course;

import java.io.Serializable;
import java.util.List;

public class UploadPicturesRsBean implements Serializable {

    /**
     * The fields use single capital letters as names, and the accessors getS/setS and getV/setV
     * follow them.
     */
    private String S;
    private List<VBean> V;

    public String getS() {
        return S;
    }

    public void setS(String S) {
        this.S = S;
    }

    public List<VBean> getV() {
        return V;
    }

    public void setV(List<VBean> V) {
        this.V = V;
    }

    /**
     * Static nested, so each entry can be created and serialized on its own.
     */
    public static class VBean implements Serializable {

        private String linkimageUrl;
        private String imageUrl;

        public String getLinkimageUrl() {
            return linkimageUrl;
        }

        public void setLinkimageUrl(String linkimageUrl) {
            this.linkimageUrl = linkimageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
