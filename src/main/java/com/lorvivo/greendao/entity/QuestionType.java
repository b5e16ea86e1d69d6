/*
 * Serializable id-and-name pair for a question type. Both fields are boxed, so either one stays
 * null until its setter runs.
 */
package com.lorvivo.greendao.entity;

import java.io.Serializable;

public class QuestionType implements Serializable {

    private Integer id;
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
