/*
 * Guards that throw at once: a null reference raises NullPointerException, and a false condition
 * raises IllegalStateException with a formatted message.
 */
package app.check;

public final class Preconditions {

  public static <T> T requireNonNull(T reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }

  public static <T> T checkNotNull(T reference, String errorMessage) {
    if (reference == null) {
      throw new NullPointerException(errorMessage);
    }
    return reference;
  }

  public static void checkState(boolean expression, String errorMessageTemplate,
      Object... errorMessageArgs) {
    if (!expression) {
      // The template is only formatted on failure, so a passing check costs no formatting work.
      throw new IllegalStateException(String.format(errorMessageTemplate, errorMessageArgs));
    }
  }

}
