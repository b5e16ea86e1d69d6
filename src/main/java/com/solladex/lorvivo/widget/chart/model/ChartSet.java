/*
 * Stores parallel lists of labels and values, copied in the constructor so later changes to the
 * caller's lists have no effect. The constructor is package-private, so subclasses must live in
 * this package.
 */
package com.solladex.lorvivo.widget.chart.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 一组数据：每个点一个标签、一个数值
 */
public abstract class ChartSet {
    final List<String> labels = new ArrayList<>();
    final List<Float> values = new ArrayList<>();

    ChartSet(List<String> labels, List<Float> values) {
        this.labels.addAll(labels);
        this.values.addAll(values);
    }

    public int size() {
        return values.size();
    }

    public String getLabel(int index) {
        return labels.get(index);
    }

    public float getValue(int index) {
        return values.get(index);
    }

    /**
     * 用另一组数据的数值替换本组的数值（点数相同）
     */
    public void updateValues(ChartSet other) {
        // Only the first min(size) values are replaced, and labels stay: updating 5 points from a
        // 3-point set changes points 0–2.
        for (int i = 0; i < Math.min(size(), other.size()); i++) {
            values.set(i, other.getValue(i));
        }
    }
}
