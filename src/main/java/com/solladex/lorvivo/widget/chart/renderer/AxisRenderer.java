/*
 * Only defines where axis labels can go; NONE turns off the chart's value labels.
 */
package com.solladex.lorvivo.widget.chart.renderer;

/**
 * 坐标轴标签的位置
 */
public class AxisRenderer {

    public enum LabelPosition {
        NONE, OUTSIDE, INSIDE
    }
}
