/*
 * Holder of a value read through getValue, with isInitialized reporting its state.
 */
package support.lang;

public interface Lazy<T> {
    public T getValue();

    public boolean isInitialized();
}
