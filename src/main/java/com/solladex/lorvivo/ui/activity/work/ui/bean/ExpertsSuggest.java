/*
 * Holds one suggestion tied to a course chapter and a type id, with text content and two numeric
 * bands, each given by a begin and an end value. All fields are boxed Integers or Strings and none
 * are defaulted, so any getter may return null. Unboxing such a value into an int throws
 * NullPointerException.
 */
package com.solladex.lorvivo.ui.activity.work.ui.bean;

import java.io.Serializable;

public class ExpertsSuggest implements Serializable {
    /**
     * The fixed serialVersionUID keeps instances serialized earlier readable after fields are
     * added. Changing this number makes those streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 8675585344884480064L;
    private Integer id;
    private Integer courseChapterId;
    private Integer doTypeId;
    private String courseChapterName;
    private String content;
    /**
     * The begin and end values form one band, but the code does not check that begin is not above
     * end.
     */
    private Integer correctRateOrScoreBegin;
    private Integer correctRateOrScoreEnd;
    /**
     * A second, separate band, with the same null and ordering rules as the first.
     */
    private Integer colligationScoreBegin;
    private Integer colligationScoreEnd;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getCourseChapterId() {
        return courseChapterId;
    }

    public void setCourseChapterId(Integer courseChapterId) {
        this.courseChapterId = courseChapterId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getDoTypeId() {
        return doTypeId;
    }

    public void setDoTypeId(Integer doTypeId) {
        this.doTypeId = doTypeId;
    }

    public String getCourseChapterName() {
        return courseChapterName;
    }

    public Integer getCorrectRateOrScoreBegin() {
        return correctRateOrScoreBegin;
    }

    public void setCorrectRateOrScoreBegin(Integer correctRateOrScoreBegin) {
        this.correctRateOrScoreBegin = correctRateOrScoreBegin;
    }

    public Integer getCorrectRateOrScoreEnd() {
        return correctRateOrScoreEnd;
    }

    public void setCorrectRateOrScoreEnd(Integer correctRateOrScoreEnd) {
        this.correctRateOrScoreEnd = correctRateOrScoreEnd;
    }

    public Integer getColligationScoreBegin() {
        return colligationScoreBegin;
    }

    public void setColligationScoreBegin(Integer colligationScoreBegin) {
        this.colligationScoreBegin = colligationScoreBegin;
    }

    public Integer getColligationScoreEnd() {
        return colligationScoreEnd;
    }

    public void setColligationScoreEnd(Integer colligationScoreEnd) {
        this.colligationScoreEnd = colligationScoreEnd;
    }

    public void setCourseChapterName(String courseChapterName) {
        this.courseChapterName = courseChapterName;
    }

}
