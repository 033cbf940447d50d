// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not on Maven Central): a small working
// replacement with only what the app calls. The data sets a chart draws; the value settings given
// here apply to all of them.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class ChartData<T extends DataSet<? extends Entry>> {
    protected final List<T> dataSets = new ArrayList<>();

    public ChartData() {
    }

    public void addDataSet(T dataSet) {
        if (dataSet != null) dataSets.add(dataSet);
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : dataSets) count += set.getEntryCount();
        return count;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        // A null formatter is set on every data set here; the library ignores a null formatter and
        // keeps the current ones.
        for (T set : dataSets) set.valueFormatter = formatter;
    }

    public void setDrawValues(boolean enabled) {
        for (T set : dataSets) set.drawValues = enabled;
    }

    /** Size in dp. */
    public void setValueTextSize(float size) {
        // Each set keeps the dp value; the library converts it to pixels in each set.
        for (T set : dataSets) set.valueTextSize = size;
    }

    public void setValueTextColor(int color) {
        for (T set : dataSets) set.valueTextColor = color;
    }

    public void setValueTypeface(Typeface typeface) {
        for (T set : dataSets) set.valueTypeface = typeface;
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T set : dataSets) if (set.getEntryCount() > 0) min = Math.min(min, set.getYMin());
        return min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T set : dataSets) if (set.getEntryCount() > 0) max = Math.max(max, set.getYMax());
        return max;
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (T set : dataSets) if (set.getEntryCount() > 0) min = Math.min(min, set.getXMin());
        return min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (T set : dataSets) if (set.getEntryCount() > 0) max = Math.max(max, set.getXMax());
        return max;
    }
}
