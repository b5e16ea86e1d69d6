/*
 * Two-level credential tree: each node has an id, a name and a list of child credentials, and each
 * child is just an id and a name.
 */
package com.solladex.lorvivo.ui.activity.work.ui.bean;

import java.io.Serializable;
import java.util.List;

public class CredentialsByTreeBean implements Serializable {

    private int id;
    private String name;
    /**
     * Null unless set; its entries have no list of their own, so the tree is never deeper than two
     * levels.
     */
    private List<JobCredentialsListBean> jobCredentialsList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<JobCredentialsListBean> getJobCredentialsList() {
        return jobCredentialsList;
    }

    public void setJobCredentialsList(List<JobCredentialsListBean> jobCredentialsList) {
        this.jobCredentialsList = jobCredentialsList;
    }

    /**
     * Leaf entry: same id and name shape as its parent, but with no children.
     */
    public static class JobCredentialsListBean implements Serializable {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
