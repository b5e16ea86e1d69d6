/*
 * Holds the tikuVipEndTime string and the ifTikuVip and isSignCk int values as plain fields with
 * getters and setters, and nothing is checked or derived.
 */
package com.solladex.lorvivo.entity.personal;

import java.io.Serializable;

public class UserVipInfoBean implements Serializable {

    /**
     * Kept as a String, so no date parsing or format check happens here, and it stays null until
     * set.
     */
    private String tikuVipEndTime;
    private int ifTikuVip;
    private int isSignCk;

    public String getTikuVipEndTime() {
        return tikuVipEndTime;
    }

    public void setTikuVipEndTime(String tikuVipEndTime) {
        this.tikuVipEndTime = tikuVipEndTime;
    }

    public int getIfTikuVip() {
        return ifTikuVip;
    }

    public void setIfTikuVip(int ifTikuVip) {
        this.ifTikuVip = ifTikuVip;
    }

    public int getIsSignCk() {
        return isSignCk;
    }

    public void setIsSignCk(int isSignCk) {
        this.isSignCk = isSignCk;
    }
}
