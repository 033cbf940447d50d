/*
 * Takes nothing from the graph: it calls the network module's provideDecodeUrlInterceptor and
 * throws a NullPointerException if that returns null.
 */
package app.di2;

import dagger.internal.Factory;
import app.network.UrlDecodeInterceptor;
import dagger.internal.Preconditions;

public final class UrlDecodeInterceptorFactory {
  /**
   * The URL decode interceptor is built by the module without arguments.
   */
  public static UrlDecodeInterceptor provideUrlDecodeInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDecodeUrlInterceptor());
  }
}
