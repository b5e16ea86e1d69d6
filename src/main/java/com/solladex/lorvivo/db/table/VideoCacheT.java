/*
 * Names the download-cache table and its columns for the SQL in DBHelper, and also serves as a
 * plain row object. Its public fields, also reachable through getters and setters, mirror those
 * columns one to one under the same spellings, including section_paly_time. Nothing here reads or
 * writes the database, so moving values between rows and these fields happens outside this class.
 * Each setter only stores its argument, and no value is checked.
 */
package com.solladex.lorvivo.db.table;

/**
 * sqlite数据库下载表
 */

public class VideoCacheT {
    /**
     * Used as the table name in CREATE TABLE and in every ALTER TABLE, so renaming it would leave
     * existing installs with their table under the old name.
     */
    public static final String TABLE = "VideoCacheT";
    /**
     * Primary-key column that SQLite fills by AUTOINCREMENT; the row object has no field for it.
     */
    public static final String ID = "_id";
    public static final String COURSE_ID = "course_id";
    public static final String COURSE_NAME = "course_name";
    public static final String SUBJECT_ID = "subject_id";
    public static final String SUBJECT_NAME = "subject_name";
    public static final String SECTION_ID = "section_id";
    public static final String SECTION_NAME = "section_name";
    public static final String SECTION_TYPE = "section_type";
    public static final String SECTION_DOWN_URL = "section_down_url";
    public static final String SECTION_DOWN_STATUS = "section_down_status";
    /**
     * Existing databases store the column under exactly this string, so changing it without a
     * migration would leave the new name missing from upgraded tables.
     */
    public static final String SECTION_PLAY_TIME = "section_paly_time";
    public static final String SECTION_DOWN_OVER_URL = "section_down_over_url";
    /**
     * Declared INTEGER NOT NULL with default 0, and added by the upgrade step for version-1
     * databases.
     */
    public static final String SECTION_DOWN_FRAME_ID = "section_down_frame_id";
    /**
     * This and the five constants after it name nullable columns, so rows stored before those
     * columns were added read back as NULL.
     */
    public static final String ITEM_ID = "item_id";//所属题库
    public static final String KC_NAME = "kc_name";//所属课程
    public static final String PIC_URL = "pic_url";//所属题库图片
    public static final String DURATION = "duration";//课件时长
    public static final String COURSEWARE_URL = "courseware_url";//课件地址
    public static final String COURSEWARE_URL_NAME = "courseware_url_name";//课件地址名字

    /**
     * Boxed Integer fields can hold null, which lets a row object leave a value unset; the
     * matching columns are NOT NULL, so such a row needs them filled before insertion.
     */
    public Integer course_id;
    public String course_name;
    public Integer subject_id;
    public String subject_name;
    public Integer section_id;
    public String section_name;
    public String section_type;
    public String section_down_url;
    public String section_down_status;
    public String section_paly_time;
    public String section_down_over_url;
    /**
     * Held as a String although its column is INTEGER, so values need converting when moved to or
     * from the database.
     */
    public String section_down_frame_id;
    /**
     * Integer rather than int, so a NULL from a row that predates this column stays null instead
     * of becoming 0.
     */
    public Integer item_id;
    public String kc_name;
    public String pic_url;
    public String duration;
    public String courseware_url;
    public String courseware_url_name;

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getCourseware_url() {
        return courseware_url;
    }

    public void setCourseware_url(String courseware_url) {
        this.courseware_url = courseware_url;
    }

    public String getCourseware_url_name() {
        return courseware_url_name;
    }

    public void setCourseware_url_name(String courseware_url_name) {
        this.courseware_url_name = courseware_url_name;
    }

    public Integer getItem_id() {
        return item_id;
    }

    public void setItem_id(Integer item_id) {
        this.item_id = item_id;
    }

    public String getKc_name() {
        return kc_name;
    }

    public void setKc_name(String kc_name) {
        this.kc_name = kc_name;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public Integer getCourse_id() {
        return course_id;
    }

    public void setCourse_id(Integer course_id) {
        this.course_id = course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public Integer getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(Integer subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public Integer getSection_id() {
        return section_id;
    }

    public void setSection_id(Integer section_id) {
        this.section_id = section_id;
    }

    public String getSection_name() {
        return section_name;
    }

    public void setSection_name(String section_name) {
        this.section_name = section_name;
    }

    public String getSection_type() {
        return section_type;
    }

    public void setSection_type(String section_type) {
        this.section_type = section_type;
    }

    public String getSection_down_url() {
        return section_down_url;
    }

    public void setSection_down_url(String section_down_url) {
        this.section_down_url = section_down_url;
    }

    public String getSection_down_status() {
        return section_down_status;
    }

    public void setSection_down_status(String section_down_status) {
        this.section_down_status = section_down_status;
    }

    public String getSection_paly_time() {
        return section_paly_time;
    }

    public void setSection_paly_time(String section_paly_time) {
        this.section_paly_time = section_paly_time;
    }

    public String getSection_down_over_url() {
        return section_down_over_url;
    }

    public void setSection_down_over_url(String section_down_over_url) {
        this.section_down_over_url = section_down_over_url;
    }

    public String getSection_down_frame_id() {
        return section_down_frame_id;
    }

    public void setSection_down_frame_id(String section_down_frame_id) {
        this.section_down_frame_id = section_down_frame_id;
    }
}
