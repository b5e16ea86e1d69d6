/*
 * Describes one priced option: id, name, a double price, a day count and the int xkmony, all
 * stored without checks.
 */
package com.solladex.lorvivo.entity.question;

import java.io.Serializable;

public class VipListBean implements Serializable {

    private int id;
    private String name;
    /**
     * A double, so sums or comparisons of prices carry binary rounding; for example 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double price;
    private int day;
    private int xkmony;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getXkmony() {
        return xkmony;
    }

    public void setXkmony(int xkmony) {
        this.xkmony = xkmony;
    }
}
