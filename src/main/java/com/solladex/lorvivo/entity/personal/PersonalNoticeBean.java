/*
 * Wraps one page of PersonalNoticeInfo records with total and pages counts, stored as given;
 * records stays null until setRecords is called.
 */
package com.solladex.lorvivo.entity.personal;

import java.io.Serializable;
import java.util.List;

public class PersonalNoticeBean implements Serializable {

    private int total;
    private int pages;
    private List<PersonalNoticeInfo> records;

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

    public List<PersonalNoticeInfo> getRecords() {
        return records;
    }

    public void setRecords(List<PersonalNoticeInfo> records) {
        this.records = records;
    }
}
