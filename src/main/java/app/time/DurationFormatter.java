/*
 * Holds a false debug flag and an array of four per-thread DecimalFormat slots.
 */
package app.time;

import java.text.DecimalFormat;

public final class DurationFormatter {
    private static final boolean DEBUG = false;

    // One per-thread DecimalFormat slot for each of the four entries.
    private static final ThreadLocal<DecimalFormat>[] decimalFormats;

    public static final boolean getDebug() {
        return DEBUG;
    }

    static {
        // No initial value is supplied, so each slot returns null on a thread until that thread
        // sets it.
        ThreadLocal<DecimalFormat>[] threadLocalArr = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            threadLocalArr[i] = new ThreadLocal<>();
        }
        decimalFormats = threadLocalArr;
    }
}
