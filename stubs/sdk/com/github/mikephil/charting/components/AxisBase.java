// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not on Maven Central): a small working
// replacement with only what the app calls. An axis: grid lines, minimum, label count, space before
// the first and after the last value, and the formatter of its labels. F, G, H, I, J, K and L are
// setAxisMinimum, setDrawGridLines, setGridColor, setLabelCount, setSpaceMin, setSpaceMax and
// setValueFormatter under the shrunk names the app's code calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected boolean drawGridLines = true;
    protected boolean drawAxisLine = true;
    protected int gridColor = Color.GRAY;
    protected int axisLineColor = Color.GRAY;
    protected boolean customAxisMin = false;
    protected float axisMinimum = 0f;
    protected int labelCount = 6;
    protected float spaceMin = 0f;
    protected float spaceMax = 0f;
    protected ValueFormatter valueFormatter;

    public void F(float min) {
        customAxisMin = true;
        axisMinimum = min;
    }

    public void G(boolean enabled) {
        drawGridLines = enabled;
    }

    public void H(int color) {
        gridColor = color;
    }

    /** Kept between 2 and 25 labels, as in the library. */
    public void I(int count) {
        labelCount = Math.max(2, Math.min(25, count));
    }

    public void J(float space) {
        spaceMin = space;
    }

    public void K(float space) {
        spaceMax = space;
    }

    public void L(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public int getGridColor() {
        return gridColor;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public boolean isAxisMinCustom() {
        return customAxisMin;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public float getSpaceMin() {
        return spaceMin;
    }

    public float getSpaceMax() {
        return spaceMax;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
