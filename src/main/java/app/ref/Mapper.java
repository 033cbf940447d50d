/*
 * Single-method function from a T to an R.
 */
package app.ref;

/**
 * Turns a value into another one; promises use it to map or chain their result.
 */
public interface Mapper<T, R> {
    R apply(T value);
}
