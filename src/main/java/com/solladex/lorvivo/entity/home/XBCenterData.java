/*
 * Holds signIn and creditCount integers plus a list of TaskBean entries, each pairing a task id
 * with a credit value.
 */
package com.solladex.lorvivo.entity.home;

import java.io.Serializable;
import java.util.List;

public class XBCenterData implements Serializable {

    private int signIn;
    private int creditCount;
    /**
     * Null when never set, so callers iterating it need a null check.
     */
    private List<TaskBean> task;

    public int getSignIn() {
        return signIn;
    }

    public void setSignIn(int signIn) {
        this.signIn = signIn;
    }

    public int getCreditCount() {
        return creditCount;
    }

    public void setCreditCount(int creditCount) {
        this.creditCount = creditCount;
    }

    public List<TaskBean> getTask() {
        return task;
    }

    public void setTask(List<TaskBean> task) {
        this.task = task;
    }

    /**
     * Static nested and separately Serializable; its fields are primitives, so an unset id or
     * credit reads 0.
     */
    public static class TaskBean implements Serializable {

        private int id;
        private int credit;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCredit() {
            return credit;
        }

        public void setCredit(int credit) {
            this.credit = credit;
        }
    }
}
