package support.tasks;

import support.lang.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action whose work runs when its delay is queried.
 */
public final class DelayedAction extends Task {
    final String name;
    final boolean cancelable;
    final Function0<Unit> callback;

    public DelayedAction(String name, boolean cancelable, Function0<Unit> callback) {
        super(name, cancelable);
        this.name = name;
        this.cancelable = cancelable;
        this.callback = callback;
    }

    @Override
    public long getDelay() {
        // Every getDelay call runs the callback again, and the result is always -1.
        this.callback.invoke();
        return -1;
    }
}
