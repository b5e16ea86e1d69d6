/*
 * Wraps a page of credit records: total and pages counts plus a list of RecordsBean entries, each
 * with an id, name, credit amount and createTime text.
 */
package com.solladex.lorvivo.entity.home;

import java.io.Serializable;
import java.util.List;

public class XBDetailData implements Serializable {

    private int total;
    private int pages;
    /**
     * Neither total nor pages is checked against records.size(); all three are stored exactly as
     * set.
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
     * This nested XBDetailData.RecordsBean shares its simple name with the separate
     * com.solladex.lorvivo.entity.home.xb.RecordsBean, so code that uses both must qualify one of
     * them.
     */
    public static class RecordsBean implements Serializable {

        private int id;
        private String name;
        private int credit;
        /**
         * createTime stays a String; no parsing happens here.
         */
        private String createTime;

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

        public int getCredit() {
            return credit;
        }

        public void setCredit(int credit) {
            this.credit = credit;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
