/*
 * Carries one news item as an id, a title, content text, an image address and a link address;
 * getters return exactly what the setters stored, with no trimming or checks.
 */
package com.solladex.lorvivo.entity.home;

import java.io.Serializable;

public class AppNews implements Serializable {

    private Integer id;
    private String title;
    private String content;
    /**
     * imgUrl and url are independent strings; nothing here derives one from the other or checks
     * that either is a valid address.
     */
    private String imgUrl;
    private String url;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
