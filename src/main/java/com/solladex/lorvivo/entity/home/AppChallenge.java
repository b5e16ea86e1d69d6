/*
 * Serializable record that ties a boxed id and state to a nested AppChallengeSet.
 */
package com.solladex.lorvivo.entity.home;

import java.io.Serializable;

public class AppChallenge implements Serializable {

    private Integer id;
    private Integer state;
    /**
     * Not transient, so serializing an AppChallenge also requires AppChallengeSet to be
     * serializable.
     */
    private AppChallengeSet appChallengeSet;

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

    public AppChallengeSet getAppChallengeSet() {
        return appChallengeSet;
    }

    public void setAppChallengeSet(AppChallengeSet appChallengeSet) {
        this.appChallengeSet = appChallengeSet;
    }
}
