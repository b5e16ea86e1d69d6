/*
 * Describes one money log line: an id, a title, an Integer amount in xkwMoney and a time text in
 * dtime, each stored and returned unchanged.
 */
package com.solladex.lorvivo.entity.home;

import java.io.Serializable;

public class AppMoneyLogs implements Serializable {

    private Integer id;
    private String title;
    private Integer xkwMoney;
    /**
     * Kept as a String, so no date parsing or format check happens here.
     */
    private String dtime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getXkwMoney() {
        return xkwMoney;
    }

    public void setXkwMoney(Integer xkwMoney) {
        this.xkwMoney = xkwMoney;
    }

    public String getDtime() {
        return dtime;
    }

    public void setDtime(String dtime) {
        this.dtime = dtime;
    }
}
