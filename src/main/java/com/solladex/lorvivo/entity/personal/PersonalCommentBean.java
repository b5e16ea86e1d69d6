/*
 * Wraps one page of PersonalCommentInfo records with total and pages counts; the counts are
 * primitive ints that read 0 when unset, and nothing checks them against records.size().
 */
package com.solladex.lorvivo.entity.personal;

import java.io.Serializable;
import java.util.List;

public class PersonalCommentBean implements Serializable {

    private int total;
    private int pages;
    private List<PersonalCommentInfo> records;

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

    public List<PersonalCommentInfo> getRecords() {
        return records;
    }

    public void setRecords(List<PersonalCommentInfo> records) {
        this.records = records;
    }
}
