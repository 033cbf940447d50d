/*
 * Receives each message LogImpl dispatches, with its level and class tag.
 */
package log;

public interface LogSink
{
    void log(int priority, String classTag, String msg);
}
