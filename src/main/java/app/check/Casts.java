/*
 * Unchecked generic cast; a wrong type only fails later, where the caller uses the result.
 */
package app.check;

public final class Casts {

  @SuppressWarnings("unchecked")
  public static <T> T unsafeCast(Object value) {
    return (T) value;
  }
}
