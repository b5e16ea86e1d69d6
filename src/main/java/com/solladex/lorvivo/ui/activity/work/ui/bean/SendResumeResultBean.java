/*
 * Wraps a single int willId, which reads 0 until setWillId is called.
 */
package com.solladex.lorvivo.ui.activity.work.ui.bean;

import java.io.Serializable;

public class SendResumeResultBean implements Serializable {
    private int willId;

    public int getWillId() {
        return willId;
    }

    public void setWillId(int willId) {
        this.willId = willId;
    }
}
