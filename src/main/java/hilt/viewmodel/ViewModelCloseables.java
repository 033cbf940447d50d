package hilt.viewmodel;

import java.util.HashSet;
import java.util.Set;

import app.di3.c_2;

/**
 * Holds cleared listeners and notifies all of them from closeAll().
 */
public final class ViewModelCloseables implements rl.a_2, c_2 {
    private boolean closed = false;

    private final Set<yl.a_2> closeables = new HashSet<>();

    /**
     * Marks this as closed, then calls every listener; the HashSet gives no ordering between
     * listeners.
     */
    public void closeAll() {
        ul.b_2.a();
        closed = true;

        for (yl.a_2 listener : this.closeables) {
            listener.a();
        }
    }
}
