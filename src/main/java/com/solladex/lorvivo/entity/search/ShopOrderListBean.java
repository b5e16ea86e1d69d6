/*
 * Carries a list of orders as total, pages and records of RecordsBean. Each RecordsBean holds one
 * order's ids, int status codes, times, payment amount, delivery and recipient strings, one Item
 * and a nested shopProductBean, which carries product text, prices and a list of
 * ShopBooksPhotoList. Values are stored as given and nothing is computed. Reading a nested value
 * needs a null check at each step, since records, items, shopProduct and the photo list all start
 * out null.
 */
package com.solladex.lorvivo.entity.search;

import com.solladex.lorvivo.entity.course.Item;
import com.solladex.lorvivo.ui.activity.shop.entity.ShopBooksPhotoList;
import java.io.Serializable;
import java.util.List;

public class ShopOrderListBean implements Serializable {

    /**
     * total and pages are set apart from records, so neither follows from records.size().
     */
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

    /**
     * id is an int while orderId is a String; they are separate fields, and nothing here keeps
     * them in step.
     */
    public static class RecordsBean implements Serializable {

        private int id;
        private String orderId;
        /**
         * type, state, commentState and isdel are plain ints that default to 0. No values are
         * defined or checked here, so 0 is also what an unset field reads.
         */
        private int type;
        private int state;
        private int commentState;
        private int isdel;
        /**
         * dtime and payTime are boxed Long values and may be null, for example before payTime is
         * set; unboxing one into a long then throws NullPointerException.
         */
        private Long dtime;
        private Long payTime;
        /**
         * A double, so adding amounts carries binary rounding; 0.1 + 0.2 yields
         * 0.30000000000000004, which matters when totals are compared or shown.
         */
        private double payMoney;
        /**
         * servicePhone, expressNum, address and the recipient fields are free strings with no
         * format checks.
         */
        private String servicePhone;
        private String expressNum;
        private String address;
        private String recipientName;
        private String recipientPhone;
        /**
         * Holds a single Item object, read and written through getItems and setItems.
         */
        private Item items;
        private shopProductBean shopProduct;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getCommentState() {
            return commentState;
        }

        public void setCommentState(int commentState) {
            this.commentState = commentState;
        }

        public int getIsdel() {
            return isdel;
        }

        public void setIsdel(int isdel) {
            this.isdel = isdel;
        }

        public Long getDtime() {
            return dtime;
        }

        public void setDtime(Long dtime) {
            this.dtime = dtime;
        }

        public Long getPayTime() {
            return payTime;
        }

        public void setPayTime(Long payTime) {
            this.payTime = payTime;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(double payMoney) {
            this.payMoney = payMoney;
        }

        public String getServicePhone() {
            return servicePhone;
        }

        public void setServicePhone(String servicePhone) {
            this.servicePhone = servicePhone;
        }

        public String getExpressNum() {
            return expressNum;
        }

        public void setExpressNum(String expressNum) {
            this.expressNum = expressNum;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getRecipientName() {
            return recipientName;
        }

        public void setRecipientName(String recipientName) {
            this.recipientName = recipientName;
        }

        public String getRecipientPhone() {
            return recipientPhone;
        }

        public void setRecipientPhone(String recipientPhone) {
            this.recipientPhone = recipientPhone;
        }

        public Item getItems() {
            return items;
        }

        public void setItems(Item items) {
            this.items = items;
        }

        public shopProductBean getShopProduct() {
            return shopProduct;
        }

        public void setShopProduct(shopProductBean shopProduct) {
            this.shopProduct = shopProduct;
        }

        /**
         * Nested per order and Serializable like its outer classes, so writing a RecordsBean also
         * writes this product and its photo list.
         */
        public static class shopProductBean implements Serializable {

            private int id;
            private String name;
            private String briefIntroduction;
            /**
             * discountPrice is an int while deduction is a double, so arithmetic combining them
             * promotes to double; for example 30 - 2.5 gives 27.5.
             */
            private int discountPrice;
            private double deduction;
            /**
             * Serializing the product also serializes these ShopBooksPhotoList elements, so they
             * must be serializable too, or writing fails with NotSerializableException.
             */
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

            public String getBriefIntroduction() {
                return briefIntroduction;
            }

            public void setBriefIntroduction(String briefIntroduction) {
                this.briefIntroduction = briefIntroduction;
            }

            public int getDiscountPrice() {
                return discountPrice;
            }

            public void setDiscountPrice(int discountPrice) {
                this.discountPrice = discountPrice;
            }

            public double getDeduction() {
                return deduction;
            }

            public void setDeduction(double deduction) {
                this.deduction = deduction;
            }

            public List<ShopBooksPhotoList> getShopProductPhotoList() {
                return shopProductPhotoList;
            }

            public void setShopProductPhotoList(List<ShopBooksPhotoList> shopProductPhotoList) {
                this.shopProductPhotoList = shopProductPhotoList;
            }
        }
    }
}
