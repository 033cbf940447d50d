// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not on Maven Central), part of the small
// working replacement in com/github/mikephil/charting: its BarDataSet, under the shrunk name
// (y6.b_2) the app's code uses.
package y6;

import java.util.List;

public class b_2 extends f_2<c_2> {
    public b_2(List<c_2> entries, String label) {
        super(entries, label);
    }
}
