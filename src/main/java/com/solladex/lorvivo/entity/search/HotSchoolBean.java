/*
 * Holds pageCount and dataList, a list of ListBean rows. Each row has id, name, logoUrl,
 * school_major, the counts junior_num, college_num and number_of_applicants, the int is_recommend,
 * major_id, and the strings major_limit and major_type. Everything is stored as given; nothing is
 * computed from the counts and no flag value is checked.
 */
package com.solladex.lorvivo.entity.search;

import java.io.Serializable;
import java.util.List;

public class HotSchoolBean implements Serializable {

    /**
     * Set independently of dataList, so it does not follow from dataList.size().
     */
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

    /**
     * Fields and accessors keep underscore names such as getSchool_major and
     * getNumber_of_applicants, so any mapping by name must match those spellings exactly.
     */
    public static class ListBean implements Serializable {

        private int id;
        private String name;
        private String logoUrl;
        private String school_major;
        /**
         * The three counts are plain ints that default to 0, so a real 0 cannot be told apart from
         * a value that was never set.
         */
        private int junior_num;
        private int college_num;
        private int number_of_applicants;
        /**
         * An int rather than a boolean; nothing here limits it to particular values, so readers
         * must compare it against the value they expect.
         */
        private int is_recommend;
        private int major_id;
        /**
         * major_limit and major_type are free strings and major_id is a separate int; nothing
         * keeps the three consistent.
         */
        private String major_limit;
        private String major_type;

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

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public String getSchool_major() {
            return school_major;
        }

        public void setSchool_major(String school_major) {
            this.school_major = school_major;
        }

        public int getJunior_num() {
            return junior_num;
        }

        public void setJunior_num(int junior_num) {
            this.junior_num = junior_num;
        }

        public int getCollege_num() {
            return college_num;
        }

        public void setCollege_num(int college_num) {
            this.college_num = college_num;
        }

        public int getNumber_of_applicants() {
            return number_of_applicants;
        }

        public void setNumber_of_applicants(int number_of_applicants) {
            this.number_of_applicants = number_of_applicants;
        }

        public int getIs_recommend() {
            return is_recommend;
        }

        public void setIs_recommend(int is_recommend) {
            this.is_recommend = is_recommend;
        }

        public int getMajor_id() {
            return major_id;
        }

        public void setMajor_id(int major_id) {
            this.major_id = major_id;
        }

        public String getMajor_limit() {
            return major_limit;
        }

        public void setMajor_limit(String major_limit) {
            this.major_limit = major_limit;
        }

        public String getMajor_type() {
            return major_type;
        }

        public void setMajor_type(String major_type) {
            this.major_type = major_type;
        }
    }
}
