// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not on Maven Central): a small working
// replacement with only what the app calls. Draws bar and line data on shared axes in the given draw
// order: left axis with grid and labels, x axis labels through its formatter, the legend, values
// above bars, cubic or straight lines with circles. A tap highlights the nearest bar value and draws
// the marker there; tapping it again clears it. Zoom and drag are not supported (the app turns them
// off). Nested a_2 is DrawOrder, under the shrunk name the app's code uses.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import y6.k_2;

/**
 * Measures label and legend space to fix the content rectangle, then maps values to pixels through
 * the ranges computeRanges sets. It draws the grid and axes, then the data in draw order, then the
 * legend, then the marker. A tap goes through highlightAt into m, so the marker follows the stored
 * highlight on the next draw. Unlike the library's CombinedChart, the right axis only reserves
 * space and the y range comes from all data regardless of axis dependency.
 */
public class CombinedChart extends Chart<k_2> {
    public enum a_2 { BAR, LINE }

    private a_2[] drawOrder = { a_2.BAR, a_2.LINE };
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final x6.i_2 xAxis = new x6.i_2();
    /**
     * Only stored: nothing here reads pinchZoom, scaleEnabled or doubleTapToZoom, whereas the
     * library's chart uses them to drive its zoom gestures.
     */
    private boolean pinchZoom = false;
    private boolean scaleEnabled = true;
    private boolean doubleTapToZoom = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private float xMin, xMax, yMin, yMax;
    private float downX, downY;

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawOrder(a_2[] order) {
        if (order != null && order.length > 0) drawOrder = order;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public x6.i_2 getXAxis() {
        return xAxis;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    // ---- value <-> pixel ----

    private float px(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float py(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    private void computeRanges() {
        xMin = data.getXMin() - xAxis.getSpaceMin();
        xMax = data.getXMax() + xAxis.getSpaceMax();
        if (xMax - xMin == 0f) {
            xMin -= 1f;
            xMax += 1f;
        }
        float dataMin = data.getYMin();
        float dataMax = data.getYMax();
        float range = Math.abs(dataMax - dataMin);
        if (range == 0f) {
            dataMax += 1f;
            dataMin -= 1f;
            range = 2f;
        }
        // Only a custom minimum is read; a custom axis maximum, which the library applies, is
        // ignored. For data from 0 to 50 the range is 50, so the axis runs from -5 to 55 unless a
        // minimum is set.
        yMin = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : dataMin - range / 100f * 10f;
        yMax = dataMax + range / 100f * 10f;
        if (yMax <= yMin) yMax = yMin + 1f;
    }

    /** The axis label values, spaced at a rounded interval as the library does. */
    private static List<Float> axisValues(float min, float max, int labelCount) {
        List<Float> values = new ArrayList<>();
        double range = Math.abs(max - min);
        if (labelCount <= 0 || range <= 0 || Double.isInfinite(range)) return values;
        // Unlike the library, no granularity floor and no forced label count shape the interval.
        double interval = roundToNextSignificant(range / labelCount);
        if (interval == 0) return values;
        double magnitude = roundToNextSignificant(Math.pow(10, (int) Math.log10(interval)));
        int sigDigit = (int) (interval / magnitude);
        if (sigDigit > 5) interval = Math.floor(10 * magnitude);
        double first = Math.ceil(min / interval) * interval;
        double last = Math.nextUp(Math.floor(max / interval) * interval);
        if (interval != 0) {
            for (double f = first; f <= last; f += interval) {
                values.add((float) (f == 0.0 ? 0.0 : f));
            }
        }
        return values;
    }

    private ValueFormatter axisFormatter(AxisBase axis, List<Float> values) {
        if (axis.getValueFormatter() != null) return axis.getValueFormatter();
        // as in the library: decimals only for an interval below 1
        float interval = values.size() > 1 ? Math.abs(values.get(1) - values.get(0)) : 1f;
        int digits = interval < 1f ? (int) Math.ceil(-Math.log10(interval)) : 0;
        StringBuilder pattern = new StringBuilder("###,###,###,##0");
        if (digits > 0) {
            pattern.append('.');
            for (int i = 0; i < digits; i++) pattern.append('0');
        }
        final DecimalFormat format = new DecimalFormat(pattern.toString());
        return new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return format.format(value);
            }
        };
    }

    // ---- drawing ----

    @Override
    protected void drawChart(Canvas canvas) {
        computeRanges();
        List<Float> yValues = axisValues(yMin, yMax, axisLeft.getLabelCount());
        List<Float> xValues = axisValues(xMin, xMax, xAxis.getLabelCount());
        ValueFormatter yFormatter = axisFormatter(axisLeft, yValues);
        ValueFormatter xFormatter = axisFormatter(xAxis, xValues);

        // offsets
        float minOffset = dp(15f);
        float left = 0f;
        if (axisLeft.isEnabled()) {
            applyTextStyle(axisLeft);
            for (Float v : yValues) left = Math.max(left, textPaint.measureText(yFormatter.getFormattedValue(v)));
            left += dp(axisLeft.getXOffset()) * 2f;
        }
        float right = 0f;
        // Measured with the left axis's values and formatter. Unlike the library, no right-axis
        // labels, grid or line are ever drawn.
        if (axisRight.isEnabled()) {
            applyTextStyle(axisRight);
            for (Float v : yValues) right = Math.max(right, textPaint.measureText(yFormatter.getFormattedValue(v)));
            right += dp(axisRight.getXOffset()) * 2f;
        }
        float top = dp(extraTopOffset);
        float bottom = 0f;
        if (xAxis.isEnabled()) {
            applyTextStyle(xAxis);
            float labelHeight = textPaint.getFontSpacing() + dp(xAxis.getYOffset());
            if (xAxis.getPosition() == x6.i_2.a_2.BOTTOM) bottom += labelHeight; else top += labelHeight;
        }
        float legendHeight = 0f;
        if (legend.isEnabled()) {
            applyTextStyle(legend);
            legendHeight = Math.max(dp(legend.getFormSize()), textPaint.getFontSpacing()) + dp(legend.getYOffset());
            if (!legend.isDrawInsideEnabled()) {
                if (legend.getVerticalAlignment() == x6.e_2.f_2.TOP) top += legendHeight;
                else if (legend.getVerticalAlignment() == x6.e_2.f_2.BOTTOM) bottom += legendHeight;
            }
        }
        content.set(getPaddingLeft() + Math.max(minOffset, left),
                getPaddingTop() + Math.max(minOffset, top),
                getWidth() - getPaddingRight() - Math.max(minOffset, right),
                getHeight() - getPaddingBottom() - Math.max(minOffset, bottom));
        if (content.width() <= 0 || content.height() <= 0) return;

        drawGridAndAxes(canvas, yValues, xValues, yFormatter, xFormatter);

        k_2 combined = data;
        for (a_2 order : drawOrder) {
            if (order == a_2.BAR && combined.getBarData() != null) drawBars(canvas, combined.getBarData());
            if (order == a_2.LINE && combined.getLineData() != null) drawLines(canvas, combined.getLineData());
        }
        if (legend.isEnabled()) drawLegend(canvas, legendHeight);
        drawMarker(canvas);
    }

    private void drawGridAndAxes(Canvas canvas, List<Float> yValues, List<Float> xValues,
                                 ValueFormatter yFormatter, ValueFormatter xFormatter) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1f));
        if (axisLeft.isEnabled()) {
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(axisLeft.getGridColor());
                for (Float v : yValues) {
                    float y = py(v);
                    if (y >= content.top - 1 && y <= content.bottom + 1) canvas.drawLine(content.left, y, content.right, y, paint);
                }
            }
            if (axisLeft.isDrawAxisLineEnabled()) {
                paint.setColor(axisLeft.getAxisLineColor());
                canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
            }
            applyTextStyle(axisLeft);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            for (Float v : yValues) {
                float y = py(v);
                if (y < content.top - 1 || y > content.bottom + 1) continue;
                canvas.drawText(yFormatter.getFormattedValue(v), content.left - dp(axisLeft.getXOffset()),
                        y + textPaint.getTextSize() / 2.5f, textPaint);
            }
            textPaint.setTextAlign(Paint.Align.LEFT);
        }
        if (xAxis.isEnabled()) {
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(xAxis.getGridColor());
                for (Float v : xValues) {
                    float x = px(v);
                    if (x >= content.left - 1 && x <= content.right + 1) canvas.drawLine(x, content.top, x, content.bottom, paint);
                }
            }
            boolean bottom = xAxis.getPosition() == x6.i_2.a_2.BOTTOM;
            if (xAxis.isDrawAxisLineEnabled()) {
                paint.setColor(xAxis.getAxisLineColor());
                float y = bottom ? content.bottom : content.top;
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            applyTextStyle(xAxis);
            textPaint.setTextAlign(Paint.Align.CENTER);
            float y = bottom ? content.bottom + dp(xAxis.getYOffset()) + textPaint.getTextSize()
                    : content.top - dp(xAxis.getYOffset());
            for (Float v : xValues) {
                float x = px(v);
                if (x < content.left - 1 || x > content.right + 1) continue;
                canvas.drawText(xFormatter.getFormattedValue(v), x, y, textPaint);
            }
            textPaint.setTextAlign(Paint.Align.LEFT);
        }
    }

    private ValueFormatter valueFormatter(DataSet<?> set) {
        return set.getValueFormatter() != null ? set.getValueFormatter() : defaultFormatter();
    }

    private void drawBars(Canvas canvas, y6.a_2 barData) {
        float half = barData.z() / 2f;
        paint.setStyle(Paint.Style.FILL);
        float base = Math.max(yMin, Math.min(0f, yMax));
        List<? extends DataSet<?>> sets = barData.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            DataSet<?> set = sets.get(s);
            List<? extends Entry> entries = set.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                float l = px(e.getX() - half), r = px(e.getX() + half);
                float t = py(Math.max(e.getY(), base)), b = py(Math.min(e.getY(), base));
                paint.setColor(set.getColor(i));
                canvas.drawRect(Math.max(l, content.left), Math.max(t, content.top),
                        Math.min(r, content.right), Math.min(b, content.bottom), paint);
                // The shade is always black at alpha 120, whatever highlight color or alpha the
                // data set holds, which the library would use.
                if (highlighted != null && highlighted.getX() == e.getX() && highlighted.getY() == e.getY()) {
                    paint.setColor(Color.BLACK);
                    paint.setAlpha(120);
                    canvas.drawRect(Math.max(l, content.left), Math.max(t, content.top),
                            Math.min(r, content.right), Math.min(b, content.bottom), paint);
                    paint.setAlpha(255);
                }
            }
            if (set.isDrawValuesEnabled()) {
                ValueFormatter formatter = valueFormatter(set);
                textPaint.setColor(set.getValueTextColor());
                textPaint.setTextSize(dp(set.getValueTextSize()));
                textPaint.setTypeface(set.getValueTypeface());
                textPaint.setTextAlign(Paint.Align.CENTER);
                for (Entry e : entries) {
                    float x = px(e.getX());
                    if (x < content.left || x > content.right) continue;
                    float y = e.getY() >= 0 ? py(e.getY()) - dp(4.5f) : py(e.getY()) + dp(4.5f) + textPaint.getTextSize();
                    canvas.drawText(formatter.getFormattedValue(e.getY()), x, y, textPaint);
                }
                textPaint.setTextAlign(Paint.Align.LEFT);
            }
        }
    }

    private void drawLines(Canvas canvas, y6.n_2 lineData) {
        for (y6.o_2 set : lineData.getDataSets()) {
            List<Entry> entries = new ArrayList<>(set.getEntries());
            if (entries.isEmpty()) continue;
            Collections.sort(entries, (a, b) -> Float.compare(a.getX(), b.getX()));
            int color = set.getColor(0);
            int save = canvas.save();
            canvas.clipRect(content);
            Path path = new Path();
            path.moveTo(px(entries.get(0).getX()), py(entries.get(0).getY()));
            if (set.getMode() == y6.o_2.a_2.CUBIC_BEZIER && entries.size() > 1) {
                float intensity = set.getCubicIntensity();
                for (int j = 1; j < entries.size(); j++) {
                    Entry prevPrev = entries.get(Math.max(j - 2, 0));
                    Entry prev = entries.get(j - 1);
                    Entry cur = entries.get(j);
                    Entry next = entries.get(Math.min(j + 1, entries.size() - 1));
                    float prevDx = (px(cur.getX()) - px(prevPrev.getX())) * intensity;
                    float prevDy = (py(cur.getY()) - py(prevPrev.getY())) * intensity;
                    float curDx = (px(next.getX()) - px(prev.getX())) * intensity;
                    float curDy = (py(next.getY()) - py(prev.getY())) * intensity;
                    path.cubicTo(px(prev.getX()) + prevDx, py(prev.getY()) + prevDy,
                            px(cur.getX()) - curDx, py(cur.getY()) - curDy,
                            px(cur.getX()), py(cur.getY()));
                }
            } else {
                for (int j = 1; j < entries.size(); j++) path.lineTo(px(entries.get(j).getX()), py(entries.get(j).getY()));
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth());
            paint.setColor(color);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            // Circles are drawn for every entry with no check of a draw-circles flag, which the
            // library's line renderer honours.
            for (Entry e : entries) {
                float x = px(e.getX()), y = py(e.getY());
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), paint);
                if (set.getCircleHoleRadius() < set.getCircleRadius()) {
                    paint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(x, y, dp(set.getCircleHoleRadius()), paint);
                }
            }
            canvas.restoreToCount(save);
            if (set.isDrawValuesEnabled()) {
                ValueFormatter formatter = valueFormatter(set);
                textPaint.setColor(set.getValueTextColor());
                textPaint.setTextSize(dp(set.getValueTextSize()));
                textPaint.setTypeface(set.getValueTypeface());
                textPaint.setTextAlign(Paint.Align.CENTER);
                for (Entry e : entries) {
                    canvas.drawText(formatter.getFormattedValue(e.getY()), px(e.getX()),
                            py(e.getY()) - dp(set.getCircleRadius()) - dp(2f), textPaint);
                }
                textPaint.setTextAlign(Paint.Align.LEFT);
            }
        }
    }

    /**
     * Draws one square form per labelled data set in that set's first color, all on one row. The
     * library adds a form for each of a set's colors and follows the legend's form shape.
     */
    private void drawLegend(Canvas canvas, float legendHeight) {
        List<DataSet<? extends Entry>> sets = new ArrayList<>();
        for (DataSet<? extends Entry> set : data.getDataSets()) if (set.getLabel() != null) sets.add(set);
        if (sets.isEmpty()) return;
        applyTextStyle(legend);
        float form = dp(legend.getFormSize());
        float formToText = dp(legend.getFormToTextSpace());
        float entrySpace = dp(legend.getXEntrySpace());
        float total = 0f;
        for (int i = 0; i < sets.size(); i++) {
            total += form + formToText + textPaint.measureText(sets.get(i).getLabel());
            if (i < sets.size() - 1) total += entrySpace;
        }
        float x;
        switch (legend.getHorizontalAlignment()) {
            case CENTER:
                x = (getWidth() - total) / 2f;
                break;
            case RIGHT:
                x = getWidth() - getPaddingRight() - dp(legend.getXOffset()) - total;
                break;
            default:
                x = getPaddingLeft() + dp(legend.getXOffset());
        }
        float rowHeight = legendHeight - dp(legend.getYOffset());
        float top;
        switch (legend.getVerticalAlignment()) {
            case TOP:
                top = (legend.isDrawInsideEnabled() ? content.top : getPaddingTop()) + dp(legend.getYOffset());
                break;
            case CENTER:
                top = (getHeight() - rowHeight) / 2f;
                break;
            default:
                top = (legend.isDrawInsideEnabled() ? content.bottom : getHeight() - getPaddingBottom())
                        - dp(legend.getYOffset()) - rowHeight;
        }
        float centerY = top + rowHeight / 2f;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < sets.size(); i++) {
            DataSet<? extends Entry> set = sets.get(i);
            paint.setColor(set.getColor(0));
            canvas.drawRect(x, centerY - form / 2f, x + form, centerY + form / 2f, paint);
            x += form + formToText;
            canvas.drawText(set.getLabel(), x, centerY + textPaint.getTextSize() / 2.5f, textPaint);
            x += textPaint.measureText(set.getLabel()) + entrySpace;
        }
    }

    private void drawMarker(Canvas canvas) {
        if (marker == null || highlighted == null) return;
        Entry entry = findEntry(highlighted);
        if (entry == null) return;
        float x = px(entry.getX()), y = py(entry.getY());
        if (x < content.left || x > content.right || y < content.top - 1 || y > content.bottom + 1) return;
        marker.refreshContent(entry, highlighted);
        marker.draw(canvas, x, y);
    }

    private Entry findEntry(Highlight h) {
        List<DataSet<? extends Entry>> sets = data.getDataSets();
        if (h.getDataSetIndex() < 0 || h.getDataSetIndex() >= sets.size()) return null;
        for (Entry e : sets.get(h.getDataSetIndex()).getEntries()) {
            if (e.getX() == h.getX() && e.getY() == h.getY()) return e;
        }
        return null;
    }

    /** The bar value nearest (in x) to the touched point, or any value if there are no bars. */
    private Highlight highlightAt(float touchX, float touchY) {
        // Picks the entry nearest in x across every set from getDataSets, the earliest on a tie.
        // Unlike the library's highlighter, there is no maximum highlight distance and no
        // pixel-distance tiebreak, so line entries can win too.
        if (isEmpty() || content.width() <= 0 || !content.contains(touchX, touchY)) return null;
        float value = xMin + (touchX - content.left) / content.width() * (xMax - xMin);
        List<DataSet<? extends Entry>> sets = data.getDataSets();
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < sets.size(); s++) {
            for (Entry e : sets.get(s).getEntries()) {
                float distance = Math.abs(e.getX() - value);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || isEmpty()) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    if (highlightPerTapEnabled) {
                        Highlight h = highlightAt(event.getX(), event.getY());
                        m(h != null && h.equalTo(highlighted) ? null : h);
                    }
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
