/*
 * Reports a task's result as a userTaskState number, the task name and its credit; the int fields
 * read 0 when unset, and the meaning of each state number is left to callers.
 */
package com.solladex.lorvivo.entity.home.xb;

import java.io.Serializable;

public class TaskCompleteInfo implements Serializable {

    private int userTaskState;
    private String name;
    private int credit;

    public int getUserTaskState() {
        return userTaskState;
    }

    public void setUserTaskState(int userTaskState) {
        this.userTaskState = userTaskState;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }
}
