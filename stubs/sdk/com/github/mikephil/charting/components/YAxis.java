// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not on Maven Central): a small working
// replacement with only what the app calls. A vertical (value) axis; left or right of the chart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
