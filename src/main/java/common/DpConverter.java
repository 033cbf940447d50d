/*
 * Converts density-independent pixels to physical pixels from the system display density, rounding
 * to the nearest whole pixel.
 */
package common;

import android.content.res.Resources;

import kotlin.math.MathKt;

public final class DpConverter {
    public static int dpToPx(int dp) {
        // The baseline is 160 dpi. At 480 dpi the factor is 3, so 10 dp gives 30 px.
        float px = dp * (Resources.getSystem().getDisplayMetrics().densityDpi / 160f);

        return MathKt.roundToInt(px);
    }
}
