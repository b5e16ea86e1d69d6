/*
 * Holds one course item together with its teachers and an optional exercise record, and can be
 * serialized whole. Nearly every accessor reads or writes one field and does nothing else. Two
 * getters differ. getItemContent turns null into an empty string. getDisInfo also rewrites the
 * stored field whenever it is called.
 */
package com.solladex.lorvivo.entity.course;

import android.text.TextUtils;

import com.solladex.lorvivo.entity.personal.Teacher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Item implements Serializable {

    /**
     * Fixes the stream version, so a serialized Item reads back only into a class with this same
     * value.
     */
    private static final long serialVersionUID = 1868232922337379600L;
    private int id;
    private String kcname;
    private int courseId;
    private int keshi;
    private String endTime;
    private int price;
    private int disPrice;
    private String disInfo;
    private String description;
    private String picUrl;
    private int banxingType;
    private String config;
    private int commentState;
    private String banxingTypeName;
    private int kcValid;
    private int ckItemState;
    private int number;
    /**
     * Stored as a double, so fractional totals such as 87.5 survive, unlike the int fields around
     * it.
     */
    private double scoreTotal;//成绩
    private int credit;//学分
    private String itemContent;//专业简介
    private String bigPicUrl;
    /**
     * Boxed Double that starts at 0.0, so a freshly built Item never returns null here.
     * setXkwMoneyPercent(null) can still store null, and unboxing that value would throw.
     */
    private Double xkwMoneyPercent = 0.0;
    /**
     * Starts as an empty list, so callers can iterate without a null check. setTeachers stores
     * whatever reference it is given, including null.
     */
    private List<Teacher> teachers = new ArrayList<>(0);
    /**
     * Holds an inner, non-static ItemExercise, so that object carries a reference to this Item.
     * Serializing this Item therefore writes the exercise as well.
     */
    private ItemExercise itemExercise;//练习题
    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getCkItemState() {
        return ckItemState;
    }

    public void setCkItemState(int ckItemState) {
        this.ckItemState = ckItemState;
    }

    public int getCommentState() {
        return commentState;
    }

    public void setCommentState(int commentState) {
        this.commentState = commentState;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public ItemExercise getItemExercise() {
        return itemExercise;
    }

    public void setItemExercise(ItemExercise itemExercise) {
        this.itemExercise = itemExercise;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public double getScoreTotal() {
        return scoreTotal;
    }

    public void setScoreTotal(double scoreTotal) {
        this.scoreTotal = scoreTotal;
    }

    /**
     * Returns an empty string instead of null, so callers can show or measure the content without
     * a null check. The field itself is left unchanged.
     */
    public String getItemContent() {
        if (itemContent == null) {
            return "";
        }

        return itemContent;
    }

    public void setItemContent(String itemContent) {
        this.itemContent = itemContent;
    }

    public Double getXkwMoneyPercent() {
        return xkwMoneyPercent;
    }

    public void setXkwMoneyPercent(Double xkwMoneyPercent) {
        this.xkwMoneyPercent = xkwMoneyPercent;
    }

    public String getBigPicUrl() {
        return bigPicUrl;
    }

    public void setBigPicUrl(String bigPicUrl) {
        this.bigPicUrl = bigPicUrl;
    }

    public List<Teacher> getTeachers() {
        return teachers;
    }

    public void setTeachers(List<Teacher> teachers) {
        this.teachers = teachers;
    }

    /**
     * Has a side effect: each call writes its result back into disInfo. For non-empty text, every
     * literal "<br>" is removed, so "a<br>b" becomes "ab". In the pattern, the backslash before
     * "<" only escapes a non-letter, so it matches a literal "<". Only that exact lowercase form
     * is matched, so "<br/>" stays. For null or empty text, the field is set to the fixed
     * placeholder and that placeholder is returned. After the first call the field is never null
     * again, and that also changes what gets serialized.
     */
    public String getDisInfo() {
        if (!TextUtils.isEmpty(disInfo)) {
            disInfo = disInfo.replaceAll("\\<br>", "");
            return disInfo;
        }
        disInfo = "暂无";
        return "暂无";
    }

    public void setDisInfo(String disInfo) {
        this.disInfo = disInfo;
    }

    public String getBanxingTypeName() {
        return banxingTypeName;
    }

    public void setBanxingTypeName(String banxingTypeName) {
        this.banxingTypeName = banxingTypeName;
    }

    public int getBanxingType() {
        return banxingType;
    }

    public void setBanxingType(int banxingType) {
        this.banxingType = banxingType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKcname() {
        return kcname;
    }

    public void setKcname(String kcname) {
        this.kcname = kcname;
    }

    public int getKeshi() {
        return keshi;
    }

    public void setKeshi(int keshi) {
        this.keshi = keshi;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getDisPrice() {
        return disPrice;
    }

    public void setDisPrice(int disPrice) {
        this.disPrice = disPrice;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public int getKcValid() {
        return kcValid;
    }

    public void setKcValid(int kcValid) {
        this.kcValid = kcValid;
    }

    /**
     * Inner, non-static class, so creating one needs an enclosing Item instance, for example
     * item.new ItemExercise(). It is Serializable, so it can be written out inside an Item.
     */
    public class ItemExercise implements Serializable {
        private int id;//通用练习题id
        /**
         * The underscore field name is kept as is, and its accessors use the same spelling:
         * getStart_time and setStart_time.
         */
        private String start_time;//练习题开始时间
        private String exerciseTime;//  结束时间
        private int receiveNum;//领取次数
        private int bargainStatus;//领取状态值
        private int itemNum;//题目数量

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getBargainStatus() {
            return bargainStatus;
        }

        public void setBargainStatus(int bargainStatus) {
            this.bargainStatus = bargainStatus;
        }

        public String getExerciseTime() {
            return exerciseTime;
        }

        public void setExerciseTime(String exerciseTime) {
            this.exerciseTime = exerciseTime;
        }

        public int getItemNum() {
            return itemNum;
        }

        public void setItemNum(int itemNum) {
            this.itemNum = itemNum;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public int getReceiveNum() {
            return receiveNum;
        }

        public void setReceiveNum(int receiveNum) {
            this.receiveNum = receiveNum;
        }
    }
}
