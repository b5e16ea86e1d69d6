/*
 * Holds a String S and a nested VBean V, and VBean in turn carries a type string, an item id
 * string and a list of order id strings, each behind plain accessors.
 */
package com.solladex.lorvivo.entity.question;

import java.util.List;

public class CheckCommentRsBean {

    private String S;
    private VBean V;

    public String getS() {
        return S;
    }

    public void setS(String S) {
        this.S = S;
    }

    public VBean getV() {
        return V;
    }

    public void setV(VBean V) {
        this.V = V;
    }

    public static class VBean {

        private String type;
        private String itemsId;
        private List<String> OrderId;

        public String getItemsId() {
            return itemsId;
        }

        public void setItemsId(String itemsId) {
            this.itemsId = itemsId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Returns the same list object that is stored, so caller edits show up in the bean; it is
         * null until setOrderId is called.
         */
        public List<String> getOrderId() {
            return OrderId;
        }

        public void setOrderId(List<String> OrderId) {
            this.OrderId = OrderId;
        }
    }
}
