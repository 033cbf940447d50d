// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not on Maven Central), part of the small
// working replacement in com/github/mikephil/charting: the data-set base with the shrunk member
// names the app's code calls (y6.f_2). K0 setColor, J setDrawIcons, d0 setValueTextColor,
// Y setValueTypeface, x setValueTextSize (dp), N0 setDrawValues.
package y6;

import android.graphics.Typeface;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public abstract class f_2<T extends Entry> extends DataSet<T> {
    protected f_2(List<T> entries, String label) {
        super(entries, label);
    }

    public void K0(int color) {
        colors = new ArrayList<>();
        colors.add(color);
    }

    public void J(boolean enabled) {
        drawIcons = enabled;
    }

    public void d0(int color) {
        valueTextColor = color;
    }

    public void Y(Typeface typeface) {
        valueTypeface = typeface;
    }

    public void x(float size) {
        // Kept in dp, unlike the library, which converts the size to pixels.
        valueTextSize = size;
    }

    public void N0(boolean enabled) {
        drawValues = enabled;
    }
}
