/*
 * Calls the network module's provideAcceptLanguageInterceptor with no graph inputs and returns the
 * result, throwing if the module gives null.
 */
package app.di2;

import dagger.internal.Factory;
import app.network.LocaleHeaderInterceptor;
import dagger.internal.Preconditions;

public final class LocaleHeaderInterceptorFactory {
  /**
   * The locale header interceptor is built by the module without arguments.
   */
  public static LocaleHeaderInterceptor provideLocaleHeaderInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAcceptLanguageInterceptor());
  }
}
