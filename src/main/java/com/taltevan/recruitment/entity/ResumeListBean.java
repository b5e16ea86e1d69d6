/*
 * Models a paged result: a total count plus rows, each row holding display strings about a posting
 * and a nested list of welfare names.
 */
package com.taltevan.recruitment.entity;

import java.io.Serializable;
import java.util.List;

public class ResumeListBean implements Serializable {

    /**
     * Set independently of rows, so it need not equal rows.size().
     */
    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returned exactly as stored, with no empty-list default, so it may be null;
     * StringUtils.isListEmpty covers both the null and the empty case.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean implements Serializable {

        private int id;
        private String name;
        /**
         * Salary, distance, experience and education are kept as strings and shown as given;
         * nothing in this class parses them.
         */
        private String jobsName;
        private String salaryValue;
        private String companyName;
        private String distanceKm;
        /**
         * Kept as a raw int; this class gives its values no meaning.
         */
        private int recruitType;
        private String cityName;
        private String experienceValue;
        private String educationValue;
        /**
         * May be null, like rows; each entry holds only a welfare name.
         */
        private List<WelfareListBean> welfareList;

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

        public String getJobsName() {
            return jobsName;
        }

        public String getSalaryValue() {
            return salaryValue;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getDistanceKm() {
            return distanceKm;
        }

        public int getRecruitType() {
            return recruitType;
        }

        public String getCityName() {
            return cityName;
        }

        public String getExperienceValue() {
            return experienceValue;
        }

        public String getEducationValue() {
            return educationValue;
        }

        public List<WelfareListBean> getWelfareList() {
            return welfareList;
        }

        public static class WelfareListBean implements Serializable {

            private String welfareName;

            public String getWelfareName() {
                return welfareName;
            }
        }
    }
}
