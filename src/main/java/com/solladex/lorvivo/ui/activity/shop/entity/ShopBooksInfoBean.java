/*
 * One page of ShopBookInfo records, with total and pages numbers alongside; records is null until
 * set, so check it before iterating.
 */
package com.solladex.lorvivo.ui.activity.shop.entity;

import java.io.Serializable;
import java.util.List;

public class ShopBooksInfoBean implements Serializable {

    private int total;
    private int pages;
    private List<ShopBookInfo> records;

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

    public List<ShopBookInfo> getRecords() {
        return records;
    }

    public void setRecords(List<ShopBookInfo> records) {
        this.records = records;
    }
}
