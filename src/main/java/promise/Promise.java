/*
 * Read side of an asynchronous result: callers attach or remove error, completion and value
 * listeners, forward outcomes to a Completer, cancel, and derive new promises with map and
 * flatMap. Three queries report which terminal state was reached.
 */
package promise;

import app.ref.Mapper;

public interface Promise<T> {
    Promise<T> onError(ErrorListener listener);

    Promise<T> onComplete(CompleteListener listener);

    Promise<T> onSuccess(ValueListener<? super T> listener);

    /**
     * Pipes each later value, error and completion into the given completer.
     */
    Promise<T> forward(Completer<? super T> completer);

    void cancel();

    <S extends ValueListener<? super T> & ErrorListener & CompleteListener> Promise<T> removeListeners(S listener);

    <S extends ValueListener<? super T> & ErrorListener & CompleteListener> Promise<T> addListeners(S listener);

    <S> Promise<S> map(Mapper<? super T, ? extends S> mapper);

    <S> Promise<S> flatMap(Mapper<? super T, ? extends Promise<? extends S>> mapper);

    boolean isCompleted();

    boolean isCancelled();

    boolean isFailed();

    interface CancelListener {
        void onCancel(Promise<?> promise);
    }

    interface CompleteListener {
        void onComplete(Promise<?> promise);
    }

    interface ErrorListener {
        void onError(Promise<?> promise, Throwable error);
    }

    interface ValueListener<T> {
        void onValue(Promise<?> promise, T value);
    }
}
