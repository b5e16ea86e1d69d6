/*
 * Holds one row of the province list: a name, its pinyin text, a numeric id and a type number,
 * with getters, setters and a readable toString.
 */
package com.solladex.lorvivo.ui.activity.home.city;

import java.io.Serializable;

/**
 * One row of the province list: its name, the initial (pinyin) it is grouped under, the province
 * id and the row type (1 letter tag, 2 province, 3 located province, 4 hot provinces).
 */
public class City implements Serializable {

    private String name;
    private String pinyin;
    private int id;
    private int type;

    /**
     * Leaves name and pinyin null and id and type 0.
     */
    public City() {
    }

    public City(String name, String pinyin, int id, int type) {
        this.name = name;
        this.pinyin = pinyin;
        this.id = id;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // For example, new City("A", "b", 3, 2) prints City{name='A', pinyin='b', id=3, type=2};
        // null strings print as null inside the quotes.
        return "City{name='" + name + "', pinyin='" + pinyin + "', id=" + id + ", type=" + type + "}";
    }
}
