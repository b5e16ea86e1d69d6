/*
 * Holds a single String field S behind a getter and setter.
 */
package com.solladex.lorvivo.entity.home;

public class SendMessageRsBean {

    private String S;

    public String getS() {
        return S;
    }

    public void setS(String S) {
        this.S = S;
    }
}
