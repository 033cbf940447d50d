/*
 * Single-method callback that takes a value and returns nothing.
 */
package app.ref;

/**
 * Receives a value, for example the one an OptionalValue or WeakValue holds.
 */
public interface Consumer<T> {
    void accept(T value);
}
