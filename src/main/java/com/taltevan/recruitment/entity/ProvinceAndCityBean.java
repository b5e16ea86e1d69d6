package com.taltevan.recruitment.entity;

import java.io.Serializable;
import java.util.List;

public class ProvinceAndCityBean implements Serializable {

    private int id;
    private String areaName;
    private boolean TOUCH_TYPE;
    private List<ListBean> list;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public boolean isTOUCH_TYPE() {
        return TOUCH_TYPE;
    }

    public void setTOUCH_TYPE(boolean TOUCH_TYPE) {
        this.TOUCH_TYPE = TOUCH_TYPE;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private int id;
        private String areaName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }
    }
}
