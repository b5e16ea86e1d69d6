/*
 * Generic reply wrapper with getters only: no method here assigns code, msg or data, so they hold
 * whatever the object was built with.
 */
package com.solladex.lorvivo.ui.activity.work.ui.bean;

import java.io.Serializable;

/**
 * 招聘接口的统一返回：code 为 200 时成功，data 为内容
 */
public class BaseResponse<T> implements Serializable {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
