/*
 * Models an upload response: a status code, a msg text and a DataBean holding two picture
 * addresses, picLinkUrl and picNoLinkUrl.
 */
package com.solladex.lorvivo.entity.personal;

import java.io.Serializable;

public class UploadPhotosBean implements Serializable {

    private int status;
    private String msg;
    /**
     * Null until set, so callers reading getData().getPicLinkUrl() need a null check first.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * picLinkUrl and picNoLinkUrl are independent strings; neither is derived from the other here.
     */
    public static class DataBean implements Serializable {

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
}
