package com.solladex.lorvivo.entity.search;

import java.io.Serializable;
import java.util.List;

public class HotSchoolBean implements Serializable {

    private int pageCount;
    private List<ListBean> dataList;

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<ListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<ListBean> dataList) {
        this.dataList = dataList;
    }

    public static class ListBean implements Serializable {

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
