/*
 * Serializable holder that wraps a list of Inforproblem chapter entries; the list is kept by
 * reference and stays null until it is set.
 */
package com.lorvivo.greendao.entity;

import java.io.Serializable;
import java.util.List;

public class DidQuestionChapters implements Serializable {

    private List<Inforproblem> chapters;

    public List<Inforproblem> getChapters() {
        return chapters;
    }

    public void setChapters(List<Inforproblem> chapters) {
        this.chapters = chapters;
    }
}
