/*
 * Packs a long value with a one-bit unit marker into a DurationValue, and converts milliseconds to
 * nanoseconds.
 */
package app.time;

public final class DurationKt {
    public static final long packDuration(long value, int unitDiscriminator) {
        return durationOf(value, unitDiscriminator);
    }

    public static final long packDurationOfUnit(long value) {
        return durationOfUnit(value);
    }

    public static final long toNanos(long millis) {
        return millisToNanos(millis);
    }

    // The value is shifted left; the lowest bit carries the unit discriminator.
    private static final long durationOf(long value, int unitDiscriminator) {
        // Example: value 5 with discriminator 0 packs 10; discriminator 1 gives 11, as
        // packDurationOfUnit always does.
        return DurationValue.create((value << 1) + unitDiscriminator);
    }

    private static final long durationOfUnit(long value) {
        return DurationValue.create((value << 1) + 1L);
    }

    private static final long millisToNanos(long millis) {
        // Long arithmetic wraps past about 9.2 trillion milliseconds.
        return 1000000 * millis;
    }
}
