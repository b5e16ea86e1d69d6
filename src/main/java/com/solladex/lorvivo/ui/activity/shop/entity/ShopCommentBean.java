/*
 * Bundles a page of product comments with rating totals. comment holds total, pages and the
 * ShopCommentInfo records; score holds an average kept as a String and one count for each star
 * level, from five down to one.
 */
package com.solladex.lorvivo.ui.activity.shop.entity;

import java.io.Serializable;
import java.util.List;

public class ShopCommentBean implements Serializable {

    private CommentBean comment;
    private ScoreBean score;

    public CommentBean getComment() {
        return comment;
    }

    public void setComment(CommentBean comment) {
        this.comment = comment;
    }

    public ScoreBean getScore() {
        return score;
    }

    public void setScore(ScoreBean score) {
        this.score = score;
    }

    /**
     * The same total, pages and records shape as ShopBooksInfoBean, but with ShopCommentInfo
     * records.
     */
    public static class CommentBean implements Serializable {

        private int total;
        private int pages;
        private List<ShopCommentInfo> records;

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

        public List<ShopCommentInfo> getRecords() {
            return records;
        }

        public void setRecords(List<ShopCommentInfo> records) {
            this.records = records;
        }
    }

    public static class ScoreBean implements Serializable {

        /**
         * Kept as text, so any sum or comparison needs parsing first.
         */
        private String average;
        /**
         * The star counts have getters and no setters, so they can only be filled by something
         * that writes the fields directly; otherwise they stay 0.
         */
        private int fiveStar;
        private int fourStar;
        private int threeStar;
        private int twoStar;
        private int oneStar;

        public String getAverage() {
            return average;
        }

        public int getFiveStar() {
            return fiveStar;
        }

        public int getFourStar() {
            return fourStar;
        }

        public int getThreeStar() {
            return threeStar;
        }

        public int getTwoStar() {
            return twoStar;
        }

        public int getOneStar() {
            return oneStar;
        }

        public void setAverage(String average) {
            this.average = average;
        }
    }
}
