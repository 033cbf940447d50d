/*
 * Logging calls at five levels, each in a plain form and a {}-placeholder format form; LogImpl
 * maps them to levels 1 to 5.
 */
package log;

public interface Logger
{
    void error(String msg);

    void debug(String msg);

    void warn(String msg);

    void warnFormat(String pattern, Object... args);

    void errorFormat(String pattern, Object... args);

    void debugFormat(String pattern, Object... args);

    void verboseFormat(String pattern, Object... args);

    void info(String msg);

    void verbose(String msg);

    void infoFormat(String pattern, Object... args);
}
