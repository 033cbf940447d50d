/*
 * Each mode has its own holder, all using EmptyHolder.INSTANCE as the empty marker and describe
 * for toString; lazy is lazyWithMode with SYNCHRONIZED. A null result is a real cached value,
 * since only the marker means empty, and the initializer is dropped once a value is stored so what
 * it captured can be freed.
 */
package support.lang;

import kotlin.jvm.functions.Function0;

/**
 * The lazy factories LazyKt delegates to. The value is computed by the initializer on the first
 * getValue and kept; EmptyHolder.INSTANCE marks "not computed yet".
 * SYNCHRONIZED runs the initializer once under a lock; PUBLICATION lets racing threads each run
 * it and keeps the first value published; NONE does no locking at all.
 */
class LazyCore {

    public static Lazy lazy(Function0 initializer) {
        return new SynchronizedLazy(initializer);
    }

    /**
     * A null mode fails with NullPointerException at the switch, before default is reached.
     */
    public static Lazy lazyWithMode(LazyThreadSafetyMode mode, Function0 initializer) {
        switch (mode) {
            case SYNCHRONIZED:
                return new SynchronizedLazy(initializer);
            case PUBLICATION:
                return new PublicationLazy(initializer);
            case NONE:
                return new UnsafeLazy(initializer);
            default:
                throw new IllegalArgumentException("Unknown mode " + mode);
        }
    }

    private static String describe(Lazy lazy) {
        // Checks isInitialized first, so printing a Lazy never runs its initializer.
        return lazy.isInitialized() ? String.valueOf(lazy.getValue()) : "Lazy value not initialized yet.";
    }

    private static final class SynchronizedLazy implements Lazy<Object> {
        private Function0 initializer;
        private volatile Object value = EmptyHolder.INSTANCE;

        SynchronizedLazy(Function0 initializer) {
            this.initializer = initializer;
        }

        @Override
        public Object getValue() {
            // One volatile read on the fast path; once a value exists no lock is taken.
            Object v = value;
            if (v != EmptyHolder.INSTANCE) return v;
            synchronized (this) {
                // Checked again under the lock, since another thread may have stored a value while
                // this one waited.
                if (value == EmptyHolder.INSTANCE) {
                    value = initializer.invoke();
                    // Cleared only after the value is stored; if invoke throws, both fields stay
                    // as they were and the next getValue tries again.
                    initializer = null;
                }
                return value;
            }
        }

        @Override
        public boolean isInitialized() {
            return value != EmptyHolder.INSTANCE;
        }

        @Override
        public String toString() {
            return describe(this);
        }
    }

    private static final class PublicationLazy implements Lazy<Object> {
        private volatile Function0 initializer;
        private final java.util.concurrent.atomic.AtomicReference<Object> value =
                new java.util.concurrent.atomic.AtomicReference<Object>(EmptyHolder.INSTANCE);

        PublicationLazy(Function0 initializer) {
            this.initializer = initializer;
        }

        @Override
        public Object getValue() {
            Object v = value.get();
            if (v != EmptyHolder.INSTANCE) return v;
            // Copied to a local because a winning thread may null the field at any moment.
            Function0 init = initializer;
            // A null initializer means another thread already published, so the stored value is
            // returned below.
            if (init != null) {
                Object computed = init.invoke();
                // Only the first thread to finish wins; a losing thread drops its own result and
                // returns the winner's.
                if (value.compareAndSet(EmptyHolder.INSTANCE, computed)) {
                    initializer = null;
                    return computed;
                }
            }
            return value.get();
        }

        @Override
        public boolean isInitialized() {
            return value.get() != EmptyHolder.INSTANCE;
        }

        @Override
        public String toString() {
            return describe(this);
        }
    }

    private static final class UnsafeLazy implements Lazy<Object> {
        private Function0 initializer;
        private Object value = EmptyHolder.INSTANCE;

        UnsafeLazy(Function0 initializer) {
            this.initializer = initializer;
        }

        @Override
        public Object getValue() {
            if (value == EmptyHolder.INSTANCE) {
                // With no lock, two threads arriving together can both run the initializer.
                value = initializer.invoke();
                initializer = null;
            }
            return value;
        }

        @Override
        public boolean isInitialized() {
            return value != EmptyHolder.INSTANCE;
        }

        @Override
        public String toString() {
            return describe(this);
        }
    }
}
