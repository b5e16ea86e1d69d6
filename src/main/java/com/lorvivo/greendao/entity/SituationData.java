/*
 * Serializable record that pairs an Integer id with a text content. Both stay null until their
 * setters run, and the getters return them as they are stored.
 */
package com.lorvivo.greendao.entity;

import java.io.Serializable;

public class SituationData implements Serializable {

    private Integer id;
    private String content;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
