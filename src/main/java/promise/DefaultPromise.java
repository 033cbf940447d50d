/*
 * Implements a one-shot asynchronous result that can take any number of non-null values and then
 * ends exactly once by completing, failing or being cancelled. Producers drive it through succeed,
 * complete and fail. Consumers attach listeners that fire at once when the matching state is
 * already reached, or are stored and called on the next transition. fail and complete clear every
 * stored listener set after notifying. map and flatMap build derived promises that subscribe to
 * this one as listeners and cancel it when they are cancelled.
 */
package promise;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.ref.Mapper;

public class DefaultPromise<T> implements Promise<T>, Completer<T> {
    /**
     * value holds the latest non-null value, which does not end the promise; error, completed and
     * cancelled each mark a terminal state.
     */
    private T value;
    private Throwable error;
    private boolean completed;
    private boolean cancelled;
    /**
     * Backed by ConcurrentHashMap, so a listener may add or remove listeners during a notification
     * loop without a ConcurrentModificationException; an equal listener added twice is stored
     * once.
     */
    private Set<ValueListener<? super T>> valueListeners = Collections.newSetFromMap(new ConcurrentHashMap());
    private Set<ErrorListener> errorListeners = Collections.newSetFromMap(new ConcurrentHashMap());
    private Set<CompleteListener> completeListeners = Collections.newSetFromMap(new ConcurrentHashMap());
    private Set<CancelListener> cancelListeners = Collections.newSetFromMap(new ConcurrentHashMap());

    public DefaultPromise() {
    }

    public static <T> DefaultPromise<T> create() {
        return new DefaultPromise();
    }

    public static <T> DefaultPromise<T> failed(Throwable e) {
        return (new DefaultPromise()).fail(e);
    }

    /**
     * Completed with no value: onComplete listeners fire at once and onSuccess listeners are never
     * called.
     */
    public static <T> DefaultPromise<T> createCompleted() {
        return (new DefaultPromise()).complete();
    }

    /**
     * succeed must run before complete, because once completed canTransition is false and succeed
     * is ignored.
     */
    public static <T> DefaultPromise<T> succeeded(T value) {
        return (new DefaultPromise()).succeed(value).complete();
    }

    @Override
    public DefaultPromise<T> fail(Throwable error) {
        // A cancelled, completed or already failed promise ignores further failures, so only the
        // first error is kept.
        if (!this.canTransition()) {
            return this;
        } else {
            this.error = error;
            Iterator it = this.errorListeners.iterator();

            while(it.hasNext()) {
                ErrorListener listener = (ErrorListener)it.next();
                listener.onError(this, error);
            }

            // Later registrations are answered from the stored error, so the sets are not needed
            // after this point.
            this.valueListeners.clear();
            this.errorListeners.clear();
            this.completeListeners.clear();
            this.cancelListeners.clear();
            return this;
        }
    }

    @Override
    public DefaultPromise<T> succeed(T value) {
        // succeed leaves canTransition true, so it may run several times; succeed(a) then
        // succeed(b) sends a and then b to the current value listeners, and value ends as b.
        if (this.canTransition()) {
            // A null value changes nothing and notifies no one.
            if (value == null) {
                return this;
            }

            this.value = value;
            Iterator it = this.valueListeners.iterator();

            while(it.hasNext()) {
                ValueListener listener = (ValueListener)it.next();
                listener.onValue(this, value);
            }
        }

        return this;
    }

    @Override
    public Promise<T> onError(ErrorListener listener) {
        // On a completed promise the listener is neither called nor stored, since that promise can
        // no longer fail.
        if (!this.cancelled && !this.completed) {
            Throwable error = this.error;
            if (error != null) {
                listener.onError(this, error);
            } else {
                this.errorListeners.add(listener);
            }
        }

        return this;
    }

    @Override
    public void cancel() {
        if (this.canTransition()) {
            // Setting cancelled first makes canTransition false, so a listener that calls cancel,
            // fail or complete again is ignored.
            this.cancelled = true;

            CancelListener listener;
            // The update clause runs after the body has fetched the next listener, so each
            // listener gets onCancel once before hasNext is checked again.
            for(Iterator it = this.cancelListeners.iterator(); it.hasNext(); listener.onCancel(this)) {
                listener = (CancelListener)it.next();
            }

            // Complete listeners stay in their set, but complete and onComplete both refuse to act
            // once cancelled, so they are never called.
            this.valueListeners.clear();
            this.errorListeners.clear();
            this.cancelListeners.clear();
        }
    }

    @Override
    public boolean isCompleted() {
        return this.completed;
    }

    @Override
    public Promise<T> onComplete(CompleteListener listener) {
        if (!this.cancelled && this.error == null) {
            if (this.completed) {
                listener.onComplete(this);
            } else {
                this.completeListeners.add(listener);
            }
        }

        return this;
    }

    @Override
    public Promise<T> onSuccess(ValueListener<? super T> listener) {
        // A late listener hears the latest value at once and, while not completed, is also stored:
        // after succeed(a) it gets a now and b when succeed(b) runs.
        if (!this.cancelled && this.error == null) {
            T value = this.value;
            if (value != null) {
                listener.onValue(this, value);
            }

            if (!this.completed) {
                this.valueListeners.add(listener);
            }
        }

        return this;
    }

    @Override
    public Promise<T> forward(final Completer<? super T> completer) {
        // Forwarding into itself is skipped: a value would call this promise's succeed, which
        // notifies the forwarding listener again and recurses without end.
        if (completer == this) {
            return this;
        } else {
            // Relays value, error and completion; cancellation is not relayed because no cancel
            // listener is registered.
            class FwdListener implements ValueListener<T>, ErrorListener, CompleteListener {
                @Override
                public void onError(Promise<?> promise, Throwable error) {
                    completer.fail(error);
                }

                @Override
                public void onComplete(Promise<?> promise) {
                    completer.complete();
                }

                @Override
                public void onValue(Promise<?> promise, T value) {
                    completer.succeed(value);
                }
            }

            this.addListeners(new FwdListener());
            return this;
        }
    }

    @Override
    public boolean isCancelled() {
        return this.cancelled;
    }

    @Override
    public <S extends ValueListener<? super T> & ErrorListener & CompleteListener> Promise<T> removeListeners(S listener) {
        this.removeValueListener(listener);
        this.removeErrorListener(listener);
        this.removeCompleteListener(listener);
        return this;
    }

    @Override
    public <S extends ValueListener<? super T> & ErrorListener & CompleteListener> Promise<T> addListeners(S listener) {
        // This order keeps late listeners consistent with live ones: on a promise that has a value
        // and is completed, the value fires before completion.
        this.onSuccess(listener);
        this.onError(listener);
        this.onComplete(listener);
        return this;
    }

    @Override
    public boolean isFailed() {
        return this.error != null;
    }

    @Override
    public <S> DefaultPromise<S> map(Mapper<? super T, ? extends S> mapper) {
        return new DefaultPromise.MappedPromise(this, mapper);
    }

    @Override
    public <S> DefaultPromise<S> flatMap(Mapper<? super T, ? extends Promise<? extends S>> mapper) {
        return new DefaultPromise.ChainedPromise(this, mapper);
    }

    @Override
    public DefaultPromise<T> complete() {
        if (!this.canTransition()) {
            return this;
        } else {
            this.completed = true;
            Iterator it = this.completeListeners.iterator();

            while(it.hasNext()) {
                CompleteListener listener = (CompleteListener)it.next();
                listener.onComplete(this);
            }

            this.valueListeners.clear();
            this.errorListeners.clear();
            this.completeListeners.clear();
            this.cancelListeners.clear();
            return this;
        }
    }

    /**
     * Cancelled, completed and failed are the terminal states; a value arriving is not one of
     * them.
     */
    public boolean canTransition() {
        return !this.isCancelled() && !this.isCompleted() && !this.isFailed();
    }

    public Promise<T> removeCompleteListener(CompleteListener listener) {
        this.completeListeners.remove(listener);
        return this;
    }

    public Promise<T> removeErrorListener(ErrorListener listener) {
        this.errorListeners.remove(listener);
        return this;
    }

    public Promise<T> removeValueListener(ValueListener<? super T> listener) {
        this.valueListeners.remove(listener);
        return this;
    }

    /**
     * Result of flatMap: each source value is mapped to an inner promise that is forwarded into
     * this one, so completion comes from the inner promise, not from the source.
     */
    private static class ChainedPromise<T, S> extends DefaultPromise<S> implements ValueListener<T>, ErrorListener {
        private final DefaultPromise<T> source;
        private final Mapper<? super T, ? extends Promise<? extends S>> mapper;
        private Promise<? extends S> next;

        ChainedPromise(DefaultPromise<T> source, Mapper<? super T, ? extends Promise<? extends S>> mapper) {
            this.source = source;
            this.mapper = mapper;
            // Fields are set before subscribing, because a source that already holds a value or
            // error calls back at once and runs the mapper inside this constructor.
            source.onError(this);
            source.onSuccess(this);
        }

        @Override
        public void cancel() {
            // Cancels this promise, then the source, then the inner promise last returned by the
            // mapper.
            super.cancel();
            this.source.cancel();
            Promise next = this.next;
            if (next != null) {
                next.cancel();
            }

        }

        @Override
        public void onError(Promise<?> promise, Throwable error) {
            this.fail(error);
        }

        @Override
        public void onValue(Promise<?> promise, T value) {
            try {
                // A mapper exception fails this promise instead; next is stored before forwarding
                // so cancel can reach it, and each new source value replaces it.
                this.next = this.mapper.apply(value);
            } catch (Throwable e) {
                this.fail(e);
                return;
            }

            this.next.forward(this);
        }
    }

    /**
     * Result of map: relays the source's error and completion and passes each value through the
     * mapper; source values 1 then 2 with x -> x * 10 give 10 then 20, then completion.
     */
    private static class MappedPromise<T, S> extends DefaultPromise<S> implements ValueListener<T>, ErrorListener, CompleteListener {
        private final DefaultPromise<T> source;
        private final Mapper<? super T, ? extends S> mapper;

        MappedPromise(DefaultPromise<T> source, Mapper<? super T, ? extends S> mapper) {
            this.source = source;
            this.mapper = mapper;
            // Subscribing comes last because a finished source replays its value and completion
            // into this constructor, and mapper must already be set.
            source.addListeners(this);
        }

        @Override
        public void cancel() {
            super.cancel();
            this.source.cancel();
        }

        @Override
        public void onError(Promise<?> promise, Throwable error) {
            this.fail(error);
        }

        @Override
        public void onComplete(Promise<?> promise) {
            this.complete();
        }

        @Override
        public void onValue(Promise<?> promise, T value) {
            Object mapped;
            try {
                // A mapper exception becomes this promise's failure; a null mapped result is
                // dropped by succeed.
                mapped = this.mapper.apply(value);
            } catch (Throwable e) {
                this.fail(e);
                return;
            }

            this.succeed((S) mapped);
        }
    }
}
