/*
 * Holds what a payment for an order needs to show: id and orderId, a product name, headIcon and
 * hint text, an int price and a double xbRebate. It has plain serializable accessors.
 */
package com.solladex.lorvivo.ui.activity.shop.entity;

import java.io.Serializable;

public class ShopPaymentInfo implements Serializable {

    private int id;
    /**
     * orderId is a String, kept separate from the int id above.
     */
    private String orderId;
    private String name;
    /**
     * A whole int, while xbRebate is a double, so arithmetic that combines them yields a double.
     */
    private int price;
    private String hint;
    private String headIcon;
    private double xbRebate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public double getXbRebate() {
        return xbRebate;
    }

    public void setXbRebate(double xbRebate) {
        this.xbRebate = xbRebate;
    }
}
