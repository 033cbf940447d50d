package app.check;

/**
 * Provides instances of {@code T}.
 *
 * @param <T> the type of thing provided
 */
public interface Provider<T> {

  /**
   * @return an instance of {@code T}
   */
  T get();

}
