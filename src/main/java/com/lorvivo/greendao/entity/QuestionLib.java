/*
 * Models one question for greenDAO storage: ids, its chapter and paper links, its type, the title,
 * options a to e, the answers, the analysis, statistics, and collection and wrong-answer tracking.
 * Many getters normalize on read and write the result back into the field. They strip paragraph
 * tags and similar markup from the title, options, subjective answer and analysis, map true/false
 * words to A/B, and replace nulls with defaults. Several setters trim text. getQuestionType builds
 * a QuestionType object from the flat questionTypeId and questionTypeName when none is set. Two
 * nested converters store SituationData and QuestionType as JSON strings with Gson.
 */
package com.lorvivo.greendao.entity;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 问题
 */
public class QuestionLib implements Serializable {

    /**
     * Fixes the Java serialization stream id; changing it stops earlier serialized questions from
     * deserializing.
     */
    private static final long serialVersionUID = -4037964050567606085L;

    public QuestionLib() {

    }

    /**
     * Sets only the wrong-answer fields. Other fields stay null, except collectionState, which its
     * initializer sets to 0.
     */
    public QuestionLib(Integer didWrongCount, String wrongTime) {
        this.didWrongCount = didWrongCount;
        this.wrongTime = wrongTime;
    }


    /**
     * The collectionState initializer runs first, and this assignment then replaces it, possibly
     * with null. getCollectionState maps that null back to 0. newQuestionTitle is not a parameter
     * and stays null.
     */
    public QuestionLib(Long _id, Integer id, Integer chapterId, Integer paperId, QuestionType questionType, String questionTitle, Double score, SituationData situationData, String a, String b, String c, String d, String e, String isSituation, String obAnswer, String subAnswer, Integer difficulty, Integer answeredCount, Integer correctRate, String analyzeWord, String analyzeVideoUrl, Integer isPublic, Integer collectionCount, String recordTime, Integer state, Integer collectionState, Integer didWrongCount, String wrongTime, Integer questionTypeId, String questionTypeName, Integer orderIndex) {
        this._id = _id;
        this.id = id;
        this.chapterId = chapterId;
        this.paperId = paperId;
        this.questionType = questionType;
        this.questionTitle = questionTitle;
        this.score = score;
        this.situationData = situationData;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.isSituation = isSituation;
        this.obAnswer = obAnswer;
        this.subAnswer = subAnswer;
        this.difficulty = difficulty;
        this.answeredCount = answeredCount;
        this.correctRate = correctRate;
        this.analyzeWord = analyzeWord;
        this.analyzeVideoUrl = analyzeVideoUrl;
        this.isPublic = isPublic;
        this.collectionCount = collectionCount;
        this.recordTime = recordTime;
        this.state = state;
        this.collectionState = collectionState;
        this.didWrongCount = didWrongCount;
        this.wrongTime = wrongTime;
        this.questionTypeId = questionTypeId;
        this.questionTypeName = questionTypeName;
        this.orderIndex = orderIndex;
    }

    private Long _id;
    private Integer id;
    private Integer chapterId;//所属章节Id
    private Integer paperId;//试卷Id

    private Integer didWrongCount;//做错次数
    private String wrongTime;//最近做错的时间

    public Integer getDidWrongCount() {
        return didWrongCount;
    }

    public void setDidWrongCount(Integer didWrongCount) {
        this.didWrongCount = didWrongCount;
    }

    /**
     * When no wrong time was recorded, a fixed timestamp string is stored and returned, so callers
     * always get a parseable non-null value.
     */
    public String getWrongTime() {
        if (wrongTime == null) {
            wrongTime = "2017-09-21 08:52:21";
        }
        return wrongTime;
    }

    public void setWrongTime(String wrongTime) {
        this.wrongTime = wrongTime;
    }

    private Integer collectionState = 0;//收藏状态（是否收藏-1已经收藏，0未收藏）

    /**
     * A null set through the setter or a constructor reads as 0 and is written back, so the stored
     * field recovers on the first read.
     */
    public Integer getCollectionState() {
        if (collectionState == null) {
            collectionState = 0;
        }
        return collectionState;
    }

    public void setCollectionState(Integer collectionState) {
        this.collectionState = collectionState;
    }

    /**
     * Returns 0 for a missing id but doesn't store it, so the field itself stays null.
     */
    public Integer getId() {
        if (this.id != null) {
            return this.id;
        }
        return 0;
    }

    public void setId(Integer id) {
        this.id = id;
    }


    public Integer getChapterId() {
        return this.chapterId;
    }

    public void setChapterId(Integer chapterId) {
        this.chapterId = chapterId;
    }

    private QuestionType questionType;//问题类型 兼容每日一练
    private Integer questionTypeId;
    private String questionTypeName;

    /**
     * Builds the object only when none is set, from questionTypeId and questionTypeName, then
     * caches it. Changing the id or name afterwards doesn't update an object built earlier.
     */
    public QuestionType getQuestionType() {
        if (this.questionType == null) {
            this.questionType = new QuestionType();
            this.questionType.setId(questionTypeId);
            this.questionType.setName(questionTypeName);
        }
        return this.questionType;
    }

    public void setQuestionType(QuestionType questionType) {
        this.questionType = questionType;
    }

    private String questionTitle;//题目

    /**
     * The pattern "\\<p>|</p>" matches the literal "<p>" or "</p>". For example "<p>Which?</p>"
     * becomes "Which?" and is stored. A tag with attributes, such as <p class=...>, is not
     * matched.
     */
    public String getQuestionTitle() {
        if (questionTitle != null) {
            questionTitle = questionTitle.replaceAll("\\<p>|</p>", "");
        }
        return questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        // Trims on the way in, while tag stripping waits until the getter, so surrounding spaces
        // inside the <p> tags survive.
        this.questionTitle = questionTitle == null ? null : questionTitle.trim();
    }

    private Double score;//分数
    private Integer orderIndex;//排序值

    public Double getScore() {
        return score;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    /**
     * Stored as a JSON string column through SituationDataConverter below.
     */
    private SituationData situationData;

    public SituationData getSituationData() {
        return situationData;
    }

    public void setSituationData(SituationData situationData) {
        this.situationData = situationData;
    }

    private String a;
    private String b;
    private String c;
    private String d;
    private String e;

    /**
     * In order: "<p>" and "</p>" are removed, "<br/>" is removed (not "<br>" or "<br />"), and
     * "&nbsp;" becomes a space. The result is stored; e.g. "<p>x&nbsp;1</p>" becomes "x 1".
     */
    public String getA() {
        if (a != null) {
            a = a.replaceAll("\\<p>|</p>", "");
            a = a.replaceAll("\\<br/>", "");
            a = a.replaceAll("&nbsp;", " ");
        }
        return a;
    }

    public void setA(String a) {
        this.a = a == null ? null : a.trim();
    }

    /**
     * Applies the same three replacements, in the same order, as getA, and stores the result.
     */
    public String getB() {

        if (b != null) {
            b = b.replaceAll("\\<p>|</p>", "");
            b = b.replaceAll("\\<br/>", "");
            b = b.replaceAll("&nbsp;", " ");
        }
        return b;
    }

    public void setB(String b) {
        // A null argument leaves the previous value of b in place, whereas setA, setC, setD and
        // setE overwrite with null.
        if (b != null) {
            this.b = b == null ? null : b.trim();
        }

    }

    /**
     * Same cleanup as getA, stored back into c.
     */
    public String getC() {
        if (c != null) {
            c = c.replaceAll("\\<p>|</p>", "");
            c = c.replaceAll("\\<br/>", "");
            c = c.replaceAll("&nbsp;", " ");
        }
        return c;
    }

    public void setC(String c) {
        this.c = c == null ? null : c.trim();
    }

    /**
     * Same cleanup as getA, stored back into d.
     */
    public String getD() {
        if (d != null) {
            d = d.replaceAll("\\<p>|</p>", "");
            d = d.replaceAll("\\<br/>", "");
            d = d.replaceAll("&nbsp;", " ");
        }
        return d;
    }

    public void setD(String d) {
        this.d = d == null ? null : d.trim();
    }

    /**
     * Same cleanup as getA. The cleaned text is written to e and returned through this.e, which is
     * the same field.
     */
    public String getE() {
        if (e != null) {
            e = e.replaceAll("\\<p>|</p>", "");
            e = e.replaceAll("\\<br/>", "");
            e = e.replaceAll("&nbsp;", " ");
        }
        return this.e;
    }

    public void setE(String e) {
        this.e = e == null ? null : e.trim();
    }

    private String isSituation;//是否为情景题
    private String obAnswer;//选择题正确答案
    private String subAnswer;//主观题答案
    private Integer difficulty;//题目难度系数
    private String newQuestionTitle;//段落信息

    /**
     * Returns "" for null without storing it, so the field stays null.
     */
    public String getNewQuestionTitle() {
        return newQuestionTitle == null ? "" : newQuestionTitle;
    }

    public void setNewQuestionTitle(String newQuestionTitle) {
        this.newQuestionTitle = newQuestionTitle;
    }

    private Integer answeredCount;//做题人数
    private Integer correctRate;//做对的比率
    private String analyzeWord;//答案解析
    private String analyzeVideoUrl;//解析视频地址

    public String getIsSituation() {
        return isSituation;
    }

    public void setIsSituation(String isSituation) {
        this.isSituation = isSituation;
    }

    /**
     * An empty or null answer returns "" and leaves the field as it is. The two words for correct
     * map to "A" and the two for wrong map to "B", and the mapped letter is stored. Any other
     * value, for example "C", is returned unchanged.
     */
    public String getObAnswer() {
        if (TextUtils.isEmpty(obAnswer)) {
            return "";
        } else if ("对".equals(obAnswer)) {
            obAnswer = "A";
        } else if ("错".equals(obAnswer)) {
            obAnswer = "B";
        } else if ("正确".equals(obAnswer)) {
            obAnswer = "A";
        } else if ("错误".equals(obAnswer)) {
            obAnswer = "B";
        }
        return obAnswer;
    }

    public void setObAnswer(String obAnswer) {
        this.obAnswer = obAnswer == null ? null : obAnswer.trim();
    }

    /**
     * Only the <p> tags are stripped here, so "<br/>" and "&nbsp;" stay in the subjective answer.
     */
    public String getSubAnswer() {
        // A null or empty answer is returned as it is, so this getter can still return null.
        if (!TextUtils.isEmpty(subAnswer)) {
            subAnswer = subAnswer.replaceAll("\\<p>|</p>", "");
        }
        return subAnswer;
    }

    public void setSubAnswer(String subAnswer) {
        this.subAnswer = subAnswer == null ? null : subAnswer.trim();
    }

    public Integer getDifficulty() {
        return this.difficulty;
    }

    public void setDifficulty(Integer difficulty) {
        this.difficulty = difficulty;
    }

    public Integer getAnsweredCount() {
        return this.answeredCount;
    }

    public void setAnsweredCount(Integer answeredCount) {
        this.answeredCount = answeredCount;
    }

    public Integer getCorrectRate() {
        return this.correctRate;
    }

    public void setCorrectRate(Integer correctRate) {
        this.correctRate = correctRate;
    }

    /**
     * Empty, null or the text "null" in any letter case becomes "略" and is stored. Any other text
     * is cleaned like the options: <p> tags removed, "&nbsp;" made a space, "<br/>" removed.
     */
    public String getAnalyzeWord() {
        if (TextUtils.isEmpty(analyzeWord) || "null".equalsIgnoreCase(analyzeWord)) {
            analyzeWord = "略";
        } else {
            // For example "<p>See&nbsp;A</p>" becomes "See A". The cleaned text is stored, so
            // later calls repeat the replacements on text that is already clean.
            analyzeWord = analyzeWord.replaceAll("\\<p>|</p>", "");
            analyzeWord = analyzeWord.replaceAll("&nbsp;", " ");
            analyzeWord = analyzeWord.replaceAll("\\<br/>", "");
        }
        return analyzeWord;
    }

    /**
     * Stores the value without trimming. A value of only spaces is not empty for
     * TextUtils.isEmpty, so the getter keeps it instead of replacing it with the placeholder.
     */
    public void setAnalyzeWord(String analyzeWord) {
        this.analyzeWord = analyzeWord;
    }

    public String getAnalyzeVideoUrl() {
        return analyzeVideoUrl;
    }

    public void setAnalyzeVideoUrl(String analyzeVideoUrl) {
        // Trims surrounding whitespace, so a URL pasted with spaces around it is stored without
        // them.
        this.analyzeVideoUrl = analyzeVideoUrl == null ? null : analyzeVideoUrl.trim();
    }

    public Integer getIsPublic() {
        return this.isPublic;
    }

    public void setIsPublic(Integer isPublic) {
        this.isPublic = isPublic;
    }

    private Integer isPublic;//是否公有，0为公有，1为私有

    public Integer getCollectionCount() {
        return this.collectionCount;
    }

    public void setCollectionCount(Integer collectionCount) {
        this.collectionCount = collectionCount;
    }

    private Integer collectionCount;//被收藏的次数

    public Integer getState() {
        return this.state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    private Integer state;//是否有效，0为无效，1为有效

    public String getRecordTime() {
        return this.recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    private String recordTime;//记录时间

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }


    public Integer getQuestionTypeId() {
        return this.questionTypeId;
    }

    public void setQuestionTypeId(Integer questionTypeId) {
        this.questionTypeId = questionTypeId;
    }

    public String getQuestionTypeName() {
        return this.questionTypeName;
    }

    public void setQuestionTypeName(String questionTypeName) {
        this.questionTypeName = questionTypeName;
    }

    public Integer getPaperId() {
        return paperId;
    }


    public void setPaperId(Integer paperId) {
        this.paperId = paperId;
    }

    public Integer getOrderIndex() {
        return orderIndex;
    }

    public void setOrderIndex(Integer orderIndex) {
        this.orderIndex = orderIndex;
    }

    /**
     * Lets greenDAO keep the SituationData property in a single String column as JSON text; null
     * maps to null in both directions.
     */
    public static class SituationDataConverter implements PropertyConverter<SituationData, String> {

        /**
         * Gives the SituationData object for a persisted String.<br/>
         * It's used when the a questionLib has to be read from the database. The entity SituationData gets created from the database String.
         */
        @Override
        public SituationData convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            } else {
                // Each call makes a new Gson and builds a new SituationData, so no instance is
                // shared between questions.
                return (new Gson()).fromJson(databaseValue, SituationData.class);
            }
        }

        /**
         * Gives a persistable String for a SituationData object.<br/>
         * It's used when the a questionLib is to be saved on the database.
         */
        @Override
        public String convertToDatabaseValue(SituationData questionType) {
            if (questionType == null) {
                return null;
            } else {
                return (new Gson()).toJson(questionType);
            }
        }

    }

    /**
     * Stores the QuestionType object as JSON text in a String column, separate from the flat
     * questionTypeId and questionTypeName fields.
     */
    public static class QuestionTypeConverter implements PropertyConverter<QuestionType, String> {

        /**
         * Gives the QuestionType object for a persisted String.<br/>
         * It's used when the a questionLib has to be read from the database. The entity QuestionType gets created from the database String.
         */
        @Override
        public QuestionType convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            } else {
                // A stored null comes back as null. getQuestionType then rebuilds the object from
                // questionTypeId and questionTypeName on the first read.
                return (new Gson()).fromJson(databaseValue, QuestionType.class);
            }
        }

        /**
         * Gives a persistable String for a QuestionType object.<br/>
         * It's used when the a questionLib is to be saved on the database.
         */
        @Override
        public String convertToDatabaseValue(QuestionType questionType) {
            if (questionType == null) {
                return null;
            } else {
                return (new Gson()).toJson(questionType);
            }
        }

    }


}
