/*
 * Serializable result holding a numeric code, a message and a success flag. toString prints all
 * three with the message quoted, for example MiGlobalBean{code=0, msg='ok', success=true}.
 */
package com.solladex.lorvivo.entity;

import java.io.Serializable;

public class MiGlobalBean implements Serializable {

    private int code;
    private String msg;
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        return "MiGlobalBean{code=" + code + ", msg='" + msg + "', success=" + success + "}";
    }
}
