/*
 * Serializable reply with a status, a message and a list of nested DataBean entries, each of which
 * holds only a name.
 */
package com.solladex.lorvivo.entity.course;

import java.io.Serializable;
import java.util.List;

public class ReceiveAddressBean implements Serializable {

    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so entries can be created and serialized without an outer ReceiveAddressBean
     * instance.
     */
    public static class DataBean implements Serializable {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
