/*
 * Pairs an int id with a keyWord string; the keyword is stored exactly as set, with no trimming or
 * case change.
 */
package com.solladex.lorvivo.entity.search;

import java.io.Serializable;

public class SearchHotWordsInfo implements Serializable {

    private int id;
    private String keyWord;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
