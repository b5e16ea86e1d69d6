/*
 * Holds one user's answered exam paper as a mutable bean. It carries a Long key, a String user ID,
 * and course, subcourse, chapter, paper, question library and doTypeId identifiers. Text fields
 * hold the record time, the selected, done and marked question IDs, the filled-in answers and
 * their correctness, and the score and time used. It also has Integer rate and counts and an int
 * upload state. It is filled through the twenty-one-argument constructor or by setters after the
 * empty one, and getters return fields unchanged, so nothing is parsed, computed or checked.
 */
package com.lorvivo.greendao.entity;

/**
 * 用户答题的试卷记录
 */
public class UserPaper{
	
	/**
	 * 主键ID
	 */
    private Long _id;
    /**
     * 用户ID
     */
    private String userId;
    /**
     * 科目ID
     */
    private Integer courseId;
    /**
     * 该分类ID
     */
    private Integer subcourseId;
    /**
     * 分类节点
     */
    private Integer chapterId;
    /**
     *分类试卷ID
     */
    private Integer paperId;
    /**
     * 题库ID
     */
    private Integer questionlibId;
    /**
     * 试卷类型
     */
    private Integer doTypeId;
    /**
     * 考试时间
     */
    private String recordTime;
    /**
     * 练习选中的题目ID集合
     */
    private String selectedQuestionIdSet;
    /**
     * 答题卡ID集合
     */
    private String didQuestionIdSet;
    /**
     *标记题 ID 集合
     */
    private String markQuestionId;
    /**
     * 填充答案-回显答案模块
     */
    private String didAnswerSet;
    /**
     * 答案状态
     */
    private String answerCorrectSet;
    /**
     * 得分
     */
    private String examScore;
    /**
     * 花费时间
     */
    private String usedTime;
    /**
     * 正确率
     */
    private Integer correctRate;
    /**
     * 答对题数目
     */
    private Integer answerCorrectNum;
    /**
     * 答过题数目
     */
    private Integer didQuestionIds;
    /**
     * 选中题数目
     */
    private Integer selectedQuestionIds;
    
    /**
     * 上传状态
     */
    
    private int upLoadState;

    /**
     * Leaves every reference field null and upLoadState 0.
     */
    public UserPaper() {
	}
    
    /**
     * Argument order must match exactly. Many neighbors share a type, such as the six Integers
     * from courseId to doTypeId or the eight Strings from recordTime to usedTime. Swapped
     * arguments therefore still compile and store values in the wrong fields.
     */
    public UserPaper(Long _id, String userId, Integer courseId,
			Integer subcourseId, Integer chapterId, Integer paperId,
			Integer questionlibId, Integer doTypeId, String recordTime,
			String selectedQuestionIdSet, String didQuestionIdSet,
			String markQuestionId, String didAnswerSet,
			String answerCorrectSet, String examScore, String usedTime,
			Integer correctRate, Integer answerCorrectNum,
			Integer didQuestionIds, Integer selectedQuestionIds,
			int upLoadState) {
		super();
		this._id = _id;
		this.userId = userId;
		this.courseId = courseId;
		this.subcourseId = subcourseId;
		this.chapterId = chapterId;
		this.paperId = paperId;
		this.questionlibId = questionlibId;
		this.doTypeId = doTypeId;
		this.recordTime = recordTime;
		this.selectedQuestionIdSet = selectedQuestionIdSet;
		this.didQuestionIdSet = didQuestionIdSet;
		this.markQuestionId = markQuestionId;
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

	public Long get_id() {
		return _id;
	}

	public void set_id(Long _id) {
		this._id = _id;
	}

	/**
	 * The user ID is a String here, whereas Record and ReadVideoRecord keep it as Integer, so
	 * copying between these types needs a conversion.
	 */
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

	public String getMarkQuestionId() {
		return markQuestionId;
	}

	public void setMarkQuestionId(String markQuestionId) {
		this.markQuestionId = markQuestionId;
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

	/**
	 * The score is stored and returned as unparsed text. Callers wanting a number, such as for
	 * Report's Integer examScore, must parse it themselves and handle null or non-numeric text.
	 */
	public String getExamScore() {
		return examScore;
	}

	public void setExamScore(String examScore) {
		this.examScore = examScore;
	}

	/**
	 * Time used is likewise text, not a number.
	 */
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
	 * Returns an Integer count that is set apart from didQuestionIdSet; the class does not keep
	 * the two in step.
	 */
	public Integer getDidQuestionIds() {
		return didQuestionIds;
	}

	public void setDidQuestionIds(Integer didQuestionIds) {
		this.didQuestionIds = didQuestionIds;
	}

	public Integer getSelectedQuestionIds() {
		return selectedQuestionIds;
	}

	public void setSelectedQuestionIds(Integer selectedQuestionIds) {
		this.selectedQuestionIds = selectedQuestionIds;
	}

	public String getRecordTime() {
		return recordTime;
	}

	public void setRecordTime(String recordTime) {
		this.recordTime = recordTime;
	}

	/**
	 * A primitive int, so it reads 0 until set and is never null.
	 */
	public int getUpLoadState() {
		return upLoadState;
	}

	public void setUpLoadState(int upLoadState) {
		this.upLoadState = upLoadState;
	}


}
