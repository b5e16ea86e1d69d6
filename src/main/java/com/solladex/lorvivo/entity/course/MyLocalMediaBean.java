/*
 * Adapter item that pairs a picked LocalMedia with the view type a multi-type list adapter reads
 * through getItemType. The type is given at construction and can be changed later with
 * setItemType; the LocalMedia may be null.
 */
package com.solladex.lorvivo.entity.course;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.Serializable;

public class MyLocalMediaBean implements MultiItemEntity, Serializable {

    private int itemType;
    private LocalMedia localMedia;

    public MyLocalMediaBean(int itemType, LocalMedia localMedia) {
        this.itemType = itemType;
        this.localMedia = localMedia;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public LocalMedia getLocalMedia() {
        return localMedia;
    }

    public void setLocalMedia(LocalMedia localMedia) {
        this.localMedia = localMedia;
    }
}
