/*
 * Records one practice or challenge session for a user. It holds where in the course hierarchy the
 * session ran, which questions were picked and answered, the answers and whether each was correct.
 * It also holds the score, elapsed time, summary counts and an upload status. Nothing is computed
 * here: fields are filled through the all-argument constructor or one setter at a time, and every
 * getter returns the stored value unchanged, null included.
 */
package com.lorvivo.greendao.entity;

public class DaysChall {

    /**
     * Boxed, so it can be null before a key is assigned.
     */
    private Long _id;//主键

    /**
     * Held as a String here, while LearnRecord keeps its userId as an Integer, so values moving
     * between the two need conversion.
     */
    private String userId;
    /*课程ID*/
    private Integer courseId;

    /*科目ID*/
    private Integer subcourseId;

    /*章ID*/
    private Integer chapterId;

    /*试卷ID*/
    private Integer paperId;

    /*题库ID*/
    private Integer questionlibId;

    /*做题类型ID*/
    private Integer doTypeId;

    /*日常练习类型*/
    private Integer dailyPracticeSetId;

    /*挑战模式类型*/
    private Integer challengeSetId;

    /*记录的时间*/
    private String recoredTime;

    /*已选择的题目ID*/
    private String selectedQuestionIdSet;

    /*已做的题目ID*/
    private String didQuestionIdSet;

    /*已做的题目答案*/
    private String didAnswerSet;

    /*已做题目对错*/
    private String answerCorrectSet;

    /**
     * Stored as a String, unlike the double examScore on Course, so numeric use needs parsing, and
     * an unset value reads as null.
     */
    private String examScore;

    /*已用时间*/
    private String usedTime;

    /*正确率*/
    private Integer correctRate;

    /*正确数量*/
    private Integer answerCorrectNum;

    /*已做题目数量*/
    private Integer didQuestionIds;

    /*已选择题目数量*/
    private Integer selectedQuestionIds;

    /**
     * Primitive int, so a record built with the no-argument constructor starts at 0 while the
     * other fields start null.
     */
    private int upLoadState;//上传到服务器的状态


    /**
     * Parameters follow the field declaration order exactly. Many neighbouring parameters share a
     * type (Integer ids, String sets), so swapping two arguments still compiles and silently
     * stores values in the wrong fields. The id-set fields are Strings whose content format is
     * decided by callers.
     */
    public DaysChall(Long _id, String userId, Integer courseId, Integer subcourseId, Integer chapterId, Integer paperId, Integer questionlibId, Integer doTypeId, Integer dailyPracticeSetId, Integer challengeSetId, String recoredTime, String selectedQuestionIdSet, String didQuestionIdSet, String didAnswerSet, String answerCorrectSet, String examScore, String usedTime, Integer correctRate, Integer answerCorrectNum, Integer didQuestionIds, Integer selectedQuestionIds, int upLoadState) {
        this._id = _id;
        this.userId = userId;
        this.courseId = courseId;
        this.subcourseId = subcourseId;
        this.chapterId = chapterId;
        this.paperId = paperId;
        this.questionlibId = questionlibId;
        this.doTypeId = doTypeId;
        this.dailyPracticeSetId = dailyPracticeSetId;
        this.challengeSetId = challengeSetId;
        this.recoredTime = recoredTime;
        this.selectedQuestionIdSet = selectedQuestionIdSet;
        this.didQuestionIdSet = didQuestionIdSet;
        this.didAnswerSet = didAnswerSet;
        this.answerCorrectSet = answerCorrectSet;
        this.examScore = examScore;
        this.usedTime = usedTime;
        this.correctRate = correctRate;
        this.answerCorrectNum = answerCorrectNum;
        this.didQuestionIds = didQuestionIds;
        this.selectedQuestionIds = selectedQuestionIds;
        this.upLoadState = upLoadState;
    }

    /**
     * Leaves every object field null and upLoadState at 0; callers fill the record with setters.
     */
    public DaysChall() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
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

    public Integer getQuestionlibId() {
        return questionlibId;
    }

    public void setQuestionlibId(Integer questionlibId) {
        this.questionlibId = questionlibId;
    }

    public Integer getDoTypeId() {
        return doTypeId;
    }

    public void setDoTypeId(Integer doTypeId) {
        this.doTypeId = doTypeId;
    }

    public Integer getDailyPracticeSetId() {
        return dailyPracticeSetId;
    }

    public void setDailyPracticeSetId(Integer dailyPracticeSetId) {
        this.dailyPracticeSetId = dailyPracticeSetId;
    }

    public Integer getChallengeSetId() {
        return challengeSetId;
    }

    public void setChallengeSetId(Integer challengeSetId) {
        this.challengeSetId = challengeSetId;
    }

    /**
     * A String whose format is chosen by callers; nothing here parses or checks it.
     */
    public String getRecoredTime() {
        return recoredTime;
    }

    public void setRecoredTime(String recoredTime) {
        this.recoredTime = recoredTime;
    }

    public String getSelectedQuestionIdSet() {
        return selectedQuestionIdSet;
    }

    public void setSelectedQuestionIdSet(String selectedQuestionIdSet) {
        this.selectedQuestionIdSet = selectedQuestionIdSet;
    }

    public String getDidQuestionIdSet() {
        return didQuestionIdSet;
    }

    public void setDidQuestionIdSet(String didQuestionIdSet) {
        this.didQuestionIdSet = didQuestionIdSet;
    }

    public String getDidAnswerSet() {
        return didAnswerSet;
    }

    public void setDidAnswerSet(String didAnswerSet) {
        this.didAnswerSet = didAnswerSet;
    }

    public String getAnswerCorrectSet() {
        return answerCorrectSet;
    }

    public void setAnswerCorrectSet(String answerCorrectSet) {
        this.answerCorrectSet = answerCorrectSet;
    }

    public String getExamScore() {
        return examScore;
    }

    public void setExamScore(String examScore) {
        this.examScore = examScore;
    }

    public String getUsedTime() {
        return usedTime;
    }

    public void setUsedTime(String usedTime) {
        this.usedTime = usedTime;
    }

    public Integer getCorrectRate() {
        return correctRate;
    }

    public void setCorrectRate(Integer correctRate) {
        this.correctRate = correctRate;
    }

    public Integer getAnswerCorrectNum() {
        return answerCorrectNum;
    }

    public void setAnswerCorrectNum(Integer answerCorrectNum) {
        this.answerCorrectNum = answerCorrectNum;
    }

    /**
     * Returns the Integer field, not the String didQuestionIdSet; the two are set independently,
     * and nothing here keeps them consistent.
     */
    public Integer getDidQuestionIds() {
        return didQuestionIds;
    }

    public void setDidQuestionIds(Integer didQuestionIds) {
        this.didQuestionIds = didQuestionIds;
    }

    /**
     * Likewise independent of selectedQuestionIdSet; each setter changes only its own field.
     */
    public Integer getSelectedQuestionIds() {
        return selectedQuestionIds;
    }

    public void setSelectedQuestionIds(Integer selectedQuestionIds) {
        this.selectedQuestionIds = selectedQuestionIds;
    }

    public int getUpLoadState() {
        return upLoadState;
    }

    /**
     * Only writes the field; within this class, getUpLoadState is its only reader.
     */
    public void setUpLoadState(int upLoadState) {
        this.upLoadState = upLoadState;
    }
}
