/*
 * Pairs a description string with a list of AppChallenge results, through plain getters and
 * setters.
 */
package com.solladex.lorvivo.entity.question;

import com.solladex.lorvivo.entity.home.AppChallenge;

import java.util.List;

/**
 * 排行榜
 */

public class AppChallengeBean {

    private String description;
    private List<AppChallenge> result;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the stored list object itself, or null if setResult was never called.
     */
    public List<AppChallenge> getResult() {
        return result;
    }

    public void setResult(List<AppChallenge> result) {
        this.result = result;
    }
}
