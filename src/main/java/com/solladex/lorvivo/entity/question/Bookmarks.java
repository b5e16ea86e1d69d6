/*
 * Serializable bookmark record with an id, a page index and an insertion-ordered map from integer
 * keys to integer values.
 */
package com.solladex.lorvivo.entity.question;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * 创建用户书签
 */
public class Bookmarks implements Serializable {

    private static final long serialVersionUID = -4540976504233345598L;
    LinkedHashMap<Integer, Integer> booMap = new LinkedHashMap<>(0);
    private Integer id;
    private Integer pageindex;

    public Bookmarks() {

    }

    /**
     * Copies the entries into this object's own map, so later changes to the argument are not seen
     * here; a null argument makes putAll throw NullPointerException.
     */
    public Bookmarks(LinkedHashMap<Integer, Integer> booMap) {

        this.booMap.putAll(booMap);
    }

    public LinkedHashMap<Integer, Integer> getBooMap() {
        return booMap;
    }

    /**
     * Unlike the constructor, this keeps the passed map by reference, so caller and bean then
     * share one map.
     */
    public void setBooMap(LinkedHashMap<Integer, Integer> booMap) {

        this.booMap = booMap;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getPageindex() {
        return pageindex;
    }

    public void setPageindex(Integer pageindex) {
        this.pageindex = pageindex;
    }
}
