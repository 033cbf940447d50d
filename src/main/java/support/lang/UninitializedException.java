/*
 * Final unchecked exception, built with or without a message.
 */
package support.lang;

public final class UninitializedException extends RuntimeException
{
    public UninitializedException()
    {
    }

    public UninitializedException(String msg)
    {
        super(msg);
    }
}
