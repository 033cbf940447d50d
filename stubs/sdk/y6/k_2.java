// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not on Maven Central), part of the small
// working replacement in com/github/mikephil/charting: its CombinedData, under the shrunk name
// (y6.k_2) the app's code uses. H sets the bar data, I the line data.
package y6;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public class k_2 extends ChartData<DataSet<? extends Entry>> {
    private a_2 barData;
    private n_2 lineData;

    public void H(a_2 data) {
        barData = data;
        rebuild();
    }

    public void I(n_2 data) {
        lineData = data;
        rebuild();
    }

    public a_2 getBarData() {
        return barData;
    }

    public n_2 getLineData() {
        return lineData;
    }

    private void rebuild() {
        dataSets.clear();
        if (barData != null) dataSets.addAll(barData.getDataSets());
        if (lineData != null) dataSets.addAll(lineData.getDataSets());
    }
}
