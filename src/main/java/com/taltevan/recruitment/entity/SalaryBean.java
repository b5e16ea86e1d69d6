/*
 * Stores one salary option with its id, bounds, range text and state, plus a TOUCH_TYPE flag
 * marking it as chosen.
 */
package com.taltevan.recruitment.entity;

public class SalaryBean {

    /**
     * Defaults to false and is set through setTOUCH_TYPE, the same way RegionPopup flags its
     * chosen entries.
     */
    private boolean TOUCH_TYPE;

    /**
     * 主键
     */
    private int id;
    /**
     * 开始薪水
     */
    private int startSalary;
    /**
     * 结束薪水
     */
    private int endSalary;
    /**
     * 范围
     */
    private String rang;
    private int state;

    public boolean isTOUCH_TYPE() {
        return TOUCH_TYPE;
    }

    public void setTOUCH_TYPE(boolean TOUCH_TYPE) {
        this.TOUCH_TYPE = TOUCH_TYPE;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStartSalary() {
        return startSalary;
    }

    public void setStartSalary(int startSalary) {
        this.startSalary = startSalary;
    }

    public int getEndSalary() {
        return endSalary;
    }

    public void setEndSalary(int endSalary) {
        this.endSalary = endSalary;
    }

    public String getRang() {
        return rang;
    }

    /**
     * rang is stored as given and is not built from startSalary and endSalary, so keeping them
     * consistent is up to the caller.
     */
    public void setRang(String rang) {
        this.rang = rang;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
