/*
 * Logger that turns each call into a numeric level from 1 for verbose to 5 for error. It checks
 * that level against LogManager's minimum level, the registered sinks and the optional filter tag,
 * then hands the message to every sink under the class tag. The format variants fill {}
 * placeholders from their arguments, and only after the check passes, so skipped messages are
 * never formatted.
 */
package log;

class LogImpl implements Logger
{
    private final String TAG;
    /**
     * Checked against LogManager's disabled tags; null means no tag filtering.
     */
    private final String filterTag;


    private LogImpl(String classTag, String filterTag)
    {
        this.TAG = classTag;
        this.filterTag = filterTag;
    }


    static LogImpl create(String classTag, String filterTag)
    {
        return new LogImpl(classTag, filterTag);
    }


    // Replaces each "{}" placeholder in turn with the next argument.
    private String formatMessage(String pattern, Object[] args)
    {
        // A null args array returns the pattern unchanged, braces included.
        if (args == null) {
            return pattern;
        }
        final StringBuilder sb = new StringBuilder();
        int searchStart = 0;
        // Pattern "a{}b{}" with args 1 and 2 gives "a1b2". Extra args are dropped at the first
        // missing placeholder, and surplus placeholders stay as literal {}.
        for (Object arg : args) {
            int placeholderIndex = pattern.indexOf("{}", searchStart);
            if (placeholderIndex < 0) {
                break;
            }
            sb.append(pattern, searchStart, placeholderIndex).append(arg);
            searchStart = placeholderIndex + 2;
        }
        return sb.append(pattern, searchStart, pattern.length()).toString();
    }


    private void logIfEnabled(int level, String msg)
    {
        if (isLoggable(level)) {
            dispatch(level, msg);
        }
    }


    private void logFormatted(int level, String pattern, Object[] args)
    {
        if (isLoggable(level)) {
            dispatch(level, formatMessage(pattern, args));
        }
    }


    private void dispatch(int level, String msg)
    {
        for (LogSink sink : LogManager.getSinks()) {
            sink.log(level, TAG, msg);
        }
    }


    private boolean isLoggable(int priority)
    {
        // All three must hold: the level is at or above the minimum, at least one sink exists, and
        // the filter tag is absent or not disabled.
        return LogManager.getMinLevel() <= priority
            && !LogManager.getSinks().isEmpty()
            && (filterTag == null || LogManager.isTagEnabled(filterTag));
    }


    @Override
    public void error(String msg)
    {
        logIfEnabled(5, msg);
    }


    @Override
    public void debug(String msg)
    {
        logIfEnabled(2, msg);
    }


    @Override
    public void warn(String msg)
    {
        logIfEnabled(4, msg);
    }


    @Override
    public void warnFormat(String pattern, Object... args)
    {
        logFormatted(4, pattern, args);
    }


    @Override
    public void errorFormat(String pattern, Object... args)
    {
        logFormatted(5, pattern, args);
    }


    @Override
    public void debugFormat(String pattern, Object... args)
    {
        logFormatted(2, pattern, args);
    }


    @Override
    public void verboseFormat(String pattern, Object... args)
    {
        logFormatted(1, pattern, args);
    }


    @Override
    public void info(String msg)
    {
        logIfEnabled(3, msg);
    }


    @Override
    public void verbose(String msg)
    {
        logIfEnabled(1, msg);
    }


    @Override
    public void infoFormat(String pattern, Object... args)
    {
        logFormatted(3, pattern, args);
    }
}
