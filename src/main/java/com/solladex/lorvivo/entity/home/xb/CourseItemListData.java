/*
 * Wraps a page of course items with total and pages counts; its RecordsBean resolves to the class
 * in this same xb package, not the one nested in XBDetailData.
 */
package com.solladex.lorvivo.entity.home.xb;

import java.io.Serializable;
import java.util.List;

public class CourseItemListData implements Serializable {

    private int total;
    private int pages;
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
}
