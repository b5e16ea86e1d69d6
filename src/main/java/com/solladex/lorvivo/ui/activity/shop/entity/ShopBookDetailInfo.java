/*
 * Holds one shop product's full detail as a serializable bean. It has the fields of ShopBookInfo
 * plus a product description, a list of photo URLs kept as plain strings and a list of Item
 * entries. The accessors only store and return values; there are no checks or conversions.
 */
package com.solladex.lorvivo.ui.activity.shop.entity;

import com.solladex.lorvivo.entity.course.Item;
import java.io.Serializable;
import java.util.List;

public class ShopBookDetailInfo implements Serializable {

    private int id;
    private String name;
    /**
     * A whole int, while deduction below it is a double; numeric fields never set keep 0 or 0.0.
     */
    private int discountPrice;
    private String briefIntroduction;
    private double deduction;
    private int sales;
    private int deliveryMethod;
    private String productDescription;
    /**
     * Each entry carries an id, a url and an isMainPic value, unlike allBooksPhotoList below,
     * which holds bare strings. Both lists are null until set.
     */
    private List<ShopBooksPhotoList> shopProductPhotoList;
    private List<String> allBooksPhotoList;
    /**
     * Item must itself be Serializable for this bean to serialize while itemsList is set.
     */
    private List<Item> itemsList;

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

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public List<ShopBooksPhotoList> getShopProductPhotoList() {
        return shopProductPhotoList;
    }

    /**
     * Stores the list given, so later changes to that list show through the getter.
     */
    public void setShopProductPhotoList(List<ShopBooksPhotoList> shopProductPhotoList) {
        this.shopProductPhotoList = shopProductPhotoList;
    }

    public List<String> getAllBooksPhotoList() {
        return allBooksPhotoList;
    }

    public void setAllBooksPhotoList(List<String> allBooksPhotoList) {
        this.allBooksPhotoList = allBooksPhotoList;
    }

    public List<Item> getItemsList() {
        return itemsList;
    }

    public void setItemsList(List<Item> itemsList) {
        this.itemsList = itemsList;
    }
}
