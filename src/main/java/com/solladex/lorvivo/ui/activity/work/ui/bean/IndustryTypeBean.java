/*
 * Two-level industry tree: a top industry with an id, a name and a list of child industries, each
 * child just an id and a name.
 */
package com.solladex.lorvivo.ui.activity.work.ui.bean;

import java.io.Serializable;
import java.util.List;

public class IndustryTypeBean implements Serializable {

    private int id;
    private String name;
    /**
     * Null unless set; children carry no list, so the depth stops at two.
     */
    private List<ChildListBean> childList;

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

    public List<ChildListBean> getChildList() {
        return childList;
    }

    public void setChildList(List<ChildListBean> childList) {
        this.childList = childList;
    }

    /**
     * Leaf node: same id and name shape as the parent, but without children.
     */
    public static class ChildListBean implements Serializable {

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
