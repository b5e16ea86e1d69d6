/*
 * Wraps one boolean flag that the constructor sets and the setter can change later.
 */
package com.taltevan.recruitment.event;

/**
 * 简历刷新
 */

public class ResumeRefreshEvent {
    /**
     * The false default is always replaced, because the only constructor assigns this field.
     */
    private boolean isNeedRefresh = false;

    public ResumeRefreshEvent(boolean isNeedRefresh) {
        this.isNeedRefresh = isNeedRefresh;
    }


    public boolean isNeedRefresh() {
        return isNeedRefresh;
    }


    public void setNeedRefresh(boolean needRefresh) {
        isNeedRefresh = needRefresh;
    }
}
