/*
 * Serializable pair of an xkwMoney string and a RecordsBean; getXkwMoney turns null into an empty
 * string, while getRecordsBean returns null when nothing was set.
 */
package com.solladex.lorvivo.entity.course;

import com.solladex.lorvivo.entity.home.xb.RecordsBean;

import java.io.Serializable;

//已购课程详情页
public class HtmlCourseBean  implements Serializable{
    private String xkwMoney;
    private RecordsBean recordsBean;

    public String getXkwMoney() {
        if(xkwMoney ==null) return "";
        else return xkwMoney;
    }

    public void setXkwMoney(String xkwMoney) {
        this.xkwMoney = xkwMoney;
    }

    public RecordsBean getRecordsBean() {
        return recordsBean;
    }

    public void setRecordsBean(RecordsBean recordsBean) {
        this.recordsBean = recordsBean;
    }
}
