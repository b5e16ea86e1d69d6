/*
 * Carries a total, a scort string, the comment rows in appCommentsList and NumberBean entries in
 * number. AppCommentsListBean describes one comment, with its author in UserBean and further
 * AppComment objects in toAppComment. NumberBean holds one score, count and number triple. Lists
 * and nested objects stay null when absent and are shared by reference rather than copied.
 */
package com.solladex.lorvivo.entity.question;

import com.solladex.lorvivo.entity.home.AppComment;

import java.io.Serializable;
import java.util.List;

public class CommentListRsData implements Serializable {

    /**
     * Kept as a String, separate from the int score fields of the nested types.
     */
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

    /**
     * Only some fields have setters; recordTime, score, user and toAppComment can be read but not
     * assigned through this class.
     */
    public static class AppCommentsListBean implements Serializable {

        private int id;
        private String content;
        private String recordTime;
        /**
         * Boxed Integer, so it may be null; reading it into an int without a null check throws
         * NullPointerException.
         */
        private Integer diggUp;
        private int score;
        /**
         * Read through isZan() and written through setZan(boolean); it is false until setZan is
         * called.
         */
        private boolean isZan;
        private UserBean user;
        private List<AppComment> toAppComment;

        public String getRecordTime() {
            return recordTime;
        }

        public Integer getDiggUp() {
            return diggUp;
        }

        public void setDiggUp(Integer diggUp) {
            this.diggUp = diggUp;
        }

        public int getScore() {
            return score;
        }

        public boolean isZan() {
            return isZan;
        }

        public void setZan(boolean zan) {
            isZan = zan;
        }

        public UserBean getUser() {
            return user;
        }

        public List<AppComment> getToAppComment() {
            return toAppComment;
        }

        /**
         * Both nickName and smalImageUrl have only getters, so they stay null unless filled
         * without going through this class's methods.
         */
        public static class UserBean implements Serializable {
            private String nickName;
            private String smalImageUrl;

            public String getNickName() {
                return nickName;
            }

            public String getSmalImageUrl() {
                return smalImageUrl;
            }
        }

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

    /**
     * number has only a getter, while score and count have setters and default to 0.
     */
    public static class NumberBean implements Serializable {

        private int score;
        private int count;
        private String number;

        public String getNumber() {
            return number;
        }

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
