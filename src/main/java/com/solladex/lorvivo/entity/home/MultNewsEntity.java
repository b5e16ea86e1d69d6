/*
 * Represents one news row for a multi-type list: a title, digest, link, thumbnail address and
 * update time, plus an itemType that the list adapter reads through the MultiItemEntity interface
 * to pick the row's layout.
 */
package com.solladex.lorvivo.entity.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

public class MultNewsEntity implements MultiItemEntity, Serializable {

    /**
     * Defaults to 2 whenever the no-arg constructor is used; for example new
     * MultNewsEntity().getItemType() returns 2, while new MultNewsEntity(1).getItemType() returns
     * 1.
     */
    private int itemType = 2;
    private String title;
    private String digest;
    private String url;
    private String thumb_url;
    private String update_time;

    public MultNewsEntity() {
    }

    public MultNewsEntity(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Implements MultiItemEntity, whose adapter calls this for each row, so the value must match a
     * view type registered with that adapter.
     */
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
