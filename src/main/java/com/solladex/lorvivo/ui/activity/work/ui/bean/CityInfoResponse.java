/*
 * Groups cities into three lists: a hot list, a job list and a list of sub-lists. Every getter
 * returns the stored reference as it is, so any of the three can be null when it was never set.
 */
package com.solladex.lorvivo.ui.activity.work.ui.bean;

import java.io.Serializable;
import java.util.List;

public class CityInfoResponse implements Serializable {
    private List<CityInfo> hotAreas;
    private List<CityInfo> jobAreas;
    /**
     * Each inner list is one group of cities, so callers walk two levels to reach a single
     * CityInfo.
     */
    private List<List<CityInfo>> sortInfoList;

    public List<CityInfo> getHotAreas() {
        return hotAreas;
    }

    public void setHotAreas(List<CityInfo> hotAreas) {
        this.hotAreas = hotAreas;
    }

    public List<CityInfo> getJobAreas() {
        return jobAreas;
    }

    public void setJobAreas(List<CityInfo> jobAreas) {
        this.jobAreas = jobAreas;
    }

    public List<List<CityInfo>> getSortInfoList() {
        return sortInfoList;
    }

    public void setSortInfoList(List<List<CityInfo>> sortInfoList) {
        this.sortInfoList = sortInfoList;
    }
}
