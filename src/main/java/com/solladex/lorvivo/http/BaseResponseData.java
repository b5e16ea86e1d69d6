/*
 * Generic response envelope holding a message, a payload V and a status string S; getCode turns S
 * into an int.
 */
package com.solladex.lorvivo.http;

import java.io.Serializable;

public class BaseResponseData<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private String msg;

    // Field names match the JSON keys of the response
    private T V;

    private String S;

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * A null S yields 0; a non-numeric S makes Integer.parseInt throw NumberFormatException.
     */
    public int getCode() {
        return S == null ? 0 : Integer.parseInt(S);
    }

    public void setS(String s) {
        S = s;
    }

    public String getS() {
        return S;
    }

    public T getV() {
        return V;
    }

    public void setV(T v) {
        V = v;
    }
}
