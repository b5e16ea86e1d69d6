/*
 * Keeps one temporary practice record for a user as a mutable bean. It holds a Long key, course,
 * subcourse, chapter and paper identifiers, and strings holding the sets of done, wrong and
 * collected question IDs. It also has wrong and collected counts, a doTypeId, a record time as
 * text and an int upload state. It is filled through the fourteen-argument constructor or through
 * setters after the empty constructor. Only the two count getters do more than return a field:
 * they turn a null count into 0 and store it, so reading a count can change the object.
 */
package com.lorvivo.greendao.entity;

/**
 * 用户做题临时记录
 */
public class Record {

    /**
     * 主键ID
     */
    private Long _id;
    /**
     * 用户ID
     */
    private Integer userId;
    /**
     * 科目ID
     */
    private Integer courseId;
    /**
     * 章节ID
     */
    private Integer subcourseId;
    /**
     * 年份ID
     */
    private Integer chapterId;
    /**
     * 试卷ID
     */
    private Integer paperId;
    /**
     * 做过题的题目ID集合
     */
    private String didQuestionIdSet;
    /**
     * 做错题数目
     */
    private Integer didWrongNum;
    /**
     * 做错题的题目ID集合
     */
    private String didWrongIdSet;
    /**
     * 收藏题数目
     */
    private Integer collectNum;
    /**
     * 收藏题的题目ID集合
     */
    private String collectIdSet;
    /**
     * 试卷类型
     */
    private Integer doTypeId;
    /**
     * 练习时间
     */
    private String recordTime;

    /**
     * 上传状态
     */

    private int upLoadState;


    /**
     * Leaves all wrapper fields null and upLoadState 0; the two count getters still return 0 on
     * such an object.
     */
    public Record() {
    }

    /**
     * Assigns the fourteen arguments in order without checks; a null didWrongNum or collectNum
     * passed here is replaced by 0 on first read through its getter.
     */
    public Record(Long _id, Integer userId, Integer courseId,
                  Integer subcourseId, Integer chapterId, Integer paperId,
                  String didQuestionIdSet, Integer didWrongNum,
                  String didWrongIdSet, Integer collectNum, String collectIdSet,
                  Integer doTypeId, String recordTime, int upLoadState) {
        super();
        this._id = _id;
        this.userId = userId;
        this.courseId = courseId;
        this.subcourseId = subcourseId;
        this.chapterId = chapterId;
        this.paperId = paperId;
        this.didQuestionIdSet = didQuestionIdSet;
        this.didWrongNum = didWrongNum;
        this.didWrongIdSet = didWrongIdSet;
        this.collectNum = collectNum;
        this.collectIdSet = collectIdSet;
        this.doTypeId = doTypeId;
        this.recordTime = recordTime;
        this.upLoadState = upLoadState;
    }

    public Long get_id() {
        return _id;
    }

    /**
     * The parameter is named id but writes the key field _id, and null is accepted.
     */
    public void set_id(Long id) {
        this._id = id;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getCourseId() {
        return courseId;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public Integer getSubcourseId() {
        return subcourseId;
    }

    public void setSubcourseId(Integer subcourseId) {
        this.subcourseId = subcourseId;
    }

    public Integer getChapterId() {
        return chapterId;
    }

    public void setChapterId(Integer chapterId) {
        this.chapterId = chapterId;
    }

    public Integer getPaperId() {
        return paperId;
    }

    public void setPaperId(Integer paperId) {
        this.paperId = paperId;
    }

    public String getDidQuestionIdSet() {
        return didQuestionIdSet;
    }

    public void setDidQuestionIdSet(String didQuestionIdSet) {
        this.didQuestionIdSet = didQuestionIdSet;
    }

    /**
     * Stores 0 in the field when it is null before returning it, so this getter never returns null
     * and callers can do arithmetic directly; on an empty record, getDidWrongNum() + 1 gives 1.
     */
    public Integer getDidWrongNum() {
        if (didWrongNum == null) {
            didWrongNum = 0;
        }
        return didWrongNum;
    }

    public void setDidWrongNum(Integer didWrongNum) {
        this.didWrongNum = didWrongNum;
    }

    public String getDidWrongIdSet() {
        return didWrongIdSet;
    }

    public void setDidWrongIdSet(String didWrongIdSet) {
        this.didWrongIdSet = didWrongIdSet;
    }

    /**
     * Same default as getDidWrongNum: null becomes a stored 0, while a set value such as 3 comes
     * back as is. The ID set strings have no such default and may return null.
     */
    public Integer getCollectNum() {
        if (collectNum == null) {
            collectNum = 0;
        }
        return collectNum;
    }

    public void setCollectNum(Integer collectNum) {
        this.collectNum = collectNum;
    }

    public String getCollectIdSet() {
        return collectIdSet;
    }

    public void setCollectIdSet(String collectIdSet) {
        this.collectIdSet = collectIdSet;
    }

    public Integer getDoTypeId() {
        return doTypeId;
    }

    public void setDoTypeId(Integer doTypeId) {
        this.doTypeId = doTypeId;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    /**
     * A primitive int, so it reads 0 until set.
     */
    public int getUpLoadState() {
        return upLoadState;
    }

    public void setUpLoadState(int upLoadState) {
        this.upLoadState = upLoadState;
    }

}
