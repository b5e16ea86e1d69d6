/*
 * Holds four int figures: earnCredit, consumption, an isSevenDays flag and xkwMoney. All are
 * primitives that read 0 until set, so an unset value looks the same as a real 0.
 */
package com.solladex.lorvivo.entity.home;

public class XBMoneyData {

    /**
     * earnCredit : 595000
     * consumption : 50
     * isSevenDays : 0
     * xkwMoney : 330
     */

    private int earnCredit;
    private int consumption;
    /**
     * An int rather than a boolean. The sample shows 0, and callers must compare it against the
     * numbers they expect.
     */
    private int isSevenDays;
    private int xkwMoney;

    public int getIsSevenDays() {
        return isSevenDays;
    }

    public void setIsSevenDays(int isSevenDays) {
        this.isSevenDays = isSevenDays;
    }

    public int getXkwMoney() {
        return xkwMoney;
    }

    public void setXkwMoney(int xkwMoney) {
        this.xkwMoney = xkwMoney;
    }

    public int getEarnCredit() {
        return earnCredit;
    }

    public void setEarnCredit(int earnCredit) {
        this.earnCredit = earnCredit;
    }

    public int getConsumption() {
        return consumption;
    }

    public void setConsumption(int consumption) {
        this.consumption = consumption;
    }
}
