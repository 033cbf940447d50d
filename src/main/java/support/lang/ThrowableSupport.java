/*
 * Stateless pass-throughs over Throwable's own methods; each works only on the throwable passed
 * in.
 */
package support.lang;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Static helpers on Throwable that ThrowableFormatter passes through to: adding and reading
 * suppressed exceptions, and the full stack trace as a string.
 */
public class ThrowableSupport {

    /**
     * Adds suppressed to throwable's suppressed exceptions; a throwable never suppresses itself.
     */
    public static void addSuppressed(Throwable throwable, Throwable suppressed)
    {
        // The identity check avoids the IllegalArgumentException addSuppressed throws on
        // self-suppression; a null suppressed still throws NullPointerException.
        if (throwable != suppressed) {
            throwable.addSuppressed(suppressed);
        }
    }

    /**
     * The exceptions suppressed by throwable, in the order they were added; empty if none.
     */
    public static List getSuppressed(Throwable throwable)
    {
        Throwable[] suppressed = throwable.getSuppressed();
        // Both results are fixed-size: the empty list is immutable and the asList view cannot
        // grow.
        return suppressed.length == 0 ? Collections.emptyList() : Arrays.asList(suppressed);
    }

    /**
     * The text printStackTrace writes: the throwable, its frames, causes and suppressed ones.
     */
    public static String stackTraceToString(Throwable throwable)
    {
        StringWriter out = new StringWriter();
        PrintWriter writer = new PrintWriter(out);
        throwable.printStackTrace(writer);
        // Flushed so everything printed has reached the StringWriter before it is read.
        writer.flush();
        return out.toString();
    }
}
