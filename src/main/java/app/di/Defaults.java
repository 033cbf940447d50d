/*
 * Holds the default HTTP logging level, NONE, which logs nothing.
 */
package app.di;

public final class Defaults {
  public static final okhttp3.logging.HttpLoggingInterceptor.Level defaultState = okhttp3.logging.HttpLoggingInterceptor.Level.NONE;
}
