/*
 * Models a learning-record response: a message, a field named S and a VBean payload with totals,
 * time figures and two per-date lists. Values are stored as set. The computed getters are
 * getWholeTimeStr, which divides wholeTime by 3600 and formats the result, and the two nested
 * getDate methods, which swap dashes for dots.
 */
package com.solladex.lorvivo.entity.personal;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.List;

public class LearnRecordRsBean {

    private String msg;
    private String S;
    private VBean V;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getS() {
        return S;
    }

    public void setS(String S) {
        this.S = S;
    }

    public VBean getV() {
        return V;
    }

    public void setV(VBean V) {
        this.V = V;
    }

    /**
     * Int fields default to 0 and the lists to null when never set, so callers must null-check
     * getTimeList and getCorrectRateList before iterating.
     */
    public static class VBean {

        private int continousDay;
        private int correctRate;
        private int answerCorrectNum;
        private int answerWrongNum;
        private int id;
        private int userId;
        private int wholeTime;
        private String wholeTimeStr;
        private String recordTime;
        private String allTimes;
        /**
         * Stored on its own; nothing here checks it against answerCorrectNum plus answerWrongNum.
         */
        private int totalAnswerNum;
        private List<TimeListBean> timeList;
        private List<CorrectRateListBean> correctRateList;


        public String getAllTimes() {
            return allTimes;
        }

        public void setAllTimes(String allTimes) {
            this.allTimes = allTimes;
        }

        public int getWholeTime() {
            return wholeTime;
        }

        public void setWholeTime(int wholeTime) {
            this.wholeTime = wholeTime;
        }

        /**
         * Formats wholeTime / 3600 with the default-locale NumberFormat, using at most two
         * fraction digits, truncation by RoundingMode.DOWN and the locale's separators. For
         * example, 5000 gives 1.3888..., shown as 1.38 and not 1.39; 36 gives 0.01; 35 gives
         * 0.0097..., shown as 0. Truncation is toward zero, so -5000 shows as -1.38.
         */
        public String getWholeTimeStr() {
            // Zero returns "0" directly without building a formatter.
            if (wholeTime != 0) {
                // A new formatter on each call means no NumberFormat instance is shared between
                // threads.
                NumberFormat nf = NumberFormat.getInstance();
                nf.setMaximumFractionDigits(2);
                nf.setRoundingMode(RoundingMode.DOWN);
                return nf.format(((double) wholeTime / 3600));
            } else {
                return "0";
            }

        }

        public int getTotalAnswerNum() {
            return totalAnswerNum;
        }

        public void setTotalAnswerNum(int totalAnswerNum) {
            this.totalAnswerNum = totalAnswerNum;
        }

        public int getContinousDay() {
            return continousDay;
        }

        public void setContinousDay(int continousDay) {
            this.continousDay = continousDay;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getAnswerCorrectNum() {
            return answerCorrectNum;
        }

        public void setAnswerCorrectNum(int answerCorrectNum) {
            this.answerCorrectNum = answerCorrectNum;
        }

        public int getAnswerWrongNum() {
            return answerWrongNum;
        }

        public void setAnswerWrongNum(int answerWrongNum) {
            this.answerWrongNum = answerWrongNum;
        }

        public int getCorrectRate() {
            return correctRate;
        }

        public void setCorrectRate(int correctRate) {
            this.correctRate = correctRate;
        }

        public List<TimeListBean> getTimeList() {
            return timeList;
        }

        public void setTimeList(List<TimeListBean> timeList) {
            this.timeList = timeList;
        }

        public List<CorrectRateListBean> getCorrectRateList() {
            return correctRateList;
        }

        public void setCorrectRateList(List<CorrectRateListBean> correctRateList) {
            this.correctRateList = correctRateList;
        }

        public static class TimeListBean {

            private String date;
            private int watchTimes;

            public String getDate() {
                // Replaces every "-" with ".", so YYYY-MM-DD reads as YYYY.MM.DD; the stored value
                // stays unchanged. Throws NullPointerException if date was never set.
                return date.replace("-", ".");
            }

            public void setDate(String date) {
                this.date = date;
            }

            public int getWatchTimes() {
                return watchTimes;
            }

            public void setWatchTimes(int watchTimes) {
                this.watchTimes = watchTimes;
            }
        }

        /**
         * Per-date correctness entry. Next to the stored figures it keeps a select flag, which
         * starts false.
         */
        public static class CorrectRateListBean {

            private String date;
            /**
             * This per-date rate is separate from VBean.correctRate, and nothing here computes
             * either one from the answer counts.
             */
            private int correctRate;
            private int answerCorrectNum;
            private int selectedQuestionNum;
            private int usedTime;
            private boolean select;

            public int getUsedTime() {
                return usedTime;
            }

            public void setUsedTime(int usedTime) {
                this.usedTime = usedTime;
            }

            public String getDate() {
                // Does the same dash-to-dot rewrite as TimeListBean.getDate, and throws the same
                // NullPointerException when date is null.
                return date.replace("-", ".");
            }

            public void setDate(String date) {
                this.date = date;
            }

            public int getCorrectRate() {
                return correctRate;
            }

            public void setCorrectRate(int correctRate) {
                this.correctRate = correctRate;
            }

            public int getAnswerCorrectNum() {
                return answerCorrectNum;
            }

            public void setAnswerCorrectNum(int answerCorrectNum) {
                this.answerCorrectNum = answerCorrectNum;
            }

            public int getSelectedQuestionNum() {
                return selectedQuestionNum;
            }

            public void setSelectedQuestionNum(int selectedQuestionNum) {
                this.selectedQuestionNum = selectedQuestionNum;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
