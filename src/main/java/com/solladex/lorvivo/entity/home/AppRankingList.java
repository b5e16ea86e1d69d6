/*
 * Holds one row of a ranking: an id, a user name and photo address, a count in didQuestionNum and
 * a position in ranking.
 */
package com.solladex.lorvivo.entity.home;

import java.io.Serializable;

public class AppRankingList implements Serializable {

    private Integer id;
    private String userName;
    private String userPhoto;
    private Integer didQuestionNum;
    /**
     * Stored as given; nothing here checks that ranking agrees with the order of didQuestionNum,
     * and as an Integer it is null until set, so unboxing it to an int would throw
     * NullPointerException.
     */
    private Integer ranking;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public Integer getDidQuestionNum() {
        return didQuestionNum;
    }

    public void setDidQuestionNum(Integer didQuestionNum) {
        this.didQuestionNum = didQuestionNum;
    }

    public Integer getRanking() {
        return ranking;
    }

    public void setRanking(Integer ranking) {
        this.ranking = ranking;
    }
}
