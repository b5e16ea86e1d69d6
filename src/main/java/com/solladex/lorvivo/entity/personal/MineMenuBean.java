/*
 * Pairs an int img value with a text label for one menu entry; both are fixed at construction.
 */
package com.solladex.lorvivo.entity.personal;

import java.io.Serializable;

public class MineMenuBean implements Serializable {

    private int img;
    private String text;

    /**
     * The only constructor, so every instance needs both values; there is no no-arg form.
     */
    public MineMenuBean(int img, String text) {
        this.img = img;
        this.text = text;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
