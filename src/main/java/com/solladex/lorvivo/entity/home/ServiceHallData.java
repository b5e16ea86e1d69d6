/*
 * Describes a named group with an isRecommend flag and a nested list of SubListBean entries, each
 * an id, name and linkUrl; callers walk the outer group and then its subList.
 */
package com.solladex.lorvivo.entity.home;

import java.io.Serializable;
import java.util.List;

public class ServiceHallData implements Serializable {

    private String name;
    /**
     * An int rather than a boolean, so what each value means is set by callers; it reads 0 when
     * never set.
     */
    private int isRecommend;
    /**
     * Null until setSubList is called, so iterating it needs a null check.
     */
    private List<SubListBean> subList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public List<SubListBean> getSubList() {
        return subList;
    }

    public void setSubList(List<SubListBean> subList) {
        this.subList = subList;
    }

    /**
     * Static nested, so it holds no reference to an outer ServiceHallData and serializes on its
     * own.
     */
    public static class SubListBean implements Serializable {

        private int id;
        private String name;
        private String linkUrl;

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

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }
    }
}
