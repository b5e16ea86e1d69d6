/*
 * Describes one expert advice entry: text content tied to a course chapter and practice type,
 * selected by ranges of correct rate or score and of combined score. It is a plain Serializable
 * holder with no logic; all numeric fields are boxed Integer, so unset values read as null.
 */
package com.solladex.lorvivo.entity.question;

import java.io.Serializable;

/**
 * 专家指导
 */
public class ExpertsSuggest implements Serializable {

    /**
     * Kept fixed so previously serialized entries still deserialize; changing it breaks that.
     */
    private static final long serialVersionUID = 8675585344884480064L;
    /**
     * id : 0 （int）
     * courseChapterId : 0 （int）
     * content : string （string）
     * doTypeId : 0 （int）
     * <p/>
     * courseChapterName : string （string）
     * correctRateOrScoreBegin : 0 （int）
     * correctRateOrScoreEnd : 0 （int）
     * colligationScoreBegin : 0 （int）
     * colligationScoreEnd : 0 （int）
     */

    /**
     * id
     */
    private Integer id;
    /**
     * 章节编号
     */
    private Integer courseChapterId;
    /**
     * 文本内容
     */
    private String content;
    /**
     * 测试类型
     * 1 章节练习
     * 2课程模拟考试
     * 3真题模拟考试
     * 4综合模拟考试
     */
    private Integer doTypeId;
    /**
     * 章节名称
     */
    private String courseChapterName;
    /**
     * 正确率或者积分 开始
     */
    private Integer correctRateOrScoreBegin;
    /**
     * 正确率或者积分 结束
     */
    private Integer correctRateOrScoreEnd;
    /**
     * 综合积分 开始
     */
    private Integer colligationScoreBegin;
    /**
     * 综合积分 结束
     */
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

    /**
     * Any Integer is stored; the four test types listed on the field are not enforced here.
     */
    public void setDoTypeId(Integer doTypeId) {
        this.doTypeId = doTypeId;
    }

    public String getCourseChapterName() {
        return courseChapterName;
    }


    /**
     * Each Begin/End pair is stored exactly as given: nothing here checks that Begin is not above
     * End or decides whether the bounds are inclusive, so whoever matches a rate or score against
     * them sets those rules.
     */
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

    /**
     * courseChapterName and courseChapterId are set independently; nothing keeps the name in step
     * with the id.
     */
    public void setCourseChapterName(String courseChapterName) {
        this.courseChapterName = courseChapterName;
    }

}
