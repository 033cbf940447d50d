/*
 * Public static facade over ThrowableSupport: each method hands its arguments on unchanged and
 * returns whatever the delegate returns, so null handling is decided there.
 */
package support.lang;

import java.util.List;

public final class ThrowableFormatter extends ThrowableSupport {

    public static void addSuppressed(Throwable throwable, Throwable suppressed)
    {
        ThrowableSupport.addSuppressed(throwable,suppressed);
    }

    public static List getSuppressed(Throwable throwable)
    {
        return ThrowableSupport.getSuppressed(throwable);
    }

    public static String stackTraceToString(Throwable throwable)
    {
        return ThrowableSupport.stackTraceToString(throwable);
    }
}
