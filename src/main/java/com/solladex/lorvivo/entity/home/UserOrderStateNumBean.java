/*
 * Holds two int counts, unPaid and unComment. Both read 0 until set, as in the sample.
 */
package com.solladex.lorvivo.entity.home;

public class UserOrderStateNumBean {

    /**
     * unPaid : 0
     * unComment : 4
     */

    private int unPaid;
    /**
     * A primitive int, so a missing value cannot be told apart from a real 0.
     */
    private int unComment;

    public int getUnPaid() {
        return unPaid;
    }

    public void setUnPaid(int unPaid) {
        this.unPaid = unPaid;
    }

    public int getUnComment() {
        return unComment;
    }

    public void setUnComment(int unComment) {
        this.unComment = unComment;
    }
}
