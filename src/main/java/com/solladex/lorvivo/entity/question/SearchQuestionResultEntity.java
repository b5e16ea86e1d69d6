/*
 * Pairs total with the result list of SearchQuestionResultBean. total is set separately, so it
 * need not equal result.size(), and result is null until set.
 */
package com.solladex.lorvivo.entity.question;

import java.io.Serializable;
import java.util.List;

public class SearchQuestionResultEntity implements Serializable {

    private int total;
    private List<SearchQuestionResultBean> result;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<SearchQuestionResultBean> getResult() {
        return result;
    }

    public void setResult(List<SearchQuestionResultBean> result) {
        this.result = result;
    }
}
