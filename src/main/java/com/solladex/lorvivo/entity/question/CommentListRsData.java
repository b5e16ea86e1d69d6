package com.solladex.lorvivo.entity.question;

import java.io.Serializable;
import java.util.List;

public class CommentListRsData implements Serializable {

    private String scort;
    private int total;
    private List<AppCommentsListBean> appCommentsList;
    private List<NumberBean> number;

    public String getScort() {
        return scort;
    }

    public void setScort(String scort) {
        this.scort = scort;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<AppCommentsListBean> getAppCommentsList() {
        return appCommentsList;
    }

    public void setAppCommentsList(List<AppCommentsListBean> appCommentsList) {
        this.appCommentsList = appCommentsList;
    }

    public List<NumberBean> getNumber() {
        return number;
    }

    public void setNumber(List<NumberBean> number) {
        this.number = number;
    }

    public static class AppCommentsListBean implements Serializable {

        private int id;
        private String content;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    public static class NumberBean implements Serializable {

        private int score;
        private int count;

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
