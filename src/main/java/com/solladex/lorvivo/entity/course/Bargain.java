/*
 * Serializable data holder grouping ids, an account, current and total prices, receive and expiry
 * flags and timestamps, plus a nested Item and an ItemExercise. Getters and setters only read and
 * write fields, with no conversion or defaults, so any field that was never filled in comes back
 * null.
 */
package com.solladex.lorvivo.entity.course;

import java.io.Serializable;

public class Bargain implements Serializable{

    /**
     * Every numeric field is boxed, so an unset value is null, and unboxing it into an int or
     * float throws a NullPointerException.
     */
    private Integer id;
    private String account;//账号
    private Integer courseId;
    private Float current_price;

    /**
     * As a non-static inner class, each instance keeps a reference to an enclosing Bargain. It can
     * only be created as someBargain.new ItemExercise(), and Java serialization writes that
     * enclosing Bargain along with it.
     */
    public class ItemExercise implements Serializable{
        private Integer bargainValid;
        private String exerciseTime;//到期时间
        private Integer itemNum;//题目数量
        private Integer itemValid;
        /**
         * start_time and exerciseTime are plain strings; nothing here parses or compares them.
         */
        private String start_time;

        public Integer getBargainValid() {
            return bargainValid;
        }

        public void setBargainValid(Integer bargainValid) {
            this.bargainValid = bargainValid;
        }

        public String getExerciseTime() {
            return exerciseTime;
        }

        public void setExerciseTime(String exerciseTime) {
            this.exerciseTime = exerciseTime;
        }

        public Integer getItemNum() {
            return itemNum;
        }

        public void setItemNum(Integer itemNum) {
            this.itemNum = itemNum;
        }

        public Integer getItemValid() {
            return itemValid;
        }

        public void setItemValid(Integer itemValid) {
            this.itemValid = itemValid;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }
    }

    private Integer itemId;//题库ID
    private Integer receive_status;//是否领取
    /**
     * receive_time and create_time are also kept as unparsed strings.
     */
    private String receive_time;
    private Integer status;//是否到期
    /**
     * Prices are Float, so arithmetic on them carries binary rounding, e.g. 0.1f + 0.2f is not
     * exactly 0.3f.
     */
    private Float total_price;
    private String create_time;
    private Item item;
    /**
     * Set independently of itemId; nothing here keeps the nested objects in step with the id
     * fields.
     */
    private ItemExercise itemExercise;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public Integer getCourseId() {
        return courseId;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public Float getCurrent_price() {
        return current_price;
    }

    public void setCurrent_price(Float current_price) {
        this.current_price = current_price;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Item getItem() {
        return item;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    public ItemExercise getItemExercise() {
        return itemExercise;
    }

    public void setItemExercise(ItemExercise itemExercise) {
        this.itemExercise = itemExercise;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public Integer getReceive_status() {
        return receive_status;
    }

    public void setReceive_status(Integer receive_status) {
        this.receive_status = receive_status;
    }

    public String getReceive_time() {
        return receive_time;
    }

    public void setReceive_time(String receive_time) {
        this.receive_time = receive_time;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Float getTotal_price() {
        return total_price;
    }

    public void setTotal_price(Float total_price) {
        this.total_price = total_price;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
