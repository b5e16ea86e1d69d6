package com.solladex.lorvivo.util.ui;

import com.lorvivo.greendao.entity.QuestionLib;

import java.util.Comparator;
import java.util.Map;

/**
 * 按题目的排序值（orderIndex）给题目 id 排序，排序值相同时按 id
 */
public class MapValueSorting implements Comparator<Integer> {
    private final Map<Integer, QuestionLib> base;

    public MapValueSorting(Map<Integer, QuestionLib> base) {
        this.base = base;
    }

    @Override
    public int compare(Integer a, Integer b) {
        int c = Integer.compare(orderOf(a), orderOf(b));
        return c != 0 ? c : Integer.compare(a, b);
    }

    private int orderOf(Integer key) {
        QuestionLib lib = base.get(key);
        return lib == null || lib.getOrderIndex() == null ? 0 : lib.getOrderIndex();
    }
}
