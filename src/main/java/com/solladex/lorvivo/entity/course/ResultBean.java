/*
 * Serializable wrapper around one boxed Integer ret, null until set.
 */
package com.solladex.lorvivo.entity.course;

import java.io.Serializable;

public class ResultBean implements Serializable {

    private Integer ret;

    public Integer getRet() {
        return ret;
    }

    public void setRet(Integer ret) {
        this.ret = ret;
    }
}
