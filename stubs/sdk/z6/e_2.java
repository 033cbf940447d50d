// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not on Maven Central), part of the small
// working replacement in com/github/mikephil/charting: its ValueFormatter, under the shrunk name
// (z6.e_2) the app's axis formatter extends; d is getFormattedValue.
package z6;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class e_2 extends ValueFormatter {
    public String d(float value) {
        return super.getFormattedValue(value);
    }

    @Override
    public final String getFormattedValue(float value) {
        return d(value);
    }
}
