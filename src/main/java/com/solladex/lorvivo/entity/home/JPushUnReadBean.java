/*
 * Holds an unread message count and a string value named for a record page. The string getter maps
 * null to an empty string.
 */
package com.solladex.lorvivo.entity.home;

public class JPushUnReadBean {

    private int unreadNumber;
    private String ckJpushRecordDtoPage;

    public int getUnreadNumber() {
        return unreadNumber;
    }

    public void setUnreadNumber(int unreadNumber) {
        this.unreadNumber = unreadNumber;
    }

    /**
     * Returns an empty string when the field is null, so callers can test it with isEmpty()
     * without a null check.
     */
    public String getCkJpushRecordDtoPage() {
        if (ckJpushRecordDtoPage == null) {
            return "";
        }
        return ckJpushRecordDtoPage;
    }

    public void setCkJpushRecordDtoPage(String ckJpushRecordDtoPage) {
        this.ckJpushRecordDtoPage = ckJpushRecordDtoPage;
    }
}
