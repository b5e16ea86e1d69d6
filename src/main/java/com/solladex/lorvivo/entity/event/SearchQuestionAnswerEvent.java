/*
 * Event carrying a single refresh flag, given at construction and changeable with its setter.
 */
package com.solladex.lorvivo.entity.event;

import java.io.Serializable;

public class SearchQuestionAnswerEvent implements Serializable {

    private boolean refresh;

    public SearchQuestionAnswerEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
