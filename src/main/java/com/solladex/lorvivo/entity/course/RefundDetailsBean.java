/*
 * Serializable reply with a status, a message and one nested DataBean of detail fields: three time
 * strings, an int reason code, an int amount and a reference number string.
 */
package com.solladex.lorvivo.entity.course;

import java.io.Serializable;

public class RefundDetailsBean implements Serializable {

    private int status;
    private String msg;
    /**
     * A single object, not a list, and null when absent.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created and serialized without an outer instance.
     */
    public static class DataBean implements Serializable {

        /**
         * The times are kept as raw strings; no parsing or ordering check happens here.
         */
        private String createTime;
        private String updateTime;
        private String endTime;
        /**
         * Both ints read 0 when unset, so a missing reason or amount looks the same as an explicit
         * zero.
         */
        private int refundWhy;
        private int refundMoney;
        /**
         * Kept as a string, so any leading zeros in the number are preserved.
         */
        private String refundNumber;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getRefundWhy() {
            return refundWhy;
        }

        public void setRefundWhy(int refundWhy) {
            this.refundWhy = refundWhy;
        }

        public int getRefundMoney() {
            return refundMoney;
        }

        public void setRefundMoney(int refundMoney) {
            this.refundMoney = refundMoney;
        }

        public String getRefundNumber() {
            return refundNumber;
        }

        public void setRefundNumber(String refundNumber) {
            this.refundNumber = refundNumber;
        }
    }
}
