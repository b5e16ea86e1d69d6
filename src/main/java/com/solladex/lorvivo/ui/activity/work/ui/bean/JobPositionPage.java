/*
 * Page of job rows with a separate total count; nothing here ties total to rows.size(), and rows
 * stays null unless set.
 */
package com.solladex.lorvivo.ui.activity.work.ui.bean;

import java.io.Serializable;
import java.util.List;

public class JobPositionPage implements Serializable {

    private int total;
    private List<JobPositionInfo> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<JobPositionInfo> getRows() {
        return rows;
    }

    public void setRows(List<JobPositionInfo> rows) {
        this.rows = rows;
    }
}
