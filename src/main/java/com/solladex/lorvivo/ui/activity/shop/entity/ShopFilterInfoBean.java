/*
 * Groups three lists of ShopFilterInfo named filter, level and subject behind plain accessors.
 * Each list is null until its setter runs, and each setter keeps the list reference it is given.
 */
package com.solladex.lorvivo.ui.activity.shop.entity;

import java.util.List;

public class ShopFilterInfoBean {
    /**
     * The three fields share the same element type, so nothing here stops an entry from being
     * placed in the wrong list.
     */
    private List<ShopFilterInfo> filter;
    private List<ShopFilterInfo> level;
    private List<ShopFilterInfo> subject;

    public List<ShopFilterInfo> getFilter() {
        return filter;
    }

    public void setFilter(List<ShopFilterInfo> filter) {
        this.filter = filter;
    }

    public List<ShopFilterInfo> getLevel() {
        return level;
    }

    public void setLevel(List<ShopFilterInfo> level) {
        this.level = level;
    }

    public List<ShopFilterInfo> getSubject() {
        return subject;
    }

    public void setSubject(List<ShopFilterInfo> subject) {
        this.subject = subject;
    }
}
