/*
 * Describes a product as it appears in a shop list: the same fields as ShopBookDetailInfo without
 * the description, the string photo list and the items. It is serializable, and its accessors do
 * no checking.
 */
package com.solladex.lorvivo.ui.activity.shop.entity;

import java.io.Serializable;
import java.util.List;

public class ShopBookInfo implements Serializable {

    /**
     * Fields that are never set keep Java's defaults: 0, 0.0 or null.
     */
    private int id;
    private String name;
    private int discountPrice;
    private String briefIntroduction;
    private double deduction;
    private int sales;
    private int deliveryMethod;
    /**
     * Null until set; each entry is a ShopBooksPhotoList with its own url and isMainPic value.
     */
    private List<ShopBooksPhotoList> shopProductPhotoList;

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

    public int getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(int discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getBriefIntroduction() {
        return briefIntroduction;
    }

    public void setBriefIntroduction(String briefIntroduction) {
        this.briefIntroduction = briefIntroduction;
    }

    public double getDeduction() {
        return deduction;
    }

    public void setDeduction(double deduction) {
        this.deduction = deduction;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public int getDeliveryMethod() {
        return deliveryMethod;
    }

    public void setDeliveryMethod(int deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    public List<ShopBooksPhotoList> getShopProductPhotoList() {
        return shopProductPhotoList;
    }

    public void setShopProductPhotoList(List<ShopBooksPhotoList> shopProductPhotoList) {
        this.shopProductPhotoList = shopProductPhotoList;
    }
}
