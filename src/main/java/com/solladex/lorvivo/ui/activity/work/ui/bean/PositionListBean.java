/*
 * Three-level position tree: top entries hold ListBean groups, and the groups hold ListBeanX
 * leaves. Every level carries a boxed position id, a name and its own checked flag. The flags are
 * independent: setting one never changes its parent or children, so any roll-up of selections is
 * left to the caller.
 */
package com.solladex.lorvivo.ui.activity.work.ui.bean;

import java.io.Serializable;
import java.util.List;

public class PositionListBean implements Serializable {

    /**
     * Boxed, so a missing id stays null; compare ids with equals, since == on Integer compares
     * references outside the small cached range.
     */
    private Integer positionId;
    private String positionName;
    /**
     * false by default.
     */
    private boolean checked;
    private List<ListBean> list;

    public Integer getPositionId() {
        return positionId;
    }

    public void setPositionId(Integer positionId) {
        this.positionId = positionId;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Middle level: same shape as the top, with a list that holds leaves.
     */
    public static class ListBean implements Serializable {

        private Integer positionId;
        private String positionName;
        private boolean checked;
        private List<ListBeanX> list;

        public Integer getPositionId() {
            return positionId;
        }

        public void setPositionId(Integer positionId) {
            this.positionId = positionId;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        /**
         * Leaf level: has no list, but carries a parent code.
         */
        public static class ListBeanX implements Serializable {

            private Integer positionId;
            private String positionName;
            private boolean checked;
            /**
             * Primitive and without a setter, unlike positionId, so it reads 0 unless something
             * outside these methods fills the field.
             */
            private int positionParentCode;

            public Integer getPositionId() {
                return positionId;
            }

            public int getPositionParentCode() {
                return positionParentCode;
            }

            public void setPositionId(Integer positionId) {
                this.positionId = positionId;
            }

            public String getPositionName() {
                return positionName;
            }

            public void setPositionName(String positionName) {
                this.positionName = positionName;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
