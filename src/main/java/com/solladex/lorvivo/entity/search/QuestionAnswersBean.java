/*
 * Has the same total, pages and records shape as QuestionAnswerCommentBean, but with
 * QuestionAnswersInfo elements. Neither count is derived from records, and records is null until
 * set.
 */
package com.solladex.lorvivo.entity.search;

import java.io.Serializable;
import java.util.List;

public class QuestionAnswersBean implements Serializable {

    private int total;
    private int pages;
    private List<QuestionAnswersInfo> records;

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

    public List<QuestionAnswersInfo> getRecords() {
        return records;
    }

    public void setRecords(List<QuestionAnswersInfo> records) {
        this.records = records;
    }
}
