/*
 * Carries one flag, isShowHeader, that tells a recommendation list item whether to show a header.
 */
package com.solladex.lorvivo.ui.activity.work.ui.bean;

import java.io.Serializable;

public class BaseRecommendBean implements Serializable {
    protected boolean isShowHeader;

    public boolean isShowHeader() {
        return isShowHeader;
    }

    public void setShowHeader(boolean showHeader) {
        isShowHeader = showHeader;
    }
}
