/*
 * Groups a list of Course chapters, a PaperRepot and a UserColligationScore into one bean, with
 * plain accessors.
 */
package com.solladex.lorvivo.entity.question;

import com.lorvivo.greendao.entity.Course;
import com.lorvivo.greendao.entity.UserColligationScore;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能刷题 Bean
 */

public class QuestionIntelligenteBean {
    private List<Course> chapters;

    private PaperRepot paper;

    private UserColligationScore userColligationScore;

    public List<Course> getChapters() {
        // When chapters is null, each call returns a new empty ArrayList without storing it, so
        // anything added to that list is lost; use setChapters to keep items.
        if (chapters == null)
            return new ArrayList<>();
        return chapters;
    }

    public void setChapters(List<Course> chapters) {
        this.chapters = chapters;
    }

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

}
