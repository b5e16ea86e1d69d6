/*
 * Groups three parts of a personal report: a list of Course chapters, a PaperRepot and a
 * UserColligationScore, where Course and UserColligationScore come from the greendao entity
 * package. Fields start null and the getters return them as stored, so callers must check each one
 * before use.
 */
package com.solladex.lorvivo.entity.personal;

import com.solladex.lorvivo.entity.question.PaperRepot;
import com.lorvivo.greendao.entity.Course;
import com.lorvivo.greendao.entity.UserColligationScore;

import java.util.List;

public class PersonalReportBean {
    private List<Course> chapters;
    private PaperRepot paper;
    private UserColligationScore userColligationScore;

    public PaperRepot getPaper() {
        return paper;
    }

    public void setPaper(PaperRepot paper) {
        this.paper = paper;
    }

    public UserColligationScore getUserColligationScore() {
        return userColligationScore;
    }

    public void setUserColligationScore(UserColligationScore userColligationScore) {
        this.userColligationScore = userColligationScore;
    }

    public List<Course> getChapters() {
        return chapters;
    }

    public void setChapters(List<Course> chapters) {
        this.chapters = chapters;
    }
}
