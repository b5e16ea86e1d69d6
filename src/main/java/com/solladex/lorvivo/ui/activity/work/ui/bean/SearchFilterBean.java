/*
 * Holds one filter group: its typeId and typeName, an isMore int, and the list of SearchFilterTag
 * choices in it. The list is kept and handed back by reference, so changing a tag's checked flag
 * through getTypeValue changes this group too.
 */
package com.solladex.lorvivo.ui.activity.work.ui.bean;

import java.io.Serializable;
import java.util.List;

public class SearchFilterBean implements Serializable {

    private String typeId;
    private String typeName;
    private int isMore;
    private List<SearchFilterTag> typeValue;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getIsMore() {
        return isMore;
    }

    public void setIsMore(int isMore) {
        this.isMore = isMore;
    }

    public List<SearchFilterTag> getTypeValue() {
        return typeValue;
    }

    public void setTypeValue(List<SearchFilterTag> typeValue) {
        this.typeValue = typeValue;
    }
}
