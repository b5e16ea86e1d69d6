/*
 * Describes one course item: its own id plus itemId and courseId, a credit and count, a name, item
 * content text and a cover address. It is the element type of CourseItemListData.records.
 */
package com.solladex.lorvivo.entity.home.xb;

import java.io.Serializable;

public class RecordsBean implements Serializable {

    private int id;
    /**
     * itemId and courseId sit beside id with no checks, so the three ids can differ or repeat
     * freely.
     */
    private int itemId;
    private int courseId;
    private int credit;
    /**
     * A primitive int, so count reads 0 when never set rather than null.
     */
    private int count;
    private String name;
    private String itemContent;
    private String coverUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getItemContent() {
        return itemContent;
    }

    public void setItemContent(String itemContent) {
        this.itemContent = itemContent;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}
