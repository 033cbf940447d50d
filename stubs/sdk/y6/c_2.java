// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not on Maven Central), part of the small
// working replacement in com/github/mikephil/charting: its BarEntry, under the shrunk name (y6.c_2)
// the app's code uses.
package y6;

import com.github.mikephil.charting.data.Entry;

public class c_2 extends Entry {
    public c_2(float x, float y) {
        super(x, y);
    }
}
