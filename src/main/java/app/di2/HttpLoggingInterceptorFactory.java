/*
 * Takes no graph inputs: it only calls the network module's provideLoggingInterceptor and throws a
 * NullPointerException if that returns null.
 */
package app.di2;

import dagger.internal.Factory;
import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Preconditions;

public final class HttpLoggingInterceptorFactory {
  /**
   * The logging interceptor is built by the module without arguments.
   */
  public static HttpLoggingInterceptor provideHttpLoggingInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoggingInterceptor());
  }
}
