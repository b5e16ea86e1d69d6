/*
 * Holds two int values, xbCount and checkType; as primitives both read 0 until set.
 */
package com.solladex.lorvivo.entity.search;

public class AskQuestionXBInfo {

    private int xbCount;
    private int checkType;

    public int getXbCount() {
        return xbCount;
    }

    public void setXbCount(int xbCount) {
        this.xbCount = xbCount;
    }

    public int getCheckType() {
        return checkType;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }
}
