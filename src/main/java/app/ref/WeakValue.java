package app.ref;

import java.lang.ref.WeakReference;

/**
 * Holds its value weakly, so the garbage collector may clear it at any time once nothing else
 * refers to it.
 */
public class WeakValue<T> extends WeakReference<T> {

  public WeakValue(T value) {
    super(value);
  }

  public static <T> WeakValue<T> of(T value) {
    return new WeakValue<>(value);
  }

  public static <T> WeakValue<T> empty() {
    return new WeakValue<>(null);
  }

  public void clearIfSame(T value) {
    // Clears only when the given object is the stored one by identity; a different but equal
    // object leaves it set.
    if (isSame(value)) {
      clear();
    }
  }

  /**
   * If there is a value stored, function f is invoked with that value.
   *
   * @param f the function to perform if the value is present
   */
  public void ifPresent(Consumer<? super T> f) {
    // Reads the referent once so it cannot be cleared between the null check and the call.
    final T value = get();
    if (value != null) {
      f.accept(value);
    }
  }

  /**
   * Confirms whether a value is the value stored.
   *
   * @param value the value to compare to
   * @return <b><i>true</i></b> if the value is the exact same object, <b><i>false</i></b> otherwise
   */
  public boolean isSame(T value) {
    // Compares by identity; passing null returns true once the referent has been cleared.
    return value == get();
  }

  /**
   * Confirms whether a value is stored or not.
   *
   * @return <b><i>true</i></b> if it has a value stored, otherwise it returns <b><i>false</i></b>
   */
  public boolean hasReferent() {
    // A true result can go stale right away, since the referent may be collected afterwards.
    return get() != null;
  }

  @Override
  public T get() {
    return super.get();
  }
}
