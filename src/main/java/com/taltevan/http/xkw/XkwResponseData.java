/*
 * Serializable response wrapper holding a message, a status code kept as the string S and a
 * payload V of type T; getMsg never returns null.
 */
package com.taltevan.http.xkw;

import java.io.Serializable;

public class XkwResponseData<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    private String msg;
    private String S;
    private T V;
    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
    public int getS() {
        return Integer.parseInt(S);
    }
    public void setS(int s) {
        this.S = String.valueOf(s);
    }

    public T getV() {
        return V;
    }

    public void setV(T V) {
        this.V = V;
    }

    /**
     * Returns 0 when S was never set, whereas getS hands a null S straight to Integer.parseInt,
     * which throws NumberFormatException.
     */
    public int getCode() {
        return S == null ? 0 : Integer.parseInt(S);
    }
}
