/*
 * Signal handler with an empty handle method, so delivered signals trigger no action.
 */
package signal;

import sun.misc.Signal;
import sun.misc.SignalHandler;

public final class SignalCatcher implements SignalHandler
{
    @Override
    public void handle(Signal signal)
    {
    }
}
