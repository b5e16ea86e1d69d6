/*
 * Holds one node of a course tree as a serializable bean, along with its study statistics,
 * requirements and video data. Children hang off three separate Course lists: subcourse, chapters
 * and childrens. Each list starts empty, so a tree of any depth can be built from nested objects.
 * Most accessors pass values straight through. getId, getPid, getName, getTag and getRequireFaqNum
 * substitute fallbacks for missing values, and getPid and getName also write their fallback back
 * into the field, so later reads and serialization see it.
 */
package com.lorvivo.greendao.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Course implements Serializable {
    /**
     * Fixed so serialized instances stay readable while the field layout remains compatible;
     * changing it makes earlier serialized forms fail to load.
     */
    private static final long serialVersionUID = 3802679747765084630L;
    private OrderDetial orderDetial;
    private Integer examCount;
    private double examScore;
    private double colligationScore;
    private Integer didQuestionNum;
    private Integer correctRate;
    private Integer wrongNum;

    private Integer id;
    private Integer pid;
    private String name;
    private String shortName;
    private Integer isDefault;
    private Integer state;
    private Integer IsGraduation;
    private Integer level;
    private Integer weight;
    private String iconCls;
    private String materiaProper;
    private String materiaProperName;
    /**
     * Starts as an empty list, but the setter accepts null, so the getter can still return null
     * after a set; the same holds for chapters, videos and childrens.
     */
    private List<Course> subcourse = new ArrayList<>(0);
    private List<Course> chapters = new ArrayList<>(0);
    /**
     * Package-private rather than private, so classes in this package can read and write it
     * without the accessor; the same holds for freeDays, orderIndex and videos.
     */
    Integer collectNum;
    private Integer requireExamNum;
    private Integer requireQuestionNum;
    private double requireColligationScore;
    private Integer requireFaqNum;
    /**
     * May be ragged; the getter and setter hand over the array reference itself, so element
     * changes made by a caller show up in this object.
     */
    private Integer[][] questionIdTypes;
    private String tag;
    /**
     * Primitive, so it reads 0 when never set, unlike the Integer fields around it, which read
     * null.
     */
    int freeDays;
    Integer orderIndex;
    List<Video> videos = new ArrayList<>(0);
    private CourseSum courseSum;
    /**
     * Both fields are declared on one line; neither has a fallback, so their getters can return
     * null.
     */
    private Integer totalVideoTime,watchedTime;

    public List<Video> getVideos() {
        return videos;
    }

    public void setVideos(List<Video> videos) {
        this.videos = videos;
    }

    public Integer getOrderIndex() {
        return orderIndex;
    }

    public void setOrderIndex(Integer orderIndex) {
        this.orderIndex = orderIndex;
    }

    public int getFreeDays() {
        return freeDays;
    }

    public void setFreeDays(int freeDays) {
        this.freeDays = freeDays;
    }

    public Integer getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(Integer collectNum) {
        this.collectNum = collectNum;
    }

    public Integer[][] getQuestionIdTypes() {
        return questionIdTypes;
    }

    public void setQuestionIdTypes(Integer[][] questionIdTypes) {
        this.questionIdTypes = questionIdTypes;
    }

    public List<Course> getChapters() {
        return chapters;
    }

    public void setChapters(List<Course> chapters) {
        this.chapters = chapters;
    }

    public List<Course> getSubcourse() {
        return subcourse;
    }

    public void setSubcourse(List<Course> subcourse) {
        this.subcourse = subcourse;
    }

    public OrderDetial getOrderDetial() {
        return orderDetial;
    }

    public void setOrderDetial(OrderDetial orderDetial) {
        this.orderDetial = orderDetial;
    }

    public Integer getExamCount() {
        return examCount;
    }

    public void setExamCount(Integer examCount) {
        this.examCount = examCount;
    }

    public double getExamScore() {
        return examScore;
    }

    public void setExamScore(double examScore) {
        this.examScore = examScore;
    }

    public double getColligationScore() {
        return colligationScore;
    }

    public void setColligationScore(double colligationScore) {
        this.colligationScore = colligationScore;
    }

    public Integer getDidQuestionNum() {
        return didQuestionNum;
    }

    public void setDidQuestionNum(Integer didQuestionNum) {
        this.didQuestionNum = didQuestionNum;
    }

    public Integer getCorrectRate() {
        return correctRate;
    }

    public void setCorrectRate(Integer correctRate) {
        this.correctRate = correctRate;
    }

    public Integer getWrongNum() {
        return wrongNum;
    }

    public void setWrongNum(Integer wrongNum) {
        this.wrongNum = wrongNum;
    }

    public Integer getRequireExamNum() {
        return requireExamNum;
    }

    public void setRequireExamNum(Integer requireExamNum) {
        this.requireExamNum = requireExamNum;
    }

    public Integer getRequireQuestionNum() {
        return requireQuestionNum;
    }

    public void setRequireQuestionNum(Integer requireQuestionNum) {
        this.requireQuestionNum = requireQuestionNum;
    }

    public double getRequireColligationScore() {
        return requireColligationScore;
    }

    public void setRequireColligationScore(double requireColligationScore) {
        this.requireColligationScore = requireColligationScore;
    }

    public Integer getRequireFaqNum() {
        // Falls back to 60 when nothing was set or null was stored; the fallback is not written
        // into the field.
        return requireFaqNum == null?60:requireFaqNum;
    }

    public void setRequireFaqNum(Integer requireFaqNum) {
        this.requireFaqNum = requireFaqNum;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getTag() {
        // Returns the string "-1" instead of null, so callers can compare without a null check; an
        // empty string passes through unchanged.
        return tag==null?"-1":tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public CourseSum getCourseSum() {
        return courseSum;
    }

    public void setCourseSum(CourseSum courseSum) {
        this.courseSum = courseSum;
    }

    public Integer getIsDefault() {
        return isDefault;
    }


    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }


    public Integer getIsGraduation() {
        return IsGraduation;
    }


    public void setIsGraduation(Integer isGraduation) {
        IsGraduation = isGraduation;
    }

    public Integer getState() {
        return state;
    }


    public void setState(Integer state) {
        this.state = state;
    }


    public Integer getLevel() {
        return level;
    }


    public void setLevel(Integer level) {
        this.level = level;
    }


    public Integer getId() {
        // A missing id reads as -1. For example, new Course() gives getId() == -1 while the field
        // itself stays null.
        return id == null?-1:id;
    }


    public void setId(Integer id) {
        this.id = id;
    }


    public String getName() {
        // TextUtils.isEmpty covers both null and "", so either is replaced by a fixed placeholder
        // that is stored into name; the field then stays non-empty until setName is called again.
        if (TextUtils.isEmpty(name)){
            name = "默认名称";
        }
        return name;
    }


    public void setName(String name) {
        this.name = name;
    }


    /**
     * A third child list alongside subcourse and chapters; its field is declared below these
     * accessors but still starts as an empty list before any constructor body runs.
     */
    public List<Course> getChildrens() {
        return childrens;
    }

    public void setChildrens(List<Course> childrens) {
        this.childrens = childrens;
    }

    private List<Course> childrens = new ArrayList<>(0);


    public Course() {
    }

    /**
     * Sets only id; the lists keep their empty initial values and every other object field stays
     * null.
     */
    public Course(Integer id) {
        this.id = id;
    }

    public Course(Integer id, Integer pid) {
        this.id = id;
        this.pid = pid;
    }

    /**
     * Overloads the (Integer, Integer) constructor, so a call passing a bare null as the second
     * argument is ambiguous and will not compile without a cast.
     */
    public Course(Integer id, String name) {
        this.id = id;
        this.name = name;
    }

    public Integer getPid() {
        // Null is replaced by 0 and stored, so a missing parent id reads as 0 and stays 0
        // afterwards.
        if (pid == null) pid = 0;
        return pid;
    }


    public void setPid(Integer pid) {
        this.pid = pid;
    }


    public Integer getWeight() {
        return weight;
    }


    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public String getIconCls() {
        return iconCls;
    }

    public void setIconCls(String iconCls) {
        this.iconCls = iconCls;
    }

    public String getMateriaProper() {
        return materiaProper;
    }

    public void setMateriaProper(String materiaProper) {
        this.materiaProper = materiaProper;
    }

    public String getMateriaProperName() {
        return materiaProperName;
    }

    public void setMateriaProperName(String materiaProperName) {
        this.materiaProperName = materiaProperName;
    }

    public Integer getTotalVideoTime() {
        return totalVideoTime;
    }

    public void setTotalVideoTime(Integer totalVideoTime) {
        this.totalVideoTime = totalVideoTime;
    }

    public Integer getWatchedTime() {
        return watchedTime;
    }

    public void setWatchedTime(Integer watchedTime) {
        this.watchedTime = watchedTime;
    }

    public static long getSerialversionuid() {
        // Static accessor for the serialization constant; it needs no instance.
        return serialVersionUID;
    }
}
