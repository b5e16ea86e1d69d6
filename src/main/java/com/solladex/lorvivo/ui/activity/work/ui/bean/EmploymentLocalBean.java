/*
 * Wraps an optional JobPositionInfo in a list row that declares its own view type through
 * MultiItemEntity. The row type says whether the row is a normal position, a recommended one or a
 * divider line.
 */
package com.solladex.lorvivo.ui.activity.work.ui.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class EmploymentLocalBean implements Serializable, MultiItemEntity {
    /**
     * 正常职位
     */
    public static final int TYPE_NORMAL = 0;
    /**
     * 推荐职位
     */
    public static final int TYPE_RECOMMEND = 1;
    /**
     * 分割线
     */
    public static final int TYPE_LINE = 2;
    /**
     * Defaults to TYPE_NORMAL, so the single-argument JobPositionInfo constructor and the
     * no-argument constructor both make normal rows.
     */
    private int itemType = TYPE_NORMAL;

    private JobPositionInfo jobPositionInfo;

    /**
     * Suits a TYPE_LINE row, which carries no position, so getJobPositionInfo returns null for it.
     */
    public EmploymentLocalBean(int type) {
        itemType = type;
    }

    public EmploymentLocalBean(int type, JobPositionInfo bean) {
        itemType = type;
        jobPositionInfo = bean;
    }

    public EmploymentLocalBean(JobPositionInfo info) {
        jobPositionInfo = info;
    }

    public EmploymentLocalBean() {

    }

    public JobPositionInfo getJobPositionInfo() {
        return jobPositionInfo;
    }

    public void setJobPositionInfo(JobPositionInfo jobPositionInfo) {
        this.jobPositionInfo = jobPositionInfo;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Returns whatever int was last stored; values outside 0 to 2 are not rejected here.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
