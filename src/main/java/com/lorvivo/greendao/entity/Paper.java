/*
 * Describes an exam paper for greenDAO storage and Gson: its metadata, a list of question ids, a
 * grid of question ids with their types, a nested Paper, and a question list used for chapter
 * practice. Two nested PropertyConverter classes turn a Paper and a List<Integer> into JSON
 * strings for a database column and back, each creating a new Gson per call. The long constructor
 * sets every field it receives; questionIdTypes, st_list and sj are not among its parameters.
 * Three getters supply defaults: materiaProper and answerTime store theirs, and questionIdTypes
 * returns a fresh empty array without storing it.
 */
package com.lorvivo.greendao.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 试卷
 */
public class Paper implements Serializable {

    /**
     * Fixes the Java serialization stream id; changing it stops previously serialized Paper
     * instances from deserializing.
     */
    private static final long serialVersionUID = 5584168352315710291L;

    /**
     * A Long row key kept apart from the Integer id, with its own get_id and set_id accessors.
     */
    private Long _id;

    private Integer id;//试卷id
    private Integer subCourseId;//课程id
    private String paperName;//试卷名称
    private Integer paperTypeId;//试卷类型（章节试卷-1/通用试卷-2/模拟试卷3-/章节练习-4/每日一练）
    private String year;//年份
    private Integer passingScore;//及格分数
    private Integer allScore;//总分
    private Integer answerTime;//答题时间 单位分
    private Integer didUserCount;//做题人数
    private Integer commentedCount;//评论条数
    private String provider;//试卷来源
    private String introduction;//试卷说明
    private Integer state;//是否有效，0为无效，1为有效
    /**
     * Has no access modifier, so it is package-private. It holds another whole Paper, which Gson
     * serializes recursively when PaperTypeConverter writes the outer one.
     */
    Paper paper;
    private Integer tag;//1：界面没排序、2：界面已经排序 主要用于Paper显示二级列表时候的排序
    /**
     * Each inner array is one row. When the field is null, getQuestionIdTypes returns a
     * zero-length outer array, so callers can loop over it without a null check.
     */
    private Integer[][] questionIdTypes;//题目id和题目类型

    /**
     * A null value is turned into "" and written back, so later reads of the field also see "".
     */
    public String getMateriaProper() {
        if (materiaProper == null) {
            materiaProper = "";
        }
        return materiaProper;
    }

    public void setMateriaProper(String materiaProper) {
        this.materiaProper = materiaProper;
    }

    private String materiaProper;

    /**
     * Copies each argument straight into its field, without defaults. A null answerTime or
     * materiaProper stays null here and gets its default only when its getter is called.
     */
    public Paper(Long _id, Integer id, Integer subCourseId, String paperName,
                 Integer paperTypeId, String year, Integer passingScore, Integer allScore,
                 Integer answerTime, Integer didUserCount, Integer commentedCount, String provider,
                 String introduction, Integer state, Integer tag, String materiaProper, List<Integer> questionIds, Paper paper) {
        this._id = _id;
        this.id = id;
        this.subCourseId = subCourseId;
        this.paperName = paperName;
        this.paperTypeId = paperTypeId;
        this.year = year;
        this.passingScore = passingScore;
        this.allScore = allScore;
        this.answerTime = answerTime;
        this.didUserCount = didUserCount;
        this.commentedCount = commentedCount;
        this.provider = provider;
        this.introduction = introduction;
        this.state = state;
        this.tag = tag;
        this.materiaProper = materiaProper;
        this.questionIds = questionIds;
        this.paper = paper;
    }

    public Paper getPaper() {
        return paper;
    }

    public void setPaper(Paper paper) {
        this.paper = paper;
    }

    /**
     * When the field is null, this returns a new empty array and leaves the field null, so each
     * call gets a different array. A set array is returned as it is.
     */
    public Integer[][] getQuestionIdTypes() {
        if (questionIdTypes == null) {
            return new Integer[][]{};
        } else {
            return questionIdTypes;
        }
    }


    public void setQuestionIdTypes(Integer[][] questionIdTypes) {
        this.questionIdTypes = questionIdTypes;
    }

    public Integer getTag() {
        return tag;
    }

    public void setTag(Integer tag) {
        this.tag = tag;
    }

    /* 章节练习才有 */
    private java.util.List<QuestionLib> st_list;

    /**
     * Leaves every field null apart from the primitive defaults. Gson's fromJson in the converters
     * can use this constructor before filling the fields.
     */
    public Paper() {

    }

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    private Integer sj;

    public Integer getSj() {
        return sj;
    }

    public void setSj(Integer sj) {
        this.sj = sj;
    }

    public Integer getSubCourseId() {
        return this.subCourseId;
    }

    public void setSubCourseId(Integer subCourseId) {
        this.subCourseId = subCourseId;
    }

    public String getPaperName() {
        return this.paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public Integer getPaperTypeId() {
        return this.paperTypeId;
    }

    public void setPaperTypeId(Integer paperTypeId) {
        this.paperTypeId = paperTypeId;
    }

    public String getYear() {
        return this.year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public Integer getPassingScore() {
        return this.passingScore;
    }

    public void setPassingScore(Integer passingScore) {
        this.passingScore = passingScore;
    }

    public Integer getAllScore() {
        return this.allScore;
    }

    public void setAllScore(Integer allScore) {
        this.allScore = allScore;
    }

    /**
     * A missing answer time becomes 120 minutes and is stored, so a paper without a time limit
     * reads as 120.
     */
    public Integer getAnswerTime() {
        if (answerTime == null) {
            answerTime = 120;
        }
        return answerTime;
    }

    public void setAnswerTime(Integer answerTime) {
        this.answerTime = answerTime;
    }

    public Integer getDidUserCount() {
        return this.didUserCount;
    }

    public void setDidUserCount(Integer didUserCount) {
        this.didUserCount = didUserCount;
    }

    public Integer getCommentedCount() {
        return this.commentedCount;
    }

    public void setCommentedCount(Integer commentedCount) {
        this.commentedCount = commentedCount;
    }

    public String getProvider() {
        return this.provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getIntroduction() {
        return this.introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public Integer getState() {
        return this.state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public List<QuestionLib> getSt_list() {
        return st_list;
    }

    public void setSt_list(List<QuestionLib> st_list) {
        this.st_list = st_list;
    }

    /**
     * Used as a greenDAO column type through QuestionIdsConverter, which stores it as a JSON array
     * string.
     */
    private List<Integer> questionIds;//题号列表

    public List<Integer> getQuestionIds() {
        return questionIds;
    }

    public void setQuestionIds(List<Integer> questionIds) {
        this.questionIds = questionIds;
    }

    /**
     * Lets greenDAO keep a Paper-typed property in a single String column by writing it as JSON
     * text.
     */
    public static class PaperTypeConverter implements PropertyConverter<Paper, String> {

        /**
         * Gives the Paper object for a persisted String.<br/>
         * It's used when the a paper has to be read from the database. The entity Paper gets created from the database String.
         */
        @Override
        public Paper convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            } else {
                // Gson fills the fields by reflection, including the nested paper and
                // questionIdTypes, so the result is a new object, not one shared with any other
                // entity.
                return (new Gson()).fromJson(databaseValue, Paper.class);
            }
        }

        /**
         * Gives a persistable String for a Paper object.<br/>
         * It's used when the a paper is to be saved on the database.
         */
        @Override
        public String convertToDatabaseValue(Paper PaperType) {
            if (PaperType == null) {
                return null;
            } else {
                // Writes all non-static fields, including the nested paper and st_list. The size
                // of the stored text therefore grows with how much the paper contains.
                return (new Gson()).toJson(PaperType);
            }
        }

    }


    /**
     * Stores a List<Integer> as a JSON array string, for example the list [3, 7] becomes "[3,7]".
     */
    public static class QuestionIdsConverter implements PropertyConverter<List<Integer>, String> {

        @Override
        public List<Integer> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            } else {
                // The anonymous TypeToken subclass captures List<Integer> at run time, so Gson
                // builds Integer elements rather than its default number type for an untyped list.
                return (new Gson()).fromJson(databaseValue,
                        new TypeToken<List<Integer>>() {
                        }.getType());
            }
        }

        @Override
        public String convertToDatabaseValue(List<Integer> entityProperty) {
            // An empty list is stored as null, just like null itself. On reading back, null gives
            // null, so [] saved comes back as null, not as an empty list.
            if (entityProperty == null || entityProperty.isEmpty()) {
                return null;
            } else {
                return (new Gson()).toJson(entityProperty);
            }

        }
    }

}
