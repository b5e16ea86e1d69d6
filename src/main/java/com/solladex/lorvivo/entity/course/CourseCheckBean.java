/*
 * Serializable pair of a type string and a list of order id strings. The list is kept by
 * reference, so later edits by the caller show through.
 */
package com.solladex.lorvivo.entity.course;

import java.io.Serializable;
import java.util.List;

public class CourseCheckBean implements Serializable {

    private String type;
    private List<String> orderId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getOrderId() {
        return orderId;
    }

    public void setOrderId(List<String> orderId) {
        this.orderId = orderId;
    }
}
