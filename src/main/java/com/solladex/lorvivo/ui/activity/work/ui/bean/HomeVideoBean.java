/*
 * Holds one course entry with prices, counts, teachers and an optional exercise block, and tells a
 * multi-type list which of two layouts to use. Every Integer getter except getIsBuy turns a null
 * field into 0 and stores that 0, so reading an object changes it. The outer String getters return
 * "" for null without storing anything. The two course id fields fill each other on first read,
 * and getDisPrice prefers newDisPrice over disPrice.
 */
package com.solladex.lorvivo.ui.activity.work.ui.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solladex.lorvivo.entity.personal.Teacher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeVideoBean implements MultiItemEntity, Serializable {
    private Integer ckItemState;
    private Integer commentState;
    private Integer number;
    private Integer newPrice;
    private Integer newDisPrice;
    private Integer keshi;
    private String banxingTypeName;
    private ItemExercise itemExercise;
    private String endTime;
    private List<Teacher> teachers;
    private Integer banxingType;
    private String bigPicUrl;
    private Integer bxid;
    private String config;
    private Integer courseId;
    private String description;
    private String disInfo;
    private Integer disPrice;
    private Integer price;
    private String features;
    private String itemContent;
    private String kcname;
    private String label;
    private String learnContent;
    private String picUrl;
    private String scoreCustom;
    private Integer soreState;
    private Integer state;
    private Integer type;
    private Integer kcValid;
    private Integer id;
    private Integer orderIndex;
    /**
     * A second spelling of the course id next to courseId; either one may be the field that
     * arrives set, and the two getters below copy between them.
     */
    private Integer courseid;
    /**
     * A primitive double that reads 0.0 when never set, so it cannot tell "unset" apart from zero.
     */
    private double xkwMoneyPercent;
    /**
     * Package-private fields, unlike the rest. isBuy gets no null default, while convertCount
     * does.
     */
    Integer isBuy;
    Integer convertCount;


    /**
     * Falls back to courseId, then to 0, and stores the result. For example, with courseid null
     * and courseId 5 it stores and returns 5. Once filled, this field no longer follows later
     * calls to setCourseId.
     */
    public Integer getCourseid() {
        if (courseid == null) {
            if (courseId != null) {
                courseid = courseId;
            } else {
                courseid = 0;
            }
        }
        return courseid;
    }

    public void setCourseid(Integer courseid) {
        this.courseid = courseid;
    }

    /**
     * Writes 0 into the field when it is null, so after the first read the object no longer holds
     * null here. The same pattern repeats in the Integer getters below.
     */
    public Integer getCkItemState() {
        if (ckItemState == null)
            ckItemState = 0;
        return ckItemState;
    }

    public void setCkItemState(Integer ckItemState) {
        this.ckItemState = ckItemState;
    }

    public Integer getNumber() {
        if (number == null)
            number = 0;
        return number;
    }

    public Integer getCommentState() {
        if (commentState == null)
            commentState = 0;
        return commentState;
    }

    public void setCommentState(Integer commentState) {
        this.commentState = commentState;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public Integer getNewPrice() {
        if (newPrice == null)
            newPrice = 0;
        return newPrice;
    }

    public void setNewPrice(Integer newPrice) {
        this.newPrice = newPrice;
    }

    public Integer getNewDisPrice() {
        if (newDisPrice == null)
            newDisPrice = 0;
        return newDisPrice;
    }

    public void setNewDisPrice(Integer newDisPrice) {
        this.newDisPrice = newDisPrice;
    }

    public Integer getKeshi() {
        if (keshi == null)
            keshi = 0;
        return keshi;
    }

    public void setKeshi(Integer keshi) {
        this.keshi = keshi;
    }

    public String getBanxingTypeName() {
        return banxingTypeName == null ? "" : banxingTypeName;
    }

    public void setBanxingTypeName(String banxingTypeName) {
        this.banxingTypeName = banxingTypeName;
    }

    public ItemExercise getItemExercise() {
        return itemExercise;
    }

    public void setItemExercise(ItemExercise itemExercise) {
        this.itemExercise = itemExercise;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Returns a new empty list when unset and does not store it, so items added to that list are
     * lost.
     */
    public List<Teacher> getTeachers() {
        if (teachers == null) {
            return new ArrayList<>();
        }
        return teachers;
    }

    public void setTeachers(List<Teacher> teachers) {
        this.teachers = teachers;
    }

    public Integer getBanxingType() {
        if (banxingType == null)
            banxingType = 0;
        return banxingType;
    }

    public void setBanxingType(Integer banxingType) {
        this.banxingType = banxingType;
    }

    public String getBigPicUrl() {
        return bigPicUrl == null ? "" : bigPicUrl;
    }

    public void setBigPicUrl(String bigPicUrl) {
        this.bigPicUrl = bigPicUrl;
    }

    public Integer getBxid() {
        if (bxid == null)
            bxid = 0;
        return bxid;
    }

    public void setBxid(Integer bxid) {
        this.bxid = bxid;
    }

    public String getConfig() {
        return config == null ? "" : config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    /**
     * Mirrors getCourseid: it takes courseid, else 0, and stores it. If both fields are null,
     * calling getCourseid first stores 0 there, and this getter then copies that 0.
     */
    public Integer getCourseId() {
        if (courseId == null) {
            if (courseid != null) {
                courseId = courseid;
            } else {
                courseId = 0;
            }
        }
        return courseId;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDisInfo() {
        return disInfo == null ? "" : disInfo;
    }

    public void setDisInfo(String disInfo) {
        this.disInfo = disInfo;
    }

    /**
     * A non-zero newDisPrice overrides disPrice and overwrites that field. For example, with
     * newDisPrice 80 and disPrice 100 it returns 80, and disPrice stays 80 afterwards. When
     * newDisPrice is null or 0 it returns disPrice, or 0 if that is null. getPrice does not
     * consult newPrice in the same way.
     */
    public Integer getDisPrice() {
        if (newDisPrice != null && newDisPrice != 0) {
            disPrice = newDisPrice;
        } else {
            if (disPrice == null)
                disPrice = 0;
        }
        return disPrice;
    }

    public void setDisPrice(Integer disPrice) {
        this.disPrice = disPrice;
    }

    public Integer getPrice() {
        if (price == null)
            price = 0;
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public String getFeatures() {
        return features == null ? "" : features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public String getItemContent() {
        return itemContent == null ? "" : itemContent;
    }

    public void setItemContent(String itemContent) {
        this.itemContent = itemContent;
    }

    public String getKcname() {
        return kcname == null ? "" : kcname;
    }

    public void setKcname(String kcname) {
        this.kcname = kcname;
    }

    public String getLabel() {
        return label == null ? "" : label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLearnContent() {
        return learnContent == null ? "" : learnContent;
    }

    public void setLearnContent(String learnContent) {
        this.learnContent = learnContent;
    }

    public String getPicUrl() {
        return picUrl == null ? "" : picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getScoreCustom() {
        return scoreCustom == null ? "" : scoreCustom;
    }

    public void setScoreCustom(String scoreCustom) {
        this.scoreCustom = scoreCustom;
    }

    public Integer getSoreState() {
        if (soreState == null)
            soreState = 0;
        return soreState;
    }

    public void setSoreState(Integer soreState) {
        this.soreState = soreState;
    }

    public Integer getState() {
        if (state == null)
            state = 0;
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getType() {
        if (type == null) {
            type = 0;
        }
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getKcValid() {
        if (kcValid == null)
            kcValid = 0;
        return kcValid;
    }

    public void setKcValid(Integer kcValid) {
        this.kcValid = kcValid;
    }

    public Integer getId() {
        if (id == null) {
            id = 0;
        }
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getOrderIndex() {
        if (orderIndex == null)
            orderIndex = 0;
        return orderIndex;
    }

    public void setOrderIndex(Integer orderIndex) {
        this.orderIndex = orderIndex;
    }

    public double getXkwMoneyPercent() {
        return xkwMoneyPercent;
    }

    public void setXkwMoneyPercent(double xkwMoneyPercent) {
        this.xkwMoneyPercent = xkwMoneyPercent;
    }

    /**
     * Reads the banxingTypeName field directly, not its getter. The type is 1 only when the field
     * equals the literal "全科"; null, empty or any other text gives 2.
     */
    @Override
    public int getItemType() {
        if (!TextUtils.isEmpty(this.banxingTypeName) && this.banxingTypeName.equals("全科")) {
            return 1;
        }
        return 2;
    }

    /**
     * The only Integer getter without a 0 default, so it can return null, and unboxing that null
     * into an int throws NullPointerException.
     */
    public Integer getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(Integer isBuy) {
        this.isBuy = isBuy;
    }

    public Integer getConvertCount() {
        if (convertCount == null)
            convertCount = 0;
        return convertCount;
    }

    public void setConvertCount(Integer convertCount) {
        this.convertCount = convertCount;
    }

    /**
     * A non-static inner class, so serializing an ItemExercise also serializes its enclosing
     * HomeVideoBean through the hidden outer reference. Its Integer getters default to 0 and store
     * it, like the outer ones.
     */
    public class ItemExercise implements Serializable {
        private Integer id;
        private Integer bargainStatus;
        private String exerciseTime;
        private Integer itemNum;
        private String start_time;
        private Integer receiveNum;

        public Integer getId() {
            if (id == null)
                id = 0;
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getBargainStatus() {
            if (bargainStatus == null)
                bargainStatus = 0;
            return bargainStatus;
        }

        public void setBargainStatus(Integer bargainStatus) {
            this.bargainStatus = bargainStatus;
        }

        /**
         * Unlike the outer String getters, this returns null when unset, as does getStart_time.
         */
        public String getExerciseTime() {
            return exerciseTime;
        }

        public void setExerciseTime(String exerciseTime) {
            this.exerciseTime = exerciseTime;
        }

        public Integer getItemNum() {
            if (itemNum == null)
                itemNum = 0;
            return itemNum;
        }

        public void setItemNum(Integer itemNum) {
            this.itemNum = itemNum;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public Integer getReceiveNum() {
            if (receiveNum == null)
                receiveNum = 0;
            return receiveNum;
        }

        public void setReceiveNum(Integer receiveNum) {
            this.receiveNum = receiveNum;
        }
    }

}
