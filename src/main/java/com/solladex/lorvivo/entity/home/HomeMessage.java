/*
 * Wraps a list of MultNewsEntity rows together with an integer total.
 */
package com.solladex.lorvivo.entity.home;

import java.io.Serializable;
import java.util.List;

public class HomeMessage implements Serializable {

    /**
     * A primitive int, so total reads 0 when never set, and nothing keeps it equal to rows.size().
     */
    private int total;
    private List<MultNewsEntity> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<MultNewsEntity> getRows() {
        return rows;
    }

    public void setRows(List<MultNewsEntity> rows) {
        this.rows = rows;
    }
}
