/*
 * Serializable wrapper around a list of TalentPlansBean entries, each carrying ids, a title,
 * download links, an ordering value, prices and a purchase state. Getters smooth over missing
 * data: the list getter and every String getter in the nested class return an empty value instead
 * of null. The int fields read 0 when absent.
 */
package com.solladex.lorvivo.entity.course;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//天赋课列表
public class GetTalentPlansBean implements Serializable {

    private List<TalentPlansBean> talentPlans;

    public List<TalentPlansBean> getTalentPlans() {
        // The empty list is a new object that is not stored, so adding to it leaves talentPlans
        // null and the additions are lost.
        if (talentPlans == null) return new ArrayList<>();
        else return talentPlans;
    }

    public void setTalentPlans(List<TalentPlansBean> talentPlans) {
        this.talentPlans = talentPlans;
    }

    /**
     * Static nested, so instances need no enclosing GetTalentPlansBean and serialize on their own.
     */
    public static class TalentPlansBean implements Serializable {
        private int isBuy;//是否购买注册（0：未购买、1：已购买注册、2：未购买注册）
        private int count;
        private int dataType;
        private int id;
        private String courseId;
        private String title;//标题
        private String downUrl;
        private String fullDownUrl;
        /**
         * Held as text, so ordering by it compares characters: "10" sorts before "9".
         */
        private String orderIndex;//排序
        /**
         * A single String; nothing here splits it into separate ids.
         */
        private String itemIds;//包含题库ID
        /**
         * cashPrice is an int while cashPriceD is a double, so comparing or combining the two
         * needs a conversion.
         */
        private int cashPrice; //全价
        private int xkwMoney;
        private double cashPriceD; //折后价

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCourseId() {
            if (courseId == null) return "";
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getTitle() {
            if (title == null) return "";
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDownUrl() {
            if (downUrl == null) return "";
            return downUrl;
        }

        public void setDownUrl(String downUrl) {
            this.downUrl = downUrl;
        }

        public String getFullDownUrl() {
            if (fullDownUrl == null) return "";
            return fullDownUrl;
        }

        public void setFullDownUrl(String fullDownUrl) {
            this.fullDownUrl = fullDownUrl;
        }

        public String getOrderIndex() {
            if (orderIndex == null) return "";
            return orderIndex;
        }

        public void setOrderIndex(String orderIndex) {
            this.orderIndex = orderIndex;
        }

        public String getItemIds() {
            if (itemIds == null) return "";
            return itemIds;
        }

        public void setItemIds(String itemIds) {
            this.itemIds = itemIds;
        }

        public int getDataType() {
            return dataType;
        }

        public void setDataType(int dataType) {
            this.dataType = dataType;
        }

        public int getCashPrice() {
            return cashPrice;
        }

        public void setCashPrice(int cashPrice) {
            this.cashPrice = cashPrice;
        }

        public int getXkwMoney() {
            return xkwMoney;
        }

        public void setXkwMoney(int xkwMoney) {
            this.xkwMoney = xkwMoney;
        }

        public double getCashPriceD() {
            return cashPriceD;
        }

        public void setCashPriceD(double cashPriceD) {
            this.cashPriceD = cashPriceD;
        }

        public int getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(int isBuy) {
            this.isBuy = isBuy;
        }
    }
}
