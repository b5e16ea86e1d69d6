/*
 * Carries either a question id or a QuestionAnswersInfo object. Each constructor fills exactly one
 * of them, and receivers must check which one is present.
 */
package com.solladex.lorvivo.entity.event;

import com.solladex.lorvivo.entity.search.QuestionAnswersInfo;

public class SearchQuestionDeleteEvent {

    private QuestionAnswersInfo questionAnswersInfo;

    private String id;

    /**
     * Sets only id, so getQuestionAnswersInfo() returns null unless a setter fills it later.
     */
    public SearchQuestionDeleteEvent(String id) {
        this.id = id;
    }

    /**
     * Sets only questionAnswersInfo, so getId() returns null in this case.
     */
    public SearchQuestionDeleteEvent(QuestionAnswersInfo info) {
        questionAnswersInfo = info;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public QuestionAnswersInfo getQuestionAnswersInfo() {
        return questionAnswersInfo;
    }

    public void setQuestionAnswersInfo(QuestionAnswersInfo questionAnswersInfo) {
        this.questionAnswersInfo = questionAnswersInfo;
    }
}
