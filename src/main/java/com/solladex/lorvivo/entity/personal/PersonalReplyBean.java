/*
 * Pairs one PersonalReplyPageInfo page, held under the name ckJpushRecordDtoPage, with an int
 * unread count. The count defaults to 0 and is stored apart from the page contents.
 */
package com.solladex.lorvivo.entity.personal;

public class PersonalReplyBean {

    private PersonalReplyPageInfo ckJpushRecordDtoPage;
    private int unreadNumber;

    public int getUnreadNumber() {
        return unreadNumber;
    }

    public void setUnreadNumber(int unreadNumber) {
        this.unreadNumber = unreadNumber;
    }

    public PersonalReplyPageInfo getCkJpushRecordDtoPage() {
        return ckJpushRecordDtoPage;
    }

    public void setCkJpushRecordDtoPage(PersonalReplyPageInfo ckJpushRecordDtoPage) {
        this.ckJpushRecordDtoPage = ckJpushRecordDtoPage;
    }
}
