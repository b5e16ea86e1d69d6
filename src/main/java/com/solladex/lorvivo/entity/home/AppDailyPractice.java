/*
 * Holds one daily practice entry as an id, a numeric state and a reference to an
 * AppDailyPracticeSet; it has no logic, so whatever the state values mean is decided by the code
 * that reads them.
 */
package com.solladex.lorvivo.entity.home;

import java.io.Serializable;

public class AppDailyPractice implements Serializable {

    private Integer id;
    /**
     * An Integer rather than an int, so state stays null until setState is called, and unboxing it
     * into an int then throws NullPointerException.
     */
    private Integer state;
    private AppDailyPracticeSet appDailyPracticeSet;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public AppDailyPracticeSet getAppDailyPracticeSet() {
        return appDailyPracticeSet;
    }

    public void setAppDailyPracticeSet(AppDailyPracticeSet appDailyPracticeSet) {
        this.appDailyPracticeSet = appDailyPracticeSet;
    }
}
