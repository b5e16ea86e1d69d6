/*
 * Each instance is one photo (an id, a url and an isMainPic int that is 0 until set), used as an
 * element of the photo lists in the product beans.
 */
package com.solladex.lorvivo.ui.activity.shop.entity;

import java.io.Serializable;

public class ShopBooksPhotoList implements Serializable {

    private int id;
    private String url;
    private int isMainPic;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIsMainPic() {
        return isMainPic;
    }

    public void setIsMainPic(int isMainPic) {
        this.isMainPic = isMainPic;
    }
}
