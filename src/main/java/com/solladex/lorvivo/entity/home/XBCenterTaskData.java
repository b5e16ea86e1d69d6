/*
 * Describes the state of one task: an isCompleted value, a finishRequried count and a nested
 * CkTaskBean that holds the task's id, type, credit, requried amount, name, icon address and
 * description.
 */
package com.solladex.lorvivo.entity.home;

import java.io.Serializable;

public class XBCenterTaskData implements Serializable {

    /**
     * An int rather than a boolean, so the meaning of each value is set by the code that reads it;
     * it reads 0 when unset.
     */
    private int isCompleted;
    /**
     * finishRequried here and requried inside ckTask are separate fields; nothing in this class
     * compares them or derives one from the other.
     */
    private int finishRequried;
    /**
     * Null until setCkTask is called, so calling getCkTask().getCredit() on an unset object throws
     * NullPointerException.
     */
    private CkTaskBean ckTask;

    public int getIsCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(int isCompleted) {
        this.isCompleted = isCompleted;
    }

    public int getFinishRequried() {
        return finishRequried;
    }

    public void setFinishRequried(int finishRequried) {
        this.finishRequried = finishRequried;
    }

    public CkTaskBean getCkTask() {
        return ckTask;
    }

    public void setCkTask(CkTaskBean ckTask) {
        this.ckTask = ckTask;
    }

    /**
     * A static nested type with only primitive and String fields, so it serializes without needing
     * its outer object.
     */
    public static class CkTaskBean implements Serializable {

        private int id;
        private int type;
        private int credit;
        private int requried;
        private String name;
        private String iconUrl;
        private String description;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getCredit() {
            return credit;
        }

        public void setCredit(int credit) {
            this.credit = credit;
        }

        public int getRequried() {
            return requried;
        }

        public void setRequried(int requried) {
            this.requried = requried;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
