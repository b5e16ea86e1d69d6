/*
 * Pairs an event-type string with one resume list row. Both are set in the constructor and can be
 * replaced through setters, and neither is checked, so a null type or row passes through
 * unchanged.
 */
package com.taltevan.recruitment.event;

import com.taltevan.recruitment.entity.ResumeListBean;

public class ShieldEvent {

    /**
     * The field name is capitalized, so the constructor and setter assign it without needing this.
     */
    private String EventType;
    private ResumeListBean.RowsBean rowData;

    public ShieldEvent(String eventType, ResumeListBean.RowsBean rowData) {
        EventType = eventType;
        this.rowData = rowData;
    }

    public String getEventType() {
        return EventType;
    }

    public void setEventType(String eventType) {
        EventType = eventType;
    }

    public ResumeListBean.RowsBean getRowData() {
        return rowData;
    }

    public void setRowData(ResumeListBean.RowsBean rowData) {
        this.rowData = rowData;
    }
}
