// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not on Maven Central), part of the small
// working replacement in com/github/mikephil/charting: its LineData, under the shrunk name (y6.n_2)
// the app's code uses. a is addDataSet.
package y6;

import com.github.mikephil.charting.data.ChartData;

public class n_2 extends ChartData<o_2> {
    public void a(o_2 dataSet) {
        addDataSet(dataSet);
    }
}
