/*
 * Lets Java code get a packed duration as a plain long without creating any object. The private
 * constructor leaves the static call as the only entry point.
 */
package app.time;

/**
 * A duration packed into one long, as DurationKt builds it: the amount shifted left by one, with
 * the lowest bit telling the unit (0 for nanoseconds, 1 for milliseconds). The packed long is the
 * value itself, so creating one keeps the raw long as it is.
 */
public final class DurationValue {

    private DurationValue() {
    }

    public static long create(long rawValue) {
        return rawValue;
    }
}
