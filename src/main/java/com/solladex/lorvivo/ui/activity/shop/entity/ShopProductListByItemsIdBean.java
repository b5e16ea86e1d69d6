/*
 * One page of products: total, pages and RecordsBean records. Each record is a reduced product
 * with an id, name, discountPrice, sales and its ShopBooksPhotoList photos. It has the same shape
 * as ShopBooksInfoBean but a smaller record type.
 */
package com.solladex.lorvivo.ui.activity.shop.entity;

import java.io.Serializable;
import java.util.List;

public class ShopProductListByItemsIdBean implements Serializable {

    private int total;
    private int pages;
    /**
     * Null until set, and empty if set to an empty list, so check for both.
     */
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Carries only some of ShopBookInfo's fields, with no briefIntroduction, deduction or
     * deliveryMethod, so it cannot stand in for ShopBookInfo.
     */
    public static class RecordsBean implements Serializable {

        private int id;
        private String name;
        private int discountPrice;
        private int sales;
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

        public int getSales() {
            return sales;
        }

        public void setSales(int sales) {
            this.sales = sales;
        }

        public List<ShopBooksPhotoList> getShopProductPhotoList() {
            return shopProductPhotoList;
        }

        public void setShopProductPhotoList(List<ShopBooksPhotoList> shopProductPhotoList) {
            this.shopProductPhotoList = shopProductPhotoList;
        }
    }
}
