/*
 * Fails fast on a null required value. Each check returns the same reference, so it can wrap an
 * assignment or an argument.
 */
package app.util;

/**
 * Precondition checks used by builders and requests before they use a required value.
 */
public final class NullChecks {
    private NullChecks() {
    }

    /**
     * Returns the reference unchanged, or throws NullPointerException when it is null.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            // This is thrown with no message. Use the second overload when callers need to know
            // which value was missing.
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * Returns the reference unchanged, or throws NullPointerException with the given message when
     * it is null.
     */
    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }
}
