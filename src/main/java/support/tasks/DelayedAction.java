package support.tasks;

import kotlin.Unit;
import okhttp3.internal.concurrent.Task;
import kotlin.jvm.functions.Function0;

/**
 * Task that runs its callback each time the task queue runs it, and never asks to be run again.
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
    public long runOnce() {
        // Every run calls the callback again; -1 tells the queue not to schedule it again.
        this.callback.invoke();
        return -1;
    }
}
