/*
 * Write side of a promise; each method returns a Completer, so calls can be chained.
 */
package promise;

public interface Completer<T> {
    Completer<T> succeed(T value);

    Completer<T> complete();

    Completer<T> fail(Throwable error);
}
