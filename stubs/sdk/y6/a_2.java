// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not on Maven Central), part of the small
// working replacement in com/github/mikephil/charting: its BarData, under the shrunk name (y6.a_2)
// the app's code uses. a is addDataSet, z getBarWidth (in x units).
package y6;

import com.github.mikephil.charting.data.ChartData;

public class a_2 extends ChartData<f_2<c_2>> {
    /**
     * Fixed here: no setter, unlike the library's setBarWidth.
     */
    private float barWidth = 0.85f;

    public void a(f_2<c_2> dataSet) {
        addDataSet(dataSet);
    }

    public float z() {
        return barWidth;
    }
}
