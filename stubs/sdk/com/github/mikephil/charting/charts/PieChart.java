// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not on Maven Central): a small working
// replacement with only what the app calls. Draws the slices of its data set from the rotation
// angle on (clockwise), with a hole, the values (formatted) on the slices and optional entry labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * Computes each slice's sweep with sliceAngles and fills the arcs from rotationAngle. It then
 * covers the middle with the transparent circle and the hole, and places value and label text at
 * each slice's middle angle. Unlike the library's PieChart, it draws no legend and no center text
 * and reacts to no touches.
 */
public class PieChart extends Chart<PieData> {
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    /**
     * Only stored: no center text is drawn here, while the library draws it when this is on.
     */
    private boolean drawCenterText = true;
    private float rotationAngle = 270f;
    /**
     * Only stored: with no touch handling the pie never spins, while the library lets the user
     * rotate it when this is on.
     */
    private boolean rotationEnabled = true;
    private boolean usePercentValues = false;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private Typeface entryLabelTypeface;
    private boolean drawEntryLabels = true;
    private float minAngleForSlices = 0f;
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public float getHoleRadius() {
        return holeRadiusPercent;
    }

    /** In percent of the pie radius. */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(float angle) {
        // A negative angle stays negative here (-90 stays -90), while the library normalises it
        // into 0 to 360 (270). The drawing comes out the same, but getRotationAngle differs.
        rotationAngle = angle % 360f;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public boolean isUsePercentValues() {
        return usePercentValues;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    /** In dp. */
    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    public void setEntryLabelTypeface(Typeface typeface) {
        entryLabelTypeface = typeface;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public float getMinAngleForSlices() {
        return minAngleForSlices;
    }

    /** Slices narrower than this angle (at most half of the circle over the slice count) are widened to it. */
    public void setMinAngleForSlices(float angle) {
        minAngleForSlices = Math.max(0f, Math.min(angle, 360f / 2f));
    }

    /** The sweep of each slice; with a minimum angle, small slices get it and the others give it up in proportion. */
    float[] sliceAngles(List<PieEntry> entries) {
        int count = entries.size();
        float total = 0f;
        for (PieEntry e : entries) total += Math.abs(e.getValue());
        float[] angles = new float[count];
        if (total == 0f) return angles;
        boolean useMin = minAngleForSlices != 0f && count * minAngleForSlices <= 360f;
        float[] minAngles = new float[count];
        float offset = 0f;
        float diff = 0f;
        for (int i = 0; i < count; i++) {
            angles[i] = Math.abs(entries.get(i).getValue()) / total * 360f;
            if (useMin) {
                float temp = angles[i] - minAngleForSlices;
                if (temp <= 0) {
                    minAngles[i] = minAngleForSlices;
                    offset += -temp;
                } else {
                    minAngles[i] = angles[i];
                    diff += temp;
                }
            }
        }
        if (useMin) {
            for (int i = 0; i < count; i++) {
                minAngles[i] -= (minAngles[i] - minAngleForSlices) / diff * offset;
            }
            return minAngles;
        }
        return angles;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = data.getDataSet();
        if (set == null) return;
        List<PieEntry> entries = set.getEntries();
        float left = getPaddingLeft() + dp(5f);
        float top = getPaddingTop() + dp(5f);
        float right = getWidth() - getPaddingRight() - dp(5f);
        float bottom = getHeight() - getPaddingBottom() - dp(5f);
        float radius = Math.min(right - left, bottom - top) / 2f;
        if (radius <= 0f) return;
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);

        float[] angles = sliceAngles(entries);
        float total = 0f;
        for (PieEntry e : entries) total += Math.abs(e.getValue());
        slicePaint.setStyle(Paint.Style.FILL);
        float angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            if (angles[i] > 0f) {
                slicePaint.setColor(set.getColor(i));
                canvas.drawArc(oval, angle, angles[i], true, slicePaint);
            }
            angle += angles[i];
        }

        float holeRadius = drawHole ? radius * holeRadiusPercent / 100f : 0f;
        if (drawHole) {
            float transparentRadius = radius * transparentCircleRadiusPercent / 100f;
            if (transparentRadius > holeRadius) {
                // The transparent ring takes the hole color, where the library uses its own
                // transparent-circle color.
                slicePaint.setColor(holeColor);
                slicePaint.setAlpha(100);
                canvas.drawCircle(cx, cy, transparentRadius, slicePaint);
            }
            slicePaint.setColor(holeColor);
            canvas.drawCircle(cx, cy, holeRadius, slicePaint);
        }

        ValueFormatter formatter = set.getValueFormatter() != null ? set.getValueFormatter() : defaultFormatter();
        float labelRadius = drawHole ? radius - (radius - holeRadius) / 2f : radius * 0.75f;
        angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            double middle = Math.toRadians(angle + angles[i] / 2f);
            float x = cx + (float) (labelRadius * Math.cos(middle));
            float y = cy + (float) (labelRadius * Math.sin(middle));
            float value = usePercentValues && total != 0f ? Math.abs(e.getValue()) / total * 100f : e.getValue();
            boolean drawValue = set.isDrawValuesEnabled();
            boolean drawLabel = drawEntryLabels && e.getLabel() != null;
            if (drawValue) {
                textPaint.setColor(set.getValueTextColor());
                textPaint.setTextSize(dp(set.getValueTextSize()));
                textPaint.setTypeface(set.getValueTypeface());
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(formatter.getFormattedValue(value), x, drawLabel ? y : y + textPaint.getTextSize() / 3f, textPaint);
            }
            if (drawLabel) {
                textPaint.setColor(entryLabelColor);
                textPaint.setTextSize(dp(entryLabelTextSize));
                textPaint.setTypeface(entryLabelTypeface);
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(e.getLabel(), x, drawValue ? y + textPaint.getTextSize() : y, textPaint);
            }
            angle += angles[i];
        }
        textPaint.setTextAlign(Paint.Align.LEFT);
    }
}
