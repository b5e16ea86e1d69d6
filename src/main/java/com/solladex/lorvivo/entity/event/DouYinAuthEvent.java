/*
 * Serializable event object carrying a single success flag, set at construction and changeable
 * afterwards through its setter.
 */
package com.solladex.lorvivo.entity.event;

import java.io.Serializable;

public class DouYinAuthEvent implements Serializable {

    private boolean success;

    public DouYinAuthEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
