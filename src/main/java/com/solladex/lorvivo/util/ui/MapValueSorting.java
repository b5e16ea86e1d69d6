/*
 * Keys missing from the map are ranked as value 0. For example, with 5→2, 3→1 and 7→1 the order is
 * 3, 7, 5.
 */
package com.solladex.lorvivo.util.ui;

import java.util.Comparator;
import java.util.Map;

/**
 * 按题目 id 在 map 中的值（题型 id）给题目 id 排序，值相同时按 id
 */
public class MapValueSorting implements Comparator<Integer> {
    private final Map<Integer, Integer> base;

    public MapValueSorting(Map<Integer, Integer> base) {
        this.base = base;
    }

    @Override
    public int compare(Integer a, Integer b) {
        int c = Integer.compare(valueOf(a), valueOf(b));
        // Breaking ties by id means two distinct ids never compare as equal.
        return c != 0 ? c : Integer.compare(a, b);
    }

    private int valueOf(Integer key) {
        Integer value = base.get(key);
        return value == null ? 0 : value;
    }
}
