/*
 * Holds a total plus rows of RowsBean, each with id, title, url, thumb_url and update_time. total
 * is set on its own, so it can differ from rows.size(); for example a total of 40 can arrive with
 * only 10 rows.
 */
package com.solladex.lorvivo.entity.search;

import java.io.Serializable;
import java.util.List;

public class ExamInformationData implements Serializable {

    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Field and accessor names keep underscores (thumb_url, update_time), so any name-based
     * mapping must use those exact spellings.
     */
    public static class RowsBean implements Serializable {

        private int id;
        private String title;
        private String url;
        private String thumb_url;
        /**
         * A String, so no date parsing happens here.
         */
        private String update_time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getThumb_url() {
            return thumb_url;
        }

        public void setThumb_url(String thumb_url) {
            this.thumb_url = thumb_url;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }
    }
}
