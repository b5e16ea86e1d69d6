/*
 * Holds one hot school entry: logo URL, disabled flag, two grouping strings, ids and a school or
 * major text. Only getLogoUrl maps null to an empty string. Every other string getter can return
 * null.
 */
package com.solladex.lorvivo.entity.home;

import java.io.Serializable;

public class HomeHotSchoolBean implements Serializable {


    /**
     * logoUrl :
     * disabled : false
     * groupingA :
     * groupingB :
     * id : 0
     * pid : 2
     * province_id : 2
     * school_major : 但是地方
     */

    private String logoUrl;
    /**
     * A primitive boolean, so it is false until set, as in the sample.
     */
    private boolean disabled;
    private String groupingA;
    private String groupingB;
    private int id;
    private int pid;
    private int province_id;
    private String school_major;

    /**
     * Returns an empty string instead of null, so image loading code gets "" for a missing logo.
     * The sample shows that an empty logo is also possible.
     */
    public String getLogoUrl() {
        if (logoUrl==null){
            return "";
        }
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public String getGroupingA() {
        return groupingA;
    }

    public void setGroupingA(String groupingA) {
        this.groupingA = groupingA;
    }

    public String getGroupingB() {
        return groupingB;
    }

    public void setGroupingB(String groupingB) {
        this.groupingB = groupingB;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    /**
     * The underscore spelling of the field is kept in both accessor names.
     */
    public int getProvince_id() {
        return province_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public String getSchool_major() {
        return school_major;
    }

    public void setSchool_major(String school_major) {
        this.school_major = school_major;
    }
}
