/*
 * Holds one material file: its name, link, suffix and size, a set of price figures, and int flags
 * for purchase and state. Three string getters (getFileName, getFileLink and getSuffix) return an
 * empty string in place of null. All other accessors pass values through unchanged.
 */
package com.solladex.lorvivo.entity.course;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the runtime derives one from the class shape. Adding, removing
 * or retyping a field changes that value and breaks reading older serialized instances.
 */
public class MineMaterialBean implements Serializable {

    /**
     * money : 5
     * exchangesNum : 1
     * xkwMoney : 4
     * id : 703
     * fileName : sdf
     * size : 1070.0
     * suffix : PDF
     * isBuy : 1
     * state : 1
     * cashPriceD : 0.04
     */

    private int money;
    private int exchangesNum;
    private int xkwMoney;
    private int id;
    private String fileName;
    /**
     * Stored as a double, so fractional sizes such as the sample's 1070.0 are kept.
     */
    private double size;
    private String fileLink;
    private String suffix;
    /**
     * Plain int flag. Its default is 0 until a setter or the deserializer assigns a value.
     */
    private int isBuy;
    private int state;
    /**
     * A double price, unlike the int money and xkwMoney fields. Values such as 0.04 can lose
     * precision in floating-point arithmetic.
     */
    private double cashPriceD;

    public int getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public int getXkwMoney() {
        return xkwMoney;
    }

    public void setXkwMoney(int xkwMoney) {
        this.xkwMoney = xkwMoney;
    }

    public double getCashPriceD() {
        return cashPriceD;
    }

    public void setCashPriceD(double cashPriceD) {
        this.cashPriceD = cashPriceD;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Maps null to an empty string, so building text from the name never throws. An empty stored
     * name is returned as is.
     */
    public String getFileName() {
        if (fileName==null){
            return "";
        }
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public double getSize() {
        return size;
    }

    public void setSize(double size) {
        this.size = size;
    }

    /**
     * Maps null to an empty string, so a missing link reaches callers as "" and they can test it
     * with isEmpty().
     */
    public String getFileLink() {

        if (fileLink==null){
            return "";
        }
        return fileLink;
    }

    public void setFileLink(String fileLink) {
        this.fileLink = fileLink;
    }

    public int getExchangesNum() {
        return exchangesNum;
    }

    public void setExchangesNum(int exchangesNum) {
        this.exchangesNum = exchangesNum;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Maps null to an empty string. Other casing, such as the sample's "PDF", is returned
     * unchanged.
     */
    public String getSuffix() {
        if (suffix==null){
            return "";
        }
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }
}
