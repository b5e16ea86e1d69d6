/*
 * Holds the outcome of committing an exam: time used, a report id, the score, question counts, the
 * practice type, and a nested snapshot of the user's combined score for the subcourse. Both
 * classes are plain holders with no logic, and neither is Serializable. Their fields and types
 * follow the sample in the class comment, which shows one filled-in instance.
 */
package com.solladex.lorvivo.entity.question;

public class ExamCommitChangeBean {
    /**
     * usedTime : 2
     * reportId : 50
     * userColligationScore : {"id":"","userId":189,"courseId":11,"subcourseId":6,"subcourseName":"计算机编程基础","chapterColligationScore":5,"lastExamScore":1.3,"finalColligationScore":5,"editTime":""}
     * selectedQuestionIds : 5
     * examScore : 1.3
     * didQuestionIds : 2
     * answerCorrectNum : 3
     * doTypeId : 1
     */

    private int usedTime;
    /**
     * All top-level numeric fields are primitives, so a value that was never set reads as 0,
     * indistinguishable from a real 0.
     */
    private int reportId;
    /**
     * The only reference field at this level; null until set, so callers should check it before
     * reading the nested scores.
     */
    private UserColligationScoreBean userColligationScore;
    /**
     * Despite the Ids suffix, this and didQuestionIds hold a single int each, as in the sample
     * where selectedQuestionIds is 5 and didQuestionIds is 2.
     */
    private int selectedQuestionIds;
    /**
     * A double, so fractional scores such as the sample's 1.3 are kept.
     */
    private double examScore;
    private int didQuestionIds;
    private int answerCorrectNum;
    private int doTypeId;

    public int getUsedTime() {
        return usedTime;
    }

    public void setUsedTime(int usedTime) {
        this.usedTime = usedTime;
    }

    public int getReportId() {
        return reportId;
    }

    public void setReportId(int reportId) {
        this.reportId = reportId;
    }

    public UserColligationScoreBean getUserColligationScore() {
        return userColligationScore;
    }

    public void setUserColligationScore(UserColligationScoreBean userColligationScore) {
        this.userColligationScore = userColligationScore;
    }

    public int getSelectedQuestionIds() {
        return selectedQuestionIds;
    }

    public void setSelectedQuestionIds(int selectedQuestionIds) {
        this.selectedQuestionIds = selectedQuestionIds;
    }

    public double getExamScore() {
        return examScore;
    }

    public void setExamScore(double examScore) {
        this.examScore = examScore;
    }

    public int getDidQuestionIds() {
        return didQuestionIds;
    }

    public void setDidQuestionIds(int didQuestionIds) {
        this.didQuestionIds = didQuestionIds;
    }

    public int getAnswerCorrectNum() {
        return answerCorrectNum;
    }

    public void setAnswerCorrectNum(int answerCorrectNum) {
        this.answerCorrectNum = answerCorrectNum;
    }

    public int getDoTypeId() {
        return doTypeId;
    }

    public void setDoTypeId(int doTypeId) {
        this.doTypeId = doTypeId;
    }

    /**
     * Declared static, so it can be created on its own with new
     * ExamCommitChangeBean.UserColligationScoreBean() without an ExamCommitChangeBean instance.
     */
    public static class UserColligationScoreBean {
        /**
         * id :
         * userId : 189
         * courseId : 11
         * subcourseId : 6
         * subcourseName : 计算机编程基础
         * chapterColligationScore : 5
         * lastExamScore : 1.3
         * finalColligationScore : 5
         * editTime :
         */

        private Object id;
        private int userId;
        private int courseId;
        private int subcourseId;
        private String subcourseName;
        /**
         * The two colligation scores are int while lastExamScore is double: with the sample values
         * 5 and 1.3, only lastExamScore can carry the fraction, and storing a fractional
         * colligation score would need a cast that drops it.
         */
        private int chapterColligationScore;
        private double lastExamScore;
        private int finalColligationScore;
        private Object editTime;

        /**
         * id and editTime are typed Object so any value is accepted as is, including the empty
         * strings shown in the sample; callers must check the runtime type before casting.
         */
        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public int getSubcourseId() {
            return subcourseId;
        }

        public void setSubcourseId(int subcourseId) {
            this.subcourseId = subcourseId;
        }

        public String getSubcourseName() {
            return subcourseName;
        }

        public void setSubcourseName(String subcourseName) {
            this.subcourseName = subcourseName;
        }

        public int getChapterColligationScore() {
            return chapterColligationScore;
        }

        public void setChapterColligationScore(int chapterColligationScore) {
            this.chapterColligationScore = chapterColligationScore;
        }

        public double getLastExamScore() {
            return lastExamScore;
        }

        public void setLastExamScore(double lastExamScore) {
            this.lastExamScore = lastExamScore;
        }

        public int getFinalColligationScore() {
            return finalColligationScore;
        }

        public void setFinalColligationScore(int finalColligationScore) {
            this.finalColligationScore = finalColligationScore;
        }

        public Object getEditTime() {
            return editTime;
        }

        public void setEditTime(Object editTime) {
            this.editTime = editTime;
        }
    }
}
