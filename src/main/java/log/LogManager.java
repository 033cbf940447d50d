package log;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * Static state shared by all loggers: the minimum level, the registered sinks and the disabled
 * tags.
 */
public class LogManager
{
    public static final LogSink defaultLogger = new AndroidLogSink();

    private static int minLevel = 6;

    private static final Set<LogSink> sinks = new HashSet<>();

    private static final Set<String> disabledTags = new HashSet<>();


    public static int getMinLevel()
    {
        return minLevel;
    }


    /**
     * Creates a logger with no tag-based filtering.
     *
     * @param clazz The class whose simple name is used as the log tag.
     */
    public static Logger forClass(Class<?> clazz)
    {
        return forTag(clazz, null);
    }


    /**
     * Creates a logger with tag-based filtering.
     *
     * @param clazz     The class whose simple name is used as the log TAG.
     * @param filterTag The tag to check against {@link #disabledTags}, or {@code null} to skip filtering.
     */
    public static Logger forTag(Class<?> clazz, String filterTag)
    {
        // The tag is the simple name, so same-named classes in different packages share a tag.
        return LogImpl.create(clazz.getSimpleName(), filterTag);
    }


    // Package-private: accessed by LogImpl
    static Set<LogSink> getSinks()
    {
        // This returns the live set itself, so LogImpl iterates the current sinks.
        return sinks;
    }


    static boolean isTagEnabled(String tag)
    {
        // A tag is enabled unless it is listed, so an empty set enables every tag.
        return !disabledTags.contains(tag);
    }

    private static class AndroidLogSink implements LogSink
    {
        @Override
        public void log(int priority, String classTag, String msg)
        {
            // Priorities outside 1 to 5 match no case and are dropped without output.
            switch (priority) {
                case 1:
                    Log.v(classTag, msg);
                    break;

                case 2:
                    Log.d(classTag, msg);
                    break;

                case 3:
                    Log.i(classTag, msg);
                    break;

                case 4:
                    Log.w(classTag, msg);
                    break;

                case 5:
                    Log.e(classTag, msg);
                    break;
            }
        }
    }
}
