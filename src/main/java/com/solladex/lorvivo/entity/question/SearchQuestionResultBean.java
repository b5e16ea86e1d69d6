/*
 * Holds one QuestionLib entity alongside its chapterName, courseName, subcourseName and
 * subcourseId, each stored as given.
 */
package com.solladex.lorvivo.entity.question;

import com.lorvivo.greendao.entity.QuestionLib;
import java.io.Serializable;

public class SearchQuestionResultBean implements Serializable {

    private String chapterName;
    private String courseName;
    private String subcourseName;
    private int subcourseId;
    /**
     * Holds the entity reference itself, not a copy, so changes made through here reach every
     * other holder of the same QuestionLib object.
     */
    private QuestionLib questionLib;

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getSubcourseName() {
        return subcourseName;
    }

    public void setSubcourseName(String subcourseName) {
        this.subcourseName = subcourseName;
    }

    public int getSubcourseId() {
        return subcourseId;
    }

    public void setSubcourseId(int subcourseId) {
        this.subcourseId = subcourseId;
    }

    public QuestionLib getQuestionLib() {
        return questionLib;
    }

    public void setQuestionLib(QuestionLib questionLib) {
        this.questionLib = questionLib;
    }
}
