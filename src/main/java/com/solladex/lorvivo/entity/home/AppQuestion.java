/*
 * Pairs a question id with its title text; a plain holder in which id stays null until setId is
 * called.
 */
package com.solladex.lorvivo.entity.home;

import java.io.Serializable;

public class AppQuestion implements Serializable {

    private Integer id;
    private String title;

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
}
