/*
 * A RelativeLayout that draws a line chart itself: an optional horizontal grid, the first set's
 * labels along the bottom, value labels at the left, and then each LineSet as a path with optional
 * fill and dots. The y scale comes from upper(), which widens maxValue to fit the data. xOf and
 * yOf map indices and values to pixels, and getEntriesArea uses the same mapping so tooltips line
 * up with the drawn points. Lines are drawn only after show(), whose animator drives progress and
 * alpha up to full so the lines rise from the bottom and fade in.
 */
package com.solladex.lorvivo.widget.chart.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.solladex.lorvivo.widget.chart.animation.Animation;
import com.solladex.lorvivo.widget.chart.model.ChartSet;
import com.solladex.lorvivo.widget.chart.model.LineSet;
import com.solladex.lorvivo.widget.chart.renderer.AxisRenderer;
import com.solladex.lorvivo.widget.chart.tooltip.Tooltip;
import com.solladex.lorvivo.widget.chart.util.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线图：底部为各点的标签，纵轴范围 [min, max]（数据更大时扩到数据的最大值），可画横向网格线；
 * show 之后按 Animation 从底部升起，之后可在点上显示 Tooltip
 */
public class LineChartView extends RelativeLayout {
    /**
     * Sets are kept in insertion order; index 0 supplies the bottom labels and their count.
     */
    private final List<ChartSet> data = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint gridPaint;
    private int gridRows;
    private int gridColumns;
    private int labelsColor = 0xFF999999;
    /**
     * 0 means no special color; any nonzero value colors only the last bottom label.
     */
    private int lastLabelsColor = 0;
    private float minValue = 0;
    private float maxValue = 100;
    /**
     * Used both as the gap between value labels and to round up the widened top of the scale;
     * setStep keeps it at least 1.
     */
    private int step = 1;
    private AxisRenderer.LabelPosition yLabels = AxisRenderer.LabelPosition.OUTSIDE;
    private Tooltip tooltip;
    /**
     * Fraction from show() that scales each point's height above the bottom; 1 means the final
     * positions.
     */
    private float progress = 1f;
    /**
     * Opacity factor from 0 to 255, applied on top of each set's own color alpha while show()
     * runs.
     */
    private int alpha = 255;
    /**
     * Until show() is called, onDraw stops after the grid and the labels.
     */
    private boolean shown = false;

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw by default; this makes the chart's own drawing run.
        setWillNotDraw(false);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setStyle(Paint.Style.FILL);
        labelPaint.setTextSize(Tools.fromDpToPx(11));
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void addData(ChartSet set) {
        data.add(set);
        invalidate();
    }

    /**
     * 更新已加入的各组数据的数值
     */
    public void addNewData(ArrayList<ChartSet> sets) {
        // Pairs sets by position and ignores extras on either side; no sets are added or removed.
        for (int i = 0; i < Math.min(sets.size(), data.size()); i++) {
            data.get(i).updateValues(sets.get(i));
        }
        invalidate();
    }

    public void reset() {
        data.clear();
        tooltip = null;
        shown = false;
        lastLabelsColor = 0;
        invalidate();
    }

    public void setStep(int step) {
        this.step = Math.max(1, step);
    }

    public LineChartView setAxisBorderValues(int min, int max) {
        minValue = min;
        maxValue = max;
        return this;
    }

    public LineChartView setYLabels(AxisRenderer.LabelPosition position) {
        yLabels = position;
        return this;
    }

    public LineChartView setTooltips(Tooltip tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    public void setLabelsColor(int color) {
        labelsColor = color;
        invalidate();
    }

    public void setLastLabelsColor(int color) {
        lastLabelsColor = color;
        invalidate();
    }

    public void setGrid(int rows, int columns, Paint paint) {
        gridRows = rows;
        gridColumns = columns;
        gridPaint = paint;
        invalidate();
    }

    public void show(final Animation animation) {
        shown = true;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(animation.getDuration());
        animator.setInterpolator(animation.getInterpolator());
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            // Alpha moves linearly from the animation's start alpha to 255, e.g. start 0 at
            // fraction 0.5 gives 127.
            alpha = (int) (animation.getStartAlpha() + (255 - animation.getStartAlpha()) * Math.min(1f, a.getAnimatedFraction()));
            invalidate();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator a) {
                // Sets the final values explicitly so drawing ends at full height and opacity,
                // then posts the end action to the view's message queue.
                progress = 1f;
                alpha = 255;
                invalidate();
                if (animation.getEndAction() != null) {
                    post(animation.getEndAction());
                }
            }
        });
        animator.start();
    }

    public void showTooltip(Tooltip tip, boolean animate) {
        // Adds the tooltip only when it has no parent yet; otherwise it is just made visible.
        if (tip.getParent() == null) {
            addView(tip);
        }
        tip.setVisibility(VISIBLE);
        if (animate) {
            tip.animateEnter();
        }
    }

    public void dismissAllTooltips() {
        // Walks backwards so that removing a child does not shift the indices still to be visited.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) instanceof Tooltip) {
                removeViewAt(i);
            }
        }
    }

    /**
     * 第 setIndex 组数据各点所在的区域（点的中心外扩 12dp）
     */
    public ArrayList<Rect> getEntriesArea(int setIndex) {
        ArrayList<Rect> areas = new ArrayList<>();
        // Throws if setIndex is out of range. Points use progress 1, so the areas are the final
        // positions even while show() is still animating.
        ChartSet set = data.get(setIndex);
        // Each Rect is a 24 dp square around the point's center.
        int r = (int) Tools.fromDpToPx(12);
        for (int i = 0; i < set.size(); i++) {
            int x = (int) xOf(i, set.size());
            int y = (int) yOf(set.getValue(i), 1f);
            areas.add(new Rect(x - r, y - r, x + r, y + r));
        }
        return areas;
    }

    private float top() {
        return Tools.fromDpToPx(30);
    }

    private float bottom() {
        return getHeight() - Tools.fromDpToPx(24);
    }

    /**
     * Top of the value scale. If any value exceeds maxValue, the top is raised to the next
     * multiple of step: max 100, step 30 and a data peak of 107 give ceil(107/30)*30 = 120. A
     * result not above minValue becomes minValue + 1, so yOf never divides by zero.
     */
    private float upper() {
        float max = maxValue;
        for (ChartSet set : data) {
            for (int i = 0; i < set.size(); i++) {
                max = Math.max(max, set.getValue(i));
            }
        }
        if (max > maxValue) {
            max = (float) Math.ceil(max / step) * step;
        }
        return max <= minValue ? minValue + 1 : max;
    }

    /**
     * Spreads count points evenly between 20 dp insets inside the padding, and a single point sits
     * in the middle. Example: left 40, right 640 and 4 points give x values of 40, 240, 440 and
     * 640.
     */
    private float xOf(int index, int count) {
        float left = getPaddingLeft() + Tools.fromDpToPx(20);
        float right = getWidth() - getPaddingRight() - Tools.fromDpToPx(20);
        return count <= 1 ? (left + right) / 2 : left + (right - left) * index / (count - 1);
    }

    /**
     * Maps minValue to bottom() and upper() to top(), scaled by progress, so at progress 0 every
     * point sits on the bottom. Example: min 0, upper 100, top 60, bottom 460 and value 25 give y
     * 360.
     */
    private float yOf(float value, float progress) {
        float ratio = (value - minValue) / (upper() - minValue);
        return bottom() - (bottom() - top()) * ratio * progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Grid lines are drawn even with no data: gridRows + 1 lines, including both the top and
        // bottom edges.
        if (gridPaint != null && gridRows > 0) {
            for (int i = 0; i <= gridRows; i++) {
                float y = top() + (bottom() - top()) * i / gridRows;
                canvas.drawLine(getPaddingLeft(), y, getWidth() - getPaddingRight(), y, gridPaint);
            }
        }
        if (data.isEmpty()) {
            return;
        }
        ChartSet first = data.get(0);
        float labelY = getHeight() - Tools.fromDpToPx(8);
        for (int i = 0; i < first.size(); i++) {
            // Only the last label uses lastLabelsColor, and only when that color is nonzero.
            boolean last = i == first.size() - 1 && lastLabelsColor != 0;
            labelPaint.setColor(last ? lastLabelsColor : labelsColor);
            canvas.drawText(first.getLabel(i), xOf(i, first.size()), labelY, labelPaint);
        }
        if (yLabels != AxisRenderer.LabelPosition.NONE) {
            labelPaint.setColor(labelsColor);
            // The bottom labels share this paint, so alignment is switched to LEFT here and
            // restored to CENTER afterwards.
            labelPaint.setTextAlign(Paint.Align.LEFT);
            // Labels run from minValue in step increments up to upper(), each at its scale height,
            // and the values print truncated to int.
            for (float v = minValue; v <= upper(); v += step) {
                canvas.drawText(String.valueOf((int) v), getPaddingLeft(), yOf(v, 1f), labelPaint);
            }
            labelPaint.setTextAlign(Paint.Align.CENTER);
        }
        if (!shown) {
            return;
        }
        for (ChartSet set : data) {
            if (set instanceof LineSet) {
                drawLine(canvas, (LineSet) set);
            }
        }
    }

    private void drawLine(Canvas canvas, LineSet set) {
        int begin = set.getBegin();
        // Clamps end again because the values may have changed size after endAt; an empty or
        // inverted range draws nothing.
        int end = Math.min(set.getEnd(), set.size());
        if (end - begin <= 0) {
            return;
        }
        Path path = new Path();
        float prevX = 0, prevY = 0;
        for (int i = begin; i < end; i++) {
            float x = xOf(i, set.size());
            float y = yOf(set.getValue(i), progress);
            if (i == begin) {
                path.moveTo(x, y);
            } else if (set.isSmooth()) {
                // Smooth mode joins points with a cubic whose two control points share the
                // midpoint x, one at the previous y and one at the new y, which gives a flat
                // tangent at each point.
                float cx = (prevX + x) / 2;
                path.cubicTo(cx, prevY, cx, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        if (set.getFillColor() != 0) {
            // The fill copies the line path and closes it down to bottom() under the last and
            // first drawn points.
            Path fill = new Path(path);
            fill.lineTo(xOf(end - 1, set.size()), bottom());
            fill.lineTo(xOf(begin, set.size()), bottom());
            fill.close();
            fillPaint.setColor(set.getFillColor());
            // Scales the set's own alpha by the animation alpha: alpha 0x80 at animation alpha 127
            // gives 63.
            fillPaint.setAlpha(Color.alpha(set.getFillColor()) * alpha / 255);
            canvas.drawPath(fill, fillPaint);
        }
        linePaint.setColor(set.getColor());
        linePaint.setAlpha(Color.alpha(set.getColor()) * alpha / 255);
        linePaint.setStrokeWidth(set.getThickness());
        canvas.drawPath(path, linePaint);
        float radius = Tools.fromDpToPx(3);
        for (int i = begin; i < end; i++) {
            float x = xOf(i, set.size());
            float y = yOf(set.getValue(i), progress);
            // Each dot is a 3 dp filled circle. The style is reset on every pass because the
            // outline step leaves the paint in STROKE.
            dotPaint.setStyle(Paint.Style.FILL);
            dotPaint.setColor(set.getDotsColor());
            canvas.drawCircle(x, y, radius, dotPaint);
            if (set.getDotsStrokeThickness() > 0) {
                dotPaint.setStyle(Paint.Style.STROKE);
                dotPaint.setStrokeWidth(set.getDotsStrokeThickness());
                dotPaint.setColor(set.getDotsStrokeColor());
                canvas.drawCircle(x, y, radius, dotPaint);
            }
        }
    }
}
