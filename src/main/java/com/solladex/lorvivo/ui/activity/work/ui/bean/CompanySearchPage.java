/*
 * Page of company search rows with a separate total; nothing here ties total to rows.size(), and
 * rows stays null unless set.
 */
package com.solladex.lorvivo.ui.activity.work.ui.bean;

import java.io.Serializable;
import java.util.List;

public class CompanySearchPage implements Serializable {

    private int total;
    private List<CompanySearchInfo> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<CompanySearchInfo> getRows() {
        return rows;
    }

    public void setRows(List<CompanySearchInfo> rows) {
        this.rows = rows;
    }
}
