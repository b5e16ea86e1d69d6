/*
 * Serializable record of one action: its name, an integer amount kept as xkwMoney, a memo and a
 * state, each behind a plain getter and setter.
 */
package com.solladex.lorvivo.entity.home;

import java.io.Serializable;

public class AppMoneySource implements Serializable {

    private static final long serialVersionUID = 7684816380214216410L;
    /**
     * All fields are boxed Integer or String, so every getter returns null until its setter has
     * run, and callers must check before unboxing.
     */
    private Integer id;

    private String actionName;

    private Integer xkwMoney;

    private String memo;

    private Integer state;

    public Integer getId() {
        return id;
    }

    public String getActionName() {
        return actionName;
    }

    public Integer getXkwMoney() {
        return xkwMoney;
    }

    public String getMemo() {
        return memo;
    }

    public Integer getState() {
        return state;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public void setXkwMoney(Integer xkwMoney) {
        this.xkwMoney = xkwMoney;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setState(Integer state) {
        this.state = state;
    }
}
