/*
 * Holds an order's shipping record: expName, orderId, receivingAddress and a list of ExpressDetail
 * steps, each a pair of time and status strings.
 */
package com.solladex.lorvivo.ui.activity.shop.entity;

import java.io.Serializable;
import java.util.List;

public class ShopExpressInfo implements Serializable {

    private String expName;
    private String orderId;
    private String receivingAddress;
    /**
     * Null until set; the steps keep whatever order the list was filled in.
     */
    private List<ExpressDetail> list;

    public String getExpName() {
        return expName;
    }

    public void setExpName(String expName) {
        this.expName = expName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getReceivingAddress() {
        return receivingAddress;
    }

    public void setReceivingAddress(String receivingAddress) {
        this.receivingAddress = receivingAddress;
    }

    public List<ExpressDetail> getList() {
        return list;
    }

    public void setList(List<ExpressDetail> list) {
        this.list = list;
    }

    public static class ExpressDetail implements Serializable {

        /**
         * Text, not a parsed time, so sorting by it compares strings.
         */
        private String time;
        private String status;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
