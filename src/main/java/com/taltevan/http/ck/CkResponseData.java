/*
 * Holds one decoded ck response, which CkRxSchedulerHepler.handleResult unwraps according to its
 * status.
 */
package com.taltevan.http.ck;

import java.io.Serializable;

/**
 * Envelope of the ck backend: status 200 on success, msg, and data.
 */
public class CkResponseData<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Zero until it is set; any value other than 200 is treated as an error by
     * CkRxSchedulerHepler.
     */
    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        // Never returns null, so an error message built from it is at worst empty.
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
