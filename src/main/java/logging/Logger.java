/*
 * A single instance, created when the class loads, writes info lines under one fixed tag, so all
 * its messages appear together in the log.
 */
package logging;

import android.util.Log;

/**
 * The shared logger: getLogger returns the one instance, whose i writes an info line to the
 * Android log.
 */
public final class Logger {

    private static final String TAG = "Logger";
    private static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    public static Logger getLogger() {
        return INSTANCE;
    }

    public void i(String message) {
        Log.i(TAG, message);
    }
}
