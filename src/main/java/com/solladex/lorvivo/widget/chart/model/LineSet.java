/*
 * Holds the labels and values of one polyline, inherited from ChartSet, plus its drawing style and
 * the half-open index range [begin, end) of points to draw. Setters return this so calls can be
 * chained, and LineChartView reads the getters when it draws the line, the fill under it and the
 * dots.
 */
package com.solladex.lorvivo.widget.chart.model;

import java.util.List;

/**
 * 折线数据及其样式；beginAt/endAt 限定画出的点的范围 [begin, end)
 */
public class LineSet extends ChartSet {
    /**
     * Colors are ARGB ints; the default 0xFF000000 is opaque black.
     */
    private int color = 0xFF000000;
    /**
     * A fill color of 0 means no area is filled under the line, because the chart tests for
     * exactly 0.
     */
    private int fillColor = 0;
    private int dotsColor = 0xFF000000;
    private int dotsStrokeColor = 0xFF000000;
    /**
     * At 0 the dots get no outline ring; only a positive thickness draws one.
     */
    private float dotsStrokeThickness = 0;
    private boolean smooth = false;
    private float thickness = 2;
    private int begin = 0;
    /**
     * Exclusive end index, set to the value count in the constructor so the whole set is drawn by
     * default.
     */
    private int end;

    public LineSet(List<String> labels, List<Float> values) {
        super(labels, values);
        end = values.size();
    }

    public LineSet setColor(int color) {
        this.color = color;
        return this;
    }

    public LineSet setFill(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public LineSet setDotsColor(int dotsColor) {
        this.dotsColor = dotsColor;
        return this;
    }

    public LineSet setDotsStrokeColor(int dotsStrokeColor) {
        this.dotsStrokeColor = dotsStrokeColor;
        return this;
    }

    public LineSet setDotsStrokeThickness(float thickness) {
        this.dotsStrokeThickness = thickness;
        return this;
    }

    public LineSet setSmooth(boolean smooth) {
        this.smooth = smooth;
        return this;
    }

    public LineSet setThickness(float thickness) {
        this.thickness = thickness;
        return this;
    }

    public LineSet beginAt(int index) {
        // Negative indices clamp to 0.
        this.begin = Math.max(0, index);
        return this;
    }

    public LineSet endAt(int index) {
        // Clamped to size(), so endAt(100) on 7 values gives an end of 7.
        this.end = Math.min(size(), index);
        return this;
    }

    public int getColor() {
        return color;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getDotsColor() {
        return dotsColor;
    }

    public int getDotsStrokeColor() {
        return dotsStrokeColor;
    }

    public float getDotsStrokeThickness() {
        return dotsStrokeThickness;
    }

    public boolean isSmooth() {
        return smooth;
    }

    public float getThickness() {
        return thickness;
    }

    public int getBegin() {
        return begin;
    }

    public int getEnd() {
        return end;
    }
}
