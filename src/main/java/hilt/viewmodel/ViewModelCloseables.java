/*
 * Serves as the lifecycle object for one ViewModel: listeners are collected while it is open, and
 * closeAll() marks it closed and calls onCleared on each. Every method checks that it runs on the
 * main thread, and after closeAll() any add or remove throws.
 */
package hilt.viewmodel;

import java.util.HashSet;
import java.util.Set;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.lifecycle.RetainedLifecycle;

/**
 * Holds cleared listeners and notifies all of them from closeAll().
 */
public final class ViewModelCloseables implements ActivityRetainedLifecycle, ViewModelLifecycle {
    private boolean closed = false;

    /**
     * A HashSet, so a listener added twice is stored and notified once, and notification order is
     * unspecified.
     */
    private final Set<RetainedLifecycle.OnClearedListener> closeables = new HashSet<>();

    public void closeAll() {
        dagger.hilt.android.internal.ThreadUtil.ensureMainThread();
        // The flag is set before listeners run, so a listener that adds or removes another
        // listener throws instead of changing the set during iteration.
        closed = true;

        for (RetainedLifecycle.OnClearedListener listener : this.closeables) {
            listener.onCleared();
        }
    }

    @Override
    public void addOnClearedListener(RetainedLifecycle.OnClearedListener listener) {
        dagger.hilt.android.internal.ThreadUtil.ensureMainThread();
        throwIfClosed();
        closeables.add(listener);
    }

    @Override
    public void removeOnClearedListener(RetainedLifecycle.OnClearedListener listener) {
        dagger.hilt.android.internal.ThreadUtil.ensureMainThread();
        throwIfClosed();
        closeables.remove(listener);
    }

    private void throwIfClosed() {
        if (closed) {
            throw new IllegalStateException("There was a race between the call to add/remove an"
                    + " OnClearedListener and onCleared(). This can happen when posting to the Main"
                    + " thread from a background thread, which is not supported.");
        }
    }
}
