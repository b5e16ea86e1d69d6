/*
 * Serializable listing entry with an id, a file name, a count, a price and a bought flag; every
 * field except the name is an int.
 */
package com.solladex.lorvivo.entity.course;

import java.io.Serializable;

public class SecretFilesBean implements Serializable {

    private int id;
    private String fileName;
    private int count;
    private int price;
    /**
     * An int rather than a boolean. This class gives it no meaning, and it reads 0 when unset.
     */
    private int isBuy;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }
}
