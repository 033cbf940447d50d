package app.ref;

/** Stands for an optional value. */
public class OptionalValue<T> {
  /**
   * Built through of(null), so the shared empty instance holds null and ifPresent never calls its
   * function on it.
   */
  private static final OptionalValue EMPTY = OptionalValue.of(null);
  private final T value;

  private OptionalValue(T value) {
    this.value = value;
  }

  /** @return an empty optional value */
  public static <T> OptionalValue<T> absent() {
    // Returns one shared instance for every T; it holds no value, so sharing it across types is
    // harmless.
    return EMPTY;
  }

  /**
   * Creates a value holder with the given value.
   *
   * @return a new OptionalValue instance holding the given value
   */
  public static <T> OptionalValue<T> of(T value) {
    // A null value gives an instance that behaves as empty, though it is a different object from
    // absent().
    return new OptionalValue<>(value);
  }

  /**
   * If there is a value stored, function f is invoked with that value.
   *
   * @param f the function to perform if the value is present
   */
  public void ifPresent(Consumer<? super T> f) {
    // Reads the field once into a local before the null check and the call.
    final T value = this.value;
    if (value != null) {
      f.accept(value);
    }
  }
}
