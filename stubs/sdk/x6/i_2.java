// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not on Maven Central), part of the small
// working replacement in com/github/mikephil/charting: the chart's XAxis, under the shrunk name
// (x6.i_2) the app's code uses. P is setPosition; nested a_2 is XAxisPosition.
package x6;

import com.github.mikephil.charting.components.AxisBase;

public class i_2 extends AxisBase {
    /**
     * The library's enum adds BOTH_SIDED, TOP_INSIDE and BOTTOM_INSIDE.
     */
    public enum a_2 { TOP, BOTTOM }

    private a_2 position = a_2.TOP;

    public i_2() {
        yOffset = 4f;
    }

    public void P(a_2 position) {
        this.position = position;
    }

    public a_2 getPosition() {
        return position;
    }
}
