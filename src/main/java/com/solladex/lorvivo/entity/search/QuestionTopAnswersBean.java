/*
 * Pairs a talkCount with topList, a whole QuestionAnswersBean with its own total, pages and
 * records; talkCount is set separately from those counts.
 */
package com.solladex.lorvivo.entity.search;

import java.io.Serializable;

public class QuestionTopAnswersBean implements Serializable {

    private int talkCount;
    private QuestionAnswersBean topList;

    public int getTalkCount() {
        return talkCount;
    }

    public void setTalkCount(int talkCount) {
        this.talkCount = talkCount;
    }

    public QuestionAnswersBean getTopList() {
        return topList;
    }

    public void setTopList(QuestionAnswersBean topList) {
        this.topList = topList;
    }
}
