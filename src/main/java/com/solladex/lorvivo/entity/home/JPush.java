/*
 * Groups the fields of one message: a numeric type plus url, imgUrl, content and msg_title
 * strings, each held without validation.
 */
package com.solladex.lorvivo.entity.home;

import java.io.Serializable;

public class JPush implements Serializable {

    /**
     * An Integer, so type is null until set, and switching on it after unboxing would throw
     * NullPointerException.
     */
    private Integer type;
    private String url;
    private String imgUrl;
    private String content;
    /**
     * The underscore name gives the accessors getMsg_title and setMsg_title; renaming the field or
     * its accessors changes the bean property name that reflection-based mappers see.
     */
    private String msg_title;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMsg_title() {
        return msg_title;
    }

    public void setMsg_title(String msg_title) {
        this.msg_title = msg_title;
    }
}
